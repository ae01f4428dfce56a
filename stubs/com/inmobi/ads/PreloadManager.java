package com.inmobi.ads;

import com.inmobi.ads.listeners.AdEventListener;

/**
 * Stand-in for the InMobi ads SDK (an ad service): preload() fetches the placement's ad from
 * AdInventory and reports its bid; load() then makes the fetched ad ready.
 */
public final class PreloadManager<T> {
    private final T owner;
    private final long placementId;
    AdEventListener<T> listener;
    AdInventory.Ad ad;
    boolean ready;

    PreloadManager(T owner, long placementId, AdEventListener<T> listener) {
        this.owner = owner;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void preload() {
        ad = AdInventory.get(placementId);
        if (null == ad) {
            listener.onAdFetchFailed(owner, new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_FILL));
        } else {
            listener.onAdFetchSuccessful(owner, new AdMetaInfo(ad.bid));
        }
    }

    public void load() {
        ready = null != ad;
        if (ready) {
            listener.onAdLoadSucceeded(owner, new AdMetaInfo(ad.bid));
        } else {
            listener.onAdLoadFailed(owner, new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_FILL));
        }
    }

    void destroy() {
        ad = null;
        ready = false;
    }
}
