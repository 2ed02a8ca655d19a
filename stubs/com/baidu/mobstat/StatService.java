// Stand-in for the Baidu analytics SDK, which no registry serves: it logs what it is told and sends nothing.
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {
    public static void setDebugOn(boolean debugOn) {
        Log.d("StatService", "setDebugOn " + debugOn);
    }

    public static void setAppKey(String appKey) {
        Log.d("StatService", "setAppKey " + appKey);
    }

    public static void setStartType(boolean autoTrace) {
        Log.d("StatService", "setStartType " + autoTrace);
    }

    public static void autoTrace(Context context) {
        Log.d("StatService", "autoTrace " + context.getClass().getName());
    }
}
