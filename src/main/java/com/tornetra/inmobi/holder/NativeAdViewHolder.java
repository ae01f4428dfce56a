/*
 * Binds an InMobi native ad to host-supplied views. getContainer only records the TAdNativeInfo
 * and returns null; setCallToActionView and setIconView read that stored info, so they do nothing
 * until getContainer has run. A call-to-action click forwards to the InMobiNative's own click
 * reporting, the icon is loaded by Picasso from the icon URL, and the media view is the SDK's
 * primary view sized to the screen width.
 */
package com.tornetra.inmobi.holder;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cloud.sdk.commonutil.athena.PostConstant;
import com.tornetra.common.base.BaseNativeViewHolder;
import com.tornetra.common.bean.TAdNativeInfo;
import com.tornetra.common.utils.AdLogUtil;
import com.tornetra.inmobi.check.ExistsCheck;
import com.inmobi.ads.InMobiNative;
import com.squareup.picasso.Picasso;
import com.transsion.core.CoreUtil;

public class NativeAdViewHolder extends BaseNativeViewHolder {
    /**
     * Written only by getContainer.
     */
    private TAdNativeInfo adInfo;

    @Override
    public View getContainer(TAdNativeInfo ad, ViewGroup parent) {
        adInfo = ad;
        AdLogUtil.Log().w(ExistsCheck.TAG, "InMobi --> getContainer");
        return null;
    }

    @Override
    public void setCallToActionView(View adCallToActionView) {
        AdLogUtil.Log().w(ExistsCheck.TAG, "InMobi --> setCallToActionView");
        if (null == adInfo) {
            return;
        }
        // The InMobiNative is fetched at click time, so a click after the wrapper's ad is gone is
        // ignored.
        adCallToActionView.setOnClickListener(view -> {
            InMobiNative adObject = (InMobiNative) adInfo.getNativeAdWrapper().getNativeAd();
            if (null == adObject) {
                return;
            }
            adObject.reportAdClickAndOpenLandingPage();
        });
    }

    @Override
    public void setIconView(View iconView) {
        AdLogUtil.Log().w(ExistsCheck.TAG, "InMobi --> setIconView");
        if (null == adInfo) {
            return;
        }
        // Picasso loads asynchronously; a view that is not an ImageView throws ClassCastException.
        Picasso.get().load(adInfo.getIcon().getUrl()).into((ImageView) iconView);
    }

    @Override
    protected View createMediaView(Context context, TAdNativeInfo adInfo) {
        AdLogUtil.Log().w(ExistsCheck.TAG, "InMobi --> createMediaView");
        if (null == adInfo) {
            return null;
        }
        try {
            InMobiNative adObject = (InMobiNative) adInfo.getNativeAdWrapper().getNativeAd();
            if (null == adObject) {
                return null;
            }
            // Uses the application context from CoreUtil rather than the context argument, with no
            // convert view or parent.
            return adObject.getPrimaryViewOfWidth(CoreUtil.getContext(), null, null, PostConstant.getScreenWidth());
        } catch (Exception e) {
            AdLogUtil.Log().e(ExistsCheck.TAG, Log.getStackTraceString(e));
            return null;
        }
    }
}
