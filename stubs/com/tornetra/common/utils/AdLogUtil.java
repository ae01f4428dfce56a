package com.tornetra.common.utils;

import android.util.Log;

/**
 * Stand-in for the mediation SDK's logger (the host of this plug-in): writes through
 * android.util.Log.
 */
public final class AdLogUtil {
    private static final AdLogUtil LOG = new AdLogUtil();
    private static final String TAG = "ad_sdk";

    public static AdLogUtil Log() {
        return LOG;
    }

    public void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public void e(String msg) {
        Log.e(TAG, msg);
    }
}
