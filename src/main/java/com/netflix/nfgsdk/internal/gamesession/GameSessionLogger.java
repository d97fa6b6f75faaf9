/*
 * Decides when a game counts as being played for logging, and keeps a session tracker and the
 * event logger in step with that decision. Listeners on app foreground state and on the Netflix
 * UI's visibility, plus calls to onPlayerAccessEvent, re-read sign-in and foreground state and
 * then call startGame or stopGame. Those two methods flip a shared in-progress flag under a lock,
 * so repeated starts or stops are ignored. A self-rescheduling heartbeat on the service handler
 * thread logs an event and refreshes the tracker every 60 seconds while the app is in the
 * foreground. Foreground and background changes also log app state transitions tagged with the
 * tracker's session id.
 */
package com.netflix.nfgsdk.internal.gamesession;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.Logger;
import com.netflix.cl.model.context.game.EngagementState;
import com.netflix.cl.model.event.discrete.AppHeartbeat;
import com.netflix.cl.model.event.discrete.game.mobile.AppStateChanged;
import com.netflix.cl.model.game.mobile.AppStateType;
import com.netflix.cl.model.game.mobile.EngagementType;
import com.netflix.games.player.access.PlayerAccessEvent;
import com.netflix.games.player.access.PlayerAccessInfo;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.AppForeground;
import com.netflix.mediaclient.service.ServiceRegistry;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.nfgsdk.game.GameSession;

import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Logs game session start and stop events.
 */
public final class GameSessionLogger implements com.netflix.nfgsdk.internal.session.GameSession {
    // The game is started when a signed-in user has the app in the foreground while the
    // Netflix UI is hidden. It is stopped when the user signs out, the app goes to the
    // background or the Netflix UI becomes visible.

    private static final long HEARTBEAT_INTERVAL_MS = TimeUnit.SECONDS.toMillis(60);

    /**
     * Notified only from startGame, through onGameStarted, while the lock is held.
     */
    @NonNull private final GameLoggingCallbacks callbacks;

    /**
     * A single Runnable instance, so that removeCallbacks in heartbeat can drop every pending copy
     * posted by the constructor or by onForeground.
     */
    private final Runnable heartbeatRunnable = () -> heartbeat();

    /**
     * Bound to the looper of the service registry's handler thread, so heartbeats run on that
     * thread and not on the caller's thread.
     */
    private final Handler handler;
    /**
     * Read without the lock by the event methods as a quick pre-check, but changed only inside
     * startGame and stopGame while holding lock.
     */
    private final AtomicBoolean gameInProgress = new AtomicBoolean(false);
    /**
     * Guards the check-then-set in startGame and stopGame, so two concurrent starts cannot both
     * open a tracker session.
     */
    private final Object lock = new Object();

    private final UserAgent userAgent;
    private final AppForeground appForeground;
    private final GameSession gameSession;
    private final GameSessionTracker sessionTracker;

    public GameSessionLogger(
            @NonNull final ServiceRegistry serviceManager,
            @NonNull final GameSessionTracker sessionTracker,
            @NonNull final GameLoggingCallbacks callbacks) {
        this.sessionTracker = sessionTracker;
        this.callbacks = callbacks;
        this.handler = new Handler(serviceManager.getHandlerThread().getLooper());

        appForeground = serviceManager.getAppForeground();
        // foregroundListener and gameListener are field initializers, which Java runs before this
        // constructor body, so they are already non-null when registered here even though they
        // appear later in the class.
        appForeground.addListener(foregroundListener);

        gameSession = serviceManager.getGameSession();
        gameSession.addListener(gameListener);

        userAgent = serviceManager.getService(UserAgent.class);

        boolean userSignedIn = userAgent.isCurrentProfileActivated();
        boolean inForeground = appForeground.isInForeground();
        boolean isGameActive = gameSession.isGameActive();
        Log.logf(
                "nf_gameSession_logging",
                "User signed in: %b, app in foreground: %b",
                userSignedIn,
                inForeground);
        // Start right away if the user is already signed in and the app is in the foreground.
        if (userSignedIn && inForeground && !isGameActive) {
            // When gameSession reports the game as active, this start is skipped; a later
            // UI-hidden or foreground event can still start it.
            startGame("reportInitState");
        }

        // Start the heartbeat loop.
        handler.post(heartbeatRunnable);

        // Logs the initial transition from none to foregrounded. Foreground state is read again
        // here rather than reusing inForeground.
        if (appForeground.isInForeground()) {
            Logger.INSTANCE.logEvent(
                    new AppStateChanged(
                            AppStateType.foregrounded,
                            AppStateType.none,
                            sessionTracker.getSessionId(),
                            null,
                            null));
        }
    }

    /**
     * Example: started in the foreground at time 0, it logs at 0 s, 60 s, 120 s and so on. Once
     * the app is in the background, the next run logs nothing and does not repost, so the loop
     * stays stopped until onForeground posts it again.
     */
    private void heartbeat() {
        // Clearing pending copies first means that, after each run, at most one heartbeat is
        // queued, even if onForeground posted an extra one.
        handler.removeCallbacks(heartbeatRunnable);
        if (appForeground.isInForeground()) {
            Logger.INSTANCE.logEvent(new AppHeartbeat());
            sessionTracker.refresh();

            handler.postDelayed(heartbeatRunnable, HEARTBEAT_INTERVAL_MS);
        }
    }

    /**
     * Idempotent: a second call while a game is in progress only logs and returns, so the tracker
     * session is started once per game.
     */
    private void startGame(@NonNull final String caller) {
        synchronized (lock) {
            if (gameInProgress.get()) {
                Log.logf(
                        "nf_gameSession_logging",
                        "%s:: setGameStarted called but game already in progress",
                        caller);
                return;
            }
            gameInProgress.set(true);
            Log.logf("nf_gameSession_logging", "%s:: Game started for logging purpose...", caller);
            sessionTracker.startSession();
            callbacks.onGameStarted();
        }
    }

    /**
     * Mirrors startGame: a call with no game in progress only logs, and a real stop only ends the
     * tracker session.
     */
    private void stopGame(@NonNull final String caller) {
        synchronized (lock) {
            if (!gameInProgress.get()) {
                Log.logf(
                        "nf_gameSession_logging",
                        "%s:: setGameStopped called but game not in progress",
                        caller);
                return;
            }

            gameInProgress.set(false);
            Log.logf("nf_gameSession_logging", "%s:: Game stopped for logging purpose...", caller);
            sessionTracker.endSession();
        }
    }

    /**
     * Forwards Netflix UI visibility changes to onUiVisible and onUiHidden.
     */
    private final GameSession.Listener gameListener =
            new GameSession.Listener() {
                @Override
                public void onUiVisible() {
                    GameSessionLogger.this.onUiVisible();
                }

                @Override
                public void onUiHidden() {
                    GameSessionLogger.this.onUiHidden();
                }
            };

    /**
     * Re-reads sign-in and foreground state instead of trusting the event, so a null event still
     * starts or stops the game correctly.
     */
    public final void onPlayerAccessEvent(@Nullable PlayerAccessEvent playerAccessEvent) {
        boolean userSignedIn = userAgent.isCurrentProfileActivated();
        boolean appInForeground = appForeground.isInForeground();
        Log.logf(
                "nf_gameSession_logging",
                "updateGameState playerAccessEvent userSignedIn: %s, appInForeground: %s",
                userSignedIn,
                appInForeground);
        // The user has signed out.
        if (!userSignedIn) {
            if (gameInProgress.get()) {
                stopGame("updateGameState:: SignedOut use case");
            }
            // The session is updated on every sign-out, even when no game was running. The return
            // also skips the player-id comparison below.
            sessionTracker.updateSession("profile change");
            return;
        } else if (appInForeground && !gameInProgress.get()) {
            // If the user signed in while the app is in the foreground, we will start a new session.
            startGame("updateGameState:: SignedIn use case");
        }

        // Update the session when the player changes.
        if (playerAccessEvent != null) {
            final String previous =
                    Optional.ofNullable(playerAccessEvent.getPrevious())
                            .map(PlayerAccessInfo::getPlayerId)
                            .orElse(null);
            final String current =
                    Optional.ofNullable(playerAccessEvent.getCurrent())
                            .map(PlayerAccessInfo::getPlayerId)
                            .orElse(null);
            // Example: previous "a" and current "b" updates the session. "a" to "a", or a null
            // previous as on first sign-in, leaves it unchanged.
            if (previous != null && current != null && !previous.equals(current)) {
                sessionTracker.updateSession("profile change");
            }
        }
    }

    /**
     * Only ever stops the game; resuming is left to onUiHidden.
     */
    void onUiVisible() {
        boolean userSignedIn = userAgent.isCurrentProfileActivated();
        Log.logf("nf_gameSession_logging", "onNetflixUiVisible userSignedIn: %s", userSignedIn);
        // The game stops while the Netflix UI is visible.
        if (userSignedIn && gameInProgress.get()) {
            stopGame("onNetflixUiVisible");
        }
    }

    void onBackground() {
        boolean userSignedIn = userAgent.isCurrentProfileActivated();
        boolean inForeground = appForeground.isInForeground();
        Log.logf(
                "nf_gameSession_logging",
                "AppStateChanged:: foreground -> background userSignedIn: %s, inForeground: %s",
                userSignedIn,
                inForeground);
        // Foreground state is re-read here, so a stale background callback that fires while the
        // app is already in the foreground again does not stop the game.
        if (!inForeground && userSignedIn && gameInProgress.get()) {
            stopGame("onBackground");
        }

        // The context change and event are logged whether or not a game was stopped. The heartbeat
        // is not cancelled here; its next run just does not repost.
        Logger.INSTANCE.addContext(new EngagementState(EngagementType.inactive));
        Logger.INSTANCE.logEvent(
                new AppStateChanged(
                        AppStateType.backgrounded,
                        AppStateType.foregrounded,
                        sessionTracker.getSessionId(),
                        null,
                        null));
    }

    void onUiHidden() {
        boolean userSignedIn = userAgent.isCurrentProfileActivated();
        boolean inForeground = appForeground.isInForeground();
        Log.logf(
                "nf_gameSession_logging",
                "onNetflixUiHidden: userSignedIn: %s, appInForeground: %s, gameInProgress: %b",
                userSignedIn,
                inForeground,
                gameInProgress.get());
        // The game resumes once the Netflix UI is hidden while the app is in the foreground.
        if (userSignedIn && inForeground && !gameInProgress.get()) {
            startGame("onNetflixUiHidden");
        }
    }

    void onForeground() {
        boolean userSignedIn = userAgent.isCurrentProfileActivated();
        boolean inForeground = appForeground.isInForeground();
        Log.logf(
                "nf_gameSession_logging",
                "AppStateChanged:: background -> foreground userSignedIn: %s, inForeground: %s",
                userSignedIn,
                inForeground);

        Logger.INSTANCE.addContext(new EngagementState(EngagementType.active));
        Logger.INSTANCE.logEvent(
                new AppStateChanged(
                        AppStateType.foregrounded,
                        AppStateType.backgrounded,
                        sessionTracker.getSessionId(),
                        null,
                        null));

        // The first heartbeat after returning comes 60 seconds later, not immediately. Any
        // duplicate already queued is collapsed when heartbeat runs.
        handler.postDelayed(heartbeatRunnable, HEARTBEAT_INTERVAL_MS);

        if (inForeground && userSignedIn && !gameInProgress.get()) {
            startGame("onForeground");
        }
    }

    /**
     * Forwards app foreground changes to onBackground and onForeground.
     */
    private final AppForeground.Listener foregroundListener =
            new AppForeground.Listener() {
                @Override
                public void onBackground(AppForeground appForeground) {
                    GameSessionLogger.this.onBackground();
                }

                @Override
                public void onForeground(AppForeground appForeground) {
                    GameSessionLogger.this.onForeground();
                }
            };

    public final String getSessionId() {
        return sessionTracker.getSessionId();
    }
}
