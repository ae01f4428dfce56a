package com.tornetra.common.interfacz;

import android.content.Context;

import com.tornetra.common.base.BaseBanner;
import com.tornetra.common.base.BaseInterstitial;
import com.tornetra.common.base.BaseNative;
import com.tornetra.common.base.BaseNativeViewHolder;
import com.tornetra.common.base.BaseQueryPrice;
import com.tornetra.common.base.BaseSplash;
import com.tornetra.common.base.BaseVideo;
import com.tornetra.common.bean.AdSourceConfig;
import com.tornetra.common.bean.Network;

/**
 * Stand-in for the mediation SDK's entry of an ad source: the host creates the source's
 * implementation, inits it, then asks it for ads.
 */
public interface IBaseAdSummary {
    void init(Context context, AdSourceConfig config);

    BaseBanner getBanner(Context context, Network network, int orientation);

    BaseInterstitial getInterstitial(Context context, Network network);

    BaseNative getNative(Context context, Network network, int adt);

    BaseNativeViewHolder getNativeViewHolder();

    BaseSplash getSplash(Context context, Network network);

    BaseVideo getVideo(Context context, Network network);

    BaseQueryPrice getQueryPrice();
}
