package com.tornetra.common.base;

import android.app.Activity;
import android.content.Context;

import com.tornetra.common.bean.Network;

/**
 * Stand-in for the mediation SDK's base of an interstitial ad.
 */
public abstract class BaseInterstitial extends BaseAd {
    public BaseInterstitial(Context context, Network network) {
        super(context, network);
    }

    protected abstract void initInterstitial();

    protected abstract void onInterstitialStartLoad();

    public abstract boolean isLoaded();

    protected abstract void onInterstitialShow(Activity activity);

    @Override
    public void loadAd() {
        initInterstitial();
        onInterstitialStartLoad();
    }

    public void show(Activity activity) {
        onInterstitialShow(activity);
    }
}
