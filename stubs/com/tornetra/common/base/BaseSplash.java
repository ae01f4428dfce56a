package com.tornetra.common.base;

import android.content.Context;

import com.tornetra.common.bean.Network;

/**
 * Stand-in for the mediation SDK's base of a splash ad; this ad source has none.
 */
public abstract class BaseSplash extends BaseAd {
    public BaseSplash(Context context, Network network) {
        super(context, network);
    }
}
