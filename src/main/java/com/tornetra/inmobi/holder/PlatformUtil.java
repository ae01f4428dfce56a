/*
 * Converts a loaded InMobiNative into the shared AdNativeInfo model: it copies icon, title,
 * description, call to action and rating, then attaches a NativeAdWrapper whose overrides answer
 * destroy and validity checks from the InMobi object. The ad source and seat type come from the
 * owning BaseNative. Any exception is logged and the method returns null.
 */
package com.tornetra.inmobi.holder;

import android.os.Bundle;
import android.util.Log;

import com.tornetra.common.base.BaseNative;
import com.tornetra.common.bean.AdNativeInfo;
import com.tornetra.common.bean.NativeAdWrapper;
import com.tornetra.common.bean.TAdNativeInfo;
import com.tornetra.common.tracking.TrackingUtil;
import com.tornetra.common.utils.AdLogUtil;
import com.tornetra.inmobi.check.ExistsCheck;
import com.inmobi.ads.InMobiNative;

public class PlatformUtil {
    /**
     * Static helper only; no instances.
     */
    private PlatformUtil() {
    }

    public static TAdNativeInfo getAdNativeInfo(InMobiNative adObject, int adt, int ttl
            , BaseNative baseNative) {
        try {
            AdNativeInfo nativeInfo = new AdNativeInfo();
            AdNativeInfo.Image icon = new AdNativeInfo.Image();
            icon.setUrl(adObject.getAdIconUrl());
            nativeInfo.setIcon(icon);
            nativeInfo.setTitle(adObject.getAdTitle());
            nativeInfo.setDescription(adObject.getAdDescription());
            nativeInfo.setAdCallToAction(adObject.getAdCtaText());
            // The rating is truncated, not rounded: 4.7 becomes "4".
            nativeInfo.setRating(String.valueOf((int)adObject.getAdRating()));
            // The same generated trigger id is reused as the creative id further down.
            nativeInfo.setAdId(TrackingUtil.getTriggerId());
            // The wrapper keeps both the InMobi ad and baseNative; destroy and validity calls are
            // delegated to the InMobi object.
            nativeInfo.setNativeAdWrapper(new NativeAdWrapper<InMobiNative>(adObject, baseNative){
                @Override
                public void destroy() {
                    getNativeAd().destroy();
                }

                @Override
                public boolean isIconValid() {
                    return getNativeAd().getAdIconUrl() != null;
                }

                @Override
                public boolean isImageValid() {
                    // Images are never checked for this source.
                    return true;
                }

                @Override
                public Bundle getTrackBundle() {
                    // With no ad implementation attached, no tracking bundle is returned.
                    if (getAdImpl()!=null){
                        return getAdImpl().mBundle;
                    }
                    return null;
                }

                @Override
                public boolean isMaterielValid() {
                    // Only "Hotapps" seats require a valid icon
                   if ("Hotapps".equals(baseNative.getAdSeatType())){
                       return isIconValid();
                   }
                   return true;
                }
            });
            nativeInfo.setAdt(adt);
            nativeInfo.setTtl(ttl);
            nativeInfo.setAdSource(baseNative.getAdSource());
            nativeInfo.setAdSeatType(baseNative.getAdSeatType());
            nativeInfo.setAdCreateId(nativeInfo.getAdId());
            return nativeInfo;
        } catch (Exception e) {
            AdLogUtil.Log().e(ExistsCheck.TAG, Log.getStackTraceString(e));
        }
        return null;
    }
}
