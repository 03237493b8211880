package com.prilano.thread;

import com.prilano.intro.SplashScreen;
import com.prilano.utils.Logger;

/**
 * Lets the splash show for a moment off the UI thread, then asks the splash's handler to go on.
 */
public class SplashScreenThread extends Thread {

    /**
     * In milliseconds, the shortest time the splash shows.
     */
    private static final long SPLASH_TIME = 1000;

    private SplashScreen vSplashScreen;

    public SplashScreenThread(SplashScreen vSplashScreen) {
        this.vSplashScreen = vSplashScreen;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(SPLASH_TIME);
        } catch (InterruptedException e) {
            // An interrupt only ends the wait early; the handoff below still runs.
            Logger.appendLog(vSplashScreen.getApplicationContext(), e.toString());
        }
        // Sent to the splash's handler, which opens HomeActivity on the main thread.
        vSplashScreen.vHandlerSplashScreen.sendEmptyMessage(0);
    }
}
