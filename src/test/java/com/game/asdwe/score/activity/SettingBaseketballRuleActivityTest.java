/*
 * Checks the basketball rules screen opened from the scoreboard: the values it loads, what it
 * stores in the shezhi preferences, and how the scoreboard reacts to the result. open and save
 * together make the round trip, sharing the screen s and the request intent req. save hands the
 * result back with receiveResult, because Robolectric does not deliver it to the scoreboard on its
 * own.
 */
package com.game.asdwe.score.activity;

import static android.app.Activity.RESULT_OK;
import static com.game.asdwe.score.R.id.*;
import static com.game.asdwe.score.activity.BasketballScoreTest.*;
import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import com.game.asdwe.score.ad.AdConfig;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingBaseketballRuleActivityTest {
    SettingBaseketballRuleActivity s;
    Intent req;

    @Before
    public void setUp() {
        AdConfig.adDisable = true;
    }

    // opens from the scoreboard's top bar (request 100) and shows the stored rules
    void open(String... values) {
        click(top_bar_right_image);
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(100, r.requestCode);
        s = Robolectric.buildActivity(SettingBaseketballRuleActivity.class, req = r.intent).setup().get();
        int[] ids = {et_time, et_24s, et_fangui, et_addtime};
        // Values fill et_time, et_24s, et_fangui and et_addtime in that order. Fields past the
        // given values keep what the screen loaded.
        for (int i = 0; i < values.length; i++) ((EditText) s.findViewById(ids[i])).setText(values[i]);
    }

    // saves the result and feeds it back to the scoreboard; returns isRefresh
    int save() {
        s.findViewById(top_bar_right_image).performClick();
        assertTrue(s.isFinishing());
        assertEquals(RESULT_OK, shadowOf(s).getResultCode());
        Intent data = shadowOf(s).getResultIntent();
        shadowOf(a).receiveResult(req, RESULT_OK, data);
        // Gives -1 when the result carries no isRefresh extra.
        return data.getIntExtra("isRefresh", -1);
    }

    int stored(String key) {
        // Gives -1 for a key that was never stored.
        return getApplication().getSharedPreferences("shezhi", 0).getInt(key, -1);
    }

    String field(int id) {
        return ((EditText) s.findViewById(id)).getText().toString();
    }

    // a new period length stores all four rules, returns isRefresh 1 and reloads the scoreboard, whose rows
    // can still be deleted
    @Test
    public void newTimeReloads() {
        start("篮球", 0);
        click(btn1_point2, cl_time);
        idle(3);
        open();
        assertEquals("12 24 5 5", field(et_time) + " " + field(et_24s) + " " + field(et_fangui) + " " + field(et_addtime));
        ((EditText) s.findViewById(et_time)).setText("8");
        ((EditText) s.findViewById(et_24s)).setText("999");
        assertEquals(1, save());
        assertEquals("8 999 5 5", stored("bisaitime") + " " + stored("ersi") + " " + stored("fangui") + " " + stored("addTime"));
        // The reload resets the clock to 8 minutes and the score to 0, although btn1_point2 had
        // scored 2. The idle seconds after it show the clock stopped.
        assertEquals("08:00", text(tv_time));
        assertEquals("999", text(tv_24s));
        assertEquals("0", text(tv_team1_score));
        idle(2);
        assertEquals("08:00", text(tv_time));
        click(cl_time);
        // 481 seconds runs out the 8-minute period, which is 480 seconds, with one to spare. This
        // adds the row deleted below.
        idle(481);
        row(0).performClick();
        dialog("删除", true);
        assertEquals(0, rows());
    }

    // same time: isRefresh 0 keeps the running clock, takes shot clock and foul limit; overtime is 05:00
    @Test
    public void sameTimeKeepsClock() {
        // A 1-minute period is stored beforehand, so the time 1 entered below counts as unchanged.
        prefs().putInt("bisaitime", 1).putInt("ersi", 999).commit();
        start("篮球", 0);
        click(btn1_point2, cl_time);
        idle(5);
        open("1", "200", "2", "5");
        assertEquals(0, save());
        // After 5 of 60 seconds, 55 remain, and the score of 2 is kept.
        assertEquals("00:55", text(tv_time));
        assertEquals("200", text(tv_24s));
        assertEquals("2", text(tv_team1_score));
        click(fanggui1, fanggui1);
        // With the foul limit lowered to 2, the second foul disables the button.
        assertFalse(a.findViewById(fanggui1).isEnabled());
        // 56 seconds passes the 55 left, which ends the period and adds a row.
        idle(56);
        assertEquals(1, rows());
        periods(3);
        dialog("确定", true);
        assertEquals("05:00", text(tv_time));
    }

    // empty fields and a time of 0 are refused: tip, stays open, nothing stored
    @Test
    public void refusesEmptyAndZero() {
        start("篮球", 0);
        // Each case holds exactly one bad value: a blank time, a time of 0, or one of the other
        // three fields blanked in turn. Fields not listed keep their loaded values.
        String[][] bad = {{""}, {"0"}, {"9", ""}, {"9", "24", ""}, {"9", "24", "5", ""}};
        for (String[] b : bad) {
            // A refused screen never finishes, so each pass opens a fresh one from the scoreboard.
            open(b);
            s.findViewById(top_bar_right_image).performClick();
            assertFalse(s.isFinishing());
            assertNotNull(dialog("请正确设置比赛时间", false));
        }
        assertEquals(-1, stored("bisaitime"));
    }
}
