/*
 * Drives the scoreboard activity under Robolectric through three flows: playing and saving rounds
 * for one sport, saving a screenshot to MediaStore with and without all-files access, and listing
 * stored results on the history screen. Each test builds the scoreboard with start and works on it
 * through click, idle and the other helpers imported statically from BasketballScoreTest, which
 * share the built activity a. The history test builds HistoryActivity from the intent the
 * scoreboard fired, because Robolectric records started activities but does not launch them.
 */
package com.game.asdwe.score.activity;

import static android.app.AppOpsManager.MODE_ERRORED;
import static android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE;
import static android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
import static com.game.asdwe.score.R.id.*;
import static com.game.asdwe.score.activity.BasketballScoreTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.ContentUris;
import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.game.asdwe.score.ad.AdConfig;
import com.game.asdwe.score.entity.ScoreModel;
import java.io.ByteArrayOutputStream;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScoreActivityTest {
    @Before
    public void setUp() {
        // The flag is static, so it is set again before each test builds an activity.
        AdConfig.adDisable = true;
    }

    // clock counts up, from 0 each round; top-bar rounds (names required); save stores only new rounds;
    // row click deletes the row, its stored result and its pending copy
    @Test
    public void roundsSaveAndDelete() {
        start("足球", 1);
        assertEquals(View.GONE, a.findViewById(tv_24s).getVisibility());
        click(cl_time);
        idle(3);
        assertEquals("00:03", text(tv_time));
        // Closing a round adds a row holding the scores of that moment and resets the clock and
        // score to zero. The two idle seconds after it show that the clock stays stopped until
        // cl_time is tapped again.
        click(btn_team1_score_plus, top_bar_right_image);
        assertEquals("第 1 场", rowText(0));
        assertEquals("1", ((TextView) row(0).findViewById(team1score)).getText().toString());
        assertEquals("00:00", text(tv_time));
        assertEquals("0", text(tv_team1_score));
        idle(2);
        assertEquals("00:00", text(tv_time));
        click(cl_time);
        idle(1);
        assertEquals("00:01", text(tv_time));
        // The first save stores the one unsaved round. A second save with nothing new raises a
        // dialog and stores nothing, so the count stays 1.
        click(btn_save);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        click(btn_save);
        assertNotNull(dialog("还没有生成新的比赛记录", false));
        assertEquals(1, stored("足球").size());
        click(btn_team2_score_plus, top_bar_right_image, btn_save);
        List<ScoreModel> s = stored("足球");
        assertEquals(2, s.size());
        assertEquals("1001", s.get(0).getTeam1score() + s.get(0).getTeam2score() + s.get(1).getTeam1score() + s.get(1).getTeam2score());
        assertEquals("第 2 场", rowText(1));
        ((TextView) a.findViewById(tv_name_team2)).setText("");
        click(top_bar_right_image);
        assertNotNull(dialog("请输入队名", false));
        assertEquals(2, rows());
        // Deleting row 0 also removes its stored result. The remaining row keeps its label 第 2 场
        // and is not renumbered.
        row(0).performClick();
        dialog("删除", true);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows());
        assertEquals("第 2 场", rowText(0));
        assertEquals(1, stored("足球").size());
        ((TextView) a.findViewById(tv_name_team2)).setText("B");
        click(top_bar_right_image);
        // Row 1 here is the round just closed and not yet saved. Deleting it leaves the next save
        // with nothing new, so the store still holds one result.
        row(1).performClick();
        dialog("删除", true);
        click(btn_save);
        assertEquals(1, stored("足球").size());
    }

    // btn_cut saves ns_cut as a JPEG in MediaStore when storage access is granted, nothing when denied
    @Test
    public void screenshot() {
        start("计分", 6);
        ShadowContentResolver r = shadowOf(a.getContentResolver());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The stream is registered under the uri the first insert is expected to return, id 1, so
        // the bytes the activity writes there land in out.
        r.registerOutputStream(ContentUris.withAppendedId(EXTERNAL_CONTENT_URI, 1), out);
        click(btn_cut);
        assertTrue(out.size() > 0);
        assertEquals(1, r.getInsertStatements().size());
        assertEquals(EXTERNAL_CONTENT_URI, r.getInsertStatements().get(0).getUri());
        assertEquals("image/jpeg", r.getInsertStatements().get(0).getContentValues().getAsString("mime_type"));
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // MODE_ERRORED for MANAGE_EXTERNAL_STORAGE makes the all-files access check fail. The
        // toast record is reset first, so that the null check below proves the second tap showed
        // no toast.
        shadowOf(a.getSystemService(AppOpsManager.class))
                .setMode(OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), a.getPackageName(), MODE_ERRORED);
        click(btn_cut);
        assertEquals(1, r.getInsertStatements().size());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    // the history button lists this sport's stored results newest first, or the empty text
    @Test
    public void historyList() {
        start("乒乓球", 3);
        click(btn_team1_score_plus, top_bar_right_image, btn_team2_score_plus, top_bar_right_image, btn_save);
        new ScoreModel(0, "9", "9", 0, "x", "y", "篮球").save();
        HistoryActivity h = open();
        assertEquals(View.GONE, h.findViewById(tv_empty).getVisibility());
        RecyclerView l = h.findViewById(list);
        // The RecyclerView binds view holders only after measure and layout. Without them,
        // findViewHolderForAdapterPosition in score returns null.
        l.measure(0, 0);
        l.layout(0, 0, 1000, l.getMeasuredHeight());
        assertEquals(2, l.getAdapter().getItemCount());
        // Newest first: the 0-1 round, saved second, comes before the 1-0 round.
        assertEquals("01", score(l, 0));
        assertEquals("10", score(l, 1));
        start("排球", 2);
        h = open();
        assertEquals(View.VISIBLE, h.findViewById(tv_empty).getVisibility());
        assertEquals(0, ((RecyclerView) h.findViewById(list)).getAdapter().getItemCount());
    }

    static HistoryActivity open() {
        click(history);
        Intent i = shadowOf(a).getNextStartedActivity();
        return Robolectric.buildActivity(HistoryActivity.class, i).setup().get();
    }

    static String score(RecyclerView l, int p) {
        View v = l.findViewHolderForAdapterPosition(p).itemView;
        return ((TextView) v.findViewById(team1Scroe)).getText() + "" + ((TextView) v.findViewById(team2Scroe)).getText();
    }
}
