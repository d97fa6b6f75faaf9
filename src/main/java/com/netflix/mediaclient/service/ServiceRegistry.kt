package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.ForegroundMonitor
import com.netflix.nfgsdk.internal.session.GameSession

/**
 * The platform's services as the player access service asks for them: each agent of the
 * [agentRegistry], the game session (one per run, its id the platform's game play session id) and
 * the notifier of the game going to the foreground (the registry's activity tracker).
 */
class ServiceRegistry(private val agentRegistry: AgentRepository, sessionId: () -> String?) {
    private val gameSession = GameSession { sessionId() }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getService(type: Class<T>): T? = when {
        type.isInstance(gameSession) -> type.cast(gameSession)
        Agent::class.java.isAssignableFrom(type) -> agentRegistry.getAgent(type as Class<Agent>) as T?
        else -> null
    }

    fun getForegroundNotifier(): ForegroundMonitor = agentRegistry.activityCallbacks

    /** The name the social web view's tracker reads [getForegroundNotifier] by. */
    fun getAppLifecycle(): ForegroundMonitor = getForegroundNotifier()
}
