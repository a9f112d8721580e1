package com.game.asdwe.score.ad;

import android.view.ViewGroup;

import com.game.asdwe.score.base.BaseActivity;

/**
 * A screen with ads, and the pacing state of the full-screen ads, shared by the whole app.
 */
public abstract class AdActivity extends BaseActivity {

    /**
     * When the last video ad and the last dialog ad were shown (ms), 0 for never.
     */
    public static long lastWatchVideo = 0L;
    public static long lastShowDialog = 0L;
    /**
     * While true, a video ad also waits AdDelay after a dialog ad, so that only one full-screen
     * video shows in that time.
     */
    public static boolean onlyOneVideo = true;
    /**
     * The least time between two full-screen ads of a kind (ms).
     */
    public static int AdDelay = 0;

    /**
     * Loads both banners, or does nothing while ads are off. Each container is emptied again if
     * its ad fails or closes.
     */
    protected void showSecondPageAd_TwoBanner(ViewGroup bannerView, ViewGroup bannerView2) {
        if (AdConfig.adDisable) return;
        AdManager.getInstance().loadBannerAd(bannerView);
        AdManager.getInstance().loadBannerAd(bannerView2);
    }
}
