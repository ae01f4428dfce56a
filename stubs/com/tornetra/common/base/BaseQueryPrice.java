package com.tornetra.common.base;

import android.content.Context;

import com.tornetra.common.bean.Network;
import com.tornetra.common.interfacz.QueryPriceListener;
import com.tornetra.common.utils.AdLogUtil;

/**
 * Stand-in for the mediation SDK's base of a bid (query price). Its tracking logs what it records.
 */
public abstract class BaseQueryPrice {
    private static final String TAG = "tracking";

    protected QueryPriceListener mQueryPriceListener;

    public abstract void queryPrice(Context context, Network network);

    public void setQueryPriceListener(QueryPriceListener listener) {
        mQueryPriceListener = listener;
    }

    protected void trackingBiddingStart() {
        AdLogUtil.Log().d(TAG, "bidding start");
    }

    protected void trackingBiddingSuccess(double price) {
        AdLogUtil.Log().d(TAG, "bidding success, price " + price);
    }

    protected void trackingBiddingFailed(int errorCode, String errorMessage) {
        AdLogUtil.Log().d(TAG, "bidding failed, code " + errorCode + ", " + errorMessage);
    }
}
