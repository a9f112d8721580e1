/*
 * Screen for editing four integer rule values stored in the "shezhi" SharedPreferences file. init
 * builds the top bar, calls initView to load the stored values into the fields and the four
 * EditTexts, and attaches the save button's listener. Saving checks the inputs, writes all four
 * values, returns RESULT_OK with an "isRefresh" extra and closes the screen; otherwise it shows an
 * error tip and stays open.
 */
package com.game.asdwe.score.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.game.asdwe.score.R;
import com.game.asdwe.score.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * 篮球规则设置页面
 */
public class SettingBaseketballRuleActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.et_time)
    EditText et_time;

    @BindView(R.id.et_24s)
    EditText et_24s;

    @BindView(R.id.et_fangui)
    EditText et_fangui;

    @BindView(R.id.et_addtime)
    EditText et_addtime;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Both are reassigned on each initView and each successful save; the editor is created only
     * when saving.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    /**
     * These four hold the values loaded by initView until a save replaces them with the parsed
     * input.
     */
    private int mBisaitime;
    private int mErsimiao;
    private int mFanggui;
    private int mJiashi;

    @Override
    protected void init() {
        topbar.setTitle("设置");
        topbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        Button button = topbar.addRightTextButton("保存", R.id.top_bar_right_image);
        button.setTextColor(Color.parseColor("#FFFFFF"));

        // Loads the stored values into the fields before the save listener is attached. The
        // listener compares the typed time against mBisaitime, so that value must be loaded
        // first.
        initView();

        button.setOnClickListener(view -> {
            String time = et_time.getText().toString();
            String ss_24 = et_24s.getText().toString();
            String fangui = et_fangui.getText().toString();
            String addtime = et_addtime.getText().toString();
            // Saving needs all four fields non-empty and the time field not exactly "0". A value
            // such as "00" passes this check, while an empty add-time field sends control to the
            // error branch.
            if (!time.isEmpty() && !time.equals("0") && !ss_24.isEmpty() && !fangui.isEmpty() && ! addtime.isEmpty()){
                Intent intent = new Intent();
                 // Compares the typed text with the value loaded by initView, before mBisaitime is
                 // overwritten below. For example, stored 12 and typed "12" gives isRefresh 0,
                 // while typed "15" gives 1. The check is on text, so "012" also gives 1.
                 if (time.equals(String.valueOf(mBisaitime))){
                     intent.putExtra("isRefresh", 0);
                 }else {
                     intent.putExtra("isRefresh", 1);
                 }
                // The result is set before finish so the calling activity receives it together
                // with the extra.
                setResult(RESULT_OK, intent);

                mSharedPreferences = getSharedPreferences("shezhi", MODE_PRIVATE);
                mEditor = mSharedPreferences.edit();

                // The parsed values replace the loaded ones and are then written under the same
                // keys initView reads.
                mBisaitime = Integer.parseInt(time);
                mErsimiao = Integer.parseInt(ss_24);
                mFanggui = Integer.parseInt(fangui);
                mJiashi = Integer.parseInt(addtime);

                mEditor.putInt("bisaitime", mBisaitime);
                mEditor.putInt("ersi", mErsimiao);
                mEditor.putInt("fangui", mFanggui);
                mEditor.putInt("addTime", mJiashi);
                // apply writes to storage in the background, so the new values are visible to
                // readers of this preferences file right away.
                mEditor.apply();

                Toast.makeText(mActivity,"保存成功！",Toast.LENGTH_SHORT).show();
                finish();
            }else {
                // Leaves the screen open and writes nothing, so the stored values stay as they
                // were.
                showErrorTip(topbar,"请正确设置比赛时间");
            }

        });
        // Fills this screen's two banner containers; bannerView2 is looked up directly because it
        // has no bound field.
        showSecondPageAd_TwoBanner(bannerView,findViewById(R.id.bannerView2));

    }

    /**
     * 初始化数据
     */
    private void initView(){

        mSharedPreferences = getSharedPreferences("shezhi", MODE_PRIVATE);
        if (mSharedPreferences != null) {
            // The defaults 12, 24, 5 and 5 apply when a key has never been saved, so a first visit
            // shows the same numbers as the else branch below.
            mBisaitime= mSharedPreferences.getInt("bisaitime", 12);
            mErsimiao = mSharedPreferences.getInt("ersi", 24);
            mFanggui= mSharedPreferences.getInt("fangui", 5);
            mJiashi = mSharedPreferences.getInt("addTime", 5);

            // Concatenating with "" turns each int into its decimal text for the EditText.
            et_time.setText("" + mBisaitime);
            et_24s.setText("" + mErsimiao);
            et_fangui.setText("" + mFanggui);
            et_addtime.setText("" + mJiashi);
        }else {

            // 比赛规则时间
           et_time.setText("12");
           et_24s.setText("24");
           et_fangui.setText("5");
           et_addtime.setText("5");
        }
    }

    @Override
    protected int getContentViewId() {
        // The layout must contain every id bound in the view binding, or binding fails when the
        // activity starts.
        return R.layout.activity_setting_basketball;
    }
}
