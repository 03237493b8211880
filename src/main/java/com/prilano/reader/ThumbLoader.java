package com.prilano.reader;

/**
 * Loads the shelf's thumbnails; MyApp only holds a reference of this type.
 */
public class ThumbLoader {
}
