/*
 * Loads and shows an InMobi ad as a rewarded video through the BaseVideo lifecycle, and can also
 * run the price-bidding fetch that InMobiBidding starts. onVideoStartLoad waits for InMobi SDK
 * initialization, then builds one InMobiInterstitial and picks preload, preload-manager load or a
 * plain load according to loadType. SDK callbacks go to the BaseVideo hooks: adLoaded,
 * adFailedToLoad, adClicked, adImpression, onAdShowError and adClosed. Bid fetch results go to the
 * InMobiBidListener only while loadType is bidding, and loadType then moves to the cache-handler
 * mode so that the next load finishes from the preloaded ad.
 */
package com.tornetra.inmobi;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tornetra.common.base.BaseVideo;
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
 * <p>
 * InMobiRewardAd instances load and manage InMobi rewarded video ads.
 */
public class InMobiRewardAd extends BaseVideo {

    private InMobiInterstitial interstitialAd;
    private InMobiBidListener bidListener;

    /**
     * Values 1 and 2 match InMobiBidding.LOAD_TYPE_BIDDING and LOAD_TYPE_CACHE_HANDLER; any other
     * value, including this default of 3, takes the plain interstitialAd.load() branch.
     */
    private int loadType = 3;//1.bid  2.bid & handle-load  3.handle-load

    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    public InMobiRewardAd(Context context, Network network) {
        super(context, network);
    }

    @Override
    protected void initVideo() {

    }

    @Override
    protected void onVideoStartLoad() {
        // Taken before SDK initialization so that the callback log can show how long
        // initialization took.
        long startTime = System.currentTimeMillis();
        // Only the reference wrapper is checked here; a wrapper whose target has gone is reported
        // later by createInterstitial.
        if (null == mContext) {
            adFailedToLoad(TAdErrorCode.INMOBI_INIT_ERROR);
            return;
        }
        // The ad is created and loaded only inside the initialization callback, so no InMobi call
        // is made before the SDK reports completion.
        ExistsCheck.initInmobi(mContext.get(), new SdkInitializationListener() {
            @Override
            public void onInitializationComplete(@Nullable Error error) {
                AdLogUtil.Log().d("inmobi", "InMobiInterstitialAd initTime " + (System.currentTimeMillis() - startTime) + " --> InMobiRewardAd --> loadType = " + loadType);
                if (null != error) {
                    adFailedToLoad(TAdErrorCode.INMOBI_INIT_ERROR);
                    return;
                }
                try {
                    createInterstitial();
                    // createInterstitial has already reported a missing context or network
                    if (null == interstitialAd) {
                        return;
                    }
                    // Bidding preloads, and InMobi answers with onAdFetchSuccessful or
                    // onAdFetchFailed rather than a load result. The cache-handler mode then loads
                    // the ad already fetched, and other modes load it directly.
                    if (loadType == InMobiBidding.LOAD_TYPE_BIDDING) {
                        interstitialAd.getPreloadManager().preload();
                    } else if (loadType == InMobiBidding.LOAD_TYPE_CACHE_HANDLER) {
                        interstitialAd.getPreloadManager().load();
                        // Clears the BidWithNotify that InnerInMobiBidListener attached when the
                        // fetch succeeded.
                        mNetwork.setBidInfo(null);//Destroy bidding logic
                    } else {
                        interstitialAd.load();
                    }
                } catch (Exception e) {
                    AdLogUtil.Log().e("inmobi", Log.getStackTraceString(e));
                    // Also reports a codeSeatId that Long.parseLong cannot read, since the
                    // interstitial is built inside this try block.
                    adFailedToLoad(new TAdErrorCode(1033, "InMobiReward --> " + Log.getStackTraceString(e)));
                }
            }
        });
    }

    @Override
    public boolean isLoaded() {
        // Both the instance and its readiness are checked, so this is false before a load has
        // finished or after creation failed.
        return null != interstitialAd && interstitialAd.isReady();
    }

    @Override
    protected void onVideoShow() {
        // A show request on an ad that is not ready does nothing and sends no callback.
        if (null != interstitialAd && interstitialAd.isReady()) {
            //show of Inmobi
            interstitialAd.show();
        }
    }

    /**
     * InMobiBidding calls this after setting the load type. initVideo is empty, so the work is in
     * onVideoStartLoad.
     */
    @Override
    public void loadWithBid() {
        initVideo();
        onVideoStartLoad();
    }

    public void setInMobiBidListener(InMobiBidListener bidListener) {
        this.bidListener = bidListener;
    }

    private void createInterstitial() {
        if (null == mNetwork || null == mContext || null == mContext.get()) {
            adFailedToLoad(new TAdErrorCode(1033, "null == mNetwork || null == mContext || null == mContext.get()"));
            return;
        }
        // An existing instance is reused. The load after bidding, with loadType 2, therefore calls
        // the preload manager of the same object that ran the fetch.
        if (null != interstitialAd) {
            AdLogUtil.Log().d("inmobi", "InMobiReward --> null != interstitial ----- loadType = " + loadType);
            return;
        }
        //noinspection ConstantConditions
        interstitialAd = new InMobiInterstitial(mContext.get(), Long.parseLong(mNetwork.codeSeatId), new InterstitialAdEventListener() {
            @Override
            public void onAdLoadSucceeded(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull AdMetaInfo adMetaInfo) {
                AdLogUtil.Log().d("inmobi", "InMobiReward --> onAdLoadSucceeded");
                adLoaded();
            }

            @Override
            public void onAdLoadFailed(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull InMobiAdRequestStatus inMobiAdRequestStatus) {
                AdLogUtil.Log().d("inmobi", "InMobiReward --> onAdLoadFailed");
                adFailedToLoad(new TAdErrorCode(1033, inMobiAdRequestStatus.getMessage()));
            }

            @Override
            public void onAdFetchSuccessful(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull AdMetaInfo adMetaInfo) {
                // Fetch results are passed on only in bidding mode. Example: loadType 1 with a
                // listener set gives loadType 2 and forwards the result, while loadType 3 only
                // logs.
                if (null == bidListener || loadType != InMobiBidding.LOAD_TYPE_BIDDING) {
                    AdLogUtil.Log().e("inmobi", "InMobiReward --> onAdFetchSuccessful --> null == bidListener ----- loadType = " + loadType);
                    return;
                }
                // Switching before the listener is called means that a later onVideoStartLoad
                // takes the preload-manager load branch.
                setLoadType(InMobiBidding.LOAD_TYPE_CACHE_HANDLER);
                bidListener.onAdFetchSuccessful(inMobiInterstitial, adMetaInfo);
            }

            @Override
            public void onAdFetchFailed(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull InMobiAdRequestStatus inMobiAdRequestStatus) {
                AdLogUtil.Log().d("inmobi", "InMobiReward --> Bid fetch failure : " + inMobiAdRequestStatus.getMessage() + " ----- loadType = " + loadType);
                // A failed fetch also moves to mode 2, but only when bidding with a listener, the
                // same condition as on success.
                if (null == bidListener || loadType != InMobiBidding.LOAD_TYPE_BIDDING) {
                    return;
                }
                setLoadType(InMobiBidding.LOAD_TYPE_CACHE_HANDLER);
                bidListener.onAdFetchFailed(inMobiInterstitial, inMobiAdRequestStatus);
            }

            @Override
            public void onAdClicked(@NonNull InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                super.onAdClicked(inMobiInterstitial, map);
                AdLogUtil.Log().d("inmobi", "InMobiReward --> onAdClicked");
                adClicked();
            }

            @Override
            public void onAdWillDisplay(@NonNull InMobiInterstitial inMobiInterstitial) {
                AdLogUtil.Log().d("inmobi", "InMobiReward --> onAdWillDisplay");
            }

            @Override
            public void onAdDisplayed(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull AdMetaInfo adMetaInfo) {
                AdLogUtil.Log().d("inmobi", "InMobiReward --> onAdDisplayed");
                adImpression();
            }

            @Override
            public void onAdDisplayFailed(@NonNull InMobiInterstitial inMobiInterstitial) {
                // A display failure is reported as a show error with code 1033, not as a load
                // failure.
                AdLogUtil.Log().d("inmobi", "InMobiReward --> onAdDisplayFailed");
                onAdShowError(new TAdErrorCode(1033, "InMobiReward --> onAdDisplayFailed"));
            }

            @Override
            public void onAdDismissed(@NonNull InMobiInterstitial inMobiInterstitial) {
                AdLogUtil.Log().d("inmobi", "InMobiReward --> onAdDismissed");
                adClosed();
            }

            // Reward unlocks are only logged here; no reward hook is called.
            @Override
            public void onRewardsUnlocked(@NonNull InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                AdLogUtil.Log().d("inmobi", "InMobiReward --> onRewardsUnlocked");
            }

            @Override
            public void onUserLeftApplication(@NonNull InMobiInterstitial inMobiInterstitial) {
                AdLogUtil.Log().d("inmobi", "InMobiReward --> onUserLeftApplication");
            }
        });

    }

}
