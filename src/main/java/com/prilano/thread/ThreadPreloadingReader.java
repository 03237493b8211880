package com.prilano.thread;

/**
 * Stand-in for the thread that preloads the reader's pages, which is not part of this code;
 * MyApp only holds a reference of this type.
 */
public class ThreadPreloadingReader extends Thread {
}
