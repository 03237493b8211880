/*
 * Follows the path the launcher intent sets off. The splash screen stores a UUID and later starts
 * HomeActivity, so nextStarted polls the shadow's queue of started activities through
 * TestData.waitFor. HomeActivity starts MainhomeActivity during setup and finishes, and that page
 * shows a WebView. start builds each screen from the class named in the intent it is given, so
 * every hop runs the real next activity with the intent the previous one sent.
 */
package com.prilano.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.prilano.TestData;
import com.prilano.ui.home.HomeActivity;
import com.prilano.ui.mainhome.MainhomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app from the manifest's launcher activity and follows it, screen by screen, to the
 * page that it hands on to. README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void launcherHandsOnToTheMainHomePage() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = start(launch);
        // "notFound" is the default returned only when no UUID was stored.
        String uuid = app.getSharedPreferences("PREF_UUID", Context.MODE_PRIVATE).getString("uuid", "notFound");
        assertNotEquals("notFound", uuid);

        Intent home = nextStarted(splash, 1).get(0);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Activity homeActivity = start(home);
        // HomeActivity has already started the next screen by the end of setup, so no waiting is
        // needed here.
        Intent mainhome = shadowOf(homeActivity).getNextStartedActivity();
        assertEquals(MainhomeActivity.class.getName(), mainhome.getComponent().getClassName());
        assertTrue(homeActivity.isFinishing());

        Activity page = start(mainhome);
        // The page's content view has the WebView as its first child.
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        String url = shadowOf(webView).getLastLoadedUrl();
        System.out.println("shows " + url);
        assertEquals("http://library.example/silovelibrarydotnet/mobile/", url);

        // A second launch keeps the stored UUID rather than writing a new one.
        start(launch);
        assertEquals(uuid, app.getSharedPreferences("PREF_UUID", Context.MODE_PRIVATE).getString("uuid", ""));
    }

    @Test
    public void grantedPermissionAlsoStartsTheSplashThread() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The splash screen's own setup starts HomeActivity once and the granted READ_PHONE_STATE
        // result starts it again, so two intents are awaited, each for HomeActivity.
        splash.onRequestPermissionsResult(1, new String[]{"android.permission.READ_PHONE_STATE"},
                new int[]{PackageManager.PERMISSION_GRANTED});
        for (Intent intent : nextStarted(splash, 2)) {
            assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        }
    }

    private Activity start(Intent intent) throws ClassNotFoundException {
        // asSubclass throws if the named class is not an Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("screen: " + screen.getSimpleName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Each poll takes at most one intent off the queue and polling stops once count are collected,
     * so on success exactly count intents return; otherwise waitFor fails after ten seconds.
     */
    private static List<Intent> nextStarted(Activity activity, int count) throws InterruptedException {
        ShadowActivity shadow = shadowOf(activity);
        List<Intent> started = new ArrayList<>();
        TestData.waitFor(() -> {
            Intent next = shadow.getNextStartedActivity();
            if (next != null) {
                started.add(next);
            }
            return started.size() >= count;
        });
        return started;
    }
}
