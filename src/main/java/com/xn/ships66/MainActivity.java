package com.xn.ships66;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.baidu.mobstat.StatService;

import org.apache.cordova.CordovaActivity;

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
        StatService.autoTrace(this);
        // super.onCreate reads config.xml and sets launchUrl, so it must run before
        // loadUrl(launchUrl).
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // The page still loads when the launching intent asks for a background start; true lets
        // the task move back even though this activity is not checked as root.
        if (extras != null && extras.getBoolean("cdvStartInBackground", false)) {
            moveTaskToBack(true);
        }
        // Set by <content src="index.html" /> in config.xml
        loadUrl(launchUrl);
        AndroidBug5497Workaround.assistActivity(this);
        // Runs on every launch, so a permission the user denied is asked for again each time.
        judgePermission();
    }

    /**
     * Runtime permissions exist only from API 23; older versions grant them at install. Each
     * permission is checked and requested on its own, and one already granted shows no dialog. The
     * request code is what reaches onRequestPermissionsResult.
     */
    protected void judgePermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            String[] mPermissionList1 = new String[1];
            mPermissionList1[0] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            if (ContextCompat.checkSelfPermission(this, mPermissionList1[0]) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, mPermissionList1, 100);
            }
            String[] permissionList1 = new String[1];
            permissionList1[0] = Manifest.permission.READ_PHONE_STATE;

            if (ContextCompat.checkSelfPermission(this, permissionList1[0]) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissionList1, 200);
            }
            String[] permissionList2 = new String[1];
            permissionList2[0] = Manifest.permission.ACCESS_FINE_LOCATION;
            if (ContextCompat.checkSelfPermission(this, permissionList2[0]) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissionList2, 300);
            }
            //android 6.0获取手机核心权限
            String[] permissionList5 = new String[1];
            permissionList5[0] = Manifest.permission.ACCESS_COARSE_LOCATION;
            if (ContextCompat.checkSelfPermission(this, permissionList5[0]) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissionList5, 400);
            }
            String[] permissionList3 = new String[1];
            permissionList3[0] = Manifest.permission.READ_EXTERNAL_STORAGE;
            if (ContextCompat.checkSelfPermission(this, permissionList3[0]) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissionList3, 500);
            }
            String[] permissionList4 = new String[1];
            permissionList4[0] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            if (ContextCompat.checkSelfPermission(this, permissionList4[0]) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissionList4, 600);
            }
            String[] permissionList6 = new String[1];
            permissionList6[0] = Manifest.permission.RECORD_AUDIO;
            if (ContextCompat.checkSelfPermission(this, permissionList6[0]) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissionList6, 600);
            }
        }
    }
}
