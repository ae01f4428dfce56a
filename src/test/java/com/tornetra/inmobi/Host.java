/*
 * Plays the mediation host for the tests and the example. The constructor starts the plug-in with
 * an account id, and bid() hands a Network to the plug-in's price query with this object as its
 * listener. Every callback appends a short string to the shared events list, which tests compare
 * with an exact expected sequence. On a winning bid the host also becomes the winning ad's
 * listener, so that ad's later load, show, click and close callbacks land in the same list. Two
 * static helpers serve an icon over local HTTP and wait for Picasso to put it on a view.
 */
package com.tornetra.inmobi;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;
import com.tornetra.common.base.BaseAd;
import com.tornetra.common.base.BaseQueryPrice;
import com.tornetra.common.bean.AdSourceConfig;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.common.bean.TAdNativeInfo;
import com.tornetra.common.interfacz.QueryPriceListener;
import com.tornetra.inmobi.check.ExistsCheck;
import com.transsion.core.CoreUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Does the mediation SDK's part for the example and the tests: starts the plug-in through
 * ExistsCheck, bids, takes the winner off the network and hears every event of it.
 */
class Host implements QueryPriceListener, BaseAd.AdListener {
    /**
     * Robolectric's application context, used for init, for bids and for creating views in the
     * tests.
     */
    final Context context = RuntimeEnvironment.getApplication();
    final ExistsCheck check = new ExistsCheck();
    /**
     * The tests assert this list exactly, so the wording and order of the strings added below are
     * part of what they check.
     */
    final List<String> events = new ArrayList<>();
    /**
     * Only onLoad sets this, so it stays null until a native ad loads, and reading natives.get(0)
     * before that throws.
     */
    List<TAdNativeInfo> natives;

    Host(String inmobiId) {
        CoreUtil.init(context);
        AdSourceConfig config = new AdSourceConfig();
        // A null id is passed on unchanged; loadsFailWithoutAccountOrWithBadPlacement relies on
        // this to get error 1034.
        config.inmobiId = inmobiId;
        check.init(context, config);
    }

    /** Bids on the network; a winning ad is left on network.baseAd, with this host as its listener. */
    Network bid(Network network) {
        BaseQueryPrice queryPrice = check.getQueryPrice();
        // The listener must be in place before queryPrice, because the tests read events as soon
        // as bid returns, so results arrive during the call.
        queryPrice.setQueryPriceListener(this);
        queryPrice.queryPrice(context, network);
        return network;
    }

    @Override
    public void onQueryPriceSuccess(List<Network> networks) {
        // Only the first network is recorded. For example, an inventory bid of 0.35 is expected to
        // appear as "bid 35.0".
        events.add("bid " + networks.get(0).getPrice());
        // Without this, the winning ad's load, show and click callbacks would never reach events.
        networks.get(0).baseAd.setAdListener(this);
    }

    @Override
    public void onQueryPriceFailed() {
        events.add("bid failed");
    }

    @Override
    public void onLoad(List<TAdNativeInfo> natives) {
        this.natives = natives;
        events.add("loaded");
    }

    @Override
    public void onError(TAdErrorCode error) {
        events.add("error " + error.getErrorCode());
    }

    @Override
    public void onShow() {
        events.add("impression");
    }

    @Override
    public void onClicked() {
        events.add("click");
    }

    @Override
    public void onClosed() {
        events.add("closed");
    }

    @Override
    public void onShowError(TAdErrorCode error) {
        events.add("show error " + error.getErrorCode());
    }

    /** Serves a small PNG icon on 127.0.0.1 at the returned URL, and registers Picasso's context. */
    static String serveIcon() throws Exception {
        // Registers PicassoProvider so Picasso has a context under Robolectric. This must happen
        // before any holder loads the icon.
        Robolectric.setupContentProvider(PicassoProvider.class);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8x8 blank bitmap encoded as PNG. PNG is lossless, so the quality value of 100 has no
        // effect.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system pick a free port, which is read back from getAddress below. A
        // backlog of 0 means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/icon.png", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "image/png");
            // The declared length matches the buffered bytes, and every request gets the same
            // image.
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream body = exchange.getResponseBody()) {
                png.writeTo(body);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/icon.png";
    }

    /** Lets Picasso fetch, decode and deliver; true once the icon is on the view. */
    static boolean showsIcon(ImageView view) throws InterruptedException {
        // Each round sleeps 50 ms of real time so Picasso's background threads can fetch and
        // decode, then idles the main looper so the posted delivery runs. That gives at most 100
        // rounds, about 5 s of real waiting.
        for (int round = 0; round < 100 && null == view.getDrawable(); round++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Returns false when the rounds run out before a drawable arrives.
        return null != view.getDrawable();
    }
}
