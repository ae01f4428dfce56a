package com.inmobi.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.inmobi.ads.listeners.NativeAdEventListener;
import com.inmobi.ads.listeners.VideoEventListener;

/**
 * Stand-in for the InMobi ads SDK (an ad service): a native ad whose fields come from
 * AdInventory.
 */
public class InMobiNative {
    private final NativeAdEventListener listener;
    private final PreloadManager<InMobiNative> preloadManager;

    public InMobiNative(Context context, long placementId, NativeAdEventListener listener) {
        this.listener = listener;
        preloadManager = new PreloadManager<>(this, placementId, listener);
    }

    /** The stand-in's ads have no video: the listener is never called. */
    public void setVideoEventListener(VideoEventListener videoEventListener) {
    }

    /** Fetches the placement's ad, then loads it. */
    public void load() {
        preloadManager.preload();
        preloadManager.load();
    }

    public String getAdIconUrl() {
        return preloadManager.ready ? preloadManager.ad.iconUrl : null;
    }

    public String getAdTitle() {
        return preloadManager.ready ? preloadManager.ad.title : null;
    }

    public String getAdDescription() {
        return preloadManager.ready ? preloadManager.ad.description : null;
    }

    public String getAdCtaText() {
        return preloadManager.ready ? preloadManager.ad.ctaText : null;
    }

    public float getAdRating() {
        return preloadManager.ready ? preloadManager.ad.rating : 0;
    }

    /** The ad's main view at the given width, or null when no ad is loaded; showing it is the impression. */
    public View getPrimaryViewOfWidth(Context context, View convertView, ViewGroup parent, int width) {
        if (!preloadManager.ready) {
            return null;
        }
        View view = null == convertView ? new View(context) : convertView;
        view.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        listener.onAdImpressed(this);
        return view;
    }

    public void reportAdClickAndOpenLandingPage() {
        if (preloadManager.ready) {
            listener.onAdClicked(this);
        }
    }

    public void destroy() {
        preloadManager.destroy();
    }
}
