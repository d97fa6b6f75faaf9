/*
 * Holds the program's agents keyed by name, and lets callers look them up by name or by class or
 * wait for an agent of a given class to become ready. Constructing it starts a background
 * HandlerThread. It also registers one activity tracker with the Application and publishes that
 * same tracker through AppLifecycleHolder, so both lifecycle properties share its state.
 */
package com.netflix.mediaclient.service

import android.app.Application
import android.os.HandlerThread
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.ActivityLifecycleProvider
import com.netflix.mediaclient.android.app.AppLifecycleHolder
import com.netflix.mediaclient.android.app.AppVisibilityTracker as ActivityLifecycleTracker
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.lifecycle.ActivityLifecycleSource

class AgentRepository(platformContext: PlatformClientContext, agents: List<Agent>) : AgentHost {

    /**
     * Built from the constructor list; if two agents share a name, the later one replaces the
     * earlier.
     */
    private val agentsByName = agents
        .associateBy { it.agentName }
        .toMutableMap()

    @JvmField
    var activityCallbacks = ActivityLifecycleTracker()

    override val activityLifecycle: ActivityLifecycleProvider
        get() = activityCallbacks

    override val lifecycleCallbacks: ActivityLifecycleSource
        get() = activityCallbacks

    override val store: NgpStoreApi = NgpStoreApi.create(platformContext, this)
    override val handler: HandlerThread = HandlerThread("nfagent")

    init {
            // The context must be an Application, otherwise the cast throws and construction
            // fails.
            this.handler.start()
            (platformContext.context as Application).registerActivityLifecycleCallbacks(activityCallbacks)
            AppLifecycleHolder.instance = activityCallbacks
    }

    override fun findAgent(name: String): Agent? = agentsByName[name]

    @Suppress("UNCHECKED_CAST")
    override fun <T : Agent> getAgent(type: Class<T>): T? {
        // Subclasses match too; when several agents fit, the first in the map's insertion order
        // wins.
        return agentsByName.values.firstOrNull { type.isInstance(it) } as T?
    }
    @Suppress("UNCHECKED_CAST")
    override fun <T: Agent> addReadyListener(type: Class<T>, listener: AgentReadyListener<in T>) {
        // Throws IllegalStateException when no registered agent is of that class, so callers must
        // only ask for supported agent types.
        val agent = checkNotNull(getAgent(type)) { "Agent is not supported: ${type.simpleName}" }
        Log.debug(
            TAG,
            "Adding listener $listener to agent ${agent.agentName}"
        )

        agent.registerListener(listener as AgentReadyListener<Agent>)
    }

    companion object {
        private const val TAG = "nf_AgentRepositoryImpl"
    }
}
