package com.prilano.configs;

/**
 * Static holder; internalStorage is null until MyApp sets it.
 */
public class myConfig {

    // the app's own files folder, ending in '/'; MyApp sets it when it is created
    public static String internalStorage;
}
