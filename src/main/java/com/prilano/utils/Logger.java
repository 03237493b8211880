package com.prilano.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;

/**
 * Appends error lines to log.txt in the app's own files folder.
 */
public class Logger {

    public static void appendLog(Context context, String text) {
        // Opened in append mode, so lines from earlier runs stay.
        try (FileWriter writer = new FileWriter(new File(context.getFilesDir(), "log.txt"), true)) {
            writer.write(text + "\n");
        } catch (Exception e) {
            // A failed write goes only to logcat, so appendLog never throws to its caller.
            Log.e(Logger.class.getName(), e.toString());
        }
    }
}
