package com.prilano.handler;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.prilano.intro.SplashScreen;
import com.prilano.ui.home.HomeActivity;

/**
 * On the main thread, hands the splash on to HomeActivity and closes the splash.
 */
public class HandlerSplashScreen extends Handler {

    private SplashScreen vSplashScreen;

    public HandlerSplashScreen(SplashScreen vSplashScreen) {
        // Bound to the main looper, so HomeActivity is started on the UI thread even when the
        // message comes from SplashScreenThread.
        super(Looper.getMainLooper());
        this.vSplashScreen = vSplashScreen;
    }

    @Override
    public void handleMessage(Message msg) {
        // Any message does this; its content is ignored.
        vSplashScreen.startActivity(new Intent(vSplashScreen, HomeActivity.class));
        vSplashScreen.finish();
    }
}
