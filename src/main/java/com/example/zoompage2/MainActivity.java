package com.example.zoompage2;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.example.zoompage2.pageitem.NoteItem;
import com.prilano.database.Database;
import com.prilano.globalvars.MyApp;

/**
 * Stand-in for the reader screen of the book that MyApp opened: it draws no pages; MyApp reaches
 * it to show messages and notes and to add a note.
 */
public class MainActivity extends AppCompatActivity {

    private MyApp vMyApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getApplication() is cast to MyApp, so the app must run with MyApp as its application
        // class; registering here lets MyApp call back into this screen.
        vMyApp = (MyApp) getApplication();
        vMyApp.setMainActivity(this);
    }

    public void onShowMessageDownloadPage(String vMessage) {
        Toast.makeText(this, vMessage, Toast.LENGTH_LONG).show();
    }

    /**
     * A message-only dialog; Close with a null listener just dismisses it.
     */
    public void onShowNote(NoteItem noteItem) {
        new AlertDialog.Builder(this)
                .setMessage(noteItem.message)
                .setNegativeButton("Close", null)
                .show();
    }

    // asks for the note's text, stores it at that spot, then reloads MyApp.notes
    public void onAddNote(int pageNum, float x, float y) {
        EditText input = new EditText(this);
        new AlertDialog.Builder(this)
                .setTitle("Note")
                .setView(input)
                .setPositiveButton("Save", (dialog, which) -> {
                    // A Database is opened for this one save and closed right after. The user
                    // passed is field 0 of getUserAndDDcode().
                    Database database = new Database(this).open();
                    database.onInsertNote(vMyApp.getUserAndDDcode().get(0), vMyApp.book.bookCode,
                            pageNum, "text", x, y, input.getText().toString());
                    database.close();
                    vMyApp.getNotes();
                })
                .setNegativeButton("Close", null)
                .show();
    }
}
