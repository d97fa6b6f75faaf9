/*
 * Agent that serves the NrtsService API by handing every call to one NrtsManager, built on first
 * use over an NrtsTransport bound to this agent. Init starts that manager and then registers with
 * the app lifecycle holder. realtimeAgents builds the transport agent and this agent together,
 * passing the transport's name as this agent's scid list.
 */
package com.netflix.mediaclient.service.nrts.impl

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppLifecycleHolder
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.mediaclient.service.nrts.api.NrtsEvent
import com.netflix.mediaclient.service.nrts.api.NrtsService
import com.netflix.mediaclient.service.nrts.api.NrtsStatus
import com.netflix.mediaclient.service.nrts.api.NrtsSubscription
import com.netflix.mediaclient.service.nrts.api.TransportChannelState
import com.netflix.mediaclient.service.transport.TransportAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext

class NrtsAgent(
    context: PlatformClientContext,
    scid: List<String>,
    config: NrtsConfig,
    cl: ClLogger,
    override val coroutineContext: CoroutineContext = Dispatchers.IO +
        SupervisorJob(),
) : BaseAgent(context, scid, cl),
    NrtsService {

    /**
     * Built on first access, so doInit's start call or any earlier API call creates it; the
     * manager and the transport both keep a reference to this agent.
     */
    private val metrics: NrtsManager by lazy {
        NrtsTransport(this).let { transport ->
            NrtsManager(transport, config, this)
        }
    }

    /**
     * Copied once from config at construction; config.enabled itself cannot change.
     */
    var enabled = config.enabled

    override fun doInit() {
        Log.d(TAG, "doInit " + hashCode())
        metrics.start()

        registerLifecycle(AppLifecycleHolder.instance)
    }

    override fun statuses(): Flow<NrtsStatus> = metrics.statuses

    override fun sendText(value: String) = metrics.sendText(value)

    /**
     * Same text as NAME.
     */
    override fun getName() = "NrtsAgent"

    override fun subscribe(metric: NrtsSubscription): Flow<NrtsEvent> = metrics.subscribe(metric)

    override fun transportChannelState(): Flow<TransportChannelState> = metrics.transportChannelState

    override fun unsubscribe(name: String) = metrics.unsubscribe(name)

    companion object {
        const val TAG = "nf_nrts_agent"
        const val NAME = "NrtsAgent"
    }
}

/** The platform's real-time agents: the push channel and the NRTS agent on it, set up by [config]. */
fun realtimeAgents(context: PlatformClientContext, cl: ClLogger, config: NrtsConfig = NrtsConfig()): List<Agent> = listOf(
    TransportAgent(context, cl, config.keepOpenTransportChannelOnBackgrounding),
    NrtsAgent(context, listOf(TransportAgent.NAME), config, cl),
)
