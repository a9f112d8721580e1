/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves. No ad
 * network is rebuilt: the stand-in serves placeholder ads through the SDK's callbacks so that every
 * ad path of the app runs.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Entry point of the SDK stand-in: init succeeds when the config names an app id.
 */
public final class TTAdSdk {

    private static TTAdConfig sConfig;
    private static boolean sInitSuccess;
    private static final TTAdManager sManager = new TTAdManager();

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        sConfig = config;
        sInitSuccess = config != null && config.getAppId() != null && !config.getAppId().isEmpty();
        if (callback == null) {
            return;
        }
        if (sInitSuccess) {
            callback.success();
        } else {
            callback.fail(4000, "no app id");
        }
    }

    public static boolean isInitSuccess() {
        return sInitSuccess;
    }

    public static TTAdManager getAdManager() {
        return sManager;
    }

    /**
     * Takes the data field of the given config into the running config.
     */
    public static void updateAdConfig(TTAdConfig config) {
        if (sConfig == null) {
            sConfig = config;
        } else {
            sConfig.data = config.data;
        }
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }
}
