/*
 * Robolectric tests of the application object MyApp, whose database TestData fills before the app
 * reads it. Signing in writes the tb_user row that the user list, the book folder and the note and
 * bookmark queries all key on. startReadBook_ builds the book display that getBookDisplay,
 * getNotes and the reader screen then use, so the tests call it before those.
 */
package com.prilano.globalvars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.zoompage2.MainActivity;
import com.example.zoompage2.page.PageInfo;
import com.example.zoompage2.pageitem.BookmarkItem;
import com.example.zoompage2.pageitem.NoteItem;
import com.prilano.TestData;
import com.prilano.configs.myConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyAppTest {

    private final MyApp app = (MyApp) RuntimeEnvironment.getApplication();

    @Test
    public void userComesFromItsRowAndNamesTheBookFolder() {
        // With no tb_user row there is no user, and the folder falls back to internalStorage
        // followed by "_tmp".
        assertNull(app.getUserAndDDcode());
        assertEquals(myConfig.internalStorage + "_tmp", app.getPathFileBMO());
        TestData.signIn(app);
        // The row comes back as strings in column order, so the integer 2 reads as "2".
        assertEquals(Arrays.asList("somchai", "2", "U42", "sess", "tok", "somchai@example.com"), app.getUserAndDDcode());

        String folder = app.getPathFileBMO();
        // Both checks hold together only while internalStorage is the files directory's path with
        // a trailing slash, since the folder is that prefix plus the first column, "somchai".
        assertEquals(app.getFilesDir().getPath() + "/somchai", folder);
        assertEquals(myConfig.internalStorage + "somchai", folder);
        // The folder exists on disk once the getter has answered.
        assertTrue(new File(folder).isDirectory());
    }

    @Test
    public void sampleBookHasNinePagesAHundredTimesInTheSetMode() {
        app.startReadBook_();
        List<PageInfo> pages = app.getBookDisplay().pageList;
        // 900 entries: the nine sample pages repeated a hundred times, numbered on without
        // restarting.
        assertEquals(900, pages.size());
        // Index 9 is the tenth entry, so its number is 10 while its URL wraps back to the first
        // sample image; index 899, the last, carries the ninth.
        assertEquals(10, pages.get(9).pageNum);
        assertEquals("http://images.example/sample/page1.jpg", pages.get(9).url);
        assertEquals("http://images.example/sample/page9.gif", pages.get(899).url);
        // With no stored setting the display starts out of read mode.
        assertFalse(app.getBookDisplay().modeRead);

        // commit writes the setting at once, so the next startReadBook_ reads it when it builds a
        // new display.
        app.getSharedPreferences("PREF_SETTING_MODE_READ", Context.MODE_PRIVATE).edit()
                .putBoolean("KEY_PREF_SETTING_MODE_READ", true).commit();
        app.startReadBook_();
        assertTrue(app.getBookDisplay().modeRead);
    }

    @Test
    public void notesOfTheBookComeBackOnTheirPagesOnce() {
        TestData.signIn(app);
        SQLiteDatabase db = TestData.database(app);
        String insert = "INSERT INTO tb_note VALUES (?, ?, ?, ?, ?, ?, ?)";
        // Columns are user, book code, page, type, x, y and message; only the first two rows match
        // the signed-in user and book "1".
        db.execSQL(insert, new Object[]{"somchai", "1", 3, "text", 10.5, 20, "first"});
        db.execSQL(insert, new Object[]{"somchai", "1", 5, "text", 1, 2, "second"});
        db.execSQL(insert, new Object[]{"somchai", "2", 3, "text", 1, 2, "other book"});
        db.execSQL(insert, new Object[]{"somebody", "1", 3, "text", 1, 2, "other user"});
        app.startReadBook_();

        // getNotes is called twice so the second answer shows that no note is doubled by the first
        // call.
        app.getNotes();
        List<List<NoteItem>> notes = (List) app.getNotes();
        assertEquals(1, notes.get(3).size());
        NoteItem note = notes.get(3).get(0);
        assertEquals("first", note.message);
        assertEquals(10.5f, note.x, 0f);
        assertEquals(20f, note.y, 0f);
        assertEquals("second", notes.get(5).get(0).message);
        // A page with no note gives an empty list, not a missing entry.
        assertTrue(notes.get(4).isEmpty());
    }

    @Test
    public void deletingADeletedPagesBookmarkRemovesItsRow() {
        TestData.signIn(app);
        SQLiteDatabase db = TestData.database(app);
        db.execSQL("INSERT INTO tb_bookmark VALUES (?, ?, ?)", new Object[]{"somchai", "1", 7});
        db.execSQL("INSERT INTO tb_bookmark VALUES (?, ?, ?)", new Object[]{"somchai", "1", 8});

        // deleteBookmark's answer and effect turn on deletedPage: page 8, not listed, answers true
        // and its row stays; page 7, once listed, answers false, its row goes and checkBookmark
        // then answers false.
        assertTrue(app.deleteBookmark(new BookmarkItem(8), "1"));
        app.deletedPage.add(7);
        assertTrue(app.checkBookmark(7));
        assertFalse(app.deleteBookmark(new BookmarkItem(7), "1"));
        assertFalse(app.checkBookmark(7));
        assertEquals(1, db.rawQuery("SELECT * FROM tb_bookmark WHERE _page_id = 8", null).getCount());
        assertEquals(0, db.rawQuery("SELECT * FROM tb_bookmark WHERE _page_id = 7", null).getCount());
    }

    @Test
    public void readerScreenShowsMessagesAndNotesAndAddsNotes() {
        TestData.signIn(app);
        app.startReadBook_();
        Robolectric.buildActivity(MainActivity.class).setup();

        app.onShownDialog("Page not downloaded");
        assertEquals("Page not downloaded", ShadowToast.getTextOfLatestToast());

        app.showNote(new NoteItem(2, 1f, 1f, "text", "remember this"));
        assertEquals("remember this", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        app.addNote(4, 30f, 40f);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) ask.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText("added");
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets work posted by the positive button run before the note is
        // read back at page 4.
        ShadowLooper.idleMainLooper();

        NoteItem added = app.getNotes().get(4).get(0);
        assertEquals("added", added.message);
        assertEquals(30f, added.x, 0f);
        assertEquals(40f, added.y, 0f);
    }
}
