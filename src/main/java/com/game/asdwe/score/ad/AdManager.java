package com.game.asdwe.score.ad;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * Where the app's ad calls go to the ad SDK.
 */
public class AdManager {

    /**
     * One instance for the whole app: the activity set last is the one every later ad uses.
     */
    private static final AdManager sInstance = new AdManager();

    private Activity mActivity;

    public static AdManager getInstance() {
        return sInstance;
    }

    /**
     * Returns this for chaining. The activity is held until it is replaced, and while none is set,
     * full-screen ads are skipped.
     */
    public AdManager setActivity(Activity activity) {
        mActivity = activity;
        return this;
    }

    public void loadFullVideoAd(boolean isVideo) {
        loadFullVideoAd(isVideo, null);
    }

    /**
     * Loads and shows the full-screen video ad: a video (video code id) or the dialog ad of the
     * main screen (dialog code id). It is skipped within AdDelay of the last one of its kind, and a
     * video also within AdDelay of a dialog ad while onlyOneVideo is set. onClose runs when the ad
     * closes, fails or is skipped.
     */
    public void loadFullVideoAd(boolean isVideo, Runnable onClose) {
        long now = System.currentTimeMillis();
        // Paced while less than AdDelay ms have passed. With AdDelay 60000 and the last video 1000
        // ms ago, a video is skipped. With AdDelay 0 nothing is paced while the clock does not go
        // back.
        boolean paced = now - (isVideo ? AdActivity.lastWatchVideo : AdActivity.lastShowDialog) < AdActivity.AdDelay
                || isVideo && AdActivity.onlyOneVideo && now - AdActivity.lastShowDialog < AdActivity.AdDelay;
        // Read once, so the listeners below show the ad on this call's activity even if
        // setActivity changes it meanwhile.
        Activity activity = mActivity;
        if (AdConfig.adDisable || paced || activity == null) {
            closed(onClose);
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(isVideo ? AdConfig.getVideoCodeId() : AdConfig.getDialogCodeId())
                .build();
        TTAdManagerHolder.get().createAdNative(activity).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                closed(onClose);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        // Stamped when the ad shows, not when it is asked for, so a failed or
                        // skipped ad does not start the pause.
                        if (isVideo) {
                            AdActivity.lastWatchVideo = System.currentTimeMillis();
                        } else {
                            AdActivity.lastShowDialog = System.currentTimeMillis();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onAdClose() {
                        closed(onClose);
                    }
                });
                ad.showFullScreenVideoAd(activity);
            }
        });
    }

    /**
     * onClose may be null, as the one-argument overload passes.
     */
    private static void closed(Runnable onClose) {
        if (onClose != null) {
            onClose.run();
        }
    }

    /**
     * Shows a banner ad in the container, which is emptied when the ad closes.
     */
    public void loadBannerAd(ViewGroup container) {
        // The banner is asked for at the full screen width in dp, with the height passed as 0.
        Context context = container.getContext();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getBannerCodeId())
                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(context), 0)
                .build();
        TTAdManagerHolder.get().createAdNative(context).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                container.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(TTNativeExpressAd ad) {
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onRenderSuccess(View view) {
                        // Cleared before adding, so a second render replaces the old banner
                        // instead of stacking another.
                        container.removeAllViews();
                        container.addView(view);
                    }

                    @Override
                    public void onAdShow(View view) {
                    }

                    @Override
                    public void onAdClose() {
                        container.removeAllViews();
                    }
                });
                ad.render();
            }
        });
    }
}
