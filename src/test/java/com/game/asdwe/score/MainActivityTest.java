/*
 * MainActivity runs under Robolectric here. Each test sets the static ad switches, starts a fresh
 * activity, taps views or tabs, and runs the main looper until it is idle. It then checks the next
 * started Intent or the ad timestamps. setUp resets the static state of AdConfig and AdActivity,
 * since that state outlives any one activity.
 */
package com.game.asdwe.score;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.game.asdwe.score.activity.*;
import com.game.asdwe.score.ad.AdActivity;
import com.game.asdwe.score.ad.AdConfig;
import com.game.asdwe.score.fragment.*;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity main;

    @Before
    public void setUp() {
        // Static fields keep their values between tests in one process. Each test therefore starts
        // with ads off, no pacing (AdDelay 0) and no ad ever shown.
        AdConfig.adDisable = true;
        AdConfig.vacation = 0;
        AdActivity.lastWatchVideo = AdActivity.lastShowDialog = 0;
        AdActivity.onlyOneVideo = true;
        AdActivity.AdDelay = 0;
    }

    void start() {
        // setup takes the new activity to the resumed state, so its fragments and views exist
        // before any click.
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        idle();
    }

    static void idle() {
        // Runs the main-looper tasks that are due, so posted callbacks finish before the
        // assertions read their effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void tab(int i) {
        ((QMUITabSegment) main.findViewById(R.id.tabs)).selectTab(i);
        idle();
    }

    Intent click(int id) {
        main.findViewById(id).performClick();
        idle();
        // getNextStartedActivity returns and removes the oldest recorded Intent, or null when none
        // was started, so each click sees only its own.
        return shadowOf(main).getNextStartedActivity();
    }

    static void assertOpens(Intent in, Class<?> c, String title, int type) {
        assertEquals(c.getName(), in.getComponent().getClassName());
        assertEquals(title, in.getStringExtra("title"));
        // The default of -1 lets a missing type fail the check instead of passing as type 0.
        assertEquals(type, in.getIntExtra("type", -1));
    }

    // three tabs joined to the three pages by position
    @Test
    public void tabsSelectPages() {
        start();
        QMUITabSegment tabs = main.findViewById(R.id.tabs);
        ViewPager pager = main.findViewById(R.id.pager);
        String[] names = {"首页", "分类", "我的"};
        Class<?>[] pages = {HomeFrament.class, Tab2Fragment.class, SettingFragment.class};
        assertEquals(3, tabs.getTabCount());
        // Going from the last tab back to the first checks that each selection moves the pager,
        // not just that the pager starts at position 0.
        for (int i : new int[]{2, 1, 0}) {
            assertEquals(names[i], tabs.getTab(i).getText().toString());
            tab(i);
            assertEquals(i, pager.getCurrentItem());
            assertEquals(pages[i], ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getClass());
        }
    }

    // banners in both containers, closed on tap; the dialog video ad when vacation is 2
    @Test
    public void bannersAndDialogAd() {
        AdConfig.adDisable = false;
        // vacation 2 is the value under which the dialog ad shows at start.
        AdConfig.vacation = 2;
        AdConfig.setBannerCodeId("b");
        AdConfig.setDialogCodeId("d");
        start();
        // lastShowDialog is set only in onAdShow for a non-video ad, so a positive value shows the
        // dialog ad really showed.
        assertTrue(AdActivity.lastShowDialog > 0);
        for (int id : new int[]{R.id.bannerView, R.id.bannerView2}) {
            ViewGroup box = main.findViewById(id);
            assertEquals("广告", ((TextView) box.getChildAt(0)).getText().toString());
            // Tapping the rendered banner closes it, and onAdClose in loadBannerAd empties the
            // container.
            box.getChildAt(0).performClick();
            assertEquals(0, box.getChildCount());
        }
    }

    // no ads when ads are off, no dialog ad unless vacation is 2, empty code id leaves banners empty
    @Test
    public void adsSkipped() {
        AdConfig.setBannerCodeId("b");
        AdConfig.setDialogCodeId("d");
        AdConfig.vacation = 2;
        // Ads are still off from setUp, so even with code ids and vacation 2 nothing is loaded.
        start();
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.bannerView)).getChildCount());
        assertEquals(0, AdActivity.lastShowDialog);
        AdConfig.adDisable = false;
        AdConfig.vacation = 1;
        AdConfig.setBannerCodeId("");
        // A second start builds a new activity under the new settings, and main now refers to it.
        start();
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.bannerView2)).getChildCount());
        assertEquals(0, AdActivity.lastShowDialog);
    }

    // home start button opens the free scoreboard (ads off)
    @Test
    public void homeStartOpensScore() {
        start();
        assertOpens(click(R.id.start), ScoreActivity.class, "计分", 6);
    }

    // video ad shown before the start, and the pacing rules of AdManager.loadFullVideoAd
    @Test
    public void homeVideoAdPacing() {
        AdConfig.adDisable = false;
        AdConfig.setVideoCodeId("v");
        AdActivity.AdDelay = 60000;
        // With AdDelay 60000 and the last video 1000 ms ago, the video is paced. onClose runs at
        // once, so the Intent is sent and lastWatchVideo keeps its value.
        start();
        long now = System.currentTimeMillis();
        AdActivity.lastWatchVideo = now - 1000;
        assertOpens(click(R.id.start), ScoreActivity.class, "计分", 6);
        assertEquals(now - 1000, AdActivity.lastWatchVideo);
        AdActivity.lastWatchVideo = now - 61000;
        // The video is now 61000 ms old, which alone would allow it. But the dialog 1000 ms ago is
        // under 60000 and onlyOneVideo is true, so the video is still skipped.
        AdActivity.lastShowDialog = now - 1000;
        assertNotNull(click(R.id.start));
        assertEquals(now - 61000, AdActivity.lastWatchVideo);
        AdActivity.onlyOneVideo = false;
        // With onlyOneVideo off nothing paces the video. The Intent is not sent at the click but
        // only after idle, when the ad has shown and closed and onAdShow has stamped
        // lastWatchVideo.
        main.findViewById(R.id.start).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        idle();
        assertNotNull(shadowOf(main).getNextStartedActivity());
        assertTrue(AdActivity.lastWatchVideo >= now);
    }

    // six sports open the scoreboard with their title and type
    @Test
    public void categoryOpensSports() {
        start();
        tab(1);
        int[] ids = {R.id.lanqiu, R.id.zuqiu, R.id.paiqiu, R.id.pingpang, R.id.yumaoqiu, R.id.wangqiu};
        String[] titles = {"篮球", "足球", "排球", "乒乓球", "羽毛球", "网球"};
        for (int i = 0; i < 6; i++) {
            // The index doubles as the expected type, so the order of ids and titles fixes the
            // types 0 to 5.
            assertOpens(click(ids[i]), ScoreActivity.class, titles[i], i);
        }
    }

    // mine tab: feedback submit tips, clears and closes; agreement and policy rows
    @Test
    public void mineTab() {
        start();
        tab(2);
        Intent fb = click(R.id.feedback);
        // Robolectric records started activities but does not launch them, so the feedback screen
        // is built from the recorded Intent.
        FeedbackActivity f = Robolectric.buildActivity(FeedbackActivity.class, fb).setup().get();
        EditText et = f.findViewById(R.id.etContent);
        et.setText("x");
        f.findViewById(R.id.btnSubmit).performClick();
        // These checks run before idle, so the tip, the cleared text and the finishing state all
        // follow directly from the click.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", et.getText().toString());
        assertTrue(f.isFinishing());
        idle();
        // Both rows open PrivacyActivity without a title extra, and the type, 1 or 0, is all that
        // tells them apart.
        assertOpens(click(R.id.policy), PrivacyActivity.class, null, 1);
        assertOpens(click(R.id.layoutPrivacy), PrivacyActivity.class, null, 0);
    }
}
