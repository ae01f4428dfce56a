package com.inmobi.ads.listeners;

import androidx.annotation.NonNull;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;

/**
 * Stand-in for the InMobi ads SDK (an ad service): the fetch and load events that every ad
 * reports. Each method does nothing until overridden.
 */
public abstract class AdEventListener<T> {
    public void onAdFetchSuccessful(@NonNull T ad, @NonNull AdMetaInfo info) {
    }

    public void onAdFetchFailed(@NonNull T ad, @NonNull InMobiAdRequestStatus status) {
    }

    public void onAdLoadSucceeded(@NonNull T ad, @NonNull AdMetaInfo info) {
    }

    public void onAdLoadFailed(@NonNull T ad, @NonNull InMobiAdRequestStatus status) {
    }
}
