/*
 * Converts display metrics into the sizes that ad requests take; getScreenWidthDp supplies the
 * accepted banner width in AdManager.loadBannerAd.
 */
package com.game.asdwe.score.ad;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes for ad requests, from the display metrics.
 */
public class UIUtils {

    public static int getScreenWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenWidthDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels / metrics.density;
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest dp: 45 px at density 2 gives 22.5 +
     * 0.5, which is 23.
     */
    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
