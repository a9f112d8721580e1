/*
 * Tests PickerMediaActivity as started for result by a FeedbackActivity through
 * PickerMediaActivity.show, with a fake ContentProvider under the media authority returning the
 * rows. open builds the caller, calls show, takes the for-result intent it started and builds the
 * picker from it, following the same path the app would. Loading finishes outside direct control,
 * hence await. list lays the RecyclerView out so row can reach each item's view. Results are
 * checked either in the picker's result intent or in the list the caller's listener receives.
 */
package com.game.asdwe.score.activity;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.game.asdwe.score.R;
import com.game.asdwe.score.ad.AdConfig;
import com.game.asdwe.score.adapter.PickerMediaAdapter;
import com.game.asdwe.score.entity.MediaModel;
import com.hjq.permissions.XXPermissions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class PickerMediaActivityTest {
    /**
     * Static because Robolectric creates the provider itself; query reads this count each time it
     * runs.
     */
    static int rows;
    ActivityController<FeedbackActivity> caller;
    PickerMediaActivity picker;
    Intent started;
    ArrayList<MediaModel> picked;

    public static class Media extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(p);
            // One row per count. The first column holds the URI path plus the index and the second
            // holds 61000; copyOf pads with null or cuts to the projection's length. For the video
            // store, row 1 becomes /external/video/media1, and 61000 ms is shown as 01:01.
            for (int i = 0; i < rows; i++) c.addRow(Arrays.copyOf(new Object[]{u.getPath() + i, 61000L}, p.length));
            return c;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() {
        AdConfig.adDisable = true;
        rows = 3;
        // Registers the provider under the media authority, which MediaStore content URIs use.
        Robolectric.setupContentProvider(Media.class, "media");
    }

    void open(int type, int min, int max) {
        caller = Robolectric.buildActivity(FeedbackActivity.class).setup();
        // show must run before the for-result intent can be read. The listener keeps the list the
        // caller gets back.
        PickerMediaActivity.show(caller.get(), type, min, max, l -> picked = l);
        started = shadowOf(caller.get()).getNextStartedActivityForResult().intent;
        // Built from the intent the caller started, as the system would do.
        picker = Robolectric.buildActivity(PickerMediaActivity.class, started).setup().visible().get();
    }

    static void await(BooleanSupplier c) throws InterruptedException {
        for (int i = 0; i < 500 && !c.getAsBoolean(); i++) {
            Thread.sleep(10);
            // Sleeps so loading can progress, then idles the looper to deliver its result; gives
            // up after about 500 rounds.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(c.getAsBoolean());
    }

    static View find(View v, String t) {
        // Matches only shown views with the exact text, so hidden empty-state or permission views
        // do not count.
        if (v instanceof TextView && t.equals(((TextView) v).getText().toString()) && v.isShown()) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), t);
            if (f != null) return f;
        }
        return null;
    }

    boolean shows(String t) {
        return find(picker.getWindow().getDecorView(), t) != null;
    }

    RecyclerView list() {
        RecyclerView rv = picker.findViewById(R.id.recycler_picker_media);
        int e = View.MeasureSpec.EXACTLY;
        // EXACTLY ORed with a size forms the same spec as makeMeasureSpec. A full 1080 × 1920
        // layout creates holders for the three rows.
        rv.measure(e | 1080, e | 1920);
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    View row(int i) {
        // The holder is null if that position was not laid out.
        return list().findViewHolderForAdapterPosition(i).itemView;
    }

    void ok() {
        // The top bar's right text acts as the confirm button.
        picker.findViewById(R.id.top_bar_right_text).performClick();
    }

    static void tip(String t) {
        // Looks in the latest dialog, which is where the picker shows its tips.
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), t));
    }

    // single video pick: the second tap replaces the first, the caller's listener gets it
    @Test
    public void pickVideoToCaller() throws Exception {
        open(PickerMediaActivity.typeVideo, 1, 1);
        await(() -> list().getAdapter().getItemCount() == 3 && list().isShown());
        row(0).performClick();
        // In a single pick, tapping row 1 unchecks row 0.
        row(1).performClick();
        assertFalse(((CheckBox) row(0).findViewById(R.id.cb_item)).isChecked());
        assertTrue(((CheckBox) row(1).findViewById(R.id.cb_item)).isChecked());
        ok();
        // Delivers the picker's result to the caller as the system would, which invokes the
        // listener.
        shadowOf(caller.get()).receiveResult(started, RESULT_OK, shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, picked.size());
        assertEquals("/external/video/media1", picked.get(0).getPath());
        assertEquals("01:01", picked.get(0).getDuration());
    }

    // empty store; none, fewer than min and past max refused; a second tap unchecks
    @Test
    public void pictureRules() throws Exception {
        // With no rows the empty text shows; the picker is then opened again with 3 rows.
        rows = 0;
        open(PickerMediaActivity.typePicture, 2, 2);
        await(() -> shows("暂无图片"));
        rows = 3;
        open(PickerMediaActivity.typePicture, 2, 2);
        await(() -> list().getAdapter().getItemCount() == 3);
        // Worked with min 2 and max 2: confirming with none selected gives one tip and with only
        // row 0 another. With rows 0 and 1 checked, the tap on row 2 is refused with the max tip.
        ok();
        tip("请选择图片");
        row(0).performClick();
        ok();
        tip("最少2张图片");
        row(1).performClick();
        row(2).performClick();
        tip("最多2张图片");
        // Unchecking row 0 and checking row 2 leaves rows 1 and 2, returned in that order.
        row(0).performClick();
        row(2).performClick();
        ok();
        assertTrue(picker.isFinishing());
        assertEquals(RESULT_OK, shadowOf(picker).getResultCode());
        ArrayList<MediaModel> l = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("pickerMedia");
        assertEquals("/external/images/media1", l.get(0).getPath());
        assertEquals("/external/images/media2", l.get(1).getPath());
    }

    // storage denied: 去授权 opens settings; the return loads the list once access is granted
    @Test
    public void deniedThenGranted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppOpsManager ops = app.getSystemService(AppOpsManager.class);
        int uid = app.getApplicationInfo().uid;
        // Marks all-files access as refused for this app's uid, so the picker shows its
        // no-permission text.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app.getPackageName(), AppOpsManager.MODE_ERRORED);
        open(PickerMediaActivity.typeAudio, 1, 1);
        assertTrue(shows("未授予访问存储权限，无法访问本地音频！"));
        find(picker.getWindow().getDecorView(), "去授权").performClick();
        IntentForResult r = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(XXPermissions.REQUEST_CODE, r.requestCode);
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, r.intent.getAction());
        // Returning while access is still refused leaves the button. After access is allowed, the
        // same return loads the list.
        shadowOf(picker).receiveResult(r.intent, 0, null);
        assertTrue(shows("去授权"));
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(picker).receiveResult(r.intent, 0, null);
        await(() -> list().getAdapter().getItemCount() == 3 && !shows("去授权"));
        assertEquals("/external/audio/media0", ((PickerMediaAdapter) list().getAdapter()).getItem(0).getPath());
    }
}
