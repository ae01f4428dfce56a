package com.inmobi.ads;

import android.content.Context;
import android.widget.RelativeLayout;

import com.inmobi.ads.listeners.BannerAdEventListener;

import java.util.HashMap;

/**
 * Stand-in for the InMobi ads SDK (an ad service): a banner view that shows nothing of its own.
 * A click on it, once loaded, is reported as the ad's click.
 */
public class InMobiBanner extends RelativeLayout {
    public enum AnimationType {
        ANIMATION_OFF, ROTATE_HORIZONTAL_AXIS
    }

    private final PreloadManager<InMobiBanner> preloadManager;
    private BannerAdEventListener listener;

    public InMobiBanner(Context context, long placementId) {
        super(context);
        preloadManager = new PreloadManager<>(this, placementId, null);
        setOnClickListener(view -> {
            if (preloadManager.ready) {
                listener.onAdClicked(this, new HashMap<>());
            }
        });
    }

    /** The stand-in draws no animation. */
    public void setAnimationType(AnimationType animationType) {
    }

    public void setListener(BannerAdEventListener listener) {
        this.listener = listener;
        preloadManager.listener = listener;
    }

    public PreloadManager<InMobiBanner> getPreloadManager() {
        return preloadManager;
    }

    /** Fetches the placement's ad, then loads it. */
    public void load() {
        preloadManager.preload();
        preloadManager.load();
    }

    public void destroy() {
        preloadManager.destroy();
    }
}
