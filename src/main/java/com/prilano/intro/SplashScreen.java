/*
 * Prepares the splash screen, makes sure a persistent random device id exists, then starts
 * SplashScreenThread once READ_PHONE_STATE allows it. onCreate reads or creates the id in the
 * "PREF_UUID" preferences first, then showStatePermission decides whether to start the thread at
 * once or ask the user. Below API level Q the thread starts only after the permission is granted,
 * either directly or through onRequestPermissionsResult with request code 1, and a denial ends the
 * process. On Q and above the permission is not checked and the thread starts immediately.
 */
package com.prilano.intro;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ilovelibrary.v3.patch1.nr.R;
import com.prilano.handler.HandlerSplashScreen;
import com.prilano.thread.SplashScreenThread;
import com.prilano.utils.Constant;
import com.prilano.utils.Logger;

import java.util.UUID;

public class SplashScreen extends AppCompatActivity implements Constant {

    private String           TAG                    = SplashScreen.class.getName();
    public HandlerSplashScreen vHandlerSplashScreen = new HandlerSplashScreen(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);

        // The id is stored before the permission step, so it already exists when
        // SplashScreenThread runs, whichever path starts it.
        this.getUuidFormPref(); //เอา uuid มาใช้

        this.showStatePermission(); //เริ่มทำงาน
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 is the only request code this activity sends, from showStatePermission; any other
        // code falls through and does nothing.
        switch (requestCode) {
            case 1: {
                // An empty grantResults array, as after an interrupted request, matches neither
                // branch, so no thread is started and nothing further happens here.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        Thread objThread = new SplashScreenThread(this);
                        objThread.start();
                    }catch (Exception e){
                        Logger.appendLog(this.getApplicationContext(),TAG+" : "+e.toString());
                    }
                } else if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    // A denial terminates the whole process rather than finishing just this
                    // activity.
                    System.exit(0);
                }
                return;
            }
        }
    }

    //************************************************************************************
    // Private
    //************************************************************************************
    private void getUuidFormPref(){

        //เอาค่า uuid จาก SharedPreferences
        SharedPreferences prefs = this.getSharedPreferences(
                "PREF_UUID", Context.MODE_PRIVATE);
        // "notFound" is the default returned when no id has been saved yet.
        String uniqueId = prefs.getString("uuid", "notFound");
        Log.d("uuid", "uuid not found : " + uniqueId);

        if(uniqueId.equals("notFound")) {
            //สร้าง uuid
            uniqueId = UUID.randomUUID().toString();
            Log.d("uuid", "uniqueId form splash screen : " + uniqueId);
            SharedPreferences.Editor editor = this.getSharedPreferences(
                    "PREF_UUID", Context.MODE_PRIVATE).edit();
            editor.putString(
                    "uuid",    //****key
                    uniqueId);           //****value
            // commit writes synchronously, so the new id is stored before showStatePermission
            // runs.
            editor.commit();
        }

    }
    private void showStatePermission(){
        int permission = ContextCompat.checkSelfPermission(SplashScreen.this,Manifest.permission.READ_PHONE_STATE);

        // Example: on API 28 without the permission, the request dialog is shown; on API 29 the
        // check result is ignored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ){
            if (permission == PackageManager.PERMISSION_GRANTED) {
                Thread objThread = new SplashScreenThread(this);
                objThread.start();
            } else {
                // ขอสิทธิ์ READ_PHONE_STATE จากผู้ใช้
                ActivityCompat.requestPermissions(SplashScreen.this,
                        new String[]{Manifest.permission.READ_PHONE_STATE}, 1); //Any number
            }
        }else {
            // ถ้าเป็น android 10 ขึ้นไป ไม่ต้องขอสิทธิ์ READ_PHONE_STATE
            Thread objThread = new SplashScreenThread(this);
            objThread.start();
        }
    }
}
