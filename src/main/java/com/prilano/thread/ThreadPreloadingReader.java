package com.prilano.thread;

/**
 * Preloads the reader's pages; MyApp only holds a reference of this type.
 */
public class ThreadPreloadingReader extends Thread {
}
