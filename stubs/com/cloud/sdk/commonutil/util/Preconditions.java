package com.cloud.sdk.commonutil.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the maker's util library: thread helpers.
 */
public final class Preconditions {
    private Preconditions() {
    }

    /** Runs it now when on the main thread, else posts it to the main Looper. */
    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
