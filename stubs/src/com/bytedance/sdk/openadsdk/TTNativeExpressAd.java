/*
 * Stand-in for the ad SDK's TTNativeExpressAd (com.bytedance.sdk.openadsdk): a placeholder banner
 * that is rendered, reports shown, and closes when tapped.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public final class TTNativeExpressAd {

    private static final int BANNER_HEIGHT_DP = 50;

    private final Context context;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context) {
        this.context = context;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        // The banner is always 50 dp high here, because the slot's requested size is ignored; the
        // real SDK sizes it to that request.
        int height = (int) (BANNER_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
        View view = TTAdNative.placeholder(context, height, () -> listener.onAdClose());
        listener.onRenderSuccess(view);
        TTAdNative.main().post(() -> listener.onAdShow(view));
    }

    public interface ExpressAdInteractionListener {
        void onRenderSuccess(View view);

        void onAdShow(View view);

        void onAdClose();
    }
}
