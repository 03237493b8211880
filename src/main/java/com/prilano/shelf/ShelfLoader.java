package com.prilano.shelf;

import com.prilano.globalvars.MyApp;

/**
 * Stand-in for the shelf loader, which is not part of this code; MyApp only creates and holds it.
 */
public class ShelfLoader {

    private MyApp vMyApp;

    /**
     * Holds the MyApp it is given.
     */
    public ShelfLoader(MyApp vMyApp) {
        this.vMyApp = vMyApp;
    }
}
