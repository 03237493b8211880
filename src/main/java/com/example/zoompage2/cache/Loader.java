package com.example.zoompage2.cache;

import com.prilano.globalvars.MyApp;

/**
 * Stand-in for the reader's page cache, which is not part of this code; MyApp only creates and
 * holds it.
 */
public class Loader {

    private MyApp vMyApp;

    /**
     * Holds the MyApp it is given.
     */
    public Loader(MyApp vMyApp) {
        this.vMyApp = vMyApp;
    }
}
