/* Stand-in for the Pangle SDK (not served here; the ad service is not rebuilt): answers on the main
 * looper with one feed ad for a numeric code id, with an error for any other id. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdNative {
    private final Context context;

    public TTAdNative(Context context) {
        this.context = context;
    }

    public void loadFeedAd(final String codeId, final FeedAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Answers locally for any numeric id, unlike the Pangle SDK, which requests ads
                // from its servers.
                if (codeId.matches("\\d+")) {
                    listener.onFeedAdLoad(new TTFeedAd(context, codeId));
                } else {
                    listener.onError(40006, "invalid code id " + codeId);
                }
            }
        });
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(TTFeedAd ad);
    }
}
