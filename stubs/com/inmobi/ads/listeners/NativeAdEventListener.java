package com.inmobi.ads.listeners;

import androidx.annotation.NonNull;

import com.inmobi.ads.InMobiNative;

/**
 * Stand-in for the InMobi ads SDK (an ad service): a native ad's events. Each method does nothing
 * until overridden.
 */
public abstract class NativeAdEventListener extends AdEventListener<InMobiNative> {
    public void onAdFullScreenDismissed(InMobiNative ad) {
    }

    public void onAdImpressed(@NonNull InMobiNative ad) {
    }

    public void onAdClicked(@NonNull InMobiNative ad) {
    }

    public void onAdFullScreenWillDisplay(InMobiNative ad) {
    }

    public void onAdFullScreenDisplayed(InMobiNative ad) {
    }

    public void onUserWillLeaveApplication(InMobiNative ad) {
    }

    public void onAdStatusChanged(@NonNull InMobiNative ad) {
    }
}
