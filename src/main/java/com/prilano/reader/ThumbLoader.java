package com.prilano.reader;

/**
 * Stand-in for the shelf's thumbnail loader, which is not part of this code; MyApp only holds
 * a reference of this type.
 */
public class ThumbLoader {
}
