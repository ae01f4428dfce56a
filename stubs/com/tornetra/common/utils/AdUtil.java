package com.tornetra.common.utils;

import com.tornetra.common.bean.TAdNativeInfo;

/**
 * Stand-in for the mediation SDK's ad helpers.
 */
public final class AdUtil {
    private AdUtil() {
    }

    /** Frees a native ad through its wrapper. */
    public static void release(TAdNativeInfo info) {
        if (null != info && null != info.getNativeAdWrapper()) {
            info.getNativeAdWrapper().destroy();
        }
    }
}
