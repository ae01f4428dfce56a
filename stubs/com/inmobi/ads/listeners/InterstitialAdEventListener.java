package com.inmobi.ads.listeners;

import androidx.annotation.NonNull;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiInterstitial;

import java.util.Map;

/**
 * Stand-in for the InMobi ads SDK (an ad service): an interstitial's events. Each method does
 * nothing until overridden.
 */
public abstract class InterstitialAdEventListener extends AdEventListener<InMobiInterstitial> {
    public void onAdClicked(@NonNull InMobiInterstitial ad, Map<Object, Object> params) {
    }

    public void onAdWillDisplay(@NonNull InMobiInterstitial ad) {
    }

    public void onAdDisplayed(@NonNull InMobiInterstitial ad, @NonNull AdMetaInfo info) {
    }

    public void onAdDisplayFailed(@NonNull InMobiInterstitial ad) {
    }

    public void onAdDismissed(@NonNull InMobiInterstitial ad) {
    }

    public void onRewardsUnlocked(@NonNull InMobiInterstitial ad, Map<Object, Object> rewards) {
    }

    public void onUserLeftApplication(@NonNull InMobiInterstitial ad) {
    }
}
