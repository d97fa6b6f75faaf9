package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.startup.AppInitializer;

import com.netflix.games.Callback;
import com.netflix.games.NetflixGames;
import com.netflix.games.NetflixResult;
import com.netflix.games.api.leaderboard.Leaderboards;
import com.netflix.games.messaging.deeplinks.DeepLinkConfig;
import com.netflix.games.messaging.deeplinks.DeepLinksApi;
import com.netflix.games.messaging.notifications.NotificationEvent;
import com.netflix.games.messaging.notifications.NotificationsApi;
import com.netflix.games.performance.telemetry.FirstTimeUserExperienceStepComplete;
import com.netflix.games.performance.telemetry.ProgressCheckpointComplete;
import com.netflix.games.performance.telemetry.TelemetryStore;
import com.netflix.games.player.access.AccessApi;
import com.netflix.games.player.access.EventHandler;
import com.netflix.games.player.access.Location;
import com.netflix.games.player.access.PlayerAccessEvent;
import com.netflix.games.player.access.PlayerTransferInfo;
import com.netflix.games.player.profiles.ProfileEventHandler;
import com.netflix.games.player.profiles.ProfilesApi;
import com.netflix.games.progression.achievements.AchievementsApi;
import com.netflix.games.progression.leaderboards.FetchDirection;
import com.netflix.games.progression.leaderboards.LeaderboardOption;
import com.netflix.games.progression.stats.StatRecord;
import com.netflix.games.progression.stats.StatsRepository;
import com.netflix.games.sharing.ShareModalConfig;
import com.netflix.games.sharing.SharingApi;
import com.netflix.games.social.SocialApi;
import com.netflix.games.social.SocialEventHandler;
import com.netflix.games.storage.blobs.BlobContainer;
import com.netflix.games.storage.blobs.BlobStoreApi;
import com.netflix.games.storage.blobs.ConflictResolution;
import com.netflix.mediaclient.service.NetflixPlatform;
import com.netflix.mediaclient.service.NetflixPlatformInitializer;
import com.netflix.mediaclient.service.NetflixPlatformProvider;
import com.quavorio.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * The SDK's example: a game's use of each API that {@link NetflixGames} hands out. It starts the
 * program as the run does (process start, the game server stand-in, MainActivity with the engine
 * stand-in), then calls each API once with the values of the input file (example.input, each
 * value overridable with -Dexample.KEY=VALUE) and prints one line per call with the result or
 * error that came back. Each SDK screen a call opens (an activity, a dialog, a popup window over
 * the game) is shown and saved as a PNG under example.screens; an activity or dialog is left with
 * Back, as a player would. No member is signed in.
 * Started by {@code mvn -q test -Pexample [-Dexample.input=FILE] [-Dexample.screens=DIR]}.
 *
 * <p>To add an API: write one method like {@link #achievements} (fetch the API with {@link #api},
 * then one {@link #call}/{@link #answer}/{@link #fire} per public member) and call it from
 * {@link #run}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@SuppressWarnings({"rawtypes", "unchecked"})
public class SdkExample {
    private final Properties input = new Properties();
    private File screens;
    private long timeoutMillis;
    private int screenCount;
    private Dialog lastDialog;
    private PopupWindow lastPopup;
    private MainActivity game;
    private ActivityController<MainActivity> gameController;

    @Test
    public void run() throws Exception {
        try (Reader reader = new FileReader(System.getProperty("example.input",
                "stubs/test/java/host/sdk-example.properties"), StandardCharsets.UTF_8)) {
            input.load(reader);
        }
        screens = new File(System.getProperty("example.screens", "target/example"));
        timeoutMillis = Long.parseLong(value("timeout.seconds")) * 1000;

        // The game's backend knows the game's achievement, stat and leaderboard.
        host.server.GameServer server = host.server.GameServer.startAsEndpoint();
        server.defineAchievement(value("achievement.id"), value("achievement.id"));
        server.defineStat(value("stat.name"));
        server.defineLeaderboard(value("leaderboard.name"), value("stat.name"));

        // The program starts as in the run.
        System.out.println("[host] process start: androidx.startup runs NetflixPlatformInitializer");
        AppInitializer.getInstance(RuntimeEnvironment.getApplication())
                .initializeComponent(NetflixPlatformInitializer.class);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        game = controller.get();
        gameController = controller;
        NetflixPlatform platform = NetflixPlatformProvider.getNetflixPlatformProperty();
        long end = System.currentTimeMillis() + 30_000;
        while (!platform.isReady() && System.currentTimeMillis() < end) {
            idle();
        }
        System.out.println("[host] platform ready: " + platform.isReady());
        lastDialog = ShadowDialog.getLatestDialog();

        NetflixGames sdk = NetflixGames.getInstance();
        access(sdk);
        profiles(sdk);
        achievements(sdk);
        stats(sdk);
        leaderboards(sdk);
        deepLinks(sdk);
        notifications(sdk);
        cloudSave(sdk);
        sharing(sdk);
        social(sdk);
        socialScreens();
        profileScreens();
        telemetry(sdk);

        controller.pause().stop().destroy();
        server.close();
        System.out.println("[example] done: " + screenCount + " screens saved in " + screens.getAbsolutePath());
    }

    // ---- One method per API that NetflixGames hands out.

    private void access(NetflixGames sdk) {
        AccessApi api = api("accessApi", sdk::getAccessApi);
        if (api == null) {
            return;
        }
        EventHandler handler = new EventHandler() {
            @Override
            public void onPlayerAccessChanged(PlayerAccessEvent event) {
                System.out.println("[example]   access event: " + event);
            }

            @Override
            public void onNetflixUiShown() {
                System.out.println("[example]   access event: Netflix UI shown");
            }

            @Override
            public void onNetflixUiHidden() {
                System.out.println("[example]   access event: Netflix UI hidden");
            }

            @Override
            public void onPlayerTransfer(PlayerTransferInfo info) {
                System.out.println("[example]   access event: player transfer " + info);
            }
        };
        fire("accessApi.registerEventHandler()", () -> api.registerEventHandler(handler));
        call("accessApi.requestPlayerAccess()", api::requestPlayerAccess);
        call("accessApi.getPlayerAuthorizationCode()", api::getPlayerAuthorizationCode);
        call("accessApi.getPlayerTransferInfo()", api::getPlayerTransferInfo);
        fire("accessApi.showNetflixAccessButton(game)", () -> api.showNetflixAccessButton(game));
        fire("accessApi.showNetflixAccessButton(game, TopRight)",
                () -> api.showNetflixAccessButton(game, Location.TopRight));
        // The player taps the button over the game: the in-game menu opens.
        fire("accessButton.tap()", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().performClick(), timeoutMillis);
        fire("accessApi.hideNetflixAccessButton(game)", () -> api.hideNetflixAccessButton(game));
        call("accessApi.showParentalGateModal()", api::showParentalGateModal);
        fire("accessApi.presentUpgradeMembership()", api::presentUpgradeMembership);
        fire("accessApi.showNetflixAccessUIIfNecessary()", api::showNetflixAccessUIIfNecessary, timeoutMillis);
        fire("accessApi.unregisterEventHandler()", () -> api.unregisterEventHandler(handler));
    }

    private void profiles(NetflixGames sdk) {
        ProfilesApi api = api("profilesApi", sdk::getProfilesApi);
        if (api == null) {
            return;
        }
        ProfileEventHandler handler = profile -> System.out.println("[example]   profile event: " + profile);
        fire("profilesApi.registerEventHandler()", () -> api.registerEventHandler(handler));
        print("profilesApi.getCurrentProfile()", api::getCurrentProfile);
        String language = value("profile.language");
        call("profilesApi.setPreferredLanguage(" + language + ")", cb -> api.setPreferredLanguage(language, cb));
        call("profilesApi.resetPreferredLanguage()", api::resetPreferredLanguage);
        List<String> players = list("profile.players");
        call("profilesApi.getProfiles(" + players + ")", cb -> api.getProfiles(players, cb));
        fire("profilesApi.unregisterEventHandler()", () -> api.unregisterEventHandler(handler));
    }

    private void achievements(NetflixGames sdk) {
        AchievementsApi api = api("achievementsApi", sdk::getAchievementsApi);
        if (api == null) {
            return;
        }
        String id = value("achievement.id");
        call("achievementsApi.getAchievements()", api::getAchievements);
        call("achievementsApi.unlockAchievement(" + id + ")", cb -> api.unlockAchievement(id, cb));
        fire("achievementsApi.showAchievementsPanel()", api::showAchievementsPanel);
    }

    private void stats(NetflixGames sdk) {
        StatsRepository api = api("statsApi", sdk::getStatsApi);
        if (api == null) {
            return;
        }
        String name = value("stat.name");
        StatRecord record = new StatRecord(name, Integer.parseInt(value("stat.value")));
        fire("statsApi.submitStat(" + record + ")", () -> api.submitStat(record));
        call("statsApi.submitStatNow(" + record + ")", cb -> api.submitStatNow(record, cb));
        call("statsApi.getAggregatedStat(" + name + ")", cb -> api.getAggregatedStat(name, cb));
    }

    private void leaderboards(NetflixGames sdk) {
        Leaderboards api = api("leaderboards", sdk::getLeaderboards);
        if (api == null) {
            return;
        }
        String name = value("leaderboard.name");
        int size = Integer.parseInt(value("leaderboard.size"));
        LeaderboardOption option = LeaderboardOption.valueOf(value("leaderboard.option"));
        String start = value("leaderboard.start");
        FetchDirection direction = FetchDirection.valueOf(value("leaderboard.direction"));
        answer("leaderboards.fetchTop(" + name + ", " + size + ", " + option + ")",
                done -> api.fetchTop(name, size, option, done::accept));
        answer("leaderboards.fetchAroundUser(" + name + ", " + size + ", " + option + ")",
                done -> api.fetchAroundUser(name, size, option, done::accept));
        answer("leaderboards.fetchUser(" + name + ", " + option + ")",
                done -> api.fetchUser(name, option, done::accept));
        answer("leaderboards.fetchMore(" + name + ", " + start + ", " + size + ", " + direction + ", " + option + ")",
                done -> api.fetchMore(name, start, size, direction, option, done::accept));
        answer("leaderboards.fetchInfo(" + name + ", " + option + ")",
                done -> api.fetchInfo(name, option, done::accept));
        answer("leaderboards.fetchTop(" + name + ", " + size + ", " + LeaderboardOption.PREVIOUS + ")",
                done -> api.fetchTop(name, size, LeaderboardOption.PREVIOUS, done::accept));
    }

    private void deepLinks(NetflixGames sdk) {
        DeepLinksApi api = api("deepLinksApi", sdk::getDeepLinksApi);
        if (api == null) {
            return;
        }
        String payload = value("deeplink.payload");
        String url = value("deeplink.url");
        call("deepLinksApi.createDeepLink(" + payload + ")",
                cb -> api.createDeepLink(new DeepLinkConfig(payload.getBytes(StandardCharsets.UTF_8)), cb));
        call("deepLinksApi.getDeepLinkContext(" + url + ")", cb -> api.getDeepLinkContext(url, cb));
        fire("deepLinksApi.handleDeepLink(" + url + ", true)", () -> api.handleDeepLink(url, true));
    }

    private void notifications(NetflixGames sdk) {
        NotificationsApi api = api("notificationsApi", sdk::getNotificationsApi);
        if (api == null) {
            return;
        }
        String token = value("notification.token");
        NotificationEvent event = NotificationEvent.valueOf(value("notification.event"));
        String data = value("notification.data");
        fire("notificationsApi.registerNotificationToken(" + token + ")", () -> api.registerNotificationToken(token));
        fire("notificationsApi.handleNotificationEvent(" + event + ", " + data + ")",
                () -> api.handleNotificationEvent(event, data));
    }

    private void cloudSave(NetflixGames sdk) {
        BlobStoreApi api = api("blobStoreApi", sdk::getBlobStoreApi);
        if (api == null) {
            return;
        }
        String id = value("blob.id");
        String text = value("blob.text");
        call("blobStoreApi.writePlayerBlob(" + id + ", " + text + ")",
                cb -> api.writePlayerBlob(id, new BlobContainer(text.getBytes(StandardCharsets.UTF_8)), cb));
        call("blobStoreApi.readPlayerBlob(" + id + ")", cb -> api.readPlayerBlob(id, cb));
        call("blobStoreApi.getPlayerBlobs()", api::getPlayerBlobs);
        call("blobStoreApi.resolveConflict(" + id + ", KEEP_LOCAL)",
                cb -> api.resolveConflict(id, ConflictResolution.KEEP_LOCAL, cb));
        call("blobStoreApi.deletePlayerBlob(" + id + ")", cb -> api.deletePlayerBlob(id, cb));
    }

    private void telemetry(NetflixGames sdk) {
        TelemetryStore api = api("telemetryApi", sdk::getTelemetryApi);
        if (api == null) {
            return;
        }
        FirstTimeUserExperienceStepComplete step = new FirstTimeUserExperienceStepComplete(
                Double.parseDouble(value("telemetry.step.number")), value("telemetry.step.name"), "");
        fire("telemetryApi.logInGameEvent(FTUE step " + step.getStepName() + ")", () -> api.logInGameEvent(step));
        ProgressCheckpointComplete checkpoint = new ProgressCheckpointComplete(
                Double.parseDouble(value("telemetry.checkpoint.number")), value("telemetry.checkpoint.name"),
                value("telemetry.checkpoint.type"), "");
        fire("telemetryApi.logInGameEvent(checkpoint " + checkpoint.getCheckpointName() + ")",
                () -> api.logInGameEvent(checkpoint));
        answer("telemetryApi.shouldEnablePlayerAttribution()", done -> done.accept(api.shouldEnablePlayerAttribution()));
    }

    private void sharing(NetflixGames sdk) {
        SharingApi api = api("sharingApi", sdk::getSharingApi);
        if (api == null) {
            return;
        }
        ShareModalConfig config = new ShareModalConfig(value("share.message"), value("share.url"));
        fire("sharingApi.showShareModal(" + config + ")", () -> api.showShareModal(config));
    }

    private void social(NetflixGames sdk) {
        SocialApi api = api("socialApi", sdk::getSocialApi);
        if (api == null) {
            return;
        }
        String friend = value("social.friend");
        SocialEventHandler handler = new SocialEventHandler() {
            @Override
            public void onFriendInvitationReceived(com.netflix.games.player.profiles.Profile profile) {
                System.out.println("[example]   social event: friend invitation from " + profile);
            }

            @Override
            public void onPresenceChanged(com.netflix.games.social.PresenceInfo presenceInfo) {
                System.out.println("[example]   social event: presence " + presenceInfo);
            }
        };
        fire("socialApi.registerEventHandler()", () -> api.registerEventHandler(handler));
        call("socialApi.getFriends()", api::getFriends);
        call("socialApi.getBlocks()", api::getBlocks);
        call("socialApi.getPresenceInfo([" + friend + "])", cb -> api.getPresenceInfo(List.of(friend), cb));
        fire("socialApi.showSocialModal(" + friend + ")", () -> api.showSocialModal(friend));
        fire("socialApi.showReportPlayerModal(" + friend + ")", () -> api.showReportPlayerModal(friend));
        fire("socialApi.showBlockPlayerModal(" + friend + ")", () -> api.showBlockPlayerModal(friend));
        call("socialApi.removeFriend(" + friend + ")", cb -> api.removeFriend(friend, cb));
        fire("socialApi.unregisterEventHandler()", () -> api.unregisterEventHandler(handler));
    }

    /**
     * The SDK's social screens, opened by their own starts as the SDK's menu opens them (the menu
     * does not build yet). With nobody signed in each answers "player not selected" (-3).
     */
    private void socialScreens() {
        Application app = RuntimeEnvironment.getApplication();
        fire("OnlineVisibilityActivity.start()", () -> com.netflix.games.social.OnlineVisibilityActivity.Companion.start(app, true));
        fire("FriendsListActivity.start()", () -> com.netflix.games.social.FriendsListActivity.Companion.start(app, true));
        fire("FindFriendsActivity.start()", () -> com.netflix.games.social.FindFriendsActivity.Companion.start(app, true));
        fire("BlockedPlayersActivity.launch()", () -> com.netflix.games.social.BlockedPlayersActivity.Companion.launch(app, true));
    }

    /**
     * The profiles gate, as player access opens it through the SDK's UI hub when the current profile
     * is not ready (with nobody signed in it lists no profile), and the identity screen by its own
     * start, as the gate and the menu open it for a profile without a handle.
     */
    private void profileScreens() {
        Application app = RuntimeEnvironment.getApplication();
        fire("sdkUi.completeShowProfileGateFlow(currentProfileIncomplete)", () -> kotlinx.coroutines.BuildersKt.launch(
                kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getUnconfined(),
                kotlinx.coroutines.CoroutineStart.UNDISPATCHED,
                (scope, continuation) -> com.netflix.nfgsdk.internal.GameAppContext.getInstance(app).getUiApi()
                        .completeShowProfileGateFlow(com.netflix.mediaclient.ui.api.ProfileGateReason.currentProfileIncomplete, continuation)));
        fire("IdentityActivity.startIdentityCreationActivity()", () -> com.netflix.mediaclient.ui.identity.IdentityActivity.Companion
                .startIdentityCreationActivity(game, true, com.netflix.cl.model.AppView.profilesGate, "identity"));
    }

    // ---- Calling and printing.

    /** The API that NetflixGames hands out under {@code name}, or null (printed) when none is set. */
    private static <T> T api(String name, Supplier<T> getter) {
        try {
            return getter.get();
        } catch (kotlin.UninitializedPropertyAccessException e) {
            System.out.println("[example] " + name + ": not set on NetflixGames");
            return null;
        }
    }

    /** Calls an API member that answers a {@link Callback} and prints its result. */
    private void call(String label, Consumer<Callback> call) {
        answer(label, done -> call.accept(result -> done.accept(result)));
    }

    /** Calls an API member that answers through its own callback and prints what it hands back. */
    private void answer(String label, Consumer<Consumer<Object>> call) {
        AtomicReference<Object> answer = new AtomicReference<>();
        try {
            call.accept(answer::set);
        } catch (RuntimeException e) {
            System.out.println("[example] " + label + " -> threw " + e);
            return;
        }
        long end = System.currentTimeMillis() + timeoutMillis;
        while (answer.get() == null && System.currentTimeMillis() < end) {
            idle();
            showScreens(label);
        }
        Object result = answer.get();
        System.out.println("[example] " + label + " -> " + (result == null
                ? "no answer within " + timeoutMillis / 1000 + " s" : describe(result)));
    }

    /** Calls an API member that returns its result. */
    private void print(String label, Supplier<Object> call) {
        try {
            System.out.println("[example] " + label + " -> " + describe(call.get()));
        } catch (RuntimeException e) {
            System.out.println("[example] " + label + " -> threw " + e);
        }
    }

    /** Calls an API member that answers nothing; prints that it returned and the screens it opened. */
    private void fire(String label, Runnable call) {
        fire(label, call, 300);
    }

    /** As {@link #fire(String, Runnable)}, waiting up to waitMillis for the first screen the call opens. */
    private void fire(String label, Runnable call, long waitMillis) {
        try {
            call.run();
        } catch (RuntimeException e) {
            System.out.println("[example] " + label + " -> threw " + e);
            return;
        }
        System.out.println("[example] " + label + " -> returned");
        int screensBefore = screenCount;
        long end = System.currentTimeMillis() + waitMillis;
        while (System.currentTimeMillis() < end && (waitMillis <= 300 || screenCount == screensBefore)) {
            idle();
            showScreens(label);
        }
    }

    private static String describe(Object result) {
        if (result instanceof NetflixResult) {
            NetflixResult<?> netflixResult = (NetflixResult<?>) result;
            com.netflix.games.Error error = netflixResult.getError();
            return error == null ? "ok " + netflixResult.getData()
                    : "error " + error.getCode() + (error.getMessage() == null ? "" : " " + error.getMessage());
        }
        return String.valueOf(result);
    }

    // ---- The host: Android's side of the SDK screens a call opens.

    /**
     * Launches each activity the SDK started and saves a PNG of it; saves a PNG of each dialog it
     * showed over the game. Then the player presses Back on it.
     */
    private void showScreens(String label) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        // Robolectric records a started activity without launching it, unlike Android; this loop
        // takes each recorded intent and builds its activity itself.
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getComponent() == null) {
                System.out.println("[example]   started " + intent + " (no SDK screen)");
                continue;
            }
            ActivityController<? extends Activity> screen;
            // As Android does: the game pauses under the SDK's screen and resumes once it closes.
            gameController.pause();
            try {
                screen = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            } catch (ClassNotFoundException | RuntimeException e) {
                System.out.println("[example]   screen " + intent.getComponent().getClassName() + " failed: " + e);
                gameController.resume();
                continue;
            }
            idleFor(500);
            save(label, screen.get().getClass().getSimpleName(), screen.get().getWindow().getDecorView());
            saveWindowsOver(label, screen.get());
            // Back reaches the screen through a direct onBackPressed call, not as a key event, so
            // key listeners and the keyboard never see it as they would on a device.
            screen.get().onBackPressed();
            idleFor(100);
            if (screen.get().isFinishing()) {
                screen.pause();
                gameController.resume();
                screen.stop().destroy();
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog != lastDialog && dialog.isShowing()) {
            lastDialog = dialog;
            idleFor(300);
            save(label, dialog.getClass().getSimpleName(), dialog.getWindow().getDecorView());
            dialog.onBackPressed();
        }
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        if (popup != null && popup != lastPopup && popup.isShowing()) {
            lastPopup = popup;
            idleFor(300);
            save(label, popup.getClass().getSimpleName(), popup.getContentView().getRootView());
        }
    }

    /** Saves each other window the screen shows over itself (a Compose dialog has its own). */
    private void saveWindowsOver(String label, Activity activity) {
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root != activity.getWindow().getDecorView() && root.isShown()
                    && name.contains("/" + activity.getComponentName().getClassName() + "/")) {
                save(label, activity.getClass().getSimpleName() + "-window", root);
            }
        }
    }

    private void save(String label, String name, View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            System.out.println("[example]   screen " + name + " has no size; not saved");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        screenCount++;
        File file = new File(screens, screenCount + "-" + label.replaceAll("\\(.*", "") + "-" + name + ".png");
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        System.out.println("[example]   screen " + name + " saved " + file.getPath()
                + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    private static void idle() {
        // Main-thread work runs only here, 10 ms of looper clock per step, unlike a device, whose
        // main looper runs on its own; the sleep lets background threads make progress in real
        // time meanwhile.
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
        }
    }

    // ---- Input: the file's value of key, or -Dexample.KEY from the command line.

    private String value(String key) {
        String value = System.getProperty("example." + key, input.getProperty(key));
        if (value == null) {
            throw new IllegalArgumentException("example input has no " + key);
        }
        return value;
    }

    private List<String> list(String key) {
        return Arrays.asList(value(key).split("\\s*,\\s*"));
    }
}
