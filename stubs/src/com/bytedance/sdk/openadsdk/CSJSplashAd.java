/*
 * Stand-in for the ad SDK's CSJSplashAd (com.bytedance.sdk.openadsdk): a placeholder splash that
 * reports shown once on screen, clicked and closed when tapped, and closed when its time is up.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.ViewGroup;

public final class CSJSplashAd {

    private static final int CLOSE_TYPE_CLICK = 1;
    private static final int CLOSE_TYPE_FINISHED = 3;
    private static final long SHOW_TIME = 3000;

    private final Context context;
    private SplashAdListener listener;
    private boolean closed;

    CSJSplashAd(Context context) {
        this.context = context;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void showSplashView(ViewGroup container) {
        container.removeAllViews();
        container.addView(TTAdNative.placeholder(context, 0, () -> {
            if (!closed && listener != null) {
                listener.onSplashAdClick(this);
            }
            close(CLOSE_TYPE_CLICK);
        }), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Posted, so that a listener set right after this call still hears it.
        TTAdNative.main().post(() -> {
            if (listener != null) {
                listener.onSplashAdShow(this);
            }
        });
        TTAdNative.main().postDelayed(() -> close(CLOSE_TYPE_FINISHED), SHOW_TIME);
    }

    private void close(int closeType) {
        if (!closed && listener != null) {
            closed = true;
            listener.onSplashAdClose(this, closeType);
        }
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
