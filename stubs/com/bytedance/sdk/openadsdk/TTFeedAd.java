/* Stand-in for the Pangle SDK (not served here; the ad service is not rebuilt): a feed ad whose texts name
 * its code id, with a plain view of its own. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import java.util.Collections;
import java.util.List;

public class TTFeedAd {
    private final String codeId;
    private final View adView;

    public TTFeedAd(Context context, String codeId) {
        this.codeId = codeId;
        adView = new View(context);
        adView.setBackgroundColor(Color.DKGRAY);
    }

    /**
     * The texts are built from the code id, unlike the Pangle SDK, where they come from the served
     * ad.
     */
    public String getTitle() {
        return "Title " + codeId;
    }

    public String getDescription() {
        return "Description " + codeId;
    }

    public String getButtonText() {
        return "Open " + codeId;
    }

    public int getImageMode() {
        return 3;
    }

    public List<TTImage> getImageList() {
        return Collections.emptyList();
    }

    public View getAdView() {
        return adView;
    }

    /**
     * A tap on any of the click views tells the listener; registering means the ad is showing.
     */
    public void registerViewForInteraction(List<View> clickViews, final AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAdClicked(v);
                }
            });
        }
        listener.onAdShow();
    }

    public interface AdInteractionListener {
        void onAdClicked(View view);

        void onAdShow();
    }
}
