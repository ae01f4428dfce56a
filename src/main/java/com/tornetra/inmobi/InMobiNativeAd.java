/*
 * Adapts an InMobi native ad to the BaseNative lifecycle. initNative builds the InMobiNative with
 * its event and video listeners, and onNativeAdStartLoad loads it. The isLoad flag, set by the
 * first start-load call, stops any further init and load, so initNative has to run before that
 * first call. A successful load converts the SDK object through PlatformUtil and keeps it only if
 * filter returns 0. It then reports the collected mNatives, or a failure carrying the filter code.
 * When bidLoad is set, the fetch callback forwards the bid metadata to the InMobiBidListener once
 * and then clears the flag.
 */
package com.tornetra.inmobi;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tornetra.common.base.BaseNative;
import com.tornetra.common.bean.AdNativeInfo;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.common.bean.TAdNativeInfo;
import com.tornetra.common.utils.AdLogUtil;
import com.tornetra.common.utils.AdUtil;
import com.tornetra.inmobi.holder.InMobiBidListener;
import com.tornetra.inmobi.holder.PlatformUtil;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.inmobi.ads.listeners.VideoEventListener;

import java.util.List;

public class InMobiNativeAd extends BaseNative {

    /**
     * One-shot gate for the fetch callback: set by the bidding code and cleared after the first
     * forwarded fetch success.
     */
    private boolean bidLoad = false;
    /**
     * Built by initInMobi; while it is still null, onNativeAdStartLoad has nothing to load.
     */
    private InMobiNative inMobiNative;
    private InMobiBidListener bidListener;
    /**
     * Set by the first onNativeAdStartLoad call even when there was no object to load; after that,
     * initNative and later start-load calls only log.
     */
    private boolean isLoad = false;

    public InMobiNativeAd(Context context, Network adapter, int adt) {
        super(context, adapter, adt);
        AdLogUtil.Log().d("inmobi", "adt = " + adt);
    }

    @Override
    protected void onNativeAdStartLoad() {
        // If initNative has not built the object yet, this only logs, yet isLoad still becomes
        // true below, so this instance will not load later.
        if(null != inMobiNative && !isLoad) {
            inMobiNative.load();
        }else{
            AdLogUtil.Log().d("inmobi", "InMobiNativeAd --> isLoad = " + isLoad);
        }
        isLoad = true;
    }

    @Override
    protected void initNative() {
        // Catches construction errors, such as NumberFormatException when codeSeatId is not
        // numeric, and reports them as 1033 with the stack trace text.
        try {
            if(!isLoad) {
                initInMobi();
            }else{
                AdLogUtil.Log().d("inmobi", "InMobiNativeAd --> isLoad = " + isLoad);
            }

        } catch (Exception e) {
            AdLogUtil.Log().d("inmobi", Log.getStackTraceString(e));
            adFailedToLoad(new TAdErrorCode(1033, "InMobiNative --> " + Log.getStackTraceString(e)));
        }
    }

    /**
     * 记录展示触发
     */
    @Override
    public void registerViewForInteraction(ViewGroup viewGroup, List<View> list, AdNativeInfo adNativeInfo) {
        // Only forwards adNativeInfo to logTrigerShow; the view group and view list are not used,
        // and impressions come from onAdImpressed.
        logTrigerShow(adNativeInfo);
    }

    /**
     * 无需解除注册
     */
    @Override
    public void unregisterView(AdNativeInfo adNativeInfo) {

    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        // Released after the base class cleanup; it is null when initNative never built it.
        if (null != inMobiNative) {
            inMobiNative.destroy();
        }
    }

    public void setBidLoad(boolean bidLoad) {
        this.bidLoad = bidLoad;
    }

    public void setInMobiBidListener(InMobiBidListener listener){
        this.bidListener = listener;
    }


    private void initInMobi() {
        // Reports the failure and leaves inMobiNative unchanged, so the later start-load call only
        // logs.
        if (null == mNetwork || null == mContext || null == mContext.get()) {
            adFailedToLoad(new TAdErrorCode(1033,"null == mNetwork || null == mContext || null == mContext.get()"));
            return;
        }
        // The code seat id must parse as a long; a non-numeric id throws here and is caught in
        // initNative.
        inMobiNative = new InMobiNative(mContext.get(), Long.parseLong(mNetwork.codeSeatId), new NativeAdEventListener() {

            @Override
            public void onAdLoadSucceeded(@NonNull final InMobiNative inMobiNative, @NonNull AdMetaInfo info) {
                AdLogUtil.Log().e("inmobi", "InMobiNativeAd --> " + " ============ " + "获取到广告 进行类型转换" + " ============== ");
                try {
                    // Conversion receives the native object, mAdt, getTtl() and this adapter.
                    TAdNativeInfo tAdNativeInfo = PlatformUtil.getAdNativeInfo(inMobiNative, mAdt, getTtl(), InMobiNativeAd.this);
                    // A filter result of 0 means the ad passed and is kept; any other value
                    // releases it, and that value becomes the error code if nothing has been
                    // collected.
                    int filter = filter(tAdNativeInfo);
                    if (filter == 0) {
                        mNatives.add(tAdNativeInfo);
                    } else {
                        AdUtil.release(tAdNativeInfo);
                    }
                    // Checks the whole list, so if earlier ads are already in mNatives, a rejected
                    // ad still ends in adLoaded with those entries.
                    if (mNatives.size() > 0) {
                        AdLogUtil.Log().e("inmobi", "InMobiNativeAd --> " + " ============ " + "获取到广告 进行类型转换" + " ============== " + " -----> SUCCESS ");
                        adLoaded(mNatives);
                    } else {
                        adFailedToLoad(new TAdErrorCode(filter, "adMob load failed filter"));
                        AdLogUtil.Log().w("inmobi", "ad not pass sensitive check or no icon or image filter:" + filter);
                    }
                } catch (Exception e) {
                    // Exceptions are only logged; this path reports no load result.
                    AdLogUtil.Log().d("inmobi", "InMobiNativeAd --> " + Log.getStackTraceString(e));
                }
            }

            @Override
            public void onAdLoadFailed(@NonNull InMobiNative inMobiNative, @NonNull InMobiAdRequestStatus status) {
                AdLogUtil.Log().d("inmobi", "InMobiNativeAd --> " + "Ad Load failed (" + status.getMessage() + ")");
                adFailedToLoad(new TAdErrorCode(1033, status.getMessage()));
            }

            @Override
            public void onAdFetchSuccessful(@NonNull InMobiNative inMobiNative, @NonNull AdMetaInfo info) {
                AdLogUtil.Log().d("inmobi", "InMobiNativeAd --> " + "onAdFetchSuccessful with bid " + info.getBid());
                // Ignored unless the bidding code set bidLoad and a listener exists.
                if (null == bidListener || !bidLoad){
                    AdLogUtil.Log().e("inmobi", "onAdFetchSuccessful --> null == bidListener");
                    return;
                }
                // Cleared first, so only the first fetch success is forwarded; the listener
                // receives null for the ad object and only the metadata.
                setBidLoad(false);
                bidListener.onAdFetchSuccessful(null, info);
            }

            @Override
            public void onAdFullScreenDismissed(final InMobiNative inMobiNative) {
                AdLogUtil.Log().d("inmobi", "InMobiNativeAd --> " + "onAdFullScreenDismissed");
                adClosed();
            }

            @Override
            public void onAdImpressed(@NonNull final InMobiNative inMobiNative) {
                AdLogUtil.Log().d("inmobi", "InMobiNativeAd --> " + "Impression recorded successfully");
                // Impressions are reported from the SDK here, not from registerViewForInteraction.
                adImpression();
            }

            @Override
            public void onAdClicked(@NonNull final InMobiNative inMobiNative) {
                AdLogUtil.Log().d("inmobi", "InMobiNativeAd --> " + "Ad clicked");
                adClicked();
            }

            @Override
            public void onAdFullScreenWillDisplay(final InMobiNative inMobiNative) {
                AdLogUtil.Log().d("inmobi", "InMobiNativeAd --> " + "Ad going fullscreen.");
            }

            @Override
            public void onAdFullScreenDisplayed(final InMobiNative inMobiNative) {
                AdLogUtil.Log().d("inmobi", "InMobiNativeAd --> " + "onAdFullScreenDisplayed");
            }

            @Override
            public void onUserWillLeaveApplication(final InMobiNative inMobiNative) {
                AdLogUtil.Log().d("inmobi", "InMobiNativeAd --> " + "onUserWillLeaveApplication");
            }

            @Override
            public void onAdStatusChanged(@NonNull final InMobiNative inMobiNative) {
                AdLogUtil.Log().d("inmobi", "InMobiNativeAd --> " + "onAdStatusChanged");
            }
        });
        // Video events are only logged; none reach the base class.
        inMobiNative.setVideoEventListener(new VideoEventListener() {
            //Called once the video is complete
            @Override
            public void onVideoCompleted(InMobiNative inMobiNative) {
                super.onVideoCompleted(inMobiNative);
                AdLogUtil.Log().d("inmobi", "InMobiNativeAd --> " + "Video completed");
            }
            //Called once the video is skipped
            @Override
            public void onVideoSkipped(InMobiNative inMobiNative) {
                super.onVideoSkipped(inMobiNative);
                AdLogUtil.Log().d("inmobi", "InMobiNativeAd --> " + "Video skipped");
            }
            //Called when the audio state changes
            @Override
            public void onAudioStateChanged(InMobiNative inMobiNative, boolean muted) {
                super.onAudioStateChanged(inMobiNative, muted);
                AdLogUtil.Log().d("inmobi", "InMobiNativeAd --> " + "Audio state changed");
            }
        });
    }
}
