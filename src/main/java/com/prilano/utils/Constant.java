package com.prilano.utils;

/**
 * Shared constants of the app's screens and its application class; none is read yet.
 */
public interface Constant {
}
