package com.tornetra.common.base;

import android.content.Context;
import android.view.View;

import com.tornetra.common.bean.Network;

/**
 * Stand-in for the mediation SDK's base of a banner ad.
 */
public abstract class BaseBanner extends BaseAd {
    public BaseBanner(Context context, Network network) {
        super(context, network);
    }

    protected abstract View getBanner();

    protected abstract void onBannerLoad();

    protected abstract void showBanner();

    protected abstract void onBannerDestroy();

    @Override
    public void loadAd() {
        onBannerLoad();
    }

    /** The view that the host puts on screen. */
    public View getBannerView() {
        return getBanner();
    }

    public void show() {
        showBanner();
    }

    @Override
    public void destroyAd() {
        onBannerDestroy();
    }
}
