package com.jh.config;

/** Stand-in for the mediation host's config of a video ad zone. */
public class VideoAdzConfig {
    public String adzCode;
}
