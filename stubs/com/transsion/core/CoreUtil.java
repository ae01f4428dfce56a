package com.transsion.core;

import android.content.Context;

/**
 * Stand-in for the maker's core library: keeps the application context that the host gives it
 * at start.
 */
public final class CoreUtil {
    private static Context context;

    private CoreUtil() {
    }

    public static void init(Context context) {
        CoreUtil.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
