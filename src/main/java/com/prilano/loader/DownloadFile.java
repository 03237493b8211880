/*
 * Downloads one book file over the network while a progress dialog is shown, then hands the saved
 * file to UnZipThread. execute takes the book code at index 0 and the URL at index 1.
 * doInBackground writes the bytes to "<getPathFileBMO()>/<code>.bmo.download" and returns the
 * success flag, book code and error text. The first 30 percent of the bar is a timed climb driven
 * by a Handler while the connection opens, and the remaining 70 percent follow the bytes written.
 * onPostExecute shows an alert on failure, or on success posts UnZipStarter, which starts
 * UnZipThread with the hosting ShelfListView.
 */
package com.prilano.loader;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.prilano.globalvars.MyApp;
import com.prilano.shelf.ShelfListView;
import com.prilano.thread.UnZipThread;
import com.prilano.utils.Utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadFile extends AsyncTask<String,String,Object[]> {

    private ProgressDialog            pDialog;
    public  static final int          progress_bar_type = 0;
    private ShelfListView             vShelfListView;
    private String                    TAG                 = DownloadFile.class.getName();
    private AppCompatActivity         mainActivity        = null;
    private Context                   mainContext         = null;
    private MyApp                     vMyApp;                                                     //Global Variable

    /**
     * Both handlers bind to the looper of the thread that calls the constructor, so the task must
     * be built on a thread with a looper, normally the UI thread, for the progress ticks and the
     * unzip post to run there.
     */
    private Handler vHandler            = new Handler();
    private int     vPrograss           = 0;
    private Boolean vRuning             = true;
    final Handler   mHandler;

    public DownloadFile(AppCompatActivity mainActivity, Context viewContext) {
        //Handler on the creating thread, used for the initial progress animation
        this.mHandler      = new Handler();
        // The cast requires the activity to be a ShelfListView; any other activity throws
        // ClassCastException here.
        this.vShelfListView = (ShelfListView) mainActivity;
        this.mainActivity  = mainActivity;                                                  //get main activity
        this.mainContext   = viewContext;                                                   //get main context

        this.pDialog       = new ProgressDialog(this.mainContext);
        this.vMyApp        = (MyApp) this.mainActivity.getApplication();

        //Init Value for Handler
        this.vPrograss     = 0;
        this.vRuning       = true;
    }

    //Before starting background thread Show loading bar
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        pDialog.setMessage("Downloading file. Please wait...");
        pDialog.setIndeterminate(false);
        pDialog.setMax(100);
        pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        // Null formats hide the count and percent text, leaving only the bar.
        pDialog.setProgressNumberFormat(null);
        pDialog.setProgressPercentFormat(null);
        pDialog.show();
    }

    //Downloading file in background thread
    @Override
    protected Object[]  doInBackground(String... f_url) {
        Thread.currentThread().setName("DownloadFile");
        int            count;
        String         vBookCode             = f_url[0];
        // Index 0 holds a Boolean success flag, index 1 the book code (empty on failure) and index
        // 2 the error text (empty on success); onPostExecute reads them in that order.
        Object[]       retType               = new Object[3];                                   //Success,BookCode,Error
        InputStream    input                 = null;
        OutputStream   output                = null;

        int lastProgress = 0;

        try{
            String            vBookUrl        = f_url[1];                                        //Book Url Path

            URL               url             = new URL(vBookUrl);
            URLConnection     conection       = url.openConnection();

            conection.setRequestProperty("Range", "bytes=0-");
            conection.setDoInput(true);
            conection.setDoOutput(true);
            conection.setRequestProperty("Range", "bytes=0-");

            //Connection TimeOut
            conection.setConnectTimeout(2000);

            // Each tick shows vPrograss and then increments it, re-posting itself every 500 ms
            // until the value passes 30 or vRuning is cleared. An uninterrupted climb therefore
            // goes from 0 to 30 over about 15 seconds.
            Runnable runnable = new Runnable() {
                @Override
                public void run() {

                    if (vRuning && vPrograss <= 30) {
                        pDialog.setProgress(vPrograss++);
                        mHandler.postDelayed(this, 500);
                    }
                }
            };

            // Posted before connect, so the bar moves while the connection is still opening.
            mHandler.postDelayed(runnable, 500);

            conection.connect();

            // this will be useful so that you can show a tipical 0-100% progress bar
            int lenghtOfFile = conection.getContentLength();

            // download the file
            Log.d("ANDRO_ASYNC", "Lenght of file: " + lenghtOfFile);

            // The bytes come from url.openStream(), a request separate from conection, which here
            // only supplies the content length.
            input = new BufferedInputStream(url.openStream());
            // The ".download" suffix marks a partial file, and the catch block deletes it on any
            // failure.
            output = new FileOutputStream(vMyApp.getPathFileBMO() + "/" + vBookCode + ".bmo.download");

            // Clearing the flag once both streams are open stops the timed climb, so it does not
            // compete with real progress.
            vRuning = false;

            byte data[] = new byte[1024];

            long total = 0;
            vRuning = false;
            while ((count = input.read(data)) != -1) {
                total += count;
                // writing data to file
                output.write(data, 0, count);
                // A content length of 0 makes this division throw ArithmeticException, which the
                // catch handles as a failed download.
                Log.e("Progress ",""+ ((total*100)/lenghtOfFile));
                // publishing the progress, the remaining 70 after the initial 30
                int progress = (int)((total*70)/lenghtOfFile)+30;

                // An unknown length (-1) makes the result negative, so this check drops it and the
                // bar stays where the timed climb left it.
                if (progress >= 0  && progress <= 100 ) {
                    // Only rising values are published, so repeated percentages from successive
                    // 1024-byte chunks do not flood the UI thread.
                    if (progress > lastProgress) {
                        publishProgress("" + progress);
                        lastProgress = progress;
                    }
                }
            }

            // flushing output
            output.flush();
            // closing streams
            output.close();
            input.close();

            retType[0] = true;
            retType[1] = vBookCode;
            retType[2] = "";
            return retType;
        }catch (Exception e) {
            Log.w("Your_Tag", "Download Error", e);
            // The streams are closed before the partial file is deleted, and close errors are
            // ignored so the failure result is still returned.
            try {
                if (output != null) output.close();
                if (input != null) input.close();
            } catch (Exception ignored) {
            }
            if (new File(vMyApp.getPathFileBMO() + "/" + vBookCode + ".bmo.download").exists()) {
                Utils.deleteDirectory(new File(vMyApp.getPathFileBMO() + "/" + vBookCode + ".bmo.download"));
            }
            retType[0] = false;
            retType[1] = "";
            retType[2] = e.toString();
            return retType;
        }
    }

    /**
     * Lets code holding this task push a progress value through the normal onProgressUpdate path.
     */
    public void updatePublishProgress(int progress) {
        publishProgress(String.valueOf(progress));
    }

    //Updating progress bar
    @Override
    protected void onProgressUpdate(String... progress) {

        // Runs on the UI thread.
        pDialog.setProgress(Integer.parseInt(progress[0]));
    }

    //After completing background task Dismiss the progress bar and show the data in UI always on Ui Thread
    @Override
    protected void onPostExecute(Object[] param) {

        pDialog.dismiss();

        if (!(Boolean) param[0]) {
            AlertDialog alertDialog2 = new AlertDialog.Builder(this.mainActivity).create();
            alertDialog2.setTitle("Please try again later");
            alertDialog2.setMessage("Download Error.");

            alertDialog2.setButton(DialogInterface.BUTTON_NEGATIVE, "Close",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            return;
                        }
                    });

            alertDialog2.show();
            return;

        }else{
            // Unzip the downloaded book
            UnZipStarter vUnZipStarter     = new UnZipStarter((String)param[1],(String)param[2]);
            // Posted to vHandler rather than run inline, so UnZipThread is started from the looper
            // of the thread that built this task.
            vHandler.post(vUnZipStarter);
        }
    }

    public class MyRunnable implements Runnable {
        private Boolean        isRuning = false;
        private ProgressDialog vPDialog;
        private int            vProgress;

        public void setRunning(Boolean param){
            this.isRuning       = param;
        }


        public MyRunnable(ProgressDialog vPDialog){
            this.vPDialog       = vPDialog;
            this.vProgress      = 0;
        }

        @Override
        public void run(){
            try {
                while( this.isRuning && this.vProgress <= 30 ){
                    Thread.sleep(30);
                    vPrograss++;
                    vPDialog.setProgress (vPrograss);
                }
            }catch (Exception e){
                Log.e(TAG,e.toString());
            }
        }
    }
    class HandlerError implements Runnable{

        String     vMessage;

        public HandlerError(String vMessage){
            this.vMessage          = vMessage;
            publishProgress(""+40);
        }

        @Override
        public void run(){
            Log.e(TAG,"----->");
        }
    }

    /**
     * Starts UnZipThread for one book code with the ShelfListView captured in the constructor; a
     * failure to start it is only logged.
     */
    class UnZipStarter implements Runnable{

        String     vBookCode;
        String     vMessage;

        public UnZipStarter(String vBookCode,String vMessage){
            this.vBookCode         = vBookCode;
            this.vMessage          = vMessage;
        }

        @Override
        public void run(){

            try{
                UnZipThread vUnZipThread  = new UnZipThread(vShelfListView,this.vBookCode);
                vUnZipThread.start();
            }catch (Exception e){
                Log.e(TAG,e.toString());
            }
        }
    }
}
