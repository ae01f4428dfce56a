package com.tornetra.common.constant;

/**
 * Stand-in for the mediation SDK's constants.
 */
public final class ComConstants {
    private ComConstants() {
    }

    /** Off, but while the host's automatic tests run: then the adapters are swapped for mocks. */
    public static boolean AUTOMATIC_TEST_STATUS = false;

    /** How long a bid price may be used, in milliseconds. */
    public static final long BID_PRICE_CACHE_TIME = 30 * 60 * 1000L;
}
