/*
 * Runs DownloadFile from a ShelfListView and xDownloadFile from an EbookDownloadActivity against a
 * MockWebServer started for each test. The server serves a zip built in setUp at /book.zip and
 * answers 404 anywhere else. download passes the book code and the server URL and waits for the
 * task to finish. assertUnpacked then looks for the zip's entries under the user's book folder, in
 * a subfolder named by the code.
 */
package com.prilano.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.AsyncTask;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.prilano.TestData;
import com.prilano.download.EbookDownloadActivity;
import com.prilano.download.xthread.xDownloadFile;
import com.prilano.globalvars.MyApp;
import com.prilano.shelf.ShelfListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/** Both download tasks, each built with its own screen, against a local server that serves a book's zip. */
@RunWith(RobolectricTestRunner.class)
public class DownloadFileTest {

    private final MyApp app = (MyApp) RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        // Signing in makes getPathFileBMO name the user's folder, where books are unpacked.
        TestData.signIn(app);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the zip stream writes its end records, so the bytes form a complete archive
        // before any request reads them.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("book.xml"));
            zip.write("<book code=\"B1\"/>".getBytes());
            zip.putNextEntry(new ZipEntry("pages/1.jpg"));
            zip.write(new byte[3000]);
        }
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only the exact path /book.zip gets the archive.
                return request.getPath().equals("/book.zip")
                        ? new MockResponse().setBody(new Buffer().write(bytes.toByteArray()))
                        : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Task arguments are the book code, then the full URL.
     */
    private void download(AsyncTask<String, String, Object[]> task, String code, String path) throws Exception {
        task.execute(code, server.url(path).toString());
        TestData.waitFor(() -> task.getStatus() == AsyncTask.Status.FINISHED);
    }

    private void assertUnpacked(String code) throws Exception {
        File book = new File(app.getPathFileBMO(), code);
        // Polls until the page entry has all 3000 bytes before reading book.xml.
        TestData.waitFor(() -> new File(book, "pages/1.jpg").length() == 3000);
        assertEquals("<book code=\"B1\"/>", new String(Files.readAllBytes(new File(book, "book.xml").toPath())));
    }

    @Test
    public void eachTaskLeavesTheUnpackedBook() throws Exception {
        ShelfListView shelf = Robolectric.buildActivity(ShelfListView.class).setup().get();
        download(new DownloadFile(shelf, shelf), "B1", "/book.zip");
        assertUnpacked("B1");

        EbookDownloadActivity ebooks = Robolectric.buildActivity(EbookDownloadActivity.class).setup().get();
        // The same zip saved under code B2 shows that the folder follows the code passed in, not
        // the code inside book.xml.
        download(new xDownloadFile(ebooks, ebooks), "B2", "/book.zip");
        assertUnpacked("B2");
    }

    @Test
    public void missingBookLeavesNoDownloadAndSaysSo() throws Exception {
        AppCompatActivity shelf = Robolectric.buildActivity(ShelfListView.class).setup().get();
        // The 404 from /missing.zip must leave no partial .bmo.download file behind and end in the
        // error dialog.
        download(new DownloadFile(shelf, shelf), "B3", "/missing.zip");
        assertFalse(new File(app.getPathFileBMO(), "B3.bmo.download").exists());
        assertEquals("Download Error.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
