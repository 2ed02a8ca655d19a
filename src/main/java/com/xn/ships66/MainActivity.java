/*
 * Starts the Cordova web app and adds Baidu statistics tracking, a layout helper and a runtime
 * permission request. onCreate does everything in order: analytics settings come first, then
 * super.onCreate, an optional move to the background, loading the launch page, the helper and
 * finally judgePermission. judgePermission checks a fixed list of permissions and asks for all of
 * the missing ones in a single request.
 */
package com.xn.ships66;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.baidu.mobstat.StatService;

import org.apache.cordova.CordovaActivity;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * CordovaActivity supplies launchUrl and loadUrl; this subclass only adds steps around them.
 */
public class MainActivity extends CordovaActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        //百度统计
        //在Local调试时可以使用StatService.setDebugOn(true)
        StatService.setDebugOn(false);
        StatService.setAppKey("YOUR_BAIDU_APP_KEY"); //替换成在mtc.baidu.com申请的app key
        StatService.setStartType(true);     //参数false为后台打点，true为启动自动打点
        // The tracking settings above are all made before this call and before super.onCreate
        // runs.
        StatService.autoTrace(this);
        super.onCreate(savedInstanceState);
        // getExtras returns null when the launching intent carries no extras, hence the null check
        // before the flag is read.
        Bundle extras = getIntent().getExtras();
        // The flag defaults to false, so a normal launch stays in the foreground; when it is true
        // the task goes back but the page below still loads.
        if (extras != null && extras.getBoolean("cdvStartInBackground", false)) {
            moveTaskToBack(true);
        }
        // Set by <content src="index.html" /> in config.xml
        loadUrl(launchUrl);
        // Runs after loadUrl, so the activity's Cordova content has been set up by then.
        AndroidBug5497Workaround.assistActivity(this);
        judgePermission();
    }

    /**
     * Runtime permissions exist only from API 23; older versions grant them at install. Each
     * missing permission joins one request: one made while another is pending is dropped. The
     * request code is what reaches onRequestPermissionsResult.
     */
    protected void judgePermission() {
        // Level 23 is Android 6.0.
        if (Build.VERSION.SDK_INT >= 23) {
            // A LinkedHashSet keeps permissions in checking order and holds each one once, so
            // WRITE_EXTERNAL_STORAGE, checked at both the first and sixth step, is requested at
            // most once.
            Set<String> missing = new LinkedHashSet<>();
            String[] writeStorage = new String[1];
            writeStorage[0] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            if (ContextCompat.checkSelfPermission(this, writeStorage[0]) != PackageManager.PERMISSION_GRANTED) {
                missing.add(writeStorage[0]);
            }
            String[] phoneState = new String[1];
            phoneState[0] = Manifest.permission.READ_PHONE_STATE;

            if (ContextCompat.checkSelfPermission(this, phoneState[0]) != PackageManager.PERMISSION_GRANTED) {
                missing.add(phoneState[0]);
            }
            String[] fineLocation = new String[1];
            fineLocation[0] = Manifest.permission.ACCESS_FINE_LOCATION;
            if (ContextCompat.checkSelfPermission(this, fineLocation[0]) != PackageManager.PERMISSION_GRANTED) {
                missing.add(fineLocation[0]);
            }
            //android 6.0获取手机核心权限
            String[] coarseLocation = new String[1];
            coarseLocation[0] = Manifest.permission.ACCESS_COARSE_LOCATION;
            if (ContextCompat.checkSelfPermission(this, coarseLocation[0]) != PackageManager.PERMISSION_GRANTED) {
                missing.add(coarseLocation[0]);
            }
            String[] readStorage = new String[1];
            readStorage[0] = Manifest.permission.READ_EXTERNAL_STORAGE;
            if (ContextCompat.checkSelfPermission(this, readStorage[0]) != PackageManager.PERMISSION_GRANTED) {
                missing.add(readStorage[0]);
            }
            String[] writeStorageAgain = new String[1];
            writeStorageAgain[0] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            if (ContextCompat.checkSelfPermission(this, writeStorageAgain[0]) != PackageManager.PERMISSION_GRANTED) {
                missing.add(writeStorageAgain[0]);
            }
            String[] recordAudio = new String[1];
            recordAudio[0] = Manifest.permission.RECORD_AUDIO;
            if (ContextCompat.checkSelfPermission(this, recordAudio[0]) != PackageManager.PERMISSION_GRANTED) {
                missing.add(recordAudio[0]);
            }
            // With everything granted the set is empty and nothing is requested; with only
            // location and audio missing, the array is [ACCESS_FINE_LOCATION,
            // ACCESS_COARSE_LOCATION, RECORD_AUDIO] under code 100.
            if (!missing.isEmpty()) {
                ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), 100);
            }
        }
    }
}
