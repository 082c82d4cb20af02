/* Stand-in for the Pangle SDK (not served here; the ad service is not rebuilt): an image of a feed ad. */
package com.bytedance.sdk.openadsdk;

public class TTImage {
}
