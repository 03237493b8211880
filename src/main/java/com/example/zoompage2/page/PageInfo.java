package com.example.zoompage2.page;

/**
 * One page of a book: its number and the url of its image.
 */
public class PageInfo {

    public int pageNum;
    public String url;

    /**
     * Both values are stored as given, with no checks.
     */
    public PageInfo(int pageNum, String url) {
        this.pageNum = pageNum;
        this.url = url;
    }
}
