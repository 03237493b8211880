package com.prilano.loader;

/**
 * Stand-in for a second book downloader that is not part of this code; MyApp only creates and
 * holds it.
 */
public class Downloader2 {
}
