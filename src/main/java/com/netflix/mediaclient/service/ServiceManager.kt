package com.netflix.mediaclient.service

import android.content.Context
import android.os.HandlerThread
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppForeground
import com.netflix.mediaclient.android.app.ForegroundMonitor
import com.netflix.mediaclient.service.logging.CrashReporter
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.game.GameSession
import com.netflix.nfgsdk.internal.gameplay.automation.GameplayEventRecorder
import com.netflix.nfgsdk.internal.gamesession.GameSessionLogger
import com.netflix.nfgsdk.internal.gamesession.GameSessionTracker

/**
 * The platform's services as the SDK's parts look them up: its agents by type, the agents' handler
 * thread, the app's foreground state, the SDK UI over the game, and the game session logger. The
 * logger starts on its first request once the platform holds a user agent; each game session it
 * starts first reports the crash the previous run left ([CrashReporter.reportLastCrash]).
 */
class ServiceManager(private val context: Context, private val registry: AgentRepository) {
    private val appForeground = AppForeground.of(registry.activityCallbacks)
    private val gameSession = GameSession.of(registry.activityCallbacks)
    private var sessionLogger: GameSessionLogger? = null

    fun getHandlerThread(): HandlerThread = registry.handler

    fun getAppForeground(): AppForeground = appForeground

    fun getGameSession(): GameSession = gameSession

    fun getForegroundNotifier(): ForegroundMonitor = registry.activityCallbacks

    /** The platform's agent of [type], or the game session logger; null when there is none. */
    @Suppress("UNCHECKED_CAST")
    fun <T> getService(type: Class<T>): T? {
        if (type == GameSessionLogger::class.java) return gameSessionLogger() as T?
        return registry.getAgent(type as Class<Agent>) as T?
    }

    /** The id of the open game session, null while none is open or before the logger starts. */
    fun gameSessionId(): String? = synchronized(this) { sessionLogger }?.sessionId

    @Synchronized
    private fun gameSessionLogger(): GameSessionLogger? {
        sessionLogger?.let { return it }
        if (getService(UserAgent::class.java) == null) return null
        Log.d(TAG, "Starting the game session logger")
        return GameSessionLogger(this, GameSessionTracker(GameplayEventRecorder(context))) {
            CrashReporter.reportLastCrash(context)
        }.also { sessionLogger = it }
    }

    private companion object {
        const val TAG = "nf_platform"
    }
}
