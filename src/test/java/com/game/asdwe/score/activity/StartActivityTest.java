/*
 * Tests the privacy consent shown by the launch activity: agreeing, declining, and the links in
 * the agreement text. Each test starts StartActivity with the package's launch intent and reads
 * the latest dialog through ShadowDialog. first reads the consent flag without a default, so an
 * unset flag appears as null rather than true.
 */
package com.game.asdwe.score.activity;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.game.asdwe.score.R;
import com.game.asdwe.score.view.PrivacyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    static Activity start() {
        Application app = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(StartActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Gives null when no key first is stored, and its value otherwise. A plain getBoolean could
     * not tell an unset flag from true.
     */
    static Boolean first(Activity a) {
        return a.getSharedPreferences("LuckyPrivacy", 0).contains("first")
                ? a.getSharedPreferences("LuckyPrivacy", 0).getBoolean("first", true) : null;
    }

    // agree stores the flag, opens LauncherActivity; a later start skips the dialog
    @Test
    public void agreeThenLaterStart() {
        Activity a = start();
        assertTrue(dialog() instanceof PrivacyDialog && dialog().isShowing());
        dialog().findViewById(R.id.positive).performClick();
        assertEquals(Boolean.FALSE, first(a));
        assertEquals(LauncherActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        // The latest dialog stays the same, now dismissed, object, which shows that the second
        // start opened no new dialog.
        Dialog old = dialog();
        a = start();
        assertSame(old, dialog());
        assertFalse(old.isShowing());
        assertEquals(LauncherActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    // decline closes without opening anything and keeps the flag unset
    @Test
    public void decline() {
        Activity a = start();
        dialog().findViewById(R.id.negtive).performClick();
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertNull(first(a));
        // Declining dismisses the dialog and stores no flag, so the next start shows the dialog
        // again.
        assertFalse(dialog().isShowing());
        start();
        assertTrue(dialog().isShowing());
    }

    // tv2 / first link open the user agreement (1), tv4 / second link the privacy policy (0)
    @Test
    public void links() {
        Activity a = start();
        Spanned text = (Spanned) ((TextView) dialog().findViewById(R.id.message)).getText();
        int[] ids = {R.id.tv2, R.id.tv4};
        for (int i = 0; i < 2; i++) {
            dialog().findViewById(ids[i]).performClick();
            check(a, 1 - i);
            // For i = 0 the range is characters 9 to 13 of the message, and for i = 1 it is 16 to
            // 20. Each range must hold exactly one ClickableSpan.
            ClickableSpan[] s = text.getSpans(9 + 7 * i, 13 + 7 * i, ClickableSpan.class);
            assertEquals(1, s.length);
            // The span is clicked with a null view, so this passes only if its handler does not
            // use the view.
            s[0].onClick(null);
            check(a, 1 - i);
        }
        // Following the links opens pages but leaves the start activity open.
        assertFalse(a.isFinishing());
    }

    static void check(Activity a, int type) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), i.getComponent().getClassName());
        // Gives -1 when the intent carries no type extra.
        assertEquals(type, i.getIntExtra("type", -1));
    }
}
