package com.cloud.sdk.commonutil.athena;

import android.content.res.Resources;

/**
 * Stand-in for the maker's util library: the display's facts that tracking posts.
 */
public final class PostConstant {
    private PostConstant() {
    }

    /** The display's width in pixels. */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
