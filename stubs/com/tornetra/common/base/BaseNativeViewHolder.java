package com.tornetra.common.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tornetra.common.bean.TAdNativeInfo;

/**
 * Stand-in for the mediation SDK's base of the views that show an ad source's native ad.
 */
public abstract class BaseNativeViewHolder {
    public abstract View getContainer(TAdNativeInfo ad, ViewGroup parent);

    public abstract void setCallToActionView(View view);

    public abstract void setIconView(View view);

    protected abstract View createMediaView(Context context, TAdNativeInfo adInfo);

    /** The ad's media view, for the host to put on screen. */
    public View getMediaView(Context context, TAdNativeInfo adInfo) {
        return createMediaView(context, adInfo);
    }
}
