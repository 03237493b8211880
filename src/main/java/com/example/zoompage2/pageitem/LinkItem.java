package com.example.zoompage2.pageitem;

/**
 * Stand-in for a link on a page, which is not part of this code; MyApp only holds lists of them.
 */
public class LinkItem {
}
