/*
 * Adapts an InMobi banner to the BaseBanner lifecycle. getBanner supplies a container view, and
 * onBannerLoad waits for SDK initialisation through ExistsCheck. setupBannerView then builds the
 * InMobiBanner once, sizes it in pixels and adds it to that container, and loadType picks preload,
 * preloaded load or plain load. SDK listener callbacks are forwarded to the base-class reporting
 * methods. In the bidding path the fetch callbacks hand the result to the InMobiBidListener and
 * switch loadType, so the next load uses the preloaded ad.
 */
package com.tornetra.inmobi;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tornetra.common.base.BaseBanner;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.common.utils.AdLogUtil;
import com.tornetra.inmobi.bidding.InMobiBidding;
import com.tornetra.inmobi.check.ExistsCheck;
import com.tornetra.inmobi.holder.InMobiBidListener;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;
import com.inmobi.sdk.SdkInitializationListener;

import java.util.Map;

public class InMobiBannerAd extends BaseBanner {

    /**
     * Receives fetch results only while loadType is the bidding type; it may stay null, and then
     * the fetch callbacks return early.
     */
    private InMobiBidListener bidListener;
    /**
     * Created once by setupBannerView and reused on later loads; it stays null if the context or
     * network was missing, which onBannerLoad checks before loading.
     */
    private InMobiBanner inMobiBanner;

    /**
     * Created lazily by getBanner; setupBannerView attaches the banner only if this already
     * exists, so getBanner must run first.
     */
    private RelativeLayout adContainer;

    // 1: bid (preload), 2: load, 3: normal
    private int loadType = 3;
    /**
     * Lets the bidding code choose the path the next onBannerLoad takes; the fetch callbacks also
     * call it to move from bidding to the preloaded-load path.
     */
    public void setLoadType(int loadType){
        this.loadType = loadType;
    }

    /**
     * Size in dp, converted to pixels by dpToPx when the layout params are built.
     */
    int adWidth = 320;
    int adHeight = 50;
    public InMobiBannerAd(Context context, Network adapter, int type) {
        super(context, adapter);
        // Any positive type selects 300 by 250; zero or a negative type keeps 320 by 50.
        if (type > 0) {
            adWidth = 300;
            adHeight = 250;
        }
    }

    @Override
    protected View getBanner() {
        // Built on the first call and returned on every later one, so the base class and
        // setupBannerView share one container.
        if (adContainer == null) {
            adContainer = new RelativeLayout(mContext.get());
        }
        return adContainer;
    }

    @Override
    protected void onBannerLoad() {
        if(mContext == null){
            adFailedToLoad(TAdErrorCode.INMOBI_INIT_ERROR);
            return;
        }

        // Captured so the init callback can log how long SDK initialisation took.
        final long startTime = System.currentTimeMillis();
        // InMobi初始化
        ExistsCheck.initInmobi(mContext.get(), new SdkInitializationListener() {
            @Override
            public void onInitializationComplete(@Nullable Error error) {
                AdLogUtil.Log().d("inmobi", "InMobiBannerAd --> " + (System.currentTimeMillis() - startTime) + " onBannerLoad --> loadType = " + loadType +" error "+error);
                if(error != null){
                    adFailedToLoad(TAdErrorCode.INMOBI_INIT_ERROR);
                    return;
                }
                try {
                    // Wrapped because building the banner can throw, for example
                    // NumberFormatException from Long.parseLong on a non-numeric code seat id; the
                    // exception becomes a 1033 failure instead of escaping the SDK callback.
                    setupBannerView();
                } catch (Exception e) {
                    AdLogUtil.Log().e(Log.getStackTraceString(e));
                    adFailedToLoad(new TAdErrorCode(1033, "Banner ad failed to load with error: " + e.getMessage()));
                    return;
                }

                // setupBannerView has already reported the failure
                if (null == inMobiBanner) {
                    return;
                }

                // Bid flow. Type 1 preloads and waits for the fetch callback. Type 2 loads the
                // preloaded ad and clears the bid info it used. Any other value loads directly.
                if (loadType == InMobiBidding.LOAD_TYPE_BIDDING){
                    inMobiBanner.getPreloadManager().preload();
                } else if (loadType == InMobiBidding.LOAD_TYPE_CACHE_HANDLER){
                    inMobiBanner.getPreloadManager().load();
                    mNetwork.setBidInfo(null);
                } else {
                    inMobiBanner.load();
                }
            }
        });
    }

    @Override
    protected void showBanner() {
        // Only reports the impression; the banner already sits in the container returned by
        // getBanner.
        adImpression();
    }

    @Override
    protected void onBannerDestroy() {
        // Null when setupBannerView never built the banner, for example after an init failure.
        if (null != inMobiBanner) {
            inMobiBanner.destroy();
        }
    }

    /**
     * Entry for the bidding flow: getBanner first creates the container that setupBannerView
     * attaches the banner to, then the load runs with whatever loadType was set beforehand.
     */
    public void loadWithBid() {
        getBanner();
        onBannerLoad();
    }

    public void setInMobiBidListener(InMobiBidListener listener) {
        this.bidListener = listener;
    }

    @Nullable
    private View setupBannerView() {
        AdLogUtil.Log().d("inmobi","setupBannerView");
        // Reports the failure itself and returns null; onBannerLoad then sees inMobiBanner still
        // null and stops.
        if (null == mContext || null == mContext.get() || null ==mNetwork) {
            adFailedToLoad(new TAdErrorCode(1033,"null == mNetwork || null == mContext || null == mContext.get()"));
            return null;
        }

        // Building only once keeps a single listener and a single child view across repeated
        // loads, such as the bid preload followed by the preloaded load.
        if(null == inMobiBanner){
            inMobiBanner = new InMobiBanner(mContext.get(), Long.parseLong(mNetwork.codeSeatId));
            inMobiBanner.setAnimationType(InMobiBanner.AnimationType.ROTATE_HORIZONTAL_AXIS);
            // 初始化 Banner
            inMobiBanner.setListener(new BannerAdEventListener() {
                @Override
                public void onAdLoadSucceeded(@NonNull InMobiBanner inMobiBanner, @NonNull AdMetaInfo adMetaInfo) {
                    AdLogUtil.Log().d("inmobi", "InMobiBannerAd --> onAdLoadSucceeded");
                    adLoaded();
                }

                @Override
                public void onAdLoadFailed(@NonNull InMobiBanner inMobiBanner, @NonNull InMobiAdRequestStatus
                        adRequestStatus) {
                    AdLogUtil.Log().e("inmobi","InMobiBannerAd --> " + "Banner ad failed to load with error: " +
                            adRequestStatus.getMessage());
                    adFailedToLoad(new TAdErrorCode(1033, "Banner ad failed to load with error: " +
                            adRequestStatus.getMessage()));
                }

                @Override
                public void onAdClicked(@NonNull InMobiBanner inMobiBanner, @NonNull Map<Object, Object> map) {
                    AdLogUtil.Log().d("inmobi", "InMobiBannerAd --> " + "onAdClicked");
                    adClicked();
                }

                @Override
                public void onAdDisplayed(@NonNull InMobiBanner inMobiBanner) {
                    AdLogUtil.Log().d("inmobi", "InMobiBannerAd --> " + "onAdDisplayed");
                }

                @Override
                public void onAdDismissed(@NonNull InMobiBanner inMobiBanner) {
                    AdLogUtil.Log().d("inmobi", "InMobiBannerAd --> " + "onAdDismissed");
                    adClosed();
                }

                @Override
                public void onUserLeftApplication(@NonNull InMobiBanner inMobiBanner) {
                    AdLogUtil.Log().d("inmobi", "InMobiBannerAd --> " + "onUserLeftApplication");
                }

                @Override
                public void onRewardsUnlocked(@NonNull InMobiBanner inMobiBanner, @NonNull Map<Object, Object> map) {
                    AdLogUtil.Log().d("inmobi", "InMobiBannerAd --> " + "onRewardsUnlocked");
                }

                // 竞价模式
                @Override
                public void onAdFetchSuccessful(@NonNull InMobiBanner inMobiBanner, @NonNull AdMetaInfo adMetaInfo) {
                    AdLogUtil.Log().d("inmobi", "onAdFetchSuccessful");
                    // Fetch results matter only during the bidding preload; outside it, or with no
                    // listener, they are logged and dropped.
                    if (null == bidListener || loadType != InMobiBidding.LOAD_TYPE_BIDDING){
                        AdLogUtil.Log().e("inmobi", "onAdFetchSuccessful --> null == bidListener ----- loadType = " + loadType);
                        return;
                    }

                    // Switched before notifying, so a repeated fetch callback fails the check
                    // above and the next onBannerLoad takes the preload-manager load path; the
                    // listener receives null instead of the banner object.
                    setLoadType(InMobiBidding.LOAD_TYPE_CACHE_HANDLER);
                    bidListener.onAdFetchSuccessful(null, adMetaInfo);
                }

                @Override
                public void onAdFetchFailed(@NonNull InMobiBanner inMobiBanner, @NonNull InMobiAdRequestStatus adRequestStatus) {
                    AdLogUtil.Log().d("inmobi", "onAdFetchFailed");
                    // Same gate as the fetch success path, without the log line.
                    if (null == bidListener || loadType != InMobiBidding.LOAD_TYPE_BIDDING){
                        return;
                    }

                    setLoadType(InMobiBidding.LOAD_TYPE_CACHE_HANDLER);
                    bidListener.onAdFetchFailed(null, adRequestStatus);
                }
            });

            // Example at density 2.75: 320 by 50 dp becomes 880 by 138 px, since 137.5 rounds up.
            int width = dpToPx(adWidth);
            int height = dpToPx(adHeight);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            inMobiBanner.setLayoutParams(params);
            // If getBanner has not run yet, the banner is built but attached to no container.
            if (adContainer != null) {
                adContainer.addView(inMobiBanner);
            }
        } else {
            AdLogUtil.Log().d("inmobi", "InMobiBannerAd --> " + "null != adContainer");
        }

        return adContainer;

    }

    private int dpToPx(int dp) {
        // Returns 0 when the context is gone, which gives the banner zero-sized layout params.
        if(null == mContext || null == mContext.get()){
            return 0;
        }
        float density = mContext.get().getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }
}
