package com.tornetra.common.bean;

/**
 * Stand-in for the mediation SDK's native ad, as the host reads it to render the ad.
 */
public class TAdNativeInfo {
    private AdNativeInfo.Image icon;
    private String title;
    private String description;
    private String adCallToAction;
    private String rating;
    private String adId;
    private String adCreateId;
    private NativeAdWrapper<?> nativeAdWrapper;
    private int adt;
    private int ttl;
    private int adSource;
    private String adSeatType;

    public AdNativeInfo.Image getIcon() {
        return icon;
    }

    public void setIcon(AdNativeInfo.Image icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAdCallToAction() {
        return adCallToAction;
    }

    public void setAdCallToAction(String adCallToAction) {
        this.adCallToAction = adCallToAction;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getAdCreateId() {
        return adCreateId;
    }

    public void setAdCreateId(String adCreateId) {
        this.adCreateId = adCreateId;
    }

    public NativeAdWrapper<?> getNativeAdWrapper() {
        return nativeAdWrapper;
    }

    public void setNativeAdWrapper(NativeAdWrapper<?> nativeAdWrapper) {
        this.nativeAdWrapper = nativeAdWrapper;
    }

    public int getAdt() {
        return adt;
    }

    public void setAdt(int adt) {
        this.adt = adt;
    }

    public int getTtl() {
        return ttl;
    }

    public void setTtl(int ttl) {
        this.ttl = ttl;
    }

    public int getAdSource() {
        return adSource;
    }

    public void setAdSource(int adSource) {
        this.adSource = adSource;
    }

    public String getAdSeatType() {
        return adSeatType;
    }

    public void setAdSeatType(String adSeatType) {
        this.adSeatType = adSeatType;
    }
}
