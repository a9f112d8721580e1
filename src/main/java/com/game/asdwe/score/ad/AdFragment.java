package com.game.asdwe.score.ad;

import com.game.asdwe.score.base.BaseFragment;

/**
 * A page whose actions come after a video ad.
 */
public abstract class AdFragment extends BaseFragment {

    /**
     * Shows the video ad and calls fragmentAdClose when it closes or fails, or at once while ads
     * are off.
     */
    protected void showVideoAd() {
        AdManager.getInstance().setActivity(getActivity()).loadFullVideoAd(true, this::fragmentAdClose);
    }

    /**
     * Override to run the page's action. It runs after the ad closes or fails, or straight away
     * when the ad is skipped.
     */
    protected void fragmentAdClose() {
    }
}
