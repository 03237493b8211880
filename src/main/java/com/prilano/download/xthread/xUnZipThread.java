package com.prilano.download.xthread;

import com.prilano.download.EbookDownloadActivity;
import com.prilano.thread.UnZipThread;

/**
 * Unpacks a book that xDownloadFile downloaded, as UnZipThread does.
 */
public class xUnZipThread extends UnZipThread {

    /**
     * Does the same unpacking as UnZipThread, started from the download screen.
     */
    public xUnZipThread(EbookDownloadActivity vActivity, String vBookCode) {
        super(vActivity, vBookCode);
    }
}
