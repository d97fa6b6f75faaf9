/*
 * Resolves the services the SDK's parts ask for by class. Each request goes either to the agent
 * registry or to state kept in this class. getService tests the two game-session types first, then
 * sends any Agent type or interface to the registry. The logger is built once under the instance
 * lock and then cached. Building it calls getService again for the user agent, and that nested
 * call takes the registry branch.
 */
package com.netflix.mediaclient.service

import android.content.Context
import android.os.HandlerThread
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppForeground
import com.netflix.mediaclient.android.app.ForegroundMonitor
import com.netflix.mediaclient.service.logging.CrashReporter
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.gameplay.automation.GameplayEventRecorder
import com.netflix.nfgsdk.internal.gamesession.GameSessionLogger
import com.netflix.nfgsdk.internal.gamesession.GameSessionTracker
import com.netflix.nfgsdk.internal.session.GameSession
import com.netflix.nfgsdk.game.GameSession as GameUi

/**
 * The platform's services as the SDK's parts ask for them: each agent of the [agentRegistry], the
 * agents' handler thread, the app's foreground state and the notifier of the game going to the
 * foreground (the registry's activity tracker), the SDK UI over the game, and the game session.
 * The game session is its logger ([GameSessionLogger]), which starts on its first request once the
 * platform holds a user agent; each game session it starts first reports the crash the previous
 * run left ([CrashReporter.reportLastCrash]). Until it can start, the game session is the run's
 * ([sessionId]).
 */
class ServiceRegistry(private val agentRegistry: AgentRepository, private val context: Context, sessionId: () -> String?) {
    /**
     * This is the answer to GameSession requests while no logger can start.
     */
    private val runSession = GameSession { sessionId() }
    private val appForeground = AppForeground.of(agentRegistry.activityCallbacks)
    private val gameUi = GameUi.of(agentRegistry.activityCallbacks)
    private var sessionLogger: GameSessionLogger? = null

    /**
     * The casts hold because each branch returns an instance of the type it tested for. A class
     * that is neither an Agent nor an interface gets null.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getService(type: Class<T>): T? = when {
        // These tests come before the interface branch. A session type that is an interface would
        // otherwise be sent to the agent registry.
        type == GameSessionLogger::class.java -> gameSessionLogger() as T?
        type == GameSession::class.java -> type.cast(gameSessionLogger() ?: runSession)
        Agent::class.java.isAssignableFrom(type) || type.isInterface -> agentRegistry.getAgent(type as Class<Agent>) as T?
        else -> null
    }

    /**
     * The same registry activity callbacks also back appForeground and gameUi.
     */
    fun getForegroundNotifier(): ForegroundMonitor = agentRegistry.activityCallbacks

    /** The name the social web view's tracker reads [getForegroundNotifier] by. */
    fun getAppLifecycle(): ForegroundMonitor = getForegroundNotifier()
    fun getHandlerThread(): HandlerThread = agentRegistry.handler

    fun getAppForeground(): AppForeground = appForeground

    fun getGameSession(): GameUi = gameUi

    /** The id of the open game session, null while none is open or before its logger starts. */
    fun gameSessionId(): String? = synchronized(this) { sessionLogger }?.getSessionId()

    /**
     * This uses the instance lock that gameSessionId also takes, so the cached logger is visible
     * there. The lock is reentrant, so the nested getService call below does not block.
     */
    @Synchronized
    private fun gameSessionLogger(): GameSessionLogger? {
        sessionLogger?.let { return it }
        // A logger starts only once a user agent exists. Until then null comes back and nothing is
        // cached, so a later request tries again.
        if (getService(UserAgent::class.java) == null) return null
        Log.d(TAG, "Starting the game session logger")
        // Caching it in sessionLogger means every later request, and gameSessionId, sees this same
        // logger.
        return GameSessionLogger(this, GameSessionTracker(GameplayEventRecorder(context))) {
            CrashReporter.reportLastCrash(context)
        }.also { sessionLogger = it }
    }

    private companion object {
        const val TAG = "nf_platform"
    }
}
