package com.prilano.thread;

/**
 * Turns the reader's pages by itself; MyApp only holds a reference of this type.
 */
public class AutoFilpThread extends Thread {
}
