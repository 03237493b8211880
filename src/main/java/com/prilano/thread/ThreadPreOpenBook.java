package com.prilano.thread;

/**
 * Stand-in for the thread that prepares a book before it opens, which is not part of this code;
 * MyApp only holds a reference of this type.
 */
public class ThreadPreOpenBook extends Thread {
}
