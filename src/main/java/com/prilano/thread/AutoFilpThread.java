package com.prilano.thread;

/**
 * Stand-in for the reader's page-turning thread, which is not part of this code; MyApp only
 * holds a reference of this type.
 */
public class AutoFilpThread extends Thread {
}
