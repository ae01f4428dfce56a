package com.tornetra.common.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tornetra.common.bean.AdNativeInfo;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdNativeInfo;
import com.tornetra.common.utils.AdLogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the mediation SDK's base of a native ad.
 */
public abstract class BaseNative extends BaseAd {
    /** The filter's code for an ad whose materials are not valid. */
    public static final int FILTER_INVALID_MATERIAL = 1;

    protected final int mAdt;
    protected final List<TAdNativeInfo> mNatives = new ArrayList<>();

    public BaseNative(Context context, Network network, int adt) {
        super(context, network);
        mAdt = adt;
    }

    protected abstract void initNative();

    protected abstract void onNativeAdStartLoad();

    public abstract void registerViewForInteraction(ViewGroup viewGroup, List<View> list, AdNativeInfo adNativeInfo);

    public abstract void unregisterView(AdNativeInfo adNativeInfo);

    @Override
    public void loadAd() {
        initNative();
        onNativeAdStartLoad();
    }

    public int getTtl() {
        return mNetwork.ttl;
    }

    public int getAdSource() {
        return mNetwork.adSource;
    }

    public String getAdSeatType() {
        return mNetwork.adSeatType;
    }

    /** 0 when the ad may be shown, else the reason. */
    protected int filter(TAdNativeInfo info) {
        return null != info && info.getNativeAdWrapper().isMaterielValid() ? 0 : FILTER_INVALID_MATERIAL;
    }

    protected void logTrigerShow(AdNativeInfo info) {
        AdLogUtil.Log().d("BaseNative", "show trigger, ad id " + (null == info ? null : info.getAdId()));
    }
}
