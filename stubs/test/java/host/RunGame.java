package host;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.quavorio.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Starts the program as a phone would: the host launches MainActivity, whose native side is the
 * engine stand-in, and runs its main looper for run.seconds of real time. Along the way the game
 * asks for text through the soft keyboard and the device loses and regains its network. Prints
 * what happens and saves a PNG of the window to run.screenshot.
 * Started by {@code mvn -q test -Prun [-Drun.seconds=N] [-Drun.screenshot=FILE]}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunGame {
    @Test
    public void run() throws Exception {
        long seconds = Long.parseLong(System.getProperty("run.seconds", "3"));
        String screenshot = System.getProperty("run.screenshot", "target/screenshot.png");
        Engine.reset();
        System.out.println("[host] launching com.quavorio.MainActivity");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        System.out.println("[host] package " + activity.getPackageName());

        long end = System.currentTimeMillis() + seconds * 1000;
        int frame = 0;
        while (System.currentTimeMillis() < end) {
            frame++;
            if (frame == 10) {
                Engine.record("call SoftKeyboard.showSoftKeyboard(Player)");
                activity.getSoftKeyboard().showSoftKeyboard("Player");
            } else if (frame == 20) {
                System.out.println("[host] player types Hero and presses Enter");
                Player.typeAndEnter("Hero");
            } else if (frame == 30) {
                System.out.println("[host] network lost");
                Device.networkLost(activity);
            } else if (frame == 40) {
                System.out.println("[host] network back, unmetered");
                Device.networkAvailable(activity, false);
            } else if (frame == 50) {
                Engine.record("call NetworkAvailability.getNetworkStatus() = "
                        + activity.getNetworkAvailability().getNetworkStatus());
            }
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
            Thread.sleep(16);
        }
        System.out.println("[host] ran " + frame + " frames");

        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File(screenshot);
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[host] saved " + file.getAbsolutePath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");

        controller.pause().stop().destroy();
        System.out.println("[host] done: " + Engine.events().size() + " engine events");
    }
}
