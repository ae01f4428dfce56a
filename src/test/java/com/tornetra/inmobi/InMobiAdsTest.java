/*
 * Tests the banner, interstitial and rewarded-video paths against the placements in AdInventory.
 * Each test builds a fresh Host and either bids or asks ExistsCheck for an adapter directly. It
 * then drives load, show and click, and compares Host.events with the exact expected sequence. The
 * tests pair Network type 2 with banners, 3 with interstitials and 5 with rewarded video, and the
 * second argument is the placement id looked up in AdInventory. Every callback arrives
 * synchronously, so the order of events follows the order of calls.
 */
package com.tornetra.inmobi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.inmobi.ads.AdInventory;
import com.tornetra.common.base.BaseBanner;
import com.tornetra.common.base.BaseInterstitial;
import com.tornetra.common.base.BaseQueryPrice;
import com.tornetra.common.base.BaseVideo;
import com.tornetra.common.bean.Network;
import com.tornetra.common.constant.ComConstants;
import com.tornetra.inmobi.bidding.InMobiBidding;
import com.tornetra.inmobi.holder.NativeAdViewHolder;
import com.tornetra.mock_util.inmobi.MockInMobiBannerAd;
import com.tornetra.mock_util.inmobi.MockInMobiBidding;
import com.tornetra.mock_util.inmobi.MockInMobiInterstitialAd;
import com.tornetra.mock_util.inmobi.MockInMobiRewardAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** The banner, interstitial and rewarded-video jobs, as the host runs them through ExistsCheck. */
@RunWith(RobolectricTestRunner.class)
public class InMobiAdsTest {
    static {
        // The inventory is static and filled once per class load. A placement it lacks, such as
        // 404, gets a failed fetch from PreloadManager.preload.
        AdInventory.put(1001, 0.35, "Banner", null, null, null, 0);
        AdInventory.put(1002, 0.5, "Interstitial", null, null, null, 0);
    }

    @Test
    public void bannerBidLoadsShowsAndCounts() {
        Host host = new Host("account");
        Network network = host.bid(new Network(2, "1001"));
        // The inventory bid of 0.35 is expected to be reported as price 35.0.
        assertEquals(List.of("bid 35.0"), host.events);
        assertFalse(network.getBidInfo().isExpired());

        BaseBanner banner = (BaseBanner) network.baseAd;
        banner.loadAd();
        // A load that follows a bid is expected to use up the bid info, leaving it null.
        assertNull(network.getBidInfo());
        ViewGroup container = (ViewGroup) banner.getBannerView();
        // Through a bid, or with size argument 0 in getBanner, the banner is expected to be
        // 320x50.
        assertEquals(320, container.getChildAt(0).getLayoutParams().width);
        assertEquals(50, container.getChildAt(0).getLayoutParams().height);
        banner.show();
        // InMobiBanner reports a click only while its PreloadManager is ready, so this click
        // yields "click".
        container.getChildAt(0).performClick();
        banner.destroyAd();
        // destroyAd leaves the PreloadManager not ready, so this second click adds nothing. The
        // list must end with exactly one "click" and no "closed".
        container.getChildAt(0).performClick();
        assertEquals(List.of("bid 35.0", "loaded", "impression", "click"), host.events);
    }

    @Test
    public void positiveBannerSizeIsMediumRectangle() {
        Host host = new Host("account");
        // Size argument 1 is expected to give the 300x250 medium rectangle. Here the banner view
        // is fetched before loadAd.
        BaseBanner banner = host.check.getBanner(host.context, new Network(2, "1001"), 1);
        ViewGroup container = (ViewGroup) banner.getBannerView();
        banner.loadAd();
        assertEquals(300, container.getChildAt(0).getLayoutParams().width);
        assertEquals(250, container.getChildAt(0).getLayoutParams().height);
    }

    @Test
    public void interstitialBidLoadsAndShows() {
        Host host = new Host("account");
        Network network = host.bid(new Network(3, "1002"));
        BaseInterstitial interstitial = (BaseInterstitial) network.baseAd;
        interstitial.loadAd();
        assertNull(network.getBidInfo());
        assertTrue(interstitial.isLoaded());
        // InMobiInterstitial.show displays and dismisses in one call, so "impression" and "closed"
        // are both recorded before show returns.
        interstitial.show(Robolectric.buildActivity(Activity.class).setup().get());
        assertEquals(List.of("bid 50.0", "loaded", "impression", "closed"), host.events);
    }

    @Test
    public void rewardedVideoBidLoadsAndShows() {
        Host host = new Host("account");
        Network network = host.bid(new Network(5, "1002"));
        BaseVideo video = (BaseVideo) network.baseAd;
        // The rewarded video is loaded after a bid through loadWithBid, not loadAd.
        video.loadWithBid();
        assertNull(network.getBidInfo());
        assertTrue(video.isLoaded());
        video.show();
        assertEquals(List.of("bid 50.0", "loaded", "impression", "closed"), host.events);
    }

    @Test
    public void loadsWithoutBidRequestTheAd() {
        Host host = new Host("account");
        BaseBanner banner = host.check.getBanner(host.context, new Network(2, "1001"), 0);
        BaseInterstitial interstitial = host.check.getInterstitial(host.context, new Network(3, "1002"));
        // Placement 404 is not in the inventory, so only the video fails, with error 1033, while
        // the banner and interstitial load.
        BaseVideo video = host.check.getVideo(host.context, new Network(5, "404"));
        banner.setAdListener(host);
        interstitial.setAdListener(host);
        video.setAdListener(host);
        banner.getBannerView();
        banner.loadAd();
        interstitial.loadAd();
        video.loadAd();
        assertTrue(interstitial.isLoaded());
        assertEquals(List.of("loaded", "loaded", "error 1033"), host.events);
    }

    @Test
    public void failedBidsAreReported() {
        Host host = new Host("account");
        // 404 has no inventory entry, so the bid fails. The plug-in is also expected to log under
        // tag "tracking" with code 1.
        host.bid(new Network(3, "404"));
        assertEquals(List.of("bid failed"), host.events);
        assertTrue(ShadowLog.getLogsForTag("tracking").stream()
                .anyMatch(log -> log.msg.startsWith("bidding failed, code 1,")));

        // A null network, and then a null context, must each end as "bid failed" rather than
        // throw.
        host.bid(null);
        BaseQueryPrice bidding = host.check.getQueryPrice();
        bidding.setQueryPriceListener(host);
        bidding.queryPrice(null, new Network(3, "1002"));
        assertEquals(List.of("bid failed", "bid failed", "bid failed"), host.events);
    }

    @Test
    public void loadsFailWithoutAccountOrWithBadPlacement() {
        // Without an account id, the load is expected to fail with 1034 even though placement 1002
        // exists.
        Host host = new Host(null);
        BaseInterstitial interstitial = host.check.getInterstitial(host.context, new Network(3, "1002"));
        interstitial.setAdListener(host);
        interstitial.loadAd();
        assertEquals(List.of("error 1034"), host.events);

        host = new Host("account");
        // The non-numeric placement "abc" is expected to produce 1033 for all three kinds of ad.
        BaseBanner banner = host.check.getBanner(host.context, new Network(2, "abc"), 0);
        interstitial = host.check.getInterstitial(host.context, new Network(3, "abc"));
        BaseVideo video = host.check.getVideo(host.context, new Network(5, "abc"));
        banner.setAdListener(host);
        interstitial.setAdListener(host);
        video.setAdListener(host);
        banner.loadAd();
        interstitial.loadAd();
        video.loadAd();
        assertEquals(List.of("error 1033", "error 1033", "error 1033"), host.events);
    }

    @Test
    public void nullConfigKeepsTheAccount() {
        Host host = new Host("account");
        // Calling init again with a null config must keep the account from the first init, so the
        // bid still wins.
        host.check.init(host.context, null);
        host.bid(new Network(3, "1002"));
        assertEquals(List.of("bid 50.0"), host.events);
    }

    @Test
    public void existsCheckGivesAdaptersOrMocks() {
        Host host = new Host("account");
        Network network = new Network(2, "1001");
        assertTrue(host.check.getBanner(host.context, network, 0) instanceof InMobiBannerAd);
        assertTrue(host.check.getInterstitial(host.context, network) instanceof InMobiInterstitialAd);
        assertTrue(host.check.getVideo(host.context, network) instanceof InMobiRewardAd);
        assertTrue(host.check.getQueryPrice() instanceof InMobiBidding);
        // No native or splash adapter is expected here; natives arrive only through bidding, as
        // InMobiNativeAdTest shows.
        assertNull(host.check.getNative(host.context, network, 1));
        assertNull(host.check.getSplash(host.context, network));
        assertTrue(host.check.getNativeViewHolder() instanceof NativeAdViewHolder);

        // A global flag that makes ExistsCheck hand out mock classes. It is reset in finally so it
        // cannot leak into later tests in the same JVM.
        ComConstants.AUTOMATIC_TEST_STATUS = true;
        try {
            assertTrue(host.check.getBanner(host.context, network, 0) instanceof MockInMobiBannerAd);
            assertTrue(host.check.getInterstitial(host.context, network) instanceof MockInMobiInterstitialAd);
            assertTrue(host.check.getVideo(host.context, network) instanceof MockInMobiRewardAd);
            assertTrue(host.check.getQueryPrice() instanceof MockInMobiBidding);
        } finally {
            ComConstants.AUTOMATIC_TEST_STATUS = false;
        }
    }
}
