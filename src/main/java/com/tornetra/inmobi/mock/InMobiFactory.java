/*
 * Lets automated tests replace real InMobi adapters with mock classes. When
 * ComConstants.AUTOMATIC_TEST_STATUS is true, each method loads a mock class by name through
 * reflection and returns a new instance of it. If the flag is false, or loading or construction
 * fails, the adapter passed in is returned unchanged.
 */
package com.tornetra.inmobi.mock;

import android.content.Context;

import com.tornetra.common.base.BaseBanner;
import com.tornetra.common.base.BaseInterstitial;
import com.tornetra.common.base.BaseQueryPrice;
import com.tornetra.common.base.BaseVideo;
import com.tornetra.common.bean.Network;
import com.tornetra.common.constant.ComConstants;
import com.tornetra.common.utils.AdLogUtil;

import java.lang.reflect.Constructor;

public class InMobiFactory {
    public static BaseBanner createBaseBanner(Context context, Network network, BaseBanner baseAd){
        // Checked on every call, so the flag can change between calls.
        if (ComConstants.AUTOMATIC_TEST_STATUS) {
            try {
                Class<?> clazz = Class.forName("com.tornetra.mock_util.inmobi.MockInMobiBannerAd");
                // Each mock must expose a public constructor taking Context and Network.
                Constructor<?> constructor = clazz.getConstructor(Context.class, Network.class);
                AdLogUtil.Log().d("automatic_test", "inmobi Banner mock");
                baseAd = (BaseBanner) constructor.newInstance(context, network);
            } catch (Throwable throwable) {
                AdLogUtil.Log().e("automatic_test_error - inmobi Banner");
            }
        }
        return baseAd;
    }

    public static BaseInterstitial createBaseInterstitial(Context context, Network network, BaseInterstitial baseAd){
        if (ComConstants.AUTOMATIC_TEST_STATUS) {
            try {
                Class<?> clazz = Class.forName("com.tornetra.mock_util.inmobi.MockInMobiInterstitialAd");
                Constructor<?> constructor = clazz.getConstructor(Context.class, Network.class);
                AdLogUtil.Log().d("automatic_test", "inmobi InterstitialAd mock");
                baseAd = (BaseInterstitial) constructor.newInstance(context, network);
            } catch (Throwable throwable) {
                AdLogUtil.Log().e("automatic_test_error - inmobi Interstitial");
            }
        }
        return baseAd;
    }

    public static BaseVideo createBaseVideo(Context context, Network network, BaseVideo baseAd){
        if (ComConstants.AUTOMATIC_TEST_STATUS){
            try {
                Class<?> clazz = Class.forName("com.tornetra.mock_util.inmobi.MockInMobiRewardAd");
                Constructor<?> constructor = clazz.getConstructor(Context.class, Network.class);
                AdLogUtil.Log().d("automatic_test","applovinVideoAd mock");
                baseAd = (BaseVideo) constructor.newInstance(context, network);
            } catch (Throwable throwable) {
                AdLogUtil.Log().e("automatic_test_error - inmobi video");
            }
        }
        return baseAd;
    }


    public static BaseQueryPrice createBaseQueryPrice(BaseQueryPrice baseAd){
        if (ComConstants.AUTOMATIC_TEST_STATUS) {
            try {
                Class<?> clazz = Class.forName("com.tornetra.mock_util.inmobi.MockInMobiBidding");
                // Class.newInstance requires a public no-argument constructor on the mock.
                baseAd = (BaseQueryPrice)clazz.newInstance();
            } catch (Throwable throwable) {
                AdLogUtil.Log().e("automatic_test_error - fanbidding");
            }

        }
        return baseAd;
    }
}
