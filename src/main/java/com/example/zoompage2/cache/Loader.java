package com.example.zoompage2.cache;

import com.prilano.globalvars.MyApp;

/**
 * The reader's page cache; MyApp only creates and holds it.
 */
public class Loader {

    private MyApp vMyApp;

    public Loader(MyApp vMyApp) {
        this.vMyApp = vMyApp;
    }
}
