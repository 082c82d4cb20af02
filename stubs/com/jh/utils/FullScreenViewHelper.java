/* Stand-in for the mediation host's full-screen helper: a transparent view over the whole
 * Activity whose first touch removes it and tells the listener. */
package com.jh.utils;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class FullScreenViewHelper {
    private final Context ctx;

    private FullScreenViewHelper(Context context) {
        ctx = context;
    }

    public static FullScreenViewHelper getInstance(Context context) {
        return new FullScreenViewHelper(context);
    }

    public void addFullScreenView(final OnTouchCloseListener listener) {
        View view = new View(ctx);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ((ViewGroup) v.getParent()).removeView(v);
                listener.onTouchCloseAd();
                return true;
            }
        });
        ((Activity) ctx).addContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public interface OnTouchCloseListener {
        void onTouchCloseAd();
    }
}
