/* Stand-in for the mediation host's config of one ad platform. */
package com.jh.config;

public class AdPlatConfig {
    public int platId;
    public String adIdVals;
}
