package com.prilano.utils;

/**
 * The interface of the app's screens and its application class.
 */
public interface Constant {
}
