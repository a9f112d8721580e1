/*
 * Drives the ScoreActivity scoreboard under Robolectric using real clicks, simulated time and its
 * dialogs. It then checks the shown texts and icons, the list of finished periods and the rows
 * LitePal stores. start builds the activity and keeps it in the static field a, which every helper
 * reads, so each test calls start before anything else. Clicks and clock ticks only take effect
 * once the main looper is idled. For that reason click idles after each id, and idle advances time
 * one second at a time. The period test writes SharedPreferences before start to get one-minute
 * periods.
 */
package com.game.asdwe.score.activity;

import static android.os.Looper.getMainLooper;
import static com.game.asdwe.score.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.RuntimeEnvironment.getApplication;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.game.asdwe.score.R;
import com.game.asdwe.score.ad.AdConfig;
import com.game.asdwe.score.entity.ScoreModel;
import java.time.Duration;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BasketballScoreTest {
    /**
     * Activity under test, shared by all static helpers and replaced by each call to start.
     */
    static ScoreActivity a;

    @Before
    public void setUp() {
        // A static flag, so it is set again before each test instead of keeping whatever an
        // earlier test left in it.
        AdConfig.adDisable = true;
    }

    static ScoreActivity start(String title, int type) {
        Intent i = new Intent(getApplication(), ScoreActivity.class).putExtra("title", title).putExtra("type", type);
        // setup() runs create, start and resume, and visible() attaches the window so views get a
        // size and isShown holds. The activity is also kept in a.
        return a = Robolectric.buildActivity(ScoreActivity.class, i).setup().visible().get();
    }

    static SharedPreferences.Editor prefs() {
        // Mode 0 is MODE_PRIVATE. Callers must commit before start so the activity sees the values
        // when it is created.
        return getApplication().getSharedPreferences("shezhi", 0).edit();
    }

    static String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void click(int... ids) {
        for (int id : ids) {
            // Idling after each click lets posted work and dialogs settle before the next id. So
            // (btn1_point3, btn1_point2) scores 3 and then 2.
            a.findViewById(id).performClick();
            shadowOf(getMainLooper()).idle();
        }
    }

    static void idle(int s) {
        // Steps one second at a time so each per-second tick runs in turn. For example, idle(3)
        // moves the game clock from 12:00 to 11:57.
        for (int i = 0; i < s; i++) shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static TextView find(View v, String t) {
        // Searches depth-first. With t null it returns the first EditText, which is the rename
        // field. Otherwise it returns the first TextView, EditText included, whose text equals t
        // exactly.
        if (t == null ? v instanceof EditText : v instanceof TextView && t.equals(((TextView) v).getText().toString())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView f = find(((ViewGroup) v).getChildAt(i), t);
            if (f != null) return f;
        }
        return null;
    }

    // finds the text in the latest dialog (tips included); clicks it when asked
    static TextView dialog(String t, boolean tap) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing is searched, so after a dismiss this returns null.
        // periodsAndOvertime relies on that to check that no dialog is up.
        TextView v = d != null && d.isShowing() ? find(d.getWindow().getDecorView(), t) : null;
        if (tap) v.performClick();
        // Idled even without a tap, so anything the dialog posted has run before the caller
        // asserts.
        shadowOf(getMainLooper()).idle();
        return v;
    }

    static View row(int p) {
        RecyclerView l = a.findViewById(list);
        // 1 << 30 is MeasureSpec.EXACTLY, so the width is exactly 1000 px. A height spec of 0 is
        // UNSPECIFIED, so every row is laid out and findViewHolderForAdapterPosition finds a
        // holder for any position.
        l.measure(View.MeasureSpec.makeMeasureSpec(1000, 1 << 30), 0);
        l.layout(0, 0, 1000, l.getMeasuredHeight());
        return l.findViewHolderForAdapterPosition(p).itemView;
    }

    static String rowText(int p) {
        return ((TextView) row(p).findViewById(changci)).getText().toString();
    }

    static int rows() {
        // Counts adapter items, which needs no layout, unlike row.
        return ((RecyclerView) a.findViewById(list)).getAdapter().getItemCount();
    }

    static List<ScoreModel> stored(String type) {
        // LitePal query on the type column; stored("篮球") returns the games of that type saved so
        // far.
        return LitePal.where("type=?", type).find(ScoreModel.class);
    }

    static void periods(int n) {
        for (int i = 0; i < n; i++) {
            // Starts the clock and lets 61 s pass, one second more than the one-minute period set
            // through prefs, so the period ends.
            click(cl_time);
            idle(61);
        }
    }

    // points reset the shot clock; game clock and shot clock run, pause, reset and stop together
    @Test
    public void pointsAndClocks() {
        start("篮球", 0);
        assertEquals("12:00", text(tv_time));
        // Worked numbers: 3 + 2 gives 5 for team 1. After 3 s of running, 12:00 becomes 11:57 and
        // the shot clock 24 - 3 = 21.
        click(btn1_point3, btn1_point2, btn2_point1);
        assertEquals("5", text(tv_team1_score));
        assertEquals("1", text(tv_team2_score));
        click(cl_time);
        idle(3);
        assertEquals("11:57", text(tv_time));
        assertEquals("21", text(tv_24s));
        // A basket puts the shot clock back at 24. Later, after 2 s have run it down to 22,
        // tapping tv_24s also restores 24.
        click(btn2_point3);
        assertEquals("4", text(tv_team2_score));
        assertEquals("24", text(tv_24s));
        idle(2);
        click(tv_24s);
        assertEquals("24", text(tv_24s));
        // Paused at 11:55 (2 s after 11:57), the clock holds that value through 5 idle seconds.
        click(cl_time);
        idle(5);
        assertEquals("11:55", text(tv_time));
        click(cl_time);
        // Resumed for 24 s, the shot clock reaches 0 and the game clock reads 11:55 - 24 s =
        // 11:31. It then stays there for 5 more seconds, because the expired shot clock stops it.
        idle(24);
        assertEquals("0", text(tv_24s));
        assertEquals("11:31", text(tv_time));
        idle(5);
        assertEquals("11:31", text(tv_time));
    }

    // +/-1 never below 0, reset dialog, rename (empty refused), swap sides, save stores the result
    @Test
    public void editScoresNamesAndSave() {
        start("篮球", 0);
        // Worked: +1 +1 -1 leaves team 1 at 1. Team 2 goes to 1 and then 0, and its second minus
        // is refused with the tip dialog.
        click(btn_team1_score_plus, btn_team1_score_plus, btn_team1_score_minus, btn_team2_score_plus);
        assertEquals("1", text(tv_team1_score));
        click(btn_team2_score_minus, btn_team2_score_minus);
        assertEquals("0", text(tv_team2_score));
        assertNotNull(dialog("比分不能是负数", false));
        click(btn_team1_score_minus, btn_team1_score_minus);
        assertEquals("0", text(tv_team1_score));
        assertNotNull(dialog("比分不能是负数", false));
        // Team 1 at 3, team 2 at 2. btn_refresh1, once confirmed, zeroes team 1 only.
        click(btn1_point3, btn2_point2, btn_refresh1);
        dialog("确定", true);
        assertEquals("0", text(tv_team1_score));
        assertEquals("2", text(tv_team2_score));
        // Team 1 is now at 1. The rename dialog's EditText is the match when find is given null.
        click(btn1_point1, tv_name_team1);
        dialog(null, false).setText("Bulls");
        dialog("确定", true);
        assertEquals("Bulls", text(tv_name_team1));
        // Confirming with the field left empty shows the toast and keeps the dialog open with the
        // name unchanged, so the test dismisses it itself.
        click(tv_name_team2);
        dialog("确定", true);
        assertEquals("请填入昵称", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("红队", text(tv_name_team2));
        ShadowDialog.getLatestDialog().dismiss();
        // Swapping moves names and scores together: 红队 2 against Bulls 1, which is then the single
        // stored record.
        click(btn_replace);
        assertEquals("红队", text(tv_name_team1));
        assertEquals("Bulls", text(tv_name_team2));
        assertEquals("2", text(tv_team1_score));
        assertEquals("1", text(tv_team2_score));
        click(btn_save);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        List<ScoreModel> s = stored("篮球");
        assertEquals(1, s.size());
        assertEquals("红队 2 Bulls 1", s.get(0).getTeam1name() + " " + s.get(0).getTeam1score() + " "
                + s.get(0).getTeam2name() + " " + s.get(0).getTeam2score());
    }

    // possession marks one side; fouls count and disable at the default limit 5
    @Test
    public void possessionAndFouls() {
        start("篮球", 0);
        // The side holding possession shows red_ball_icon and the other black_ball_icon. Tapping
        // the other side moves it.
        click(team1_ball);
        assertEquals(R.mipmap.red_ball_icon, res(team1_ball));
        assertEquals(R.mipmap.black_ball_icon, res(team2_ball));
        click(team2_ball);
        assertEquals(R.mipmap.black_ball_icon, res(team1_ball));
        assertEquals(R.mipmap.red_ball_icon, res(team2_ball));
        // Four fouls keep the button enabled. The fifth shows 犯规5 and disables it, while team 2
        // counts on its own.
        click(fanggui1, fanggui1, fanggui1, fanggui1);
        assertTrue(a.findViewById(fanggui1).isEnabled());
        click(fanggui1, fanggui2);
        assertEquals("犯规5", text(fanggui1));
        assertFalse(a.findViewById(fanggui1).isEnabled());
        assertEquals("犯规1", text(fanggui2));
        assertTrue(a.findViewById(fanggui2).isEnabled());
    }

    // the words over the dots show only with them and let a real tap through to the button
    @Test
    public void wordsOverButtons() {
        start("足球", 1);
        // With type 1 the label is laid out at zero width; with type 0 it gets a real size.
        assertEquals(0, find(a.getWindow().getDecorView(), "球权").getWidth());
        start("篮球", 0);
        assertTrue(find(a.getWindow().getDecorView(), "球权").getWidth() > 0);
        View b = a.findViewById(btn1_point3);
        int[] xy = new int[2];
        b.getLocationInWindow(xy);
        // Sends a DOWN and then an UP at the centre of btn1_point3, in window coordinates, through
        // the decor view. A score of 3 shows the touch passed the label and reached the button.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, xy[0] + b.getWidth() / 2f, xy[1] + b.getHeight() / 2f, 0));
        }
        shadowOf(getMainLooper()).idle();
        assertEquals("3", text(tv_team1_score));
    }

    static int res(int id) {
        // Robolectric records the resource id a drawable was created from, so icons are compared
        // by that id.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    // period ends add rows and reload; after the 4th, overtime (default 05:00, never saved rules); game end
    @Test
    public void periodsAndOvertime() {
        // bisaitime 1 gives the one-minute periods seen as 01:00, and ersi is set to 999. Both are
        // committed before start so the activity reads them on creation.
        prefs().putInt("bisaitime", 1).putInt("ersi", 999).commit();
        start("篮球", 0);
        click(btn1_point2, fanggui1, team1_ball);
        // After one period there is one row with team 1's 2 points. Fouls are back to 犯规0,
        // possession is cleared and the clock is reloaded to 01:00.
        periods(1);
        assertEquals("01:00", text(tv_time));
        assertEquals(1, rows());
        assertEquals("第 1 节", rowText(0));
        assertEquals("2", ((TextView) row(0).findViewById(team1score)).getText().toString());
        assertEquals("犯规0", text(fanggui1));
        assertEquals(R.mipmap.black_ball_icon, res(team1_ball));
        periods(2);
        assertEquals("01:00", text(tv_time));
        // After three periods no dialog is showing yet; the fourth period brings it.
        assertNull(dialog("确定", false));
        periods(1);
        assertEquals(4, rows());
        dialog("确定", true);
        // Confirming starts a 05:00 overtime instead of using the one-minute setting.
        assertEquals("05:00", text(tv_time));
        click(cl_time);
        // 301 s covers the 300 s overtime. Its end adds row 4 (加时赛), reloads 01:00 and only shows
        // a toast, storing nothing.
        idle(301);
        assertEquals("比赛结束，请保存比赛结果", ShadowToast.getTextOfLatestToast());
        assertEquals("加时赛", rowText(4));
        assertEquals("01:00", text(tv_time));
        assertEquals(0, stored("篮球").size());
        // Four more periods bring the list to 9 rows. The reset clears the earlier toast, so the
        // toast checked next comes from tapping 取消.
        periods(4);
        ShadowToast.reset();
        dialog("取消", true);
        assertEquals("比赛结束，请保存比赛结果", ShadowToast.getTextOfLatestToast());
        assertEquals(9, rows());
        // Saving adds a tenth row and stores exactly one record.
        click(btn_save);
        assertEquals(10, rows());
        assertEquals(1, stored("篮球").size());
    }
}
