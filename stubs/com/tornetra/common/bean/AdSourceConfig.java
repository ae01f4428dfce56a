package com.tornetra.common.bean;

/**
 * Stand-in for the mediation SDK's configuration of its ad sources.
 */
public class AdSourceConfig {
    /** The InMobi account id. */
    public String inmobiId;
}
