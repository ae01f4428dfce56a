package com.tornetra.mock_util.inmobi;

import android.app.Activity;
import android.content.Context;

import com.tornetra.common.base.BaseInterstitial;
import com.tornetra.common.bean.Network;

/**
 * Stand-in for the maker's automatic-test module: an interstitial that loads and shows without a
 * network.
 */
public class MockInMobiInterstitialAd extends BaseInterstitial {
    private boolean loaded;

    public MockInMobiInterstitialAd(Context context, Network network) {
        super(context, network);
    }

    @Override
    protected void initInterstitial() {
    }

    @Override
    protected void onInterstitialStartLoad() {
        loaded = true;
        adLoaded();
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    @Override
    protected void onInterstitialShow(Activity activity) {
        adImpression();
        adClosed();
    }
}
