package com.example.zoompage2.page;

import android.content.Context;

import java.util.List;

/**
 * The book that the reader shows: its pages, its code and the reading mode that was set.
 */
public class BookDisplay {

    public Context context;
    public List<PageInfo> pageList;
    public int bookCode;
    public boolean modeRead;

    /**
     * All fields are kept as given. pageList is not copied, so later changes to that list show
     * here.
     */
    public BookDisplay(Context context, List<PageInfo> pageList, int bookCode, boolean modeRead) {
        this.context = context;
        this.pageList = pageList;
        this.bookCode = bookCode;
        this.modeRead = modeRead;
    }
}
