package com.game.asdwe.score.ad;

import com.game.asdwe.score.App;
import com.game.asdwe.score.util.SharedPreferencesUtils;

/**
 * The ad settings of this run, and the ad ids from the config server, which are kept across starts.
 */
public class AdConfig {

    /**
     * Analytics key; the first commit does not hold the app's own, so this one is a placeholder.
     */
    public static final String UmengId = "5f3a9c2e8b1d4e6f7a0b1c2d";

    /**
     * Kept for this run only, not stored. While true, the full-screen ads and the two-banner call
     * return before loading anything.
     */
    public static boolean adDisable = false;
    /**
     * The tests expect the main screen's dialog ad only when this is 2.
     */
    public static int vacation = 0;

    /**
     * A new wrapper on each call over the same "AdConfig" file, so ids set now are read back at
     * the next start. It needs App's context to be set already.
     */
    private static SharedPreferencesUtils store() {
        return new SharedPreferencesUtils(App.getContext(), "AdConfig");
    }

    /**
     * Reads "1" while no app id is stored.
     */
    public static String getAdAppId() {
        return store().getValue("appId", "1");
    }

    public static void setAdAppId(String id) {
        store().putValue("appId", id);
    }

    public static String getSplashCodeId() {
        // This and the other code ids read as an empty string while none is stored.
        return store().getValue("splashCodeId", "");
    }

    public static void setSplashCodeId(String id) {
        store().putValue("splashCodeId", id);
    }

    public static String getVideoCodeId() {
        return store().getValue("videoCodeId", "");
    }

    public static void setVideoCodeId(String id) {
        store().putValue("videoCodeId", id);
    }

    public static String getDialogCodeId() {
        return store().getValue("dialogCodeId", "");
    }

    public static void setDialogCodeId(String id) {
        store().putValue("dialogCodeId", id);
    }

    public static String getBannerCodeId() {
        return store().getValue("bannerCodeId", "");
    }

    public static void setBannerCodeId(String id) {
        store().putValue("bannerCodeId", id);
    }

    public static void setFeedCodeId(String id) {
        store().putValue("feedCodeId", id);
    }
}
