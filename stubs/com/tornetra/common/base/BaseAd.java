package com.tornetra.common.base;

import android.content.Context;
import android.os.Bundle;

import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.common.bean.TAdNativeInfo;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Stand-in for the mediation SDK's base of every ad: an ad source's adapter reports its events
 * here, and the host hears them through the one listener it sets.
 */
public abstract class BaseAd {
    /** What the host hears of an ad. */
    public interface AdListener {
        /** natives: the loaded native ads, or null for an ad of another type. */
        default void onLoad(List<TAdNativeInfo> natives) {
        }

        default void onError(TAdErrorCode error) {
        }

        default void onShow() {
        }

        default void onClicked() {
        }

        default void onClosed() {
        }

        default void onShowError(TAdErrorCode error) {
        }
    }

    protected WeakReference<Context> mContext;
    protected Network mNetwork;
    /** What the host tracks of this ad. */
    public Bundle mBundle = new Bundle();
    private AdListener mListener;

    public BaseAd(Context context, Network network) {
        mContext = new WeakReference<>(context);
        mNetwork = network;
    }

    public void setAdListener(AdListener listener) {
        mListener = listener;
    }

    /** Starts a load; its result reaches the listener. */
    public abstract void loadAd();

    /** The host has nothing of its own to free; adapters free their ad source's objects. */
    public void destroyAd() {
    }

    protected void adLoaded() {
        adLoaded(null);
    }

    protected void adLoaded(List<TAdNativeInfo> natives) {
        if (null != mListener) {
            mListener.onLoad(natives);
        }
    }

    protected void adFailedToLoad(TAdErrorCode error) {
        if (null != mListener) {
            mListener.onError(error);
        }
    }

    protected void adImpression() {
        if (null != mListener) {
            mListener.onShow();
        }
    }

    protected void adClicked() {
        if (null != mListener) {
            mListener.onClicked();
        }
    }

    protected void adClosed() {
        if (null != mListener) {
            mListener.onClosed();
        }
    }

    protected void onAdShowError(TAdErrorCode error) {
        if (null != mListener) {
            mListener.onShowError(error);
        }
    }
}
