/*
 * Initializes the ad SDK once per process with an app id and a personalized-ads flag, and lets the
 * user's choice for that flag be saved and pushed to the SDK later. init goes through doInit,
 * which calls TTAdSdk.init only on the first call; on later calls it invokes the callback's
 * success directly. The flag is kept in the "ADNotice" preferences under "isOpen" and defaults to
 * true, and getData turns it into the JSON string that the config's data field carries.
 */
package com.game.asdwe.score.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.game.asdwe.score.App;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 可以用一个单例来保存TTAdManager实例，在需要初始化sdk的时候调用
 */
public class TTAdManagerHolder {

    /**
     * Set as soon as TTAdSdk.init has been issued, before its callback runs, so every later init
     * call skips straight to the callback.
     */
    private static boolean sInit;

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(TTAdSdk.InitCallback callback) {
        doInit(callback);
    }

    /**
     * 初始化 穿山甲sdk
     */
    private static void doInit(TTAdSdk.InitCallback callback) {
        if (!sInit) {
            TTAdSdk.init(App.getContext(), buildConfig(), callback);
            sInit = true;
        } else {
            if (callback != null) {
                callback.success();
            }
        }
    }


    private static TTAdConfig buildConfig() {
        // Both branches set the same options, except that directDownloadNetworkType is added only
        // when vacation is not 2.
        if (AdConfig.vacation == 2) {
            return new TTAdConfig.Builder()
                    .appId(AdConfig.getAdAppId())
                    .data(getData(getNoticeState()))
                    .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                    .debug(false) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                    .allowShowNotify(true) //是否允许sdk展示通知栏提示
                    .supportMultiProcess(false)
                    .build();
        } else {
            return new TTAdConfig.Builder()
                    .appId(AdConfig.getAdAppId())
                    .directDownloadNetworkType()
                    .data(getData(getNoticeState()))
                    .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                    .allowShowNotify(true) //是否允许sdk展示通知栏提示
                    .debug(false) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                    .supportMultiProcess(false)
                    .build();
        }
    }

    /**
     * 更新用户对个性化推荐广告开关状态
     */
    public static void updateNotice(boolean state) {
        // Saved first so that the next start's buildConfig reads the same choice through
        // getNoticeState; updateAdConfig then applies it to the running SDK.
        App.getContext().getSharedPreferences("ADNotice", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("isOpen", state)
                .apply();
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(getData(state)).build());
    }

    public static boolean getNoticeState() {
        return App.getContext()
                .getSharedPreferences("ADNotice", Context.MODE_PRIVATE)
                .getBoolean("isOpen", true);
    }

    /**
     * Builds a one-element array: enable=true gives [{"name":"personal_ads_type","value":"1"}],
     * and false gives the same with "0"; on a JSON error it returns an empty string.
     */
    private static String getData(boolean enable) {
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", "personal_ads_type");
            jsonObject.put("value", enable ? "1" : "0");
            jsonArray.put(jsonObject);
            return jsonArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
