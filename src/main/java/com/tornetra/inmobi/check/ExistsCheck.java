/*
 * Registers InMobi as an ad source. init copies the InMobi app id from AdSourceConfig into a
 * static field, and initInmobi later passes that id to InMobiSdk.init, so init must run first or
 * the SDK gets a null id. The banner, interstitial and reward-video getters, plus getQueryPrice,
 * build real InMobi adapters and hand them to InMobiFactory, which may swap them for test mocks.
 * Native and splash ads are not offered and return null, but getNativeViewHolder still supplies
 * NativeAdViewHolder for binding views.
 */
package com.tornetra.inmobi.check;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.tornetra.common.base.BaseBanner;
import com.tornetra.common.base.BaseInterstitial;
import com.tornetra.common.base.BaseNative;
import com.tornetra.common.base.BaseNativeViewHolder;
import com.tornetra.common.base.BaseQueryPrice;
import com.tornetra.common.base.BaseSplash;
import com.tornetra.common.base.BaseVideo;
import com.tornetra.common.bean.AdSourceConfig;
import com.tornetra.common.bean.Network;
import com.tornetra.common.interfacz.IBaseAdSummary;
import com.tornetra.common.utils.AdLogUtil;
import com.tornetra.inmobi.InMobiBannerAd;
import com.tornetra.inmobi.InMobiInterstitialAd;
import com.tornetra.inmobi.InMobiRewardAd;
import com.tornetra.inmobi.bidding.InMobiBidding;
import com.tornetra.inmobi.holder.NativeAdViewHolder;
import com.tornetra.inmobi.mock.InMobiFactory;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;

import org.json.JSONObject;

public class ExistsCheck implements IBaseAdSummary {
    /**
     * Shared by every instance; read by initInmobi and stays null until init receives a non-null
     * config.
     */
    private static String inmobiAppId;

    @Override
    public void init(@NonNull Context context, AdSourceConfig config) {
        // A null config returns early and leaves any previously stored app id untouched.
        if (null == config) {
            return;
        }
        inmobiAppId = config.inmobiId;
    }

    /**
     * Static, so it can run without an instance, but it depends on init having stored the app id.
     * A null context returns without initializing the SDK or invoking the listener.
     */
    public static void initInmobi(Context context, SdkInitializationListener listener) {
        try {
            if (context == null) return;
            JSONObject consentObject = new JSONObject();
            // Consent is always declared available; no other consent keys are sent.
            consentObject.put("gdpr_consent_available", true);
            InMobiSdk.init(context, inmobiAppId, consentObject, listener);
        } catch (Exception e) {
            AdLogUtil.Log().e(TAG, "ExistsCheck --> InMobi --> " + Log.getStackTraceString(e));
        }
    }

    @Override
    public BaseBanner getBanner(Context context, Network network, int orientation) {
        // The real adapter is built eagerly and passed as the fallback; the factory may return a
        // mock in its place.
        return InMobiFactory.createBaseBanner(context, network,  new InMobiBannerAd(context, network, orientation));
    }


    @Override
    public BaseInterstitial getInterstitial(Context context, Network network) {
        return InMobiFactory.createBaseInterstitial(context, network, new InMobiInterstitialAd(context, network));
    }

    @Override
    public BaseNative getNative(Context context, Network network, int adt) {
        return null;
    }

    @Override
    public BaseNativeViewHolder getNativeViewHolder() {
        return new NativeAdViewHolder();
    }

    @Override
    public BaseSplash getSplash(Context context, Network network) {
        return null;
    }

    @Override
    public BaseVideo getVideo(Context context, Network network) {
        return InMobiFactory.createBaseVideo(context, network, new InMobiRewardAd(context, network));
    }

    @Override
    public BaseQueryPrice getQueryPrice() {
        // No context or network is needed here, unlike the other getters.
        return InMobiFactory.createBaseQueryPrice(new InMobiBidding());
    }

    /**
     * Log tag shared by the InMobi holder classes as well.
     */
    public final static String TAG = "inmobi";
}
