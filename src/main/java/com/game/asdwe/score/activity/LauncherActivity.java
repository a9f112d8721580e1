/*
 * Runs the launch screen. It fetches ad configuration from the server, stores it in AdConfig and
 * AdActivity statics, then either shows a full-screen splash ad or goes straight to MainActivity.
 * init picks one of two config requests, one under a fixed key and one under the stored app id.
 * Both parse the same response fields, retry on error through the shared loadCount and end in
 * showMain. showMain waits 500 ms and then, unless ads are disabled, starts analytics and the ad
 * SDK and calls loadSplashAd. Ad close, ad load or render failure, SDK init failure and disabled
 * ads all lead to goToMainActivity, which starts the main screen and finishes this one.
 */
package com.game.asdwe.score.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.game.asdwe.score.BuildConfig;
import com.game.asdwe.score.MainActivity;
import com.game.asdwe.score.R;
import com.game.asdwe.score.ad.AdActivity;
import com.game.asdwe.score.ad.AdConfig;
import com.game.asdwe.score.ad.TTAdManagerHolder;
import com.game.asdwe.score.ad.UIUtils;
import com.game.asdwe.score.base.BaseActivity;
import com.game.asdwe.score.entity.AdConfigModel;
import com.game.asdwe.score.entity.ApiConfig;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.ResourceObserver;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class LauncherActivity extends BaseActivity {

    /**
     * Timeout in milliseconds, passed as the last argument of the SDK's loadSplashAd call.
     */
    private static final int AD_TIME_OUT = 3500;

    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * Attempt counter shared by both config requests. It starts at 1 and a failure retries while
     * it is 1 or 2, so three requests in total are made before showMain runs without fresh config.
     */
    private int loadCount = 1;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so both window calls come
        // ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//全屏
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        // When the launch intent only brought an existing task to the front, this extra instance
        // closes at once instead of repeating the ad flow.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Resets these AdActivity statics to their starting values before this launch's ad flow
        // begins.
        AdActivity.lastWatchVideo = 0L;
        AdActivity.lastShowDialog = 0L;
        AdActivity.onlyOneVideo = true;
        // With app id "1" or no splash code id, config is requested under the fixed package-name
        // key, and that response also fills in the ad ids. Otherwise the stored app id is the key.
        if ("1".equals(AdConfig.getAdAppId()) || TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            queryAdMethod();
        } else {
            initAdConfig();
        }
    }

    /**
     * Starts analytics with the channel resource. showMain calls this only on the ads-enabled
     * path, right before ad SDK setup.
     */
    private void initUmeng() {
        UMConfigure.init(this, AdConfig.UmengId, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

    }

    @Override
    public void finish() {
        // Suppresses the exit animation on every finish, including the early finish in init and
        // the one after launching MainActivity.
        super.finish();
        overridePendingTransition(0, 0);
    }
    private void showMain() {
        // adDisable has been set by a config response, or left as it was after failed retries. It
        // is forced true when no splash code id is known, so an empty id never reaches
        // loadSplashAd.
        if (TextUtils.isEmpty(AdConfig.getSplashCodeId()))AdConfig.adDisable = true;
        // The Handler binds to the calling thread's looper. Callers reach here from RxLife.toMain
        // observers, so the delayed block runs on the UI thread after 500 ms.
        new Handler().postDelayed(() -> {
            if(!AdConfig.adDisable) {
                initUmeng();
                Log.i("广告TAG", "开始初始化");
                // If the ad SDK has already started, the splash ad loads at once; otherwise it
                // loads from the init success callback.
                if (TTAdSdk.isInitSuccess()) {
                    Log.i("广告TAG", "初始化成功1");
                    loadSplashAd();
                } else {
                    TTAdManagerHolder.init(new TTAdSdk.InitCallback() {
                        @Override
                        public void success() {
                            Log.i("广告TAG", "初始化成功");
                            loadSplashAd();
                        }

                        @Override
                        public void fail(int code, String msg) {
                            // Init failure sets adDisable so later readers of AdConfig see ads as
                            // off, then leaves the launch screen.
                            Log.i("广告TAG", "初始化失败");
                            AdConfig.adDisable = true;
                            goToMainActivity();

                        }
                    });
                }
            }else {
                goToMainActivity();
            }
        }, 500);
    }
    /**
     * Requests config under the fixed package-name key. The returned map's entries are copied into
     * the AdConfig ad ids before the shared disable, vacation and delay rules are applied.
     */
    private void queryAdMethod() {
        RxHttp.postForm(ApiConfig.queryConfigByKey).add("key", "com.game.asdwe.score").asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new ResourceObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel model) {
                // Only a 200 code with a non-null map applies the detailed rules. Otherwise
                // closeAd alone decides, and only the value 1 disables ads.
                if (model.getCode() == 200) {
                    Map<String, String> obj = model.getObj();
                    if (obj != null) {
                        // obj.get returns null for a missing key, and that value is passed to the
                        // setter unchanged.
                        AdConfig.setAdAppId(obj.get("appName"));
                        AdConfig.setSplashCodeId(obj.get("huawei"));
                        AdConfig.setVideoCodeId(obj.get("vivo"));
                        AdConfig.setDialogCodeId(obj.get("xiaomi"));
                        AdConfig.setBannerCodeId(obj.get("oppo"));
                        AdConfig.setFeedCodeId(obj.get("three"));
                        String channel = getString(R.string.channel);
                        // closeAd of -1 defers to the per-channel value, where the version name
                        // switches ads off; only the "huawei" and "vivo" channels obey closeAd
                        // directly.
                        if (model.getCloseAd() == -1) {
                                AdConfig.adDisable = BuildConfig.VERSION_NAME.equalsIgnoreCase(obj.get(getString(R.string.channel)));
                        }else if("huawei".equals(channel)||"vivo".equals(channel)) {
                            AdConfig.adDisable = model.getCloseAd() == 1;
                        }else{
                            AdConfig.adDisable = BuildConfig.VERSION_NAME.equalsIgnoreCase(obj.get(getString(R.string.channel)));
                        }
                        // vacation starts from the model and is then overridden. Status "0" sets
                        // 0, and meizu "1" or "2" then sets 1 or 2, so meizu wins: status "0" with
                        // meizu "2" gives 2.
                        AdConfig.vacation = model.getVacation();
                        String status = obj.get("status");
                        if ("0".equals(status)) {
                            AdConfig.vacation = 0;
                        }
                        String meizu = obj.get("meizu");
                        if ("1".equals(meizu)) {
                            AdConfig.vacation = 1;
                        } else if ("2".equals(meizu)) {
                            AdConfig.vacation = 2;
                        }
                        String baidu = obj.get("baidu");
                        if (!TextUtils.isEmpty(baidu)) {
                            try {
                                // baidu holds a delay in minutes, converted to milliseconds: "5"
                                // gives 5 * 60 * 1000 = 300000. A non-numeric value leaves AdDelay
                                // unchanged, and the int product wraps for values above 35791.
                                AdActivity.AdDelay = Integer.parseInt(baidu) * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }else{
                        AdConfig.adDisable = model.getCloseAd() == 1;
                    }
                }else{
                    AdConfig.adDisable = model.getCloseAd() == 1;
                }
                // Every response that reaches onNext moves on to showMain, whatever its code or
                // contents.
                showMain();
            }

            @Override
            public void onError(Throwable e) {
                // Errors retry the same request until loadCount passes 2. showMain then runs with
                // whatever AdConfig already holds.
                if (loadCount > 2){
                    showMain();
                }else {
                    loadCount++;
                    queryAdMethod();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
    /**
     * Requests config keyed by the stored app id. Unlike queryAdMethod, it leaves the stored ad
     * ids untouched and adds a status check before the closeAd rules.
     */
    private void initAdConfig() {
        RxHttp.postForm(ApiConfig.queryConfigByKey).add("key", AdConfig.getAdAppId()).asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new ResourceObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel model) {
                if (model.getCode() == 200) {
                    Map<String, String> obj = model.getObj();
                    if (obj != null) {
                        String s = obj.get("status");
                        // Status "0" together with a channel value equal to the version name
                        // disables ads before the closeAd rules are considered.
                        if ("0".equals(s) && BuildConfig.VERSION_NAME.equalsIgnoreCase(obj.get(getString(R.string.channel)))) {
                            AdConfig.adDisable = true;
                        }else{
                            String channel = getString(R.string.channel);
                            if (model.getCloseAd() == -1) {
                                AdConfig.adDisable = BuildConfig.VERSION_NAME.equalsIgnoreCase(obj.get(getString(R.string.channel)));
                            }else if("huawei".equals(channel)||"vivo".equals(channel)) {
                                AdConfig.adDisable = model.getCloseAd() == 1;
                            }else{
                                AdConfig.adDisable = BuildConfig.VERSION_NAME.equalsIgnoreCase(obj.get(getString(R.string.channel)));
                            }
                        }
                        // The vacation and delay handling below matches queryAdMethod, so "meizu"
                        // overrides "status".
                        AdConfig.vacation = model.getVacation();
                        String status = obj.get("status");

                        if ("0".equals(status)) {
                            AdConfig.vacation = 0;
                        }
                        String meizu = obj.get("meizu");
                        if ("1".equals(meizu)) {
                            AdConfig.vacation = 1;
                        } else if ("2".equals(meizu)) {
                            AdConfig.vacation = 2;
                        }
                        String baidu = obj.get("baidu");
                        if (!TextUtils.isEmpty(baidu)) {
                            try {
                                AdActivity.AdDelay = Integer.parseInt(baidu) * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }else{
                        AdConfig.adDisable = model.getCloseAd() == 1;
                    }
                }else{
                    AdConfig.adDisable = model.getCloseAd() == 1;
                }
                showMain();
            }

            @Override
            public void onError(Throwable e) {
                // loadCount is shared with queryAdMethod, but init starts only one of the two, so
                // each launch still gets up to three attempts.
                if (loadCount > 2){
                    showMain();
                }else {
                    loadCount++;
                    initAdConfig();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }


    final void loadSplashAd() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        // The screen height is read in pixels and converted to dp for the express size, while the
        // width has its own dp helper. The pixel values go to the image size.
        int width = UIUtils.getScreenWidthInPx(this);
        int height = UIUtils.getScreenHeight(this);
        float dpWidth = UIUtils.getScreenWidthDp(this);
        float dpHeight = UIUtils.px2dip(this, height);
        // 创建开屏广告请求参数 AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashCodeId())
                .setExpressViewAcceptedSize(dpWidth, dpHeight)
                .setImageAcceptedSize(width, height)
                .build();
        // The SDK reports through this listener. Only a rendered ad is shown, and it is attached
        // to mSplashContainer, which is made visible just before.
        TTAdManagerHolder.get().createAdNative(this).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                if (csjSplashAd == null) {
                    return;
                }
                mSplashContainer.setVisibility(View.VISIBLE);
                csjSplashAd.showSplashView(mSplashContainer);
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdShow");

                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    // Closing the ad leads to the main screen, whatever close type the int
                    // reports.
                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                        goToMainActivity();
                    }
                });
            }

            //请求成功
            @Override
            public void onSplashLoadSuccess() {

            }

            //请求失败
            @Override
            public void onSplashLoadFail(CSJAdError error) {
                // Load and render failures both go to the main screen, so a failed ad does not
                // hold the user on the launch screen.
                goToMainActivity();
            }

            //渲染失败
            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError error) {
                goToMainActivity();
            }
        }, AD_TIME_OUT);
    }

    /**
     * Starts MainActivity before finishing and empties the container so the ad view is detached.
     * The null check covers the field being cleared by the view binding's unbind.
     */
    final void goToMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        if (null != mSplashContainer) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }
}
