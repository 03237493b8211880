package com.prilano.loader;

/**
 * A second book downloader that MyApp creates and holds; nothing calls it yet.
 */
public class Downloader2 {
}
