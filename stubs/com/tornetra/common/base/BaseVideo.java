package com.tornetra.common.base;

import android.content.Context;

import com.tornetra.common.bean.Network;

/**
 * Stand-in for the mediation SDK's base of a rewarded video ad.
 */
public abstract class BaseVideo extends BaseAd {
    public BaseVideo(Context context, Network network) {
        super(context, network);
    }

    protected abstract void initVideo();

    protected abstract void onVideoStartLoad();

    public abstract boolean isLoaded();

    protected abstract void onVideoShow();

    @Override
    public void loadAd() {
        initVideo();
        onVideoStartLoad();
    }

    /** Loads an ad whose bid won; the host calls it instead of loadAd for such an ad. */
    public void loadWithBid() {
        loadAd();
    }

    public void show() {
        onVideoShow();
    }
}
