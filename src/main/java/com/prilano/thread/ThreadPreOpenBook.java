package com.prilano.thread;

/**
 * Prepares a book before it opens; MyApp only holds a reference of this type.
 */
public class ThreadPreOpenBook extends Thread {
}
