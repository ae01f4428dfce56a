package com.inmobi.ads;

import java.util.HashMap;
import java.util.Map;

/**
 * The InMobi stand-in's own: the ads it serves, by placement id. The example and tests fill it;
 * a placement that it lacks gets no fill.
 */
public final class AdInventory {
    static final class Ad {
        final double bid;
        final String title;
        final String description;
        final String ctaText;
        final String iconUrl;
        final float rating;

        private Ad(double bid, String title, String description, String ctaText, String iconUrl, float rating) {
            this.bid = bid;
            this.title = title;
            this.description = description;
            this.ctaText = ctaText;
            this.iconUrl = iconUrl;
            this.rating = rating;
        }
    }

    private static final Map<Long, Ad> ADS = new HashMap<>();

    private AdInventory() {
    }

    public static synchronized void put(long placementId, double bid, String title, String description,
                                        String ctaText, String iconUrl, float rating) {
        ADS.put(placementId, new Ad(bid, title, description, ctaText, iconUrl, rating));
    }

    static synchronized Ad get(long placementId) {
        return ADS.get(placementId);
    }
}
