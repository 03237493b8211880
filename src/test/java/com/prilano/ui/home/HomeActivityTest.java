/*
 * Drives HomeActivity against a MockWebServer that the JVM's https.proxy settings route every
 * HTTPS connection through. Each connection opens with a CONNECT, which the dispatcher answers and
 * peek turns into a TLS upgrade; the server then presents a certificate for library.example that a
 * temporary trust store vouches for. Later requests are answered from the answers map, keyed by
 * the last path segment with its query, so a test can swap an answer before refresh. refresh fires
 * the swipe-refresh listener and waits for all seven sections, and row and tap bind and click list
 * items directly.
 */
package com.prilano.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.ilovelibrary.v3.patch1.nr.R;
import com.prilano.TestData;
import com.prilano.globalvars.MyApp;
import com.prilano.ui.reuse.activity.BookDetailActivity;
import com.prilano.ui.reuse.activity.ListEbookActivity;
import com.prilano.ui.reuse.activity.ListNewsActivity;
import com.prilano.ui.reuse.activity.ListVideoActivity;
import com.prilano.ui.reuse.activity.SettingActivity;
import com.prilano.ui.reuse.activity.VideoDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.security.KeyStore;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * The home screen against a local HTTPS server that stands in for library.example through the JVM's proxy setting,
 * with its certificate in the JVM's trust store.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Each pair is a section's layout id and the id of its list; refresh treats a section as done
     * when the first is gone or the second has an adapter.
     */
    private static final int[][] SECTIONS = {
            {R.id.layout_banner, R.id.recycler_view_indicator_banner}, {R.id.layout_news, R.id.recycler_view_news},
            {R.id.layout_popular_ebook, R.id.recycler_view_popular_ebook}, {R.id.layout_new_ebook, R.id.recycler_view_new_ebook},
            {R.id.layout_rec_ebook, R.id.recycler_view_rec_ebook}, {R.id.layout_popular_video, R.id.recycler_view_popular_video},
            {R.id.layout_new_video, R.id.recycler_view_new_video}};

    private final MyApp app = (MyApp) RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();
    /**
     * Keys are the last path segment plus query, as the dispatcher builds them, so
     * "get_ebooks.json?uid=U42" and its orderby variants stay distinct.
     */
    private final Map<String, MockResponse> answers = new HashMap<>();
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        // Retrofit knows a device by java.vm.name and then answers on the main thread, as HomeActivity needs
        String vm = System.setProperty("java.vm.name", "Dalvik");
        // Class.forName initializes retrofit2.Platform while the property reads Dalvik, so
        // whatever it chose during initialization stays after the old value is put back.
        Class.forName("retrofit2.Platform");
        System.setProperty("java.vm.name", vm);
        TestData.signIn(app);
        // uid=U42 is the third column of the row signIn wrote.
        answer("get_banners.json?uid=U42", "banner");
        answer("get_news.json?uid=U42", "news");
        answer("get_ebooks.json?uid=U42&orderby=ib.field_bestsellers_value", "popularEbook");
        answer("get_ebooks.json?uid=U42", "newEbook");
        answer("get_ebooks.json?uid=U42&orderby=recommend", "recEbook");
        answer("get_videos.json?uid=U42&orderby=ib.field_bestsellers_value", "popularVideo");
        answer("get_videos.json?uid=U42", "newVideo");
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getMethod().equals("CONNECT")) {
                    // A CONNECT is the proxy's tunnel request; an empty 200 opens the tunnel.
                    return new MockResponse();
                }
                // The second token of the request line is the target; for "GET
                // /x/get_news.json?uid=U42 HTTP/1.1" the key becomes "get_news.json?uid=U42".
                String path = request.getRequestLine().split(" ")[1];
                MockResponse answer = answers.get(path.substring(path.lastIndexOf('/') + 1));
                return answer != null ? answer : new MockResponse().setResponseCode(404);
            }

            @Override
            public MockResponse peek() {
                // MockWebServer reads the socket policy through peek; with tunnelling on, this
                // policy upgrades the socket to TLS once the CONNECT answer is written.
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        });
        // The subject alternative name lets hostname checks pass for library.example.
        HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName("library.example").build();
        // The second argument turns on tunnel proxy mode, so the server expects a plain CONNECT
        // before the handshake.
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), true);
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        // Loading with null gives an empty key store to add the certificate to.
        trusted.load(null, null);
        trusted.setCertificateEntry("library.example", certificate.certificate());
        File trustStore = File.createTempFile("trusted", ".p12");
        trustStore.deleteOnExit();
        try (OutputStream out = new FileOutputStream(trustStore)) {
            // The store password must match the trustStorePassword property set below.
            trusted.store(out, "secret".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", trustStore.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "secret");
        server.start();
        // The proxy port is known only once the server has started.
        System.setProperty("https.proxyHost", server.getHostName());
        System.setProperty("https.proxyPort", String.valueOf(server.getPort()));
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Drains any screen HomeActivity started during setup, so later checks read only intents
        // that their own taps started.
        shadowOf(home).getNextStartedActivity();
    }

    @After
    public void tearDown() throws Exception {
        // Clearing the properties keeps later tests in the same JVM from routing through the
        // stopped server.
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        System.clearProperty("javax.net.ssl.trustStore");
        System.clearProperty("javax.net.ssl.trustStorePassword");
        server.shutdown();
    }

    private void answer(String request, String section) {
        // Each answer is a successful result with two items whose nid and title carry the section
        // name, e.g. "recEbook-2" and "recEbook two".
        answers.put(request, new MockResponse().setBody("{\"result\": true, \"output\": ["
                + "{\"nid\": \"" + section + "-1\", \"title\": \"" + section + " one\"},"
                + "{\"nid\": \"" + section + "-2\", \"title\": \"" + section + " two\"}]}"));
    }

    private void refresh() throws Exception {
        SwipeRefreshLayout layout = home.findViewById(R.id.swipe_refresh_layout);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(layout, "mListener")).onRefresh();
        // each section is done when it is hidden or its list has its items
        TestData.waitFor(() -> Arrays.stream(SECTIONS).allMatch(section ->
                home.findViewById(section[0]).getVisibility() == View.GONE || list(section[1]).getAdapter() != null));
    }

    private RecyclerView list(int id) {
        return home.findViewById(id);
    }

    // the view of row index of the list, bound as the list would bind it
    private View row(int id, int index) {
        RecyclerView list = list(id);
        // Binding a fresh holder gives the row as the adapter fills it, without the list having to
        // lay it out.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, index);
        return holder.itemView;
    }

    // taps row index of the list; answers the screen that the tap starts
    private Intent tap(int id, int index) {
        row(id, index).performClick();
        // Returns null if the tap started nothing.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void refreshShowsEverySectionAndItsTapsOpenDetails() throws Exception {
        refresh();
        int sent = 0;
        // Exactly getRequestCount requests are taken, so takeRequest never waits for one that is
        // not coming; CONNECT tunnel requests are skipped.
        for (int i = server.getRequestCount(); i > 0; i--) {
            RecordedRequest request = server.takeRequest();
            if (!request.getMethod().equals("CONNECT")) {
                assertNotNull(request.getHandshake()); // over TLS
                assertTrue(request.getRequestLine().contains("uid=U42"));
                sent++;
            }
        }
        // Seven requests, one per section, each carrying the signed-in uid.
        assertEquals(7, sent);
        for (int[] section : SECTIONS) {
            assertEquals(2, list(section[1]).getAdapter().getItemCount());
        }
        // A rec-ebook row is itself the TextView, showing the second item's title.
        assertEquals("recEbook two", ((TextView) row(R.id.recycler_view_rec_ebook, 1)).getText().toString());
        assertEquals(2, ((ViewPager) home.findViewById(R.id.view_pager_banner)).getAdapter().getCount());
        // The banner's two indicator rows get different background colours.
        assertNotEquals(((ColorDrawable) row(R.id.recycler_view_indicator_banner, 0).getBackground()).getColor(),
                ((ColorDrawable) row(R.id.recycler_view_indicator_banner, 1).getBackground()).getColor());

        Intent book = tap(R.id.recycler_view_new_ebook, 1);
        assertEquals(BookDetailActivity.class.getName(), book.getComponent().getClassName());
        // The detail screen gets the tapped item's nid, here the second new ebook's.
        assertEquals("newEbook-2", book.getStringExtra("KEY_BUNDLE_NID"));
        Intent video = tap(R.id.recycler_view_popular_video, 0);
        assertEquals(VideoDetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("popularVideo-1", video.getStringExtra("KEY_BUNDLE_NID"));
        // A news tap opens a URL ending in the item's nid rather than a detail screen.
        assertEquals("http://library.example/tm/news/news-2", tap(R.id.recycler_view_news, 1).getDataString());
    }

    @Test
    public void failedOrFalseAnswerHidesJustItsSection() throws Exception {
        // A 500 and a body whose result is false each hide only their own section; the rest still
        // fill, as the new videos' two items show.
        answers.put("get_banners.json?uid=U42", new MockResponse().setResponseCode(500));
        answers.put("get_news.json?uid=U42", new MockResponse().setBody("{\"result\": false}"));
        refresh();
        assertEquals(View.GONE, home.findViewById(R.id.layout_banner).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.layout_news).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_new_video).getVisibility());
        assertEquals(2, list(R.id.recycler_view_new_video).getAdapter().getItemCount());
    }

    @Test
    public void sideMenuShowsTheUserAndOpensTheSetting() throws Exception {
        home.findViewById(R.id.layout_hamburger_menu).performClick();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        for (int frame = 0; frame < 60; frame++) { // no frame is drawn here, so the drawer's slide is stepped by hand
            // Sixty steps of 16 ms give the slide about a second to settle.
            shadowOf(home.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(Gravity.START));

        NavigationView nav = home.findViewById(R.id.side_nav_view);
        // The header shows the first and sixth columns of the tb_user row.
        assertEquals("somchai", ((TextView) nav.getHeaderView(0).findViewById(R.id.txt_username_from_side_nav)).getText().toString());
        assertEquals("somchai@example.com", ((TextView) nav.getHeaderView(0).findViewById(R.id.txt_email_from_side_nav)).getText().toString());

        // Calling the selection method directly stands in for a tap on the menu item.
        home.onNavigationItemSelected(nav.getMenu().findItem(R.id.menu_setting_display));
        Intent setting = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), setting.getComponent().getClassName());
        SettingActivity settingActivity = Robolectric.buildActivity(SettingActivity.class, setting).setup().get();
        // Flipping the read-mode switch stores the setting that startReadBook_ reads, so the next
        // display is in read mode.
        settingActivity.findViewById(R.id.switch_mode_read).performClick();
        app.startReadBook_();
        assertTrue(app.getBookDisplay().modeRead);
    }

    @Test
    public void eachViewMoreOpensItsListScreen() {
        // Each row holds the view-more id, the list screen it must open, the title extra and the
        // type extra; news passes no type, so its extra reads null.
        Object[][] viewMores = {
                {R.id.layout_view_more_news, ListNewsActivity.class, "ข่าวประชาสัมพันธ์", null},
                {R.id.layout_view_more_popular_ebook, ListEbookActivity.class, "หนังสือยอดนิยม", "popularEbook"},
                {R.id.layout_view_more_new_ebook, ListEbookActivity.class, "หนังสือมาใหม่", "newEbook"},
                {R.id.layout_view_more_rec_ebook, ListEbookActivity.class, "หนังสือแนะนำ", "recEbook"},
                {R.id.layout_view_more_popular_video, ListVideoActivity.class, "วีดิโอยอดนิยม", "popularVideo"},
                {R.id.layout_view_more_new_video, ListVideoActivity.class, "วีดิโอมาใหม่", "newVideo"}};
        for (Object[] viewMore : viewMores) {
            home.findViewById((Integer) viewMore[0]).performClick();
            Intent list = shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) viewMore[1]).getName(), list.getComponent().getClassName());
            assertEquals(viewMore[2], list.getStringExtra("KEY_BUNDLE_TITLE"));
            assertEquals(viewMore[3], list.getStringExtra("KEY_BUNDLE_TYPE_ACTION"));
        }
    }
}
