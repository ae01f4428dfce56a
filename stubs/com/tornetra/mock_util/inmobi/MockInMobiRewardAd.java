package com.tornetra.mock_util.inmobi;

import android.content.Context;

import com.tornetra.common.base.BaseVideo;
import com.tornetra.common.bean.Network;

/**
 * Stand-in for the maker's automatic-test module: a rewarded video that loads and shows without a
 * network.
 */
public class MockInMobiRewardAd extends BaseVideo {
    private boolean loaded;

    public MockInMobiRewardAd(Context context, Network network) {
        super(context, network);
    }

    @Override
    protected void initVideo() {
    }

    @Override
    protected void onVideoStartLoad() {
        loaded = true;
        adLoaded();
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    @Override
    protected void onVideoShow() {
        adImpression();
        adClosed();
    }
}
