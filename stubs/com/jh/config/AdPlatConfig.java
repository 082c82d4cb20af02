package com.jh.config;

/** Stand-in for the mediation host's config of one ad platform. */
public class AdPlatConfig {
    public int platId;
    public String adIdVals;
}
