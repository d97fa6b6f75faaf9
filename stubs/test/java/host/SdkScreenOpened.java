/*
 * Brings up an activity the SDK started during a Robolectric run and captures what it shows.
 * launch builds and sets up that activity, then idles the main looper up to 40 times 50 ms for a
 * dialog to show, and draws the showing dialog's window, or else the activity's, into a PNG. back
 * and closeIfFinished then take the same controller to its end.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Android's side of an SDK screen the game's call opens, for the run: the activity the SDK started
 * is brought up over the game and a PNG of what it shows (its dialog, when its content is one) is
 * saved beside the run's screenshot.
 */
final class SdkScreenOpened {
    private SdkScreenOpened() {
    }

    /** Brings up the activity the SDK started last, saving FILE-suffix.png; null when none was started. */
    static ActivityController<? extends Activity> launch(String screenshot, String suffix) throws IOException {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        ActivityController<? extends Activity> screen;
        try {
            screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        System.out.println("[host] the SDK opens " + intent.getComponent().getShortClassName() + " over the game");
        // The screen's content may come as a dialog over it (a dialog fragment): that is what shows.
        android.app.Dialog dialog = null;
        for (int i = 0; i < 40 && (dialog == null || !dialog.isShowing()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        }
        View decor = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : screen.get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File(screenshot.replaceAll("\\.png$", "") + "-" + suffix + ".png");
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[host] saved " + file.getAbsolutePath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
        return screen;
    }

    /** The player presses Back on what the screen shows: its dialog, or else the activity. */
    static void back(ActivityController<? extends Activity> screen) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("[host] player presses Back on " + screen.get().getClass().getSimpleName());
        if (dialog != null && dialog.isShowing()) {
            dialog.onBackPressed();
        } else {
            screen.get().onBackPressed();
        }
    }

    /** Once the screen finishes, Android destroys it; true when it has. */
    static boolean closeIfFinished(ActivityController<? extends Activity> screen) {
        if (!screen.get().isFinishing()) {
            return false;
        }
        screen.pause().stop().destroy();
        System.out.println("[host] " + screen.get().getClass().getSimpleName() + " closed");
        return true;
    }
}
