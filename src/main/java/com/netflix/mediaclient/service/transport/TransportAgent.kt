/*
 * Agent that owns the push websocket. Once its dependencies are up, doInit builds the bridge from
 * the device id and the user and MSL agents, starts it and reports ready. The bridge calls back
 * through BridgeListener. The open flag, set on authentication and cleared on close, decides both
 * every send and the state reported. Listeners get the open, close and message events in the order
 * they were added.
 */
package com.netflix.mediaclient.service.transport

import android.os.Handler
import android.os.Looper
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppLifecycleHolder
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.mediaclient.service.deviceauth.EsnProvider
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.websocket.BridgeListener
import com.netflix.mediaclient.service.websocket.ConnectionListener
import com.netflix.mediaclient.service.websocket.SocketConnection
import com.netflix.mediaclient.service.websocket.WebSocketConnection.ConnectionStatus
import com.netflix.mediaclient.service.websocket.WebSocketConnection.Status
import com.netflix.mediaclient.service.websocket.WebsocketBridgeImpl
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The platform's push channel: the push websocket ([WebsocketBridgeImpl]) of the signed-in
 * profile, started once the user agent is up (the MSL agent, which it takes its passport from, is
 * up before the user agent). It is open while the socket is authenticated and
 * tells its listeners (the real-time client) when it opens, closes or brings a message.
 */
class TransportAgent(
    platformContext: PlatformClientContext,
    clLogger: ClLogger,
    private val keepOpenInBackground: Boolean = false,
) : BaseAgent(platformContext, listOf(USER_AGENT, MslAgent.NAME), clLogger), Transport, SocketConnection, BridgeListener {
    override val agentName: String = NAME

    /**
     * Copy-on-write, so callbacks can iterate while listeners are being added.
     */
    private val listeners = CopyOnWriteArrayList<ConnectionListener>()
    /**
     * Null until doInit runs, and send returns false until then.
     */
    private var bridge: WebsocketBridgeImpl? = null

    /**
     * Volatile, so a change that a callback makes on one thread is seen by senders on any other.
     */
    @Volatile
    private var open = false

    override fun doInit() {
        val registry = getAgentRegistry()
        bridge = WebsocketBridgeImpl(
            context,
            Handler(Looper.getMainLooper()),
            EsnProvider(context).esn,
            checkNotNull(registry.getAgent(UserAgent::class.java)),
            checkNotNull(registry.getAgent(MslAgent::class.java)),
            AppLifecycleHolder.instance,
            this,
        ).also { it.start() }
        // Reported right after start, before the socket authenticates, so the agent counts as
        // ready while the channel is still closed.
        initCompleted(CommonStatus.OK)
    }

    override fun getConnectionStatus(): ConnectionStatus = if (open) ConnectionStatus.OPEN else ConnectionStatus.CLOSED

    override fun getState(): Transport.State = if (open) Transport.State.OPEN else Transport.State.CLOSED

    override fun addListener(listener: ConnectionListener) {
        listeners.add(listener)
    }

    /**
     * Returns false when the channel is closed, without touching the bridge; otherwise it returns
     * the bridge's own result.
     */
    override fun send(message: String): Boolean = open && bridge?.sendMessage(message) == true

    override fun sendText(text: String): Boolean = send(text)

    override fun sendMessage(message: TransportMessage) {
        // The Boolean from send is not passed back, so callers of sendMessage cannot tell whether
        // the text went out.
        send(message.text)
    }

    override fun onClosed() {
        // Cleared before listeners are told, so one that checks the state during onClose already
        // sees the channel closed.
        open = false
        listeners.forEach { it.onClose() }
    }

    override fun keepOpenInBackground(): Boolean = keepOpenInBackground

    override fun onAuthenticated(state: Status) {
        // Set before listeners run, so a listener may send at once from onOpen.
        open = true
        listeners.forEach { it.onOpen(SocketConnection.OpenInfo(state.elapsed())) }
    }

    override fun onMessage(text: String) {
        // none stops at the first listener that returns true, so later listeners never see a
        // handled message; only when all return false is the text logged.
        if (listeners.none { it.onMessage(text) }) Log.d(TAG, "Not handled: $text")
    }

    companion object {
        const val NAME = "TransportAgent"
        private const val USER_AGENT = "UserAgent"
        private const val TAG = "nf_transport_agent"
    }
}
