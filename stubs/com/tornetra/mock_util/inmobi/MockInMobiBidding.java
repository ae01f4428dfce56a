package com.tornetra.mock_util.inmobi;

import android.content.Context;

import com.tornetra.common.base.BaseQueryPrice;
import com.tornetra.common.bean.Network;

import java.util.Collections;

/**
 * Stand-in for the maker's automatic-test module: a bid that asks no network and answers the
 * network at the price it already has.
 */
public class MockInMobiBidding extends BaseQueryPrice {
    @Override
    public void queryPrice(Context context, Network network) {
        if (null != mQueryPriceListener) {
            mQueryPriceListener.onQueryPriceSuccess(Collections.singletonList(network));
        }
    }
}
