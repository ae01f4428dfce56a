/*
 * Adapts an InMobi interstitial to the BaseInterstitial lifecycle. onInterstitialStartLoad waits
 * for SDK initialisation through ExistsCheck and has initInMobi build the object once. Its
 * listener forwards load, click, impression, close and show-error events to the base class.
 * loadType then picks preload, preloaded load or plain load. During bidding the fetch callbacks
 * pass the result to the InMobiBidListener and switch loadType, so the following loadWithBid uses
 * the preloaded ad; showing and isLoaded both require the object to exist and report ready.
 */
package com.tornetra.inmobi;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tornetra.common.base.BaseInterstitial;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.common.utils.AdLogUtil;
import com.tornetra.inmobi.bidding.InMobiBidding;
import com.tornetra.inmobi.check.ExistsCheck;
import com.tornetra.inmobi.holder.InMobiBidListener;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.sdk.SdkInitializationListener;

import java.util.Map;

/**
 * Interstitial adapter. The InMobi object is built only after SDK init completes, then it is
 * preloaded or loaded depending on loadType.
 */
public class InMobiInterstitialAd extends BaseInterstitial {
    /**
     * Null until initInMobi succeeds; later loads reuse it, so its listener is registered only
     * once.
     */
    private InMobiInterstitial interstitial;
    /**
     * May be null; the fetch callbacks then return without notifying anyone.
     */
    private InMobiBidListener bidListener;
    // 1: bid (preload), 2: load, 3: normal
    private int loadType = 3;
    /**
     * Set by the bidding code before loadWithBid, and by the fetch callbacks to move from bidding
     * to the preloaded-load path.
     */
    public void setLoadType(int loadType){
        this.loadType = loadType;
    }
    public InMobiInterstitialAd(Context context, Network adapter) {
        super(context, adapter);
    }

    @Override
    protected void initInterstitial() {
        // Nothing to prepare here; the InMobi object needs an initialised SDK, so it is built
        // later in initInMobi.
        AdLogUtil.Log().d("inmobi", "initInterstitial");
    }

    /**
     * 开始加载广告
     */
    @Override
    protected void onInterstitialStartLoad() {
        AdLogUtil.Log().d("inmobi", "onInterstitialStartLoad");
        // Used only to log how long SDK initialisation took.
        final long startTime = System.currentTimeMillis();
        // A null holder fails here; a holder whose referent is null is caught later by initInMobi,
        // which reports the failure itself.
        if(mContext == null){
            adFailedToLoad(TAdErrorCode.INMOBI_INIT_ERROR);
            return;
        }

        ExistsCheck.initInmobi(mContext.get(), new SdkInitializationListener() {
            @Override
            public void onInitializationComplete(@Nullable Error error) {
                AdLogUtil.Log().d("inmobi", "InMobiInterstitialAd initTime " + (System.currentTimeMillis() - startTime) + " --> onInterstitialStartLoad --> loadType = " + loadType);
                if(error != null){
                    adFailedToLoad(TAdErrorCode.INMOBI_INIT_ERROR);
                    return;
                }

                try {
                    // Wrapped because building the object can throw, for example
                    // NumberFormatException when codeSeatId is not a number; the exception becomes
                    // a 1033 failure.
                    initInMobi();
                } catch (Exception e) {
                    AdLogUtil.Log().e(Log.getStackTraceString(e));
                    adFailedToLoad(new TAdErrorCode(1033, "InMobiInterstitialAd ad failed to load with error: " + e.getMessage()));
                    return;
                }

                // initInMobi can return without creating the object when the context or network is
                // missing. It has already reported the failure, so this only stops before the
                // object is used.
                if (null == interstitial){
                    return;
                }

                // Type 1 preloads and waits for the fetch callback. Type 2 loads the preloaded ad
                // and clears the bid info it used. Any other value loads directly.
                if (loadType == InMobiBidding.LOAD_TYPE_BIDDING){
                    interstitial.getPreloadManager().preload();
                } else if (loadType == InMobiBidding.LOAD_TYPE_CACHE_HANDLER){
                    interstitial.getPreloadManager().load();
                    mNetwork.setBidInfo(null);
                } else {
                    interstitial.load();
                }
            }
        });
    }

    /**
     * 是否已经加载
     */
    @Override
    public boolean isLoaded() {
        // False before the object exists, or while the SDK reports no ready ad.
        return null != interstitial && interstitial.isReady();
    }

    @Override
    protected void onInterstitialShow(Activity activity) {
        // The activity argument is not passed on; when no ad is ready, show is skipped with no
        // callback.
        if(null != interstitial && interstitial.isReady()) {
            interstitial.show();
        }
    }

    @Override
    public void destroyAd(){
        // Delegates entirely to the base class cleanup.
        super.destroyAd();
    }

    /**
     * Bidding entry point: runs init and start-load in order, using the loadType set beforehand.
     */
    public void loadWithBid() {
        initInterstitial();
        onInterstitialStartLoad();
    }

    public void setInMobiBidListener(InMobiBidListener listener){
        this.bidListener = listener;
    }

    private void initInMobi() {
        AdLogUtil.Log().d("inmobi", "initInMobi");
        // Reports the failure here, so the caller only has to check whether the object exists.
        if (null == mNetwork || null == mContext || null == mContext.get()) {
            adFailedToLoad(new TAdErrorCode(1033,"null == mNetwork || null == mContext || null == mContext.get()"));
            return;
        }
        // Repeated loads, such as the bid preload followed by the preloaded load, reuse the first
        // object and its listener.
        if (null != interstitial) {
            AdLogUtil.Log().d("inmobi", "InMobiInterstitialAd --> " + "null != interstitial" + " ----- loadType = " + loadType);
            return;
        }

        interstitial = new InMobiInterstitial(mContext.get(), Long.parseLong(mNetwork.codeSeatId), new InterstitialAdEventListener() {

            @Override
            public void onAdLoadSucceeded(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull AdMetaInfo info) {
                AdLogUtil.Log().d("inmobi", "InMobiInterstitialAd --> " + "onAdLoadSucceeded");
                adLoaded();
            }

            @Override
            public void onAdLoadFailed(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull InMobiAdRequestStatus
                    status) {
                AdLogUtil.Log().d("inmobi","InMobiInterstitialAd --> " + "onAdLoadFailed ");
                // The SDK message is wrapped with the shared 1033 code.
                adFailedToLoad(new TAdErrorCode(1033, status.getMessage()));
            }

            @Override
            public void onAdClicked(@NonNull InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                AdLogUtil.Log().d("inmobi","InMobiInterstitialAd --> " +  "onAdClicked");
                adClicked();
            }

            @Override
            public void onAdWillDisplay(@NonNull InMobiInterstitial inMobiInterstitial) {
                AdLogUtil.Log().d("inmobi","InMobiInterstitialAd --> " +  "onAdWillDisplay");
            }

            @Override
            public void onAdDisplayed(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull AdMetaInfo info) {
                AdLogUtil.Log().d("inmobi","InMobiInterstitialAd --> " +  "onAdDisplayed");
                // The impression is counted on display rather than on show(), so a failed display
                // never reports one.
                adImpression();
            }

            @Override
            public void onAdDismissed(@NonNull InMobiInterstitial inMobiInterstitial) {
                AdLogUtil.Log().d("inmobi","InMobiInterstitialAd --> " +  "onAdDismissed");
                adClosed();
            }

            @Override
            public void onAdDisplayFailed(@NonNull InMobiInterstitial inMobiInterstitial) {
                AdLogUtil.Log().d("inmobi","InMobiInterstitialAd --> " +  "onAdDisplayFailed");
                // A display failure goes to the show-error path, not the load-failure path,
                // because the ad had already loaded.
                onAdShowError(new TAdErrorCode(1033, "InMobiInterstitialAd --> onAdDisplayFailed"));
            }

            @Override
            public void onRewardsUnlocked(@NonNull InMobiInterstitial inMobiInterstitial, Map<Object, Object>
                    rewards) {
                AdLogUtil.Log().d("inmobi","InMobiInterstitialAd --> " +  "onRewardsUnlocked");
            }

            @Override
            public void onUserLeftApplication(@NonNull InMobiInterstitial inMobiInterstitial) {
                AdLogUtil.Log().d("inmobi","InMobiInterstitialAd --> " +  "onUserLeftApplication");
            }

            // 竞价模式
            @Override
            public void onAdFetchSuccessful(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull AdMetaInfo adMetaInfo) {
                // Fetch results matter only during the bidding preload; with no listener or
                // another loadType they are logged and dropped.
                if (null == bidListener || loadType != InMobiBidding.LOAD_TYPE_BIDDING){
                    AdLogUtil.Log().e("inmobi", "InMobiInterstitialAd --> onAdFetchSuccessful --> null == bidListener ----- loadType = " + loadType);
                    return;
                }
                // Switched before notifying, so a second fetch callback is ignored and the next
                // load uses getPreloadManager().load(); unlike the banner, the listener receives
                // the interstitial object itself.
                setLoadType(InMobiBidding.LOAD_TYPE_CACHE_HANDLER);
                bidListener.onAdFetchSuccessful(inMobiInterstitial, adMetaInfo);
            }

            @Override
            public void onAdFetchFailed(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull InMobiAdRequestStatus adRequestStatus) {
                // Same gate as the fetch success path, without logging.
                if (null == bidListener || loadType != InMobiBidding.LOAD_TYPE_BIDDING){
                    return;
                }
                setLoadType(InMobiBidding.LOAD_TYPE_CACHE_HANDLER);
                bidListener.onAdFetchFailed(inMobiInterstitial, adRequestStatus);
            }
        });
    }


}
