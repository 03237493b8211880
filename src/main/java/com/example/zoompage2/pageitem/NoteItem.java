package com.example.zoompage2.pageitem;

/**
 * A note at a spot of a page.
 */
public class NoteItem {

    public int pageNum;
    public float x;
    public float y;
    public String type;
    public String message;

    /**
     * Fields match a tb_note row: page, coordinates, type and message.
     */
    public NoteItem(int pageNum, float x, float y, String type, String message) {
        this.pageNum = pageNum;
        this.x = x;
        this.y = y;
        this.type = type;
        this.message = message;
    }
}
