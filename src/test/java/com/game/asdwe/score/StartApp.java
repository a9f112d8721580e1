package com.game.asdwe.score;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;


import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a device would (not a test: README, "Start the app"): the launch intent of the
 * package, the main looper run, the texts on the screen printed and a PNG saved in target/.
 * With -Dstart.agree=true it agrees to the privacy dialog and follows every screen that opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The same entry activity a launcher would start, resolved from the package's own
        // manifest.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = launch(intent);
        // One second of app time first, so that the privacy dialog exists before it is looked up.
        run(1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (Boolean.getBoolean("start.agree") && dialog != null) {
            dialog.findViewById(R.id.positive).performClick();
            // Up to 20 s of the app's time, following each screen that is started.
            for (int i = 0; i < 200; i++) {
                run(100);
                // Each call takes one started intent off the current activity, so every screen is
                // followed only once.
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next != null) {
                    activity = launch(next);
                }
            }
        }
        dialog = ShadowDialog.getLatestDialog();
        // Taken after the loop, so a dialog closed by agreeing is not drawn.
        boolean dialogShows = dialog != null && dialog.isShowing();
        System.out.println("== " + activity.getClass().getName());
        print(activity.getWindow().getDecorView());
        View root = activity.getWindow().getDecorView();
        // The bitmap is sized from the laid-out decor view; Bitmap.createBitmap refuses a width or
        // height of 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialogShows) {
            System.out.println("== dialog");
            View dialogRoot = dialog.getWindow().getDecorView();
            print(dialogRoot);
            // Centres the dialog on the screen, e.g. a 1080 wide screen and a 900 wide dialog
            // shift it by 90.
            canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f, (root.getHeight() - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
        }
        // Relative to the working directory; FileOutputStream throws if target/ does not exist.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen saved in " + png.getAbsolutePath());
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // Needs an explicit component; getComponent() is null for an implicit intent.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /**
     * Lets the main looper run for the given time, with pauses for the app's background threads.
     */
    private static void run(int millis) throws InterruptedException {
        // One step per 50 ms of app time, each after 20 ms of real time: run(1000) is 20 steps,
        // and the loop above is 400 steps (20 s of app time, about 8 s of real time).
        for (int i = 0; i < millis; i += 50) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static void print(View view) {
        // isShown() is false when the view or any ancestor is hidden, so whole hidden subtrees are
        // skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
