/*
 * Callback contract for a bid fetch: success delivers the ad with its AdMetaInfo, failure delivers
 * the ad with its request status.
 */
package com.tornetra.inmobi.holder;

import androidx.annotation.NonNull;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;

public interface InMobiBidListener {
    void onAdFetchSuccessful(Object ad, @NonNull AdMetaInfo info);
    void onAdFetchFailed(Object ad, @NonNull InMobiAdRequestStatus status);
}
