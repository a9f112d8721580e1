/*
 * Stand-in for the ad SDK's TTAdConfig (com.bytedance.sdk.openadsdk): holds what the app's
 * TTAdManagerHolder sets; only the app id and the data field are read.
 */
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {

    private String appId;
    String data;

    public String getAppId() {
        return appId;
    }

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder data(String data) {
            config.data = data;
            return this;
        }

        /**
         * Ignored here; the SDK's builder keeps each setting in the config.
         */
        public Builder useTextureView(boolean use) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
