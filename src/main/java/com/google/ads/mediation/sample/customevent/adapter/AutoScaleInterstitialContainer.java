/*
 * Custom RelativeLayout whose onMeasure caps the card and resizes the media view before its
 * children are measured. The setters do not request a layout, so new limits, media view, aspect or
 * weight take effect at the next measure pass.
 */
package com.google.ads.mediation.sample.customevent.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Interstitial card that never measures wider or taller than its max sizes and sizes its media
 * view: the media's larger side takes mediaWeight of the smaller of the card's width and its max
 * height, the other side follows mediaAspect (width / height).
 */
public class AutoScaleInterstitialContainer extends RelativeLayout {
    /**
     * MAX_VALUE leaves the width and the height uncapped until a setter is called.
     */
    private int maxWidth = Integer.MAX_VALUE;
    private int maxHeight = Integer.MAX_VALUE;
    private View mediaView;
    private float mediaAspect = 16f / 9;
    private float mediaWeight = 2 / 3f;

    public AutoScaleInterstitialContainer(Context context) {
        super(context);
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setMediaView(View mediaView) {
        this.mediaView = mediaView;
    }

    public void setMediaAspect(float mediaAspect) {
        this.mediaAspect = mediaAspect;
    }

    public void setMediaWeight(float mediaWeight) {
        this.mediaWeight = mediaWeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = Math.min(MeasureSpec.getSize(widthMeasureSpec), maxWidth);
        if (mediaView != null) {
            // Example: width 990, max height 1728, weight 2/3 and aspect 16/9 give 660 x 371.
            float side = mediaWeight * Math.min(width, maxHeight);
            ViewGroup.LayoutParams params = mediaView.getLayoutParams();
            // With an aspect of at least 1 the width takes the whole side and the height is side /
            // aspect; with 3/4 and side 660 the height is 660 and the width is 495.
            params.width = (int) (mediaAspect >= 1 ? side : side * mediaAspect);
            params.height = (int) (mediaAspect >= 1 ? side / mediaAspect : side);
        }
        // Only the size is capped; the measure mode the parent gave is kept when the spec is
        // rebuilt.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.getMode(widthMeasureSpec)), heightMeasureSpec);
        // The height is capped only after the children have been measured, so they keep the sizes
        // measured against the uncapped height.
        setMeasuredDimension(getMeasuredWidth(), Math.min(getMeasuredHeight(), maxHeight));
    }
}
