package com.tornetra.common.bean;

import android.os.Bundle;

import com.tornetra.common.base.BaseNative;

/**
 * Stand-in for the mediation SDK's wrapper of an ad source's native ad: each source says how to
 * destroy its ad and whether its materials are valid.
 */
public abstract class NativeAdWrapper<T> {
    private final T nativeAd;
    private final BaseNative adImpl;

    public NativeAdWrapper(T nativeAd, BaseNative adImpl) {
        this.nativeAd = nativeAd;
        this.adImpl = adImpl;
    }

    public T getNativeAd() {
        return nativeAd;
    }

    public BaseNative getAdImpl() {
        return adImpl;
    }

    public abstract void destroy();

    public abstract boolean isIconValid();

    public abstract boolean isImageValid();

    public abstract Bundle getTrackBundle();

    public abstract boolean isMaterielValid();
}
