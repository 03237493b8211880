package com.prilano;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.prilano.database.Database;
import com.prilano.globalvars.MyApp;

import java.util.function.BooleanSupplier;

/** Rows put into the app's database, and waiting for the app's background work. */
public class TestData {

    public static final String USER = "somchai";

    public static SQLiteDatabase database(MyApp app) {
        // Database is opened and closed once first, so whatever its open sets up has run before
        // the file is opened raw on the next line.
        new Database(app).open().close();
        return app.openOrCreateDatabase("ilovelibrary.db", MyApp.MODE_PRIVATE, null);
    }

    public static void signIn(MyApp app) {
        try (SQLiteDatabase db = database(app)) {
            // Columns are positional; MyAppTest expects exactly these six values back, in this
            // order, from getUserAndDDcode.
            db.execSQL("INSERT INTO tb_user VALUES (?, ?, ?, ?, ?, ?)",
                    new Object[]{USER, 2, "U42", "sess", "tok", "somchai@example.com"});
        }
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            // Idling runs whatever background work has posted to the main looper, so the condition
            // can change between checks.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more because the loop also ends when the ten seconds run out.
        assertTrue("timed out", condition.getAsBoolean());
    }
}
