/*
 * Downloads one book file in the background while a modal progress dialog is shown, then starts an
 * unzip thread on success or shows an error alert on failure. doInBackground takes the book code
 * as params[0] and the source URL as params[1], and writes the bytes to
 * "<getPathFileBMO()>/<code>.bmo.download". The dialog bar is split in two phases. A timed
 * runnable slowly fills 0–30 while the connection opens, and the transfer loop maps the bytes read
 * onto 30–100 through publishProgress. The three-slot result array (success flag, book code, error
 * text) is the only data passed from the background work to onPostExecute.
 */
package com.prilano.download.xthread;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.prilano.download.EbookDownloadActivity;
import com.prilano.globalvars.MyApp;
import com.prilano.utils.Utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class xDownloadFile extends AsyncTask<String, String, Object[]> {
	
	private String TAG = xDownloadFile.class.getName();

	/**
	 * mainActivity must be an EbookDownloadActivity and its application a MyApp, or the
	 * constructor's casts throw ClassCastException.
	 */
	private AppCompatActivity mainActivity = null;
	private Context mainContext = null;
	private EbookDownloadActivity vShelfListView;
	private ProgressDialog pDialog;

    public static final int progress_bar_type = 0;
	
	/**
	 * Both handlers are created with the task, so they post to the looper of the thread that
	 * constructs it.
	 */
	private Handler vHandler = new Handler();
	/**
	 * vPrograss is the fake connect-phase progress that timedTask and MyRunnable advance. vRuning
	 * stops timedTask once it is set to false.
	 */
	private int vPrograss = 0;
	private Boolean vRuning = true;
	private MyApp vMyApp;
	
	public xDownloadFile(AppCompatActivity mainActivity, Context mainContext) {
		this.vShelfListView = (EbookDownloadActivity) mainActivity;
		this.mainActivity = mainActivity;
		this.mainContext = mainContext;
		this.pDialog = new ProgressDialog(this.mainContext);
		this.vMyApp = (MyApp) this.mainActivity.getApplication();

		vPrograss = 0;
		vRuning = true;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
		// The bar runs 0–100. Number and percent labels are hidden, and the dialog can't be
		// dismissed by the user, so it stays up until onPostExecute.
		this.pDialog.setMessage("Downloading file. Please wait...");
		this.pDialog.setIndeterminate(false);
		this.pDialog.setMax(100);
		this.pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		this.pDialog.setCancelable(false);
		this.pDialog.setCanceledOnTouchOutside(false);
		this.pDialog.setProgressNumberFormat(null);
		this.pDialog.setProgressPercentFormat(null);
		
		this.pDialog.show();
	}

	@Override
	protected Object[] doInBackground(String... params) {
		Thread.currentThread().setName("DownloadFile");
		InputStream vInputStream = null;
		OutputStream vOutputStream = null;
		Object[] vResults = new Object[3];

		int vDrowload = 0;
		
		try {
			
			// A malformed URL, a failed connect or a failed read all land in the catch below,
			// which turns them into a failure result.
			URL url = new URL(params[1]);

			URLConnection conexion = url.openConnection();

			conexion.setRequestProperty("Range", "bytes=" + vDrowload + "-");
			conexion.setDoInput(true);
			conexion.setDoOutput(true);
			conexion.setRequestProperty("Range", "bytes=" + vDrowload + "-");
			
			conexion.setConnectTimeout(2000);		// 2 s
			
			// update loading dialog
			Runnable timedTask = new Runnable() {
				
			    // Every 500 ms this sets the bar to vPrograss and increments it, rescheduling
			    // itself only while vRuning is true and vPrograss is at most 30. That caps it at
			    // 31 ticks, about 15 s.
			    @Override public void run() {
		            if (vRuning) {
		                
		                if (vPrograss <= 30) {
		                	pDialog.setProgress(vPrograss++);
		                	
		                	// run as much time as you need
		    				mHandler.postDelayed(this, 500);
		                }
		            }
			    }
			};

			// first call - after it, it will call itself
			mHandler.postDelayed(timedTask, 500);
			
			// connect
			conexion.connect();
			
			// The length comes from conexion, but the bytes are read from the separate stream
			// opened by url.openStream below.
			int lenghtOfFile = conexion.getContentLength();
			Log.d("ANDRO_ASYNC", "Lenght of file: " + lenghtOfFile);

			vInputStream = new BufferedInputStream(url.openStream());

			// Writing to a ".bmo.download" name keeps the partial file apart from finished ones;
			// the catch deletes it on failure.
			vOutputStream = new FileOutputStream(vMyApp.getPathFileBMO() + "/" + params[0] + ".bmo.download");

			// Once the streams are open, the fake connect-phase ticks stop so they don't overwrite
			// the real transfer progress.
			vRuning = false;
			
			byte data[] = new byte[1024];
			long total = 0;
			int count;
			int vCurentProgrss = 0;
			int newProgress = 0;

			vRuning = false;
			while ((count = vInputStream.read(data)) != -1) {

				total += count;

				vOutputStream.write(data, 0, count);

				Log.e("Progress ", "" + ((total * 100) / lenghtOfFile));
				
				// Maps bytes read onto 30–100. For example, with a length of 2000 and 1000 bytes
				// read, 1000*70/2000 + 30 = 65. An unknown length of -1 makes the value negative,
				// so the range check below publishes nothing.
				newProgress = (int) (((total * 70) / lenghtOfFile) + 30);

				if (newProgress >= 0 && newProgress <= 100) {
					
					// publishing the progress
					if (newProgress > vCurentProgrss) {

						publishProgress(String.valueOf(newProgress)
								);
						vCurentProgrss = newProgress;
					}
				}
			}

			vOutputStream.flush();
			vOutputStream.close();
			vInputStream.close();

			// A successful result is {true, book code, ""}, and onPostExecute passes slots 1 and 2
			// to UnZipStarter.
			vResults[0] = true;
			vResults[1] = params[0];
			vResults[2] = "";

		} catch (Exception e) {
			Log.w("Your_Tag", "Download Error", e);
			try {
				// Close failures are ignored so that the partial file is still deleted and a
				// failure result is still returned.
				if (vOutputStream != null) vOutputStream.close();
				if (vInputStream != null) vInputStream.close();
			} catch (Exception ignored) {
			}
			
			// check download file and delete
			File drmFile = new File(vMyApp.getPathFileBMO() + "/" + params[0] + ".bmo.download");
			if (drmFile.exists()) {
				Utils.deleteDirectory(new File(vMyApp.getPathFileBMO() + "/" + params[0] + ".bmo.download"));
			}
			
			// A failure result is {false, "", exception text}. Only slot 0 is read in
			// onPostExecute to choose the alert.
			vResults[0] = false;
			vResults[1] = "";
			vResults[2] = e.toString();
		}
		return vResults;
	}
	
	/**
	 * Lets code outside this class push a percentage through publishProgress. It reaches
	 * onProgressUpdate on the UI thread only while the task is still running.
	 */
	public void updatePublishProgress(int vProgrss) {
		this.publishProgress(String.valueOf(vProgrss));
	}

	protected void onProgressUpdate(String... progress) {
		pDialog.setProgress(Integer.parseInt(progress[0]));
	}

	@Override
	protected void onPostExecute(Object[] result) {
		// dismiss the dialog after the file was downloaded
		pDialog.dismiss();

		// Unboxing result[0] decides between the error alert and starting the unzip.
		if (!(Boolean) result[0]) {

			// create alert dialog
			AlertDialog alertDialog = new AlertDialog.Builder(mainActivity).create();

			// setting Dialog Title
			alertDialog.setTitle("Please try again later");
			// setting Dialog Message
			alertDialog.setMessage("Download Error.");
			alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Close",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			// showing Alert Message
			alertDialog.show();

		} else {

			// unzip the downloaded book
			UnZipStarter vUnZipStarter = new UnZipStarter((String) result[1],
					(String) result[2]);
			vHandler.post(vUnZipStarter);
		}
	}
	
	/**
	 * The constructor publishes a fixed 40 as soon as an instance is built. run only writes a log
	 * line, and vMessage is stored but not read here.
	 */
	class HandlerError implements Runnable {

		String vMessage;

		public HandlerError(String toastContentMessage) {
			this.vMessage = toastContentMessage;
			publishProgress(String.valueOf(40));
		}

		public void run() {
			
			Log.e(TAG, "----->");
		}
	}
	
	/**
	 * Runs on vHandler's looper and starts an xUnZipThread for the book code. Any exception thrown
	 * while creating or starting it is logged and not shown to the user.
	 */
	class UnZipStarter implements Runnable {

		String vBookCode;
		String vMessage;

		public UnZipStarter(String vBookCode, String vmessage) {
			this.vBookCode = vBookCode;
			this.vMessage = vmessage;
		}

		public void run() {
			try {

				new xUnZipThread(vShelfListView, vBookCode).start();

			} catch (Exception e) {
				Log.e(TAG, e.toString());
			}
		}
	}
	
	final Handler mHandler = new Handler();
    
    /**
     * Each loop pass sleeps 30 ms, then increments the enclosing task's vPrograss and sets that
     * value on the given dialog. It loops until setRunning(false) is called or the sleep throws,
     * and starts only if setRunning(true) was called first.
     */
    public class MyRunnable implements Runnable {
        
    	private int vProgress;
        private ProgressDialog vPDialog;
        private Boolean isRuning = false;
        
        public MyRunnable(ProgressDialog pDialog) {
        	this.vPDialog = pDialog;
        	this.vProgress = 0;
        }
        
        public void setRunning(Boolean isRuning) {
        	this.isRuning = isRuning;
        }
        
        @Override
        public void run() {
            try {
            	
                while (isRuning) {
                	
                	if (vProgress <= 30) {
                		
                		Thread.sleep(30);
                    	
                    	vPrograss++;
                    	
                    	vPDialog.setProgress(vPrograss);
                	} else {
                		break;
                	}
                }
            } catch (Exception e) {
            	Log.e(TAG, e.toString());
            }
        }
    }
}
