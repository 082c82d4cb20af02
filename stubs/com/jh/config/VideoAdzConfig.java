/* Stand-in for the mediation host's config of a video ad zone. */
package com.jh.config;

public class VideoAdzConfig {
    public String adzCode;
}
