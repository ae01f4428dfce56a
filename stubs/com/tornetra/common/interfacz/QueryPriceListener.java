package com.tornetra.common.interfacz;

import com.tornetra.common.bean.Network;

import java.util.List;

/**
 * Stand-in for the mediation SDK's listener of a bid (query price).
 */
public interface QueryPriceListener {
    void onQueryPriceSuccess(List<Network> networks);

    void onQueryPriceFailed();
}
