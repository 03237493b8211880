package com.example.zoompage2.pageitem;

/**
 * A link on a page; MyApp only holds lists of them.
 */
public class LinkItem {
}
