package host;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.startup.AppInitializer;

import com.netflix.mediaclient.service.NetflixPlatform;
import com.netflix.mediaclient.service.NetflixPlatformInitializer;
import com.netflix.mediaclient.service.NetflixPlatformProvider;
import com.quavorio.MainActivity;
import com.quavorio.NetflixCloudDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Starts the program as a phone would: the host launches MainActivity, whose native side is the
 * engine stand-in, and runs its main looper for run.seconds of real time. Along the way the game
 * asks for text through the soft keyboard and the device loses and regains its network. At process
 * start androidx.startup creates the SDK's platform; the engine's NetflixFlavorManager starts it
 * through NetflixGames, asks for player access and the language, and saves the game through the
 * cloud device, reading it back. The access request opens the SDK's sign-in screen, which the host
 * brings up as Android would (a PNG of it beside run.screenshot, suffix -signin); no member exists,
 * so the player leaves it with Back and the game goes on without a player. Prints
 * what happens and saves a PNG of the window to run.screenshot.
 * Started by {@code mvn -q test -Prun [-Drun.seconds=N] [-Drun.screenshot=FILE]}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunGame {
    /** The crash-report service's submission token in the run (64 characters, as Backtrace's are). */
    private static final String CRASH_REPORT_TOKEN = "0123456789abcdef".repeat(4);

    @Test
    public void run() throws Exception {
        long seconds = Long.parseLong(System.getProperty("run.seconds", "3"));
        String screenshot = System.getProperty("run.screenshot", "target/screenshot.png");
        Engine.reset();
        host.server.GameServer.startAsEndpoint();
        host.server.CrashReportServer crashes = host.server.CrashReportServer.startAsEndpoint(CRASH_REPORT_TOKEN);
        System.out.println("[host] process start: androidx.startup runs NetflixPlatformInitializer");
        AppInitializer.getInstance(RuntimeEnvironment.getApplication())
                .initializeComponent(NetflixPlatformInitializer.class);
        System.out.println("[host] launching com.quavorio.MainActivity");
        // setup() runs create, start, postCreate, resume and visible back to back on this thread,
        // where a phone's system schedules each step itself.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        System.out.println("[host] package " + activity.getPackageName());

        long end = System.currentTimeMillis() + seconds * 1000;
        int frame = 0;
        NetflixCloudDevice cloud = GameSaves.cloudDevice(activity);
        int sdkLines = 0;
        int accessLines = 0;
        ActivityController<? extends android.app.Activity> signIn = null;
        boolean signInClosed = false;
        boolean accessAnswered = false;
        boolean reported = false;
        // An SDK screen the player is on keeps the run going until the player has left it and the
        // SDK has answered the request that opened it.
        while (System.currentTimeMillis() < end || (signIn != null && !accessAnswered && frame < 2000)) {
            frame++;
            // The SDK's platform log, as it comes: its start, agent by agent.
            java.util.List<ShadowLog.LogItem> platformLog = ShadowLog.getLogsForTag("nf_platform");
            for (; sdkLines < platformLog.size(); sdkLines++) {
                System.out.println("[sdk] " + platformLog.get(sdkLines).msg);
            }
            // The player access service's answers to the game's requests.
            java.util.List<ShadowLog.LogItem> accessLog = ShadowLog.getLogsForTag("nf_AccessServiceImpl");
            for (; accessLines < accessLog.size(); accessLines++) {
                if (accessLog.get(accessLines).msg.startsWith("RequestPlayerAccess end")) {
                    System.out.println("[sdk] " + accessLog.get(accessLines).msg);
                    accessAnswered = true;
                }
            }
            cloud.update(0.016f);
            if (frame == 5) {
                Engine.record("call showNetflixAccessUI()");
                activity.showNetflixAccessUI();
            } else if (frame == 6) {
                Engine.record("call getIsUserSignedIn() = " + activity.getIsUserSignedIn()
                        + ", getBCP47LanguageTag() = " + activity.getBCP47LanguageTag());
            } else if (frame == 60 && activity.getIsUserSignedIn()) {
                GameSaves.saveAndRequestBack(activity, "slot1", "coins=42;level=3");
            } else if (frame == 60) {
                // As the engine does: a game is saved to the cloud only for a player with access.
                Engine.record("no player has access: no cloud save");
            } else if (frame == 10) {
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
            if (signIn == null) {
                signIn = SdkScreenOpened.launch(screenshot, "signin");
            } else if (!signInClosed && SdkScreenOpened.closeIfFinished(signIn)) {
                signInClosed = true;
            } else if (accessAnswered && !reported) {
                reported = true;
                Engine.record("call getIsUserSignedIn() = " + activity.getIsUserSignedIn()
                        + ", getBCP47LanguageTag() = " + activity.getBCP47LanguageTag());
            } else if (!signInClosed && frame % 30 == 0) {
                // No member: the player leaves the sign-in screen without signing in.
                SdkScreenOpened.back(signIn);
            }
            // The main looper is paused under Robolectric and runs only in this call: work due
            // within the next 16 ms of its clock runs, so main-thread time moves by frames, unlike
            // a phone, where the looper runs on its own.
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
            Thread.sleep(16);
        }
        System.out.println("[host] ran " + frame + " frames");
        NetflixPlatform platform = NetflixPlatformProvider.getNetflixPlatformProperty();
        System.out.println("[host] platform ready: " + platform.isReady());
        System.out.println("[host] crash-report stand-in: " + crashes.reports().size() + " reports, "
                + crashes.metricsPosts() + " metrics submissions");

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
