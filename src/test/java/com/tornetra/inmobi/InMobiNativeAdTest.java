/*
 * Tests the native path. A bid on a type-1 network fetches and loads the ad, converts it through
 * PlatformUtil into a TAdNativeInfo and delivers it via onLoad. The view holder then binds the
 * icon, the call-to-action click and the media view. hotapps() builds networks with the "Hotapps"
 * seat type, for which the ad counts as valid only when it has an icon URL.
 */
package com.tornetra.inmobi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cloud.sdk.commonutil.athena.PostConstant;
import com.inmobi.ads.AdInventory;
import com.tornetra.common.base.BaseNativeViewHolder;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdNativeInfo;
import com.tornetra.common.utils.AdUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The native job: bid, load and convert through InMobiBidding, then render through the holder. */
@RunWith(RobolectricTestRunner.class)
public class InMobiNativeAdTest {
    /**
     * The seat type, source and ttl set here are copied onto the converted ad, and
     * nativeBidLoadsConvertedAd checks them back.
     */
    private static Network hotapps(String placement) {
        Network network = new Network(1, placement);
        network.adSeatType = "Hotapps";
        network.adSource = 7;
        network.ttl = 3600000;
        return network;
    }

    @Test
    public void nativeBidLoadsConvertedAd() {
        // The URL on port 1 is never fetched in this test; only the string is compared.
        AdInventory.put(2001, 0.25, "Title", "Description", "Install", "http://127.0.0.1:1/icon.png", 4.7f);
        Host host = new Host("account");
        host.bid(hotapps("2001"));
        assertEquals(List.of("bid 25.0", "loaded"), host.events);

        TAdNativeInfo info = host.natives.get(0);
        assertEquals("http://127.0.0.1:1/icon.png", info.getIcon().getUrl());
        assertEquals("Title", info.getTitle());
        assertEquals("Description", info.getDescription());
        assertEquals("Install", info.getAdCallToAction());
        // The inventory rating 4.7f becomes "4", because PlatformUtil casts it to int before
        // conversion.
        assertEquals("4", info.getRating());
        // PlatformUtil sets the create id from the ad id, so the two are equal.
        assertEquals(info.getAdId(), info.getAdCreateId());
        assertEquals(1, info.getAdt());
        assertEquals(3600000, info.getTtl());
        assertEquals(7, info.getAdSource());
        assertEquals("Hotapps", info.getAdSeatType());
    }

    @Test
    public void hotappsSeatNeedsAnIcon() {
        // A null icon URL on a Hotapps seat makes isMaterielValid false, so a won bid is still
        // expected to end in error 1.
        AdInventory.put(2002, 0.25, "No icon", null, null, null, 3);
        Host host = new Host("account");
        host.bid(hotapps("2002"));
        assertEquals(List.of("bid 25.0", "error 1"), host.events);

        host = new Host("account");
        // The same placement without the Hotapps seat skips the icon check and loads.
        Network network = host.bid(new Network(1, "2002"));
        assertEquals(List.of("bid 25.0", "loaded"), host.events);
        network.baseAd.destroyAd();
        // destroyAd resets the PreloadManager, so InMobiNative gives no primary view, and the
        // holder's media view is expected to be null.
        assertNull(host.check.getNativeViewHolder().getMediaView(host.context, host.natives.get(0)));
    }

    @Test
    public void holderRendersTheLoadedAd() throws Exception {
        AdInventory.put(2003, 0.25, "Title", "Description", "Install", Host.serveIcon(), 4);
        Host host = new Host("account");
        host.bid(hotapps("2003"));
        TAdNativeInfo info = host.natives.get(0);
        BaseNativeViewHolder holder = host.check.getNativeViewHolder();
        ImageView icon = new ImageView(host.context);
        View callToAction = new View(host.context);

        holder.setIconView(icon);
        holder.setCallToActionView(callToAction);
        // The holder has no ad yet, so no click listener is attached.
        assertFalse(callToAction.hasOnClickListeners());

        // getContainer is expected to return null here yet still take the ad, so the views set
        // again afterwards are bound.
        assertNull(holder.getContainer(info, new FrameLayout(host.context)));
        holder.setIconView(icon);
        assertTrue(Host.showsIcon(icon));
        holder.setCallToActionView(callToAction);
        // "click" comes before "impression" because the impression fires only when
        // getPrimaryViewOfWidth runs, which happens inside getMediaView on the next line.
        callToAction.performClick();
        View media = holder.getMediaView(host.context, info);
        // The media view is expected to span the full screen width.
        assertEquals(PostConstant.getScreenWidth(), media.getLayoutParams().width);
        assertEquals(List.of("bid 25.0", "loaded", "click", "impression"), host.events);

        // Once the info is released, the holder is expected to produce no media view.
        AdUtil.release(info);
        assertNull(holder.getMediaView(host.context, info));
    }
}
