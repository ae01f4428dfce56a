package com.inmobi.ads.listeners;

import com.inmobi.ads.InMobiNative;

/**
 * Stand-in for the InMobi ads SDK (an ad service): a native video's events. Each method does
 * nothing until overridden.
 */
public abstract class VideoEventListener {
    public void onVideoCompleted(InMobiNative ad) {
    }

    public void onVideoSkipped(InMobiNative ad) {
    }

    public void onAudioStateChanged(InMobiNative ad, boolean muted) {
    }
}
