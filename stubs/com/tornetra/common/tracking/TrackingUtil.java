package com.tornetra.common.tracking;

import java.util.UUID;

/**
 * Stand-in for the mediation SDK's tracking helpers.
 */
public final class TrackingUtil {
    private TrackingUtil() {
    }

    /** A fresh id for each trigger. */
    public static String getTriggerId() {
        return UUID.randomUUID().toString();
    }
}
