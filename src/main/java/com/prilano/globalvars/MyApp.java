/*
 * Application subclass that holds app-wide state for the reader. This includes the loaders, the
 * current BookDisplay and its page list, per-page notes and link lists, and the set of pages
 * checkBookmark reports as bookmarked. onCreate must run first: it fills the static context and
 * myConfig.internalStorage, which getAppContext, getUserAndDDcode and getPathFileBMO depend on.
 * The stored user row from Database drives both the per-user storage folder and the user key for
 * the bookmark and note queries. addNote, showNote and onShownDialog forward to mainActivity, so
 * setMainActivity must have been called before them.
 */
package com.prilano.globalvars;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.MediaRecorder;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.example.zoompage2.MainActivity;
import com.example.zoompage2.cache.Loader;
import com.example.zoompage2.page.BookDisplay;
import com.example.zoompage2.page.PageInfo;
import com.example.zoompage2.pageitem.BookmarkItem;
import com.example.zoompage2.pageitem.LinkItem;
import com.example.zoompage2.pageitem.NoteItem;
import com.prilano.configs.myConfig;
import com.prilano.database.Database;
import com.prilano.loader.Downloader;
import com.prilano.loader.Downloader2;
import com.prilano.reader.ThumbLoader;
import com.prilano.shelf.ShelfLoader;
import com.prilano.thread.AutoFilpThread;
import com.prilano.thread.ThreadPreOpenBook;
import com.prilano.thread.ThreadPreloadingReader;
import com.prilano.thread.ThreadSyncMyShelf;
import com.prilano.utils.Constant;
import com.prilano.utils.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class MyApp extends Application implements Constant {

	/**
	 * Null until onCreate runs, so getAppContext returns null before then.
	 */
	private static Context context;
	public Loader vLoader;
	public MainActivity mainActivity;
	public ShelfLoader shelfLoader = null;
	public ThumbLoader thumbLoader = null;
	public Downloader vDownloader;
	public Downloader2 vDownloader2;
	public ThreadPreOpenBook threadPreOpenBook = null;
	public ThreadPreloadingReader threadPreloadingReader = null;
	public ThreadSyncMyShelf threadSyncMyShelf = null;
	public Boolean loadShelfInit = false;
	public Handler thumbLoaderHandler = new Handler();
	public int vFlagAutofilp = 0;
	public Boolean vDrawIndex = false;
	public MediaRecorder vRecorder = null;
	public int vRecorderCounter = 0;
	public AutoFilpThread vAutoFilpThread;

    public String URL_DRM = "http://library.example/silovelibrarydotnet/";
    public String URL_MOBLILE_MYLIBRARY = "";
    public String URL_MOBLILE_STORE = "";

	public String URL_DOWNLOAD_BOOK = "http://ebook-service.example/wDrowload.aspx";
	public String URL_ATTACH_FILE = "http://ebook-service.example/EbookAttachments.aspx";
	public String URL_REGISTER = "http://library.example/user/register";
    public String URL_FORGOTPASSWORD = "http://library.example/user/password";

	/**
	 * Nine sample page images that startReadBook_ repeats to build a page list.
	 */
	String[] imageUrls = {
			"http://images.example/sample/page1.jpg",
			"http://images.example/sample/page2.jpg",
			"http://images.example/sample/page3.gif",
			"http://images.example/sample/page4.gif",
			"http://images.example/sample/page5.gif",
			"http://images.example/sample/page6.gif",
			"http://images.example/sample/page7.gif",
			"http://images.example/sample/page8.gif",
			"http://images.example/sample/page9.gif"};

	public List<PageInfo> pageList;

	public BookDisplay book;

	private String TAG = MyApp.class.getName();

	/**
	 * Page numbers in this set make checkBookmark return true. deleteBookmark removes a page only
	 * after the database delete reports success.
	 */
	public HashSet<Integer> deletedPage = new HashSet<>();
	/**
	 * Outer index is the page id. getNotes grows this list as needed and refills each inner list
	 * from the database.
	 */
	public ArrayList<ArrayList<NoteItem>> notes = new ArrayList<>();
	public ArrayList<ArrayList<LinkItem>> links = new ArrayList<>();

	public void setMainActivity(MainActivity activity) {
		this.mainActivity = activity;
	}

	public static Context getAppContext() {
		return MyApp.context;
	}

	/**
	 * Builds internalStorage plus the stored user name, or "_tmp" when no user row is found. mkdir
	 * creates only the last folder level. If that folder still doesn't exist, the path falls back
	 * to internalStorage + "_tmp", which is returned even if creating it also fails.
	 */
	public String getPathFileBMO() {

		List<String> vUser = getUserAndDDcode();
		String vPathFolder = myConfig.internalStorage + (vUser != null ? vUser.get(0) : "_tmp");

		// check directory exists
		if (!new File(vPathFolder).exists()) {
			new File(vPathFolder).mkdir();

			// check can create folder
			if (!new File(vPathFolder).exists()) {

				vPathFolder = myConfig.internalStorage + "_tmp";

				// check can create folder
				if (!new File(vPathFolder).exists()) {
					new File(vPathFolder).mkdir();
				}
			}
		}

		return vPathFolder;
	}

	// fetch user and dd code from database
	public List<String> getUserAndDDcode() {

		Database database = null;

		try {

			database = new Database(getAppContext()).open();

			Object[] vResultQueryUserAndDD = database.onFetchUserAndDDcode();

			// Slot 0 of the query result is a success flag and slot 1 holds the Cursor.
			if ((Boolean) vResultQueryUserAndDD[0]) {

				Cursor cUserAndDD = (Cursor) vResultQueryUserAndDD[1];

				if (cUserAndDD != null && cUserAndDD.moveToFirst()) {

					String vUserName = cUserAndDD.getString(cUserAndDD
							.getColumnIndex("_name"));
					String vDDCode = String.valueOf(cUserAndDD.getInt(cUserAndDD
							.getColumnIndex("type_shelf_display")));
					String iauth = cUserAndDD.getString(cUserAndDD
							.getColumnIndex("_uid"));
					String sessid = cUserAndDD.getString(cUserAndDD
							.getColumnIndex("_sessid"));
					String token = cUserAndDD.getString(cUserAndDD
							.getColumnIndex("_token"));
					String mail = cUserAndDD.getString(cUserAndDD
							.getColumnIndex("_mail"));

					// free cursor
					cUserAndDD.close();

					return Arrays.asList(vUserName, vDDCode, iauth, sessid, token, mail);

				}
				if (cUserAndDD != null) cUserAndDD.close();
			}

		} catch (Exception e) {

			Logger.appendLog(MyApp.getAppContext(), TAG + " : " + e.toString());

		} finally {

			if (database != null) {
				database.close();
			}
		}

		return null;
	}

	public void onShownDialog(String vMessage) {
		mainActivity.onShowMessageDownloadPage(vMessage);
	}

	@Override
	public void onCreate(){
		super.onCreate();
		// internalStorage is set here with a trailing "/", so getPathFileBMO can append the folder
		// name directly.
		this.context = getApplicationContext();
		myConfig.internalStorage = getFilesDir().getPath() + "/";

		shelfLoader = new ShelfLoader(this);
		vDownloader = new Downloader();
		vDownloader2 = new Downloader2();
		vLoader = new Loader(this);

		pageList = new ArrayList<>();
	}

	/**
	 * Builds 900 pages in 100 rounds of the nine sample images. Page number is j + i*9 + 1, so
	 * i=2, j=3 gives page 22 with imageUrls[3]. The display mode is read from shared preferences
	 * and defaults to false.
	 */
	public void startReadBook_(){
		pageList = new ArrayList<>();
		int i=0;
		while(i < 100) {
			for(int j = 0 ; j< imageUrls.length ; j++){
				pageList.add(new PageInfo((j + (i*9)) + 1, imageUrls[j]));
			}
			i++;
		}
		SharedPreferences preferences = getApplicationContext().getSharedPreferences("PREF_SETTING_MODE_READ", MODE_PRIVATE);
		book = new BookDisplay(getApplicationContext(), pageList, 1,
				preferences.getBoolean("KEY_PREF_SETTING_MODE_READ", false));
	}

	public BookDisplay getBookDisplay() {
		return this.book;
	}

	public boolean checkBookmark(int pageNum) {
		if (deletedPage.contains(pageNum)) {
			return true;
		}
		return  false;
	}

	/**
	 * Returns false only when the page is in deletedPage and the database delete succeeds. Every
	 * other case returns true, including exceptions such as a null user list from
	 * getUserAndDDcode.
	 */
	public boolean deleteBookmark(BookmarkItem bookmark, String bookCode) {

		try {

			if (deletedPage.contains(bookmark.pageNum)) {
				Database database = new Database(this).open();
				Object[] objectresult = database.onDeleteBookMark(getUserAndDDcode().get(0), bookCode,bookmark.pageNum);

				if (((Boolean) objectresult[0])) {
					if (deletedPage.contains(bookmark.pageNum)) {
						deletedPage.remove(bookmark.pageNum);
					}
					database.close();
					return false;

				} else {
					database.close();
				}
			}
		} catch (Exception e) {
			Log.e(TAG, e.toString());
		}

		return true;
	}

	public boolean addNote(int pageNum, float x, float y) {
		mainActivity.onAddNote(pageNum, x, y);
		return true;
	}

	public boolean showNote(NoteItem noteItem) {
		mainActivity.onShowNote(noteItem);
		return true;
	}

	/**
	 * Reloads this book's notes for the current user into the shared notes list and returns that
	 * same list instance. It needs book to be set, for example by startReadBook_.
	 */
	public ArrayList<ArrayList<NoteItem>> getNotes() {

		Database database = null;
		try {
			database = new Database(getApplicationContext()).open();
			Object[] objectresult = database.onFetchNote(getUserAndDDcode().get(0),book.bookCode);
			if (((Boolean) objectresult[0])) {

				Cursor cursor = (Cursor) objectresult[1];
				// Existing inner lists are cleared rather than replaced, so references held
				// elsewhere see the new contents.
				for (ArrayList<NoteItem> pageNotes : notes) pageNotes.clear();
				while(cursor.moveToNext()){
					
					String _user=cursor.getString(cursor.getColumnIndex("_user"));
					String _book_id=cursor.getString(cursor.getColumnIndex("_book_id"));
					int _page_id=cursor.getInt(cursor.getColumnIndex("_page_id"));
					String _type=cursor.getString(cursor.getColumnIndex("_type"));
					String _xcoordinate=cursor.getString(cursor.getColumnIndex("_xcoordinate"));
					String _ycoordinate=cursor.getString(cursor.getColumnIndex("_ycoordinate"));
					String _message=cursor.getString(cursor.getColumnIndex("_message"));

					Log.e(TAG,"");
					while (notes.size() <= _page_id) notes.add(new ArrayList<NoteItem>());
					// Coordinates are stored as text and parsed here. A bad value throws
					// NumberFormatException, which the catch logs, leaving only the notes read
					// before it.
					notes.get(_page_id).add(new NoteItem(_page_id
							,Float.parseFloat(_xcoordinate)
							,Float.parseFloat(_ycoordinate)
							,_type
							,_message));
				}
				cursor.close();
			} else {
				// On a failed query, slot 1 holds the error shown in the toast.
				Toast.makeText(getApplicationContext(), "Error : " + objectresult[1], Toast.LENGTH_LONG).show();
			}

		} catch (Exception e) {
			Logger.appendLog(getApplicationContext(), e.toString());
		} finally {
			database.close();
		}
		return notes;
	}


	public ArrayList<ArrayList<LinkItem>> getLinks() {


		return links;
	}

	public void goToURL(String link) {
		Log.e(TAG, "");
	}

	public void playVideo(LinkItem addr) {
		Log.e(TAG, "");
	}

	public boolean isPlayingSound() {
		Log.e(TAG, "");
		return false;
	}

	public void stopSound() {
		Log.e(TAG, "");
	}
}
