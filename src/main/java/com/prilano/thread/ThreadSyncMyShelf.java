package com.prilano.thread;

/**
 * Stand-in for the thread that syncs the user's shelf, which is not part of this code; MyApp
 * only holds a reference of this type.
 */
public class ThreadSyncMyShelf extends Thread {
}
