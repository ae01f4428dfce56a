package com.inmobi.ads;

import android.content.Context;

import com.inmobi.ads.listeners.InterstitialAdEventListener;

/**
 * Stand-in for the InMobi ads SDK (an ad service): a full-screen ad whose show() runs through its
 * display at once.
 */
public class InMobiInterstitial {
    private final InterstitialAdEventListener listener;
    private final PreloadManager<InMobiInterstitial> preloadManager;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.listener = listener;
        preloadManager = new PreloadManager<>(this, placementId, listener);
    }

    public PreloadManager<InMobiInterstitial> getPreloadManager() {
        return preloadManager;
    }

    /** Fetches the placement's ad, then loads it. */
    public void load() {
        preloadManager.preload();
        preloadManager.load();
    }

    public boolean isReady() {
        return preloadManager.ready;
    }

    public void show() {
        if (!isReady()) {
            listener.onAdDisplayFailed(this);
            return;
        }
        listener.onAdWillDisplay(this);
        listener.onAdDisplayed(this, new AdMetaInfo(preloadManager.ad.bid));
        // a shown ad is used up
        preloadManager.ready = false;
        listener.onAdDismissed(this);
    }
}
