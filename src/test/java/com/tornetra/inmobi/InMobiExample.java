/*
 * Runs one pass for each kind of ad against placements put into AdInventory, and prints what comes
 * back instead of asserting. Each section builds a new Host, so the printed events list holds only
 * that ad's callbacks. The native section serves its icon from local HTTP, binds it through the
 * view holder and waits for Picasso to draw it. The final bid targets a placement the inventory
 * lacks, to show a failed bid.
 */
package com.tornetra.inmobi;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.inmobi.ads.AdInventory;
import com.tornetra.common.base.BaseBanner;
import com.tornetra.common.base.BaseInterstitial;
import com.tornetra.common.base.BaseNativeViewHolder;
import com.tornetra.common.base.BaseVideo;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdNativeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part, run under Robolectric: `mvn -q test -Dtest=InMobiExample`. It starts the
 * plug-in through ExistsCheck with an InMobi account id, bids on each kind of ad, loads and shows
 * the winner, and prints what came back.
 */
@RunWith(RobolectricTestRunner.class)
public class InMobiExample {
    @Test
    public void run() throws Exception {
        // The native placement 1004 has rating 4.7f, which PlatformUtil truncates to "4".
        AdInventory.put(1001, 0.35, "Banner", null, null, null, 0);
        AdInventory.put(1002, 0.5, "Interstitial", null, null, null, 0);
        AdInventory.put(1003, 0.8, "Rewarded video", null, null, null, 0);
        AdInventory.put(1004, 0.25, "Title", "Description", "Install", Host.serveIcon(), 4.7f);

        Host host = new Host("example-account-id");
        Network network = host.bid(new Network(2, "1001"));
        BaseBanner banner = (BaseBanner) network.baseAd;
        // The bid info is read before loadAd, because loading is expected to clear it to null.
        System.out.println("banner bid: price " + network.getPrice() + ", bid info expired " + network.getBidInfo().isExpired());
        banner.loadAd();
        View view = ((ViewGroup) banner.getBannerView()).getChildAt(0);
        System.out.println("banner view: " + view.getLayoutParams().width + "x" + view.getLayoutParams().height + " px");
        banner.show();
        view.performClick();
        // destroyAd comes after the click, because a destroyed banner no longer reports clicks.
        banner.destroyAd();
        System.out.println("banner: " + host.events);

        host = new Host("example-account-id");
        BaseInterstitial interstitial = (BaseInterstitial) host.bid(new Network(3, "1002")).baseAd;
        interstitial.loadAd();
        System.out.println("interstitial loaded " + interstitial.isLoaded());
        interstitial.show(Robolectric.buildActivity(Activity.class).setup().get());
        System.out.println("interstitial: " + host.events);

        host = new Host("example-account-id");
        BaseVideo video = (BaseVideo) host.bid(new Network(5, "1003")).baseAd;
        // The rewarded video, like in InMobiAdsTest, loads with loadWithBid.
        video.loadWithBid();
        System.out.println("rewarded video loaded " + video.isLoaded());
        video.show();
        System.out.println("rewarded video: " + host.events);

        host = new Host("example-account-id");
        // Type 1 is native. The bid alone loads and converts the ad, so onLoad has filled
        // host.natives by the next line.
        host.bid(new Network(1, "1004"));
        TAdNativeInfo info = host.natives.get(0);
        System.out.println("native: title " + info.getTitle() + ", description " + info.getDescription()
                + ", call to action " + info.getAdCallToAction() + ", rating " + info.getRating()
                + ", icon " + info.getIcon().getUrl());
        BaseNativeViewHolder holder = host.check.getNativeViewHolder();
        // The holder gets the ad before its views are set. InMobiNativeAdTest shows that views set
        // before getContainer stay unbound.
        holder.getContainer(info, new FrameLayout(host.context));
        ImageView icon = new ImageView(host.context);
        holder.setIconView(icon);
        // Waits up to about 5 s and prints false if the icon never arrives.
        System.out.println("native icon reached the ImageView: " + Host.showsIcon(icon));
        View callToAction = new View(host.context);
        holder.setCallToActionView(callToAction);
        callToAction.performClick();
        View media = holder.getMediaView(host.context, info);
        System.out.println("native media view width " + media.getLayoutParams().width + " px");
        System.out.println("native: " + host.events);

        host = new Host("example-account-id");
        // Placement 9999 is not in the inventory, so this prints only "bid failed".
        host.bid(new Network(3, "9999"));
        System.out.println("bid for a placement the inventory lacks: " + host.events);
    }
}
