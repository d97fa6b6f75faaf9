/*
 * start validates the agent graph, asks every agent for createMetrics, attaches every agent to the
 * registry and initializes those with no dependencies. Each agent then calls back
 * onAgentInitialized, which records it as ready and starts any dependent whose last dependency it
 * was. When all normal agents are ready, the single deferred result completes with OK. The first
 * failure instead starts the error agents that have not begun and completes the result with
 * SDK_INIT_FAILED. Callers read that one result through initialize, awaitReady, isReady or
 * registerInitListener.
 */
package com.netflix.mediaclient.service

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The SDK's platform: its agents, held by the [agentRegistry], are initialized in dependency
 * order. An agent starts when every agent it depends on is ready. When one fails, the error agents
 * are initialized and the platform's start fails with [CommonStatus.SDK_INIT_FAILED]. Either way
 * [DiagnosticsReporter] reports the start.
 */
class NetflixPlatform(
    val platformContext: PlatformClientContext,
    private val agentList: List<Agent>,
    private val errorAgents: List<Agent>,
) : AgentCallback {
    /**
     * The registry holds the error agents too, so they can be looked up and attached even when the
     * start succeeds.
     */
    val agentRegistry = AgentRepository(platformContext, agentList + errorAgents)

    /** The agent registry, under the name the test-hook commands use. */
    val agents: AgentRepository get() = agentRegistry

    /** The name some callers use for [agentRegistry]. */
    val serviceManager: AgentRepository
        get() = agentRegistry

    /**
     * The session id is passed as a lambda, so it is read when the lambda runs and not copied now.
     */
    private val serviceRegistry = ServiceRegistry(agentRegistry, platformContext.context) { NetflixPlatformProvider.gamePlaySessionId }
    private val initializer = AgentInitializer(agentList, errorAgents)
    /**
     * Makes start run its body once, even when start and initialize are called from several
     * threads.
     */
    private val started = AtomicBoolean()
    /**
     * Completes at most once. The isCompleted check in onAgentInitialized keeps later reports from
     * changing the result.
     */
    private val result = CompletableDeferred<Status>()
    /**
     * Holds the names of normal agents that reported success. It is only changed inside the
     * synchronized callback, and error agents never enter it.
     */
    private val readyAgents = mutableSetOf<String>()

    /** Starts the agents' init; only the first call does anything. */
    fun start() {
        if (!started.compareAndSet(false, true)) return
        Log.i(TAG, "Starting platform with %d agents", agentList.size)
        initializer.validateErrorAgents()
        initializer.validateDependencies()
        // One false from any agent's createMetrics fails the start before any agent is attached or
        // initialized.
        if (!initializer.createAllMetrics()) {
            fail()
            return
        }
        // Every agent, error agents included, gets the registry before the first init runs, so
        // lookups made during init can find other agents.
        for (agent in agentList + errorAgents) {
            (agent as BaseAgent).attach(agentRegistry)
        }
        // Only the root agents start here; every other agent starts from onAgentInitialized once
        // its dependencies finish.
        initializer.agentsWithoutDependencies.forEach { initAgent(it) }
    }

    /**
     * init receives this platform as the callback that later gets the agent's status.
     */
    private fun initAgent(agent: Agent) {
        Log.i(TAG, "Initializing agent %s", agent.agentName)
        (agent as BaseAgent).init(this)
    }

    /**
     * Synchronized so that reports from several agents update readyAgents and start dependents one
     * at a time.
     */
    @Synchronized
    override fun onAgentInitialized(agent: Agent, status: Status) {
        Log.i(TAG, "Agent %s initialized: %s", agent.agentName, status.statusCode)
        // Reports from error agents are only logged. Once the result is set, later reports change
        // nothing, so a late success after a failure starts no dependents.
        if (agent in errorAgents || result.isCompleted) return
        if (!status.isSucceeded) {
            fail()
            return
        }
        readyAgents += agent.agentName
        // For example, if C depends on A and B, A's success makes C's onDependencyInitialized
        // return false and B's makes it return true, and only then is C initialized.
        for (dependent in initializer.getDependents(agent.agentName)) {
            if (dependent.onDependencyInitialized(agent.agentName)) {
                initAgent(dependent)
            }
        }
        // The count is compared only with agentList, so error agents never count toward readiness;
        // with five agents, the fifth success completes the start.
        if (readyAgents.size == agentList.size) {
            Log.i(TAG, "Platform ready")
            finish(CommonStatus.OK)
        }
    }

    private fun fail() {
        Log.e(TAG, "Platform init failed, initializing error agents")
        // Skips every agent whose init was already called, so no agent is initialized twice.
        initializer.agentsToInitOnError.filter { !it.isInitCalled }.forEach { initAgent(it) }
        finish(CommonStatus.SDK_INIT_FAILED)
    }

    private fun finish(status: Status) {
        result.complete(status)
        DiagnosticsReporter.reportInit(platformContext.context, status)
    }

    /** Starts the platform if needed and waits for the result of its start. */
    suspend fun initialize(): Status {
        start()
        return result.await()
    }

    /**
     * Unlike initialize, this does not start the platform, so it suspends until start is called
     * elsewhere.
     */
    suspend fun awaitReady(): Status = result.await()

    /**
     * Returns true once the start has finished either way, so a failed start also counts as
     * initialized; isReady tells success and failure apart.
     */
    fun isInitialized(): Boolean = result.isCompleted

    /**
     * The platform's services: its agents, the game session and its logger, the app's foreground
     * and the foreground notifier.
     */
    fun getServiceRegistry(): ServiceRegistry = serviceRegistry

    /** The name the social web view's tracker reads the platform's services by. */
    fun getPlatformServices(): ServiceRegistry = serviceRegistry

    /**
     * getCompleted is only reached after isCompleted is true, so it does not throw here.
     */
    fun isReady(): Boolean = result.isCompleted && result.getCompleted().isSucceeded

    /**
     * [listener] is told once the platform has started: with its user agent, or with the failed
     * start's status (SDK_INIT_FAILED when the platform holds no user agent).
     */
    fun registerInitListener(listener: PlatformInitListener) {
        // Each call launches its own coroutine on the default dispatcher, so the listener runs off
        // the caller's thread.
        CoroutineScope(Dispatchers.Default).launch {
            val status = awaitReady()
            val agent = if (status.isSucceeded) agentRegistry.getAgent(UserAgent::class.java) else null
            if (agent != null) listener.onInitialized(agent)
            else listener.onInitializationFailed(if (status.isSucceeded) CommonStatus.SDK_INIT_FAILED else status)
        }
    }

    companion object {
        private const val TAG = "nf_platform"
    }
}
