/*
 * Reads the downloaded archive entry by entry on its own thread, recreating folders and copying
 * each file's bytes under the book's folder. Errors are only logged, so a failure partway through
 * leaves the files written so far and gives the caller no signal.
 */
package com.prilano.thread;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.prilano.globalvars.MyApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks a downloaded book, <BMO folder>/<code>.bmo.download, into <BMO folder>/<code>/.
 */
public class UnZipThread extends Thread {

    private String TAG = UnZipThread.class.getName();
    private MyApp vMyApp;
    private String vBookCode;

    public UnZipThread(AppCompatActivity vActivity, String vBookCode) {
        this.vMyApp = (MyApp) vActivity.getApplication();
        this.vBookCode = vBookCode;
    }

    @Override
    public void run() {
        String vPathFolder = vMyApp.getPathFileBMO() + "/";
        File vBookFolder = new File(vPathFolder + vBookCode);

        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(vPathFolder + vBookCode + ".bmo.download"))) {
            byte[] data = new byte[1024];
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File file = new File(vBookFolder, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Entries can arrive without their folder entries, so parent folders are created
                // before each file.
                file.getParentFile().mkdirs();
                try (OutputStream output = new FileOutputStream(file)) {
                    int count;
                    // read returns -1 at the end of the current entry, not of the archive, so each
                    // file gets exactly its own bytes, copied up to 1024 at a time.
                    while ((count = zip.read(data)) != -1) {
                        output.write(data, 0, count);
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }
}
