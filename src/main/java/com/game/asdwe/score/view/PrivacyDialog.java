/*
 * Shows a consent dialog until the user agrees. showPrivacy reads the "first" flag from the
 * "LuckyPrivacy" preferences and shows the dialog while it is true; agreeing stores false, so
 * later calls skip it, while declining stores nothing and the dialog returns next time. The
 * message text links two ranges of characters to the user agreement and the privacy policy pages,
 * and tv2 and tv4 open the same pages.
 */
package com.game.asdwe.score.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.game.asdwe.score.R;
import com.game.asdwe.score.activity.PrivacyActivity;

/**
 * 隐私弹框
 */
public class PrivacyDialog extends Dialog {
    private TextView messageTv, tv2, tv4;
    private ImageView negativeBn;
    private ImageView positiveBn;
    /**
     * Must be non-null: both button handlers call it without a check, so a null listener throws on
     * click.
     */
    public OnClickBottomListener onClickBottomListener;

    public PrivacyDialog(Context context, OnClickBottomListener onClickBottomListener) {
        super(context, R.style.CustomDialog);
        this.onClickBottomListener = onClickBottomListener;
    }

    /**
     * Returns true when the dialog was shown, so the caller should wait for the listener; a
     * missing key counts as true, so a fresh install or cleared data shows it.
     */
    public static boolean showPrivacy(Context context, OnClickBottomListener listener) {
        boolean first = context.getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE).getBoolean("first", true);
        if (first) {
            new PrivacyDialog(context, listener).show();
        }
        return first;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        //点击Dialog外部区域不取消Dialog显示
        setCanceledOnTouchOutside(false);
        //设置为一定不能取消
        setCancelable(false);
        // Back presses and outside taps are disabled above, so the dialog closes through the two
        // buttons; initView must run first because refreshView and initEvent use the views it
        // looks up.
        initView();
        refreshView();
        initEvent();
    }

    private void initEvent() {
        //设置按钮的点击事件
        positiveBn.setOnClickListener(v -> {
            //自定义的“确定性”接口方法
            getContext().getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE)
                    .edit().putBoolean("first", false).apply();
            // The flag is written before the listener runs, so a showPrivacy call made inside
            // onPositiveClick already reads false and shows nothing.
            onClickBottomListener.onPositiveClick();
            //使自定义的Dialog消失
            dismiss();
        });
        //设置按钮的点击事件
        negativeBn.setOnClickListener(v -> {
            //自定义的“否定性”接口方法
            onClickBottomListener.onNegativeClick();
            dismiss();
        });

    }

    /**
     * 刷新界面
     */
    private void refreshView() {
        SpannableStringBuilder message = new SpannableStringBuilder();
        message.append("请您先阅读并了解《用户协议》和《隐私政策》我们将严格按照上述协议为您提供服务，保护您的信息安全，点击“同意”即表示您已阅读并同意全部条款，可以继续使用我们的产品和服务。");
        ClickableSpan clickableSpan = new ClickableSpan() {
            public void onClick(View widget) {
                PrivacyActivity.showRule(getContext(), PrivacyActivity.ShowUserAgreement);
            }

            //这里对点击区域进行设置
            public void updateDrawState(TextPaint ds) {
                // Overriding updateDrawState replaces the default link look: the text takes this
                // purple and drops the underline a ClickableSpan otherwise draws.
                ds.setColor(Color.parseColor("#7A46FF"));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            public void onClick(View widget) {
                PrivacyActivity.showRule(getContext(), PrivacyActivity.ShowPolicy);
            }

            //这里对点击区域进行设置
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#7A46FF"));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        // Indices count characters with the end exclusive: 《 sits at 8, so 9 to 13 covers exactly
        // the four characters 用户协议 and 16 to 20 covers 隐私政策; editing the sentence before or inside
        // these titles shifts both ranges.
        message.setSpan(clickableSpan, 9, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        message.setSpan(clickableSpan2, 16, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpans, so the
        // links would not respond.
        messageTv.setMovementMethod(LinkMovementMethod.getInstance());
        messageTv.setText(message);
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first show, which finds the views; calling refreshView
        // before it would hit a null messageTv. On that first show the message is therefore built
        // twice.
        super.show();
        refreshView();
    }

    private void initView() {
        negativeBn = findViewById(R.id.negtive);
        positiveBn = findViewById(R.id.positive);
        messageTv = findViewById(R.id.message);
        tv2 = findViewById(R.id.tv2);
        tv4 = findViewById(R.id.tv4);

        // The message set here is replaced by refreshView, which onCreate calls right after
        // initView.
        SpannableStringBuilder message = new SpannableStringBuilder();
        message.append("请您先阅读并了解《用户协议》和《隐私政策》我们将严格按照上述协议为您提供服务，保护您的信息安全，点击“同意”即表示您已阅读并同意全部条款，可以继续使用我们的产品和服务。");
        ClickableSpan clickableSpan = new ClickableSpan() {
            public void onClick(View widget) {
                PrivacyActivity.showRule(getContext(), PrivacyActivity.ShowUserAgreement);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            public void onClick(View widget) {
                PrivacyActivity.showRule(getContext(), PrivacyActivity.ShowPolicy);
            }
        };
        // tv2 and tv4 open the same rules as the inline links: the agreement first, then the
        // policy.
        tv2.setOnClickListener(v -> PrivacyActivity.showRule(getContext(), PrivacyActivity.ShowUserAgreement));
        tv4.setOnClickListener(v -> PrivacyActivity.showRule(getContext(), PrivacyActivity.ShowPolicy));
        //setSpan(需要的span,开始对应index,结束对应index, 标记mark)
        message.setSpan(clickableSpan, 9, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        message.setSpan(clickableSpan2, 16, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //把内容展示给TextView
        messageTv.setText(message);
        //定义前景色ForegroundColorSpan 并设置颜色为 #7A46FF
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#7A46FF"));
        //定义前景色ForegroundColorSpan 并设置颜色为 #7A46FF
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#7A46FF"));
        //setSpan(需要的span,开始对应index,结束对应index, 标记mark
        message.setSpan(foregroundColorSpan, 9, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        message.setSpan(foregroundColorSpan2, 16, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //一定要记得设置，这样点击才会有效果
        messageTv.setMovementMethod(LinkMovementMethod.getInstance());
        messageTv.setText(message);
    }

    /**
     * 设置接口监听器
     */
    public interface OnClickBottomListener {
        /*点击确定按钮事件*/
        void onPositiveClick();

        /*点击取消按钮事件*/
        void onNegativeClick();
    }
}
