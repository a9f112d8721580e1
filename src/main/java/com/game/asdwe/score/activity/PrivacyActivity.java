/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the int "type"
 * extra that showRule puts on the intent. The policy is fetched from the server and loaded as
 * HTML. It falls back to the bundled privacy_policy.html asset on a non-success code, missing
 * content or a request error; the agreement always comes from its asset. After each page finishes
 * loading, a WebViewClient calls page JavaScript functions to insert the company name, the app
 * name and, on the vivo channel, a notice text.
 */
package com.game.asdwe.score.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.game.asdwe.score.R;
import com.game.asdwe.score.base.BaseActivity;
import com.game.asdwe.score.entity.ApiConfig;
import com.game.asdwe.score.entity.PolicyModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.ResourceObserver;

import rxhttp.wrapper.param.RxHttp;

public class PrivacyActivity extends BaseActivity {

    /**
     * Values for the "type" extra. init treats any value other than ShowPolicy as the user
     * agreement, and a missing extra as the policy.
     */
    public static final int ShowPolicy = 0;
    public static final int ShowUserAgreement = 1;

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    /**
     * No task flag is added, so the context has to be one that can start activities without
     * FLAG_ACTIVITY_NEW_TASK, such as an Activity.
     */
    public static void showRule(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        int type = getIntent().getIntExtra("type", ShowPolicy);
        // JavaScript must be enabled for the evaluateJavascript calls in onPageFinished to reach
        // the page's functions.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // This runs for the server HTML and the asset fallback alike, and the results are
                // discarded by empty callbacks. The resource strings are spliced into
                // single-quoted JavaScript literals, so they must not contain an unescaped
                // apostrophe.
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                    }
                });
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                    }
                });
                if ("vivo".equals(getString(R.string.channel))){
                    webView.evaluateJavascript("setNotice('为向您提供更便携、更准确的信息展示、搜索及推送服务，我们会根据您的设备信息和您的浏览使用信息，提取您的偏好特征，并基于特征标签产出间接人群画像，用于展示、推送信息和可能的商业广告。穿山甲有可能会启用定向推送向用户推送广告，用户可以在我的-个性化推荐-关闭个性化推荐。')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {

                        }
                    });
                }
            }
        });
        if (type == ShowPolicy) {
            topBar.setTitle("隐私政策");
            getPolicy();
        } else {
            topBar.setTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }

        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    private void getPolicy() {
        // The request is tied to this activity's lifecycle through RxLife and delivered on the
        // main thread. Each terminal callback hides the loading indicator.
        showLoading("加载中...");
        RxHttp.postForm(ApiConfig.getPolicy).add("umengid", "com.game.asdwe.score").asClass(PolicyModel.class).to(RxLife.toMain(this)).subscribe(new ResourceObserver<PolicyModel>() {
            @Override
            public void onNext(PolicyModel policyModel) {
                hideLoading();
                if (policyModel.code == PolicyModel.SUCCESSCODE) {
                    if (policyModel.obj != null) {
                        String privContent = policyModel.obj.privContent;
                        if (!TextUtils.isEmpty(privContent)) {
                            // Server content is passed through Html.fromHtml and back to a string,
                            // then loaded as HTML with a null base URL.
                            privContent = Html.fromHtml(privContent).toString();
                            webView.loadDataWithBaseURL(null, privContent, "text/html", "UTF-8", null);
                            return;
                        }
                    }
                    // A success code with a missing object or empty content also falls back to the
                    // bundled asset.
                    webView.loadUrl("file:///android_asset/privacy_policy.html");

                } else {
                    webView.loadUrl("file:///android_asset/privacy_policy.html");
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                webView.loadUrl("file:///android_asset/privacy_policy.html");
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });

    }

    @Override
    protected int getContentViewId() {
        return R.layout.privacy_ui;
    }
}
