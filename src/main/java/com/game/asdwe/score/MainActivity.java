/*
 * Sets up the main screen: a three-tab segment linked to a pager of three fragments, then two
 * banner ads and, depending on AdConfig, a full-screen video ad. init builds the tabs before the
 * pages because setupWithViewPager links tabs that are already added, and requests ads last. init
 * reads tabSegment, viewPager and bannerView, so the generated binding must have filled them
 * first.
 */
package com.game.asdwe.score;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.game.asdwe.score.ad.AdActivity;
import com.game.asdwe.score.ad.AdConfig;
import com.game.asdwe.score.ad.AdManager;
import com.game.asdwe.score.adapter.FragmentAdapter;
import com.game.asdwe.score.base.BaseFragment;
import com.game.asdwe.score.fragment.HomeFrament;
import com.game.asdwe.score.fragment.SettingFragment;
import com.game.asdwe.score.fragment.Tab2Fragment;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.ArrayList;

public class MainActivity extends AdActivity {

    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected void init() {
        //设置淡入淡出过渡动画
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabs();
        initPages();

        showDialogAd();
    }

    /**
     * 广告弹窗
     */
    private void showDialogAd() {
        // With ads disabled nothing below runs, so neither the video ad nor the two banners are
        // requested.
        if (AdConfig.adDisable) return;
        // The video ad loads only when vacation is exactly 2; any other value still falls through
        // to the banners.
        if (AdConfig.vacation == 2) AdManager.getInstance().setActivity(this).loadFullVideoAd(false);

        //显示两个横幅广告
        showSecondPageAd_TwoBanner(bannerView, findViewById(R.id.bannerView2));

    }

    private void initTabs() {

        // One builder is reused for all three tabs, so the typeface, text size and icon settings
        // made here carry into every build call, while each tab sets its own drawables and text.
        QMUITabBuilder builder = tabSegment.tabBuilder();

        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        // Normal and selected text get the same 13sp size and the icon scale is 1, so selecting a
        // tab changes neither label nor icon size.
        builder.setSelectedIconScale(1f)
                .setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13))
                .setDynamicChangeIconColor(false);

        QMUITab tab1 = builder
                .setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel))
                .setText("首页")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);

        QMUITab tab2 = builder
                .setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel))
                .setText("分类")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);

        QMUITab tab3 = builder
                .setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel))
                .setText("我的")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);

        // Tab order must match the fragment order in initPages, because tab i selects page i.
        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);

        tabSegment.notifyDataChanged();
    }


    private void initPages() {
        final ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new HomeFrament());
        fragments.add(new Tab2Fragment());
        fragments.add(new SettingFragment());

        FragmentAdapter mAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(mAdapter);
        // With swiping off, pages change only through tab taps.
        viewPager.setSwipeable(false);
        // Passing false keeps the tabs built in initTabs instead of taking titles from the
        // adapter.
        tabSegment.setupWithViewPager(viewPager, false);
    }


    @Override
    protected int getContentViewId() {
        // This layout must contain the tabs, pager, bannerView and bannerView2 ids that the
        // binding and showDialogAd look up.
        return R.layout.activity_main;
    }

}
