package com.inmobi.ads.listeners;

import androidx.annotation.NonNull;

import com.inmobi.ads.InMobiBanner;

import java.util.Map;

/**
 * Stand-in for the InMobi ads SDK (an ad service): a banner's events. Each method does nothing
 * until overridden.
 */
public abstract class BannerAdEventListener extends AdEventListener<InMobiBanner> {
    public void onAdClicked(@NonNull InMobiBanner ad, @NonNull Map<Object, Object> params) {
    }

    public void onAdDisplayed(@NonNull InMobiBanner ad) {
    }

    public void onAdDismissed(@NonNull InMobiBanner ad) {
    }

    public void onUserLeftApplication(@NonNull InMobiBanner ad) {
    }

    public void onRewardsUnlocked(@NonNull InMobiBanner ad, @NonNull Map<Object, Object> rewards) {
    }
}
