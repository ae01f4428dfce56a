package com.tornetra.common.bean;

import com.tornetra.common.base.BaseAd;
import com.tornetra.common.interfacz.IBidWithNotify;

/**
 * Stand-in for the mediation SDK's network: one ad source's placement of one ad type, with what a
 * bid on it left behind.
 */
public class Network {
    /** The ad source's placement id. */
    public String codeSeatId;
    /** The ad that won this network's bid, to be loaded and shown by the host. */
    public BaseAd baseAd;
    /** The host's number of the ad source, and the seat's type; both go onto each native ad. */
    public int adSource;
    public String adSeatType;
    /** How long a loaded ad may be shown, in milliseconds. */
    public int ttl;

    private final int adt;
    private double price;
    private IBidWithNotify bidInfo;

    /** adt: 1 native, 2 banner, 3 interstitial, 5 rewarded video. */
    public Network(int adt, String codeSeatId) {
        this.adt = adt;
        this.codeSeatId = codeSeatId;
    }

    public int getAdt() {
        return adt;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public IBidWithNotify getBidInfo() {
        return bidInfo;
    }

    public void setBidInfo(IBidWithNotify bidInfo) {
        this.bidInfo = bidInfo;
    }
}
