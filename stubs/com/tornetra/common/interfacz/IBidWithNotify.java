package com.tornetra.common.interfacz;

/**
 * Stand-in for the mediation SDK's bid info, kept on a Network that won a bid.
 */
public interface IBidWithNotify {
    void notifyWin();

    void notifyLoss();

    String getPayload();

    boolean isExpired();
}
