package com.prilano.utils;

import com.prilano.globalvars.MyApp;

import java.io.File;
import java.util.List;

public class Utils {

    public static String getUid() {
        // Index 2 is uid in the field order given below.
        return getUserField(2);
    }

    public static String getUserName() {
        return getUserField(0);
    }

    public static String getUserEmail() {
        return getUserField(5);
    }

    // a field of MyApp.getUserAndDDcode(): [name, type_shelf_display, uid, sessid, token, mail];
    // empty when nobody is signed in
    private static String getUserField(int index) {
        List<String> user = ((MyApp) MyApp.getAppContext()).getUserAndDDcode();
        return user == null ? "" : user.get(index);
    }

    // removes a file, or a folder with all that it holds
    public static boolean deleteDirectory(File path) {
        // listFiles returns null for a plain file, so the recursion ends there and only delete
        // runs.
        File[] files = path.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteDirectory(file);
            }
        }
        // Returns false if anything inside could not be removed, since a non-empty folder does not
        // delete.
        return path.delete();
    }
}
