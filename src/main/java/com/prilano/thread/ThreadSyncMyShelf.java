package com.prilano.thread;

/**
 * Syncs the user's shelf; MyApp only holds a reference of this type.
 */
public class ThreadSyncMyShelf extends Thread {
}
