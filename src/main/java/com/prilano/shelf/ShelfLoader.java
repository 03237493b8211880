package com.prilano.shelf;

import com.prilano.globalvars.MyApp;

/**
 * Loads the user's shelf; MyApp only creates and holds it.
 */
public class ShelfLoader {

    private MyApp vMyApp;

    public ShelfLoader(MyApp vMyApp) {
        this.vMyApp = vMyApp;
    }
}
