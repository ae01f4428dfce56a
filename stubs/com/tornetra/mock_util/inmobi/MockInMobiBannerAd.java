package com.tornetra.mock_util.inmobi;

import android.content.Context;
import android.view.View;

import com.tornetra.common.base.BaseBanner;
import com.tornetra.common.bean.Network;

/**
 * Stand-in for the maker's automatic-test module: a banner that loads and shows without a network.
 */
public class MockInMobiBannerAd extends BaseBanner {
    private View banner;

    public MockInMobiBannerAd(Context context, Network network) {
        super(context, network);
    }

    @Override
    protected View getBanner() {
        if (null == banner) {
            banner = new View(mContext.get());
        }
        return banner;
    }

    @Override
    protected void onBannerLoad() {
        adLoaded();
    }

    @Override
    protected void showBanner() {
        adImpression();
    }

    @Override
    protected void onBannerDestroy() {
    }
}
