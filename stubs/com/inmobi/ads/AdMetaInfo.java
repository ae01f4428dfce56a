package com.inmobi.ads;

/**
 * Stand-in for the InMobi ads SDK (an ad service): what a fetched ad tells of itself.
 */
public class AdMetaInfo {
    private final double bid;

    public AdMetaInfo(double bid) {
        this.bid = bid;
    }

    public double getBid() {
        return bid;
    }
}
