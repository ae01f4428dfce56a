/*
 * Runs InMobi header bidding for a Network and reports the price to the bidding centre's
 * QueryPriceListener. queryPrice picks the ad type from getAdt, creates the matching InMobi ad
 * object, attaches an InnerInMobiBidListener and starts a bidding-mode load. A fetch result comes
 * back through the listener on the main thread. On success the ad is stored on the Network, the
 * price and an expiring BidWithNotify are set and the success is passed on; on failure the ad is
 * destroyed. Each result also feeds the start, success and failure tracking of BaseQueryPrice.
 */
package com.tornetra.inmobi.bidding;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cloud.sdk.commonutil.util.Preconditions;
import com.tornetra.common.base.BaseAd;
import com.tornetra.common.base.BaseQueryPrice;
import com.tornetra.common.bean.Network;
import com.tornetra.common.constant.ComConstants;
import com.tornetra.common.interfacz.IBidWithNotify;
import com.tornetra.common.interfacz.QueryPriceListener;
import com.tornetra.common.utils.AdLogUtil;
import com.tornetra.inmobi.InMobiBannerAd;
import com.tornetra.inmobi.InMobiInterstitialAd;
import com.tornetra.inmobi.InMobiNativeAd;
import com.tornetra.inmobi.InMobiRewardAd;
import com.tornetra.inmobi.holder.InMobiBidListener;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * InMobi 竞价
 */
public class InMobiBidding extends BaseQueryPrice {

    /**
     * 竞价
     */
    public static final int LOAD_TYPE_BIDDING = 1;

    /**
     * 竞价后缓存到TAd中处理
     */
    public static final int LOAD_TYPE_CACHE_HANDLER = 2;

    /**
     * Read only by bidBanner, so it must be set before queryPrice runs for a banner; unset, it
     * stays 0.
     */
    private int bannerSize;

    public void setBannerSize(int bannerSize) {
        this.bannerSize = bannerSize;
    }

    /**
     * Win and loss notices do nothing and the payload is null; only the age check carries meaning.
     */
    private static class BidWithNotify implements IBidWithNotify {
        private final long createTime;

        private BidWithNotify() {
            createTime = System.currentTimeMillis();
        }

        @Override
        public void notifyWin() {

        }

        @Override
        public void notifyLoss() {

        }

        @Override
        public String getPayload() {
            return null;
        }

        @Override
        public boolean isExpired() {
            // Math.abs counts a clock that has moved backwards as elapsed time. Example: created
            // at 1000 ms, the bid is expired once the distance from now exceeds
            // BID_PRICE_CACHE_TIME.
            return Math.abs(System.currentTimeMillis() - createTime) > ComConstants.BID_PRICE_CACHE_TIME;
        }
    }

    /**
     * Every reference is weak, so this listener, held by the ad, keeps none of these objects
     * alive; if one has been collected, that part of the report is skipped.
     */
    private static class  InnerInMobiBidListener implements InMobiBidListener{
        private final WeakReference<Network> networkRef;
        private final WeakReference<BaseAd> adRef;
        private final WeakReference<QueryPriceListener> listenerRef;
        private final WeakReference<InMobiBidding> biddingRef;

        private InnerInMobiBidListener(Network network, BaseAd baseAd, QueryPriceListener listener, InMobiBidding bidding) {
            networkRef=new WeakReference<>(network);
            adRef=new WeakReference<>(baseAd);
            listenerRef=new WeakReference<>(listener);
            biddingRef=new WeakReference<>(bidding);
        }

        @Override
        public void onAdFetchSuccessful(Object ad, @NonNull AdMetaInfo adMetaInfo) {
            Preconditions.runOnMainThread(() -> {
                // All three of listener, network and ad must still exist before the network is
                // changed and success is reported.
                if (null!=listenerRef.get()&&null!=networkRef.get()&&null!=adRef.get()) {
                    networkRef.get().baseAd=adRef.get();
                    // The price is the InMobi bid times 100, so a bid of 1.25 becomes 125.0.
                    networkRef.get().setPrice(adMetaInfo.getBid()*100.0);
                    AdLogUtil.Log().e("inmobi", "InMobi 竞价成功 ----> 将结果回调给竞价中心处理 bid = " + networkRef.get().getPrice());
                    networkRef.get().setBidInfo(new BidWithNotify());
                    List<Network> networks=new ArrayList<>();
                    networks.add(networkRef.get());
                    listenerRef.get().onQueryPriceSuccess(networks);
                }
                // Tracking runs whether or not the success could be reported to the listener.
                if (null != biddingRef.get()) {
                    biddingRef.get().trackBiddingResult(true, adMetaInfo.getBid()*100.0, 0, "");
                }
            });
        }

        @Override
        public void onAdFetchFailed(Object ad, @NonNull InMobiAdRequestStatus inMobiAdRequestStatus) {
            Preconditions.runOnMainThread(() -> {
                // The failure path does not need the network; it tells the listener and then
                // destroys the ad, which will not be used.
                if (null!=listenerRef.get()&&null!=adRef.get()) {
                    AdLogUtil.Log().e("inmobi", "InMobi 竞价失败 ----> 将结果回调给竞价中心处理 status = " + inMobiAdRequestStatus.getMessage());
                    listenerRef.get().onQueryPriceFailed();
                    adRef.get().destroyAd();
                }
                if (null != biddingRef.get()) {
                    // The error code is the ordinal of the status code enum, not an InMobi numeric
                    // code.
                    biddingRef.get().trackBiddingResult(false, 0, inMobiAdRequestStatus.getStatusCode().ordinal(), inMobiAdRequestStatus.getMessage());
                }
            });
        }
    }


    @Override
    public void queryPrice(Context context, Network netWork) {
        AdLogUtil.Log().d("inmobi", "inmobi --> InMobiBidding --> netWork = " + netWork);
        // A null context or network skips tracking and reports a failure at once, if a listener is
        // set. Ad types other than 1, 2, 3 and 5 start tracking but create no ad, so no result
        // reaches the listener.
        if (null != netWork &&null!=context) {
            trackingBiddingStart();
            switch (netWork.getAdt()) {
                case 1:
                    bidNative(context,netWork);
                    break;
                case 2:
                    bidBanner(context, netWork);
                    break;
                case 3:
                    bidInterstitial(context, netWork);
                    break;
                case 5:
                    bidReward(context,netWork);
                    break;
                default:
            }
        } else if (mQueryPriceListener != null) {
            mQueryPriceListener.onQueryPriceFailed();
        }
    }


    private void bidNative(Context context, Network netWork) {
        // Native bidding uses setBidLoad and loadAd, while the other ad types set
        // LOAD_TYPE_BIDDING and call loadWithBid.
        InMobiNativeAd ad =new InMobiNativeAd(context,netWork, netWork.getAdt());
        InnerInMobiBidListener listener=new InnerInMobiBidListener(netWork,ad,mQueryPriceListener,this);
        ad.setInMobiBidListener(listener);
        ad.setBidLoad(true);
        ad.loadAd();
    }

    private void bidBanner(Context context, Network netWork) {
        InMobiBannerAd ad =new InMobiBannerAd(context, netWork, bannerSize);
        InnerInMobiBidListener listener=new InnerInMobiBidListener(netWork,ad,mQueryPriceListener,this);
        ad.setInMobiBidListener(listener);
        ad.setLoadType(LOAD_TYPE_BIDDING);
        ad.loadWithBid();
    }

    private void bidReward(Context context, Network netWork) {
        InMobiRewardAd ad =new InMobiRewardAd(context, netWork);
        InnerInMobiBidListener listener=new InnerInMobiBidListener(netWork,ad,mQueryPriceListener,this);
        ad.setInMobiBidListener(listener);
        ad.setLoadType(LOAD_TYPE_BIDDING);
        ad.loadWithBid();
    }

    private void bidInterstitial(Context context, Network netWork) {
        InMobiInterstitialAd ad =new InMobiInterstitialAd(context, netWork);
        InnerInMobiBidListener listener=new InnerInMobiBidListener(netWork,ad,mQueryPriceListener,this);
        ad.setInMobiBidListener(listener);
        ad.setLoadType(LOAD_TYPE_BIDDING);
        ad.loadWithBid();
    }

    /**
     * Sends the fetch outcome to the success or failure tracking of BaseQueryPrice; the price is
     * used only on success, and the code and message only on failure.
     */
    private void trackBiddingResult(boolean success, double price, int errorCode, String errorMessage) {
        if (success) {
            trackingBiddingSuccess(price);
        }else {
            trackingBiddingFailed(errorCode, errorMessage);
        }
    }

}
