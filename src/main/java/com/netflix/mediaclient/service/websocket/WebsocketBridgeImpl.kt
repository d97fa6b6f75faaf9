/*
 * Keeps one OkHttp WebSocket open while the current profile is activated, and reopens it after
 * server closes, failures, heartbeat timeouts, network return, foregrounding and profile changes.
 * The class is its own WebSocketListener, so every OkHttp callback first compares its socket with
 * the webSocket field and drops events from sockets that have since been replaced or closed.
 * Opening runs in a coroutine: authHandler fetches an auth pair, builds a payload held in
 * authPayload, and onOpen sends it; a later text reply that authHandler accepts triggers
 * notifyAuthenticated and listener.onAuthenticated. Retries pass through a rate limiter, a retry
 * count kept in connectionState, and handler-posted delays taken from the connector's backoff
 * policy. start must be called once to register the lifecycle, profile and network listeners and
 * to make the first attempt.
 */
package com.netflix.mediaclient.service.websocket

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import com.netflix.games.internal.Clock
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.ForegroundMonitor as AppLifecycle
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.websocket.WebSocketConnection.ConnectionEvents
import com.netflix.mediaclient.service.websocket.WebSocketConnection.ConnectionStatus
import com.netflix.mediaclient.service.websocket.WebSocketConnection.Status as ConnectionState
import com.netflix.mediaclient.service.websocket.WebSocketFactory as SocketConnector
import com.netflix.mediaclient.util.ConnectivityUtils
import com.netflix.mediaclient.util.RateLimiter
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

/**
 * The default coroutineContext uses Dispatchers.IO, so the launch in openWebSocket runs the auth
 * fetch off the caller's thread.
 */
internal class WebsocketBridgeImpl(
    private val context: Context,
    private val handler: Handler,
    url: String,
    private val userAgent: UserAgent,
    private val mslClient: MslClient,
    private val appLifecycle: AppLifecycle,
    private val listener: BridgeListener,
    override val coroutineContext: CoroutineContext = Dispatchers.IO + CoroutineName("WebsocketBridgeImpl")
) : WebSocketListener(), WebsocketBridge, CoroutineScope {
    private val TAG = "nf_websocket_ws"
    /**
     * 1000 is the normal-closure status code defined by the WebSocket protocol.
     */
    private val closeCode = 1000
    /**
     * Incoming text is trimmed before it is compared with this value and with pingMessage.
     */
    private val closeMessage = "_CLOSE_"
    private val pingMessage = "ECHO ping"
    private val socketConnector = SocketConnector(
            context,
            url,
        userAgent
    )

    // Closes the socket when the heartbeat times out
    private val heartbeat = HeartbeatTimer(
        onTimeout = {
            closeWebSocket(
                "Ping",
                true,
                false
            )
        },
        scope = this
    )
    /**
     * Only the close and ping counts are incremented in this class; other stays at zero.
     */
    private val counters = MessageCounter()
    private val connectionState = ConnectionState()
    private val profileListener = ProfileListener()
    /**
     * Built with a window of 60000 ms; openWebSocket checks it before every attempt and schedules
     * a backoff instead of opening while it reports a limit.
     */
    private val rateLimiter = RateLimiter(TimeUnit.MINUTES.toMillis(1))
    private val networkMonitor = NetworkMonitor()
    private val authHandler = AuthHandler(userAgent, mslClient)

    /**
     * Null between a close and the next open; listener callbacks use it to tell the current socket
     * from stale ones.
     */
    private var webSocket: WebSocket? = null
    /**
     * Kept so that a new schedule can remove the previously posted reconnect before posting its
     * own.
     */
    private var reconnectRunnable: Runnable? = null
    private var lastAttemptTime: Long = 0
    /**
     * Makes a second call to start return early.
     */
    private val started = AtomicBoolean(false)

    private val lifecycleListener = object : AppLifecycle.ForegroundStateChangeListener {
        override fun onBackground(appLifecycle: AppLifecycle) {
            Log.d(TAG, "onBackground:: received")
            this@WebsocketBridgeImpl.onBackground()
        }
        override fun onForeground(appLifecycle: AppLifecycle) { this@WebsocketBridgeImpl.onForeground() }
    }

    /**
     * Starts false so the first onAvailable resets state; onLost clears it, so the next
     * onAvailable acts again, while repeated onAvailable calls in between are ignored.
     */
    private var networkAvailable = false
    private var connectAttempts: Int = 1

    /**
     * Set in openSocket, sent once in onOpen, and cleared by closeWebSocket.
     */
    private var authPayload: String? = null

    inner class ConnectivityCallback : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            if (!networkAvailable) {
                networkAvailable = true
                connectionState.reset()
                Log.w(TAG, "Internet connection is available, websocket?")
                if (userAgent.isCurrentProfileActivated()) {
                    reopen("connectivity available & isCurrentProfileActivated")
                }
            }
        }

        override fun onLost(network: Network) {
            Log.w(TAG, "Internet connection is lost")
            networkAvailable = false
            closeWebSocket("Network lost", false, false)
        }
    }

    /**
     * The lock covers only the checks and the launch; the coroutine body runs later on the IO
     * dispatcher, outside the lock.
     */
    @Synchronized
    private fun openWebSocket(cause: String, force: Boolean) {
        Log.d(
            TAG,
            "openWebSocketConnection cause:$cause"
        )

        if (!userAgent.isCurrentProfileActivated()) {
            Log.d(TAG, "User is NOT logged in, do nothing")
            return
        }

        if (rateLimiter.isRateLimited()) {
            Log.i(
                TAG,
                "openWebSocketConnection:: skipping - too many attempts."
            )
            scheduleBackoff()
            return
        }

        if (connectionState.isOpening) {
            Log.d(
                TAG,
                "openWebSocketConnection skipping - openOrOpening"
            )
            return
        }

        // Called before launching, so connectionState changes before the asynchronous auth fetch
        // starts.
        connectionState.beginOpening(force)

        launch {
            try {
                val pair = authHandler.fetchAuthPair()
                // A null pair is handled the same way as an exception: marked failed and retried
                // through the backoff.
                if (pair != null) {
                    val payload = authHandler.buildPayload(pair)
                    openSocket(payload)
                } else {
                    connectionState.markFailed()
                    scheduleBackoff()
                }
            } catch (e: Exception) {
                Log.e(
                    TAG,
                    "Error occurred, retrying: " + e.message
                )
                connectionState.markFailed()
                scheduleBackoff()
            }
        }
    }

    /**
     * The intent is recorded in connectionState first, then the socket is closed and the field
     * nulled, so later callbacks from that socket no longer match it. listener.onClosed runs even
     * when no socket was open.
     */
    @Synchronized
    private fun closeWebSocket(
        reason: String?,
        wantReopen: Boolean,
        force: Boolean
    ) {
        Log.d(
            TAG,
            "Close websocket, caused by $reason"
        )
        connectionState.beginClosing(force, wantReopen)
        webSocket?.close(closeCode, reason)
        webSocket = null
        heartbeat.attach(null)
        authPayload = null
        listener.onClosed()
    }

    /**
     * The heartbeat is attached to the new socket inside apply, before the socket is stored in
     * webSocket.
     */
    private fun openSocket(payload: String) {
        webSocket =
            socketConnector.newWebSocket(this).apply { heartbeat.attach(this) }
        authPayload = payload
    }

    /**
     * When the backoff policy has no delays left, nothing is scheduled, and only a later trigger
     * (network return, foreground, profile change, reopen) starts a new attempt.
     */
    private fun scheduleBackoff() {
        if (!socketConnector.backoff.hasNext()) {
            Log.e(
                TAG,
                "Can not retry to reconnect anymore using backoff policy"
            )
            return
        }

        // The delay is never shorter than the heartbeat interval: with nextDelay 2000 and interval
        // 5000, the reconnect waits 5000 ms.
        val value = max(
            socketConnector.backoff.nextDelay(),
            heartbeat.interval()
        )
        Log.d(
            TAG,
            "Reached max retry count for web socket, starting exponential backoff ($value ms)"
        )
        scheduleReconnect(value)
    }

    private fun scheduleReconnect(backoffMs: Long) {
        // A zero or negative delay schedules nothing.
        if (backoffMs > 0) {
            reconnectRunnable?.let {
                handler.removeCallbacks(it)
            }

            reconnectRunnable = Runnable {
                // Rechecked when the runnable runs, because the state may have changed during the
                // delay.
                if (!connectionState.isOpening) {
                    lastAttemptTime = Clock.now()
                    openWebSocket(
                        "retrying open after waiting ${backoffMs} ms",
                        false
                    )
                } else {
                    Log.d(
                        TAG,
                        "Connection already open or opening, skipping reconnection attempt"
                    )
                }
            }

            Log.d(
                TAG,
                "Scheduling reconnection attempt after $backoffMs ms"
            )

            reconnectRunnable?.let {
                handler.postDelayed(it, backoffMs)
            }
        }
    }

    data class MessageCounter(
        var close: Int = 0,
        var ping: Int = 0,
        var other: Int = 0
    )

    /**
     * The reset happens before the login check, so it also applies when the profile is not
     * activated.
     */
    fun onForeground() {
        connectionState.reset()
        if (!userAgent.isCurrentProfileActivated()) {
            Log.d(TAG, "User is NOT logged in, do nothing")
            return
        }

        if (connectionState.isOpening) {
            Log.d(TAG, "WebSocket is open or opening, noop")
            return
        } else {
            Log.d(
                TAG,
                "onForegrounding:: WebSocket is closed, reopen"
            )
            heartbeat.reset()
            openWebSocket("onForeground", false)
        }
    }

    @Synchronized
    override fun sendMessage(msg: String): Boolean {
        // Returns false when no socket is open; otherwise returns the result of OkHttp's send,
        // which reports whether the message was queued.
        val result = webSocket?.send(msg) ?: false
        Log.d(TAG, "sendMessage $result for $msg")
        return result
    }

    fun stop() {
        Log.d(TAG, "Stop websocket...")
        closeWebSocket("User logout", false, false)
    }

    fun reopen(cause: String) {
        heartbeat.reset()
        openWebSocket(cause, false)
    }

    override fun events(): ConnectionEvents = connectionState.events()

    /**
     * When the listener asks to keep the connection in the background, the socket is left as it
     * is.
     */
    fun onBackground() {
        if (listener.keepOpenInBackground()) {
            Log.w(
                TAG,
                "onBackground:: not closing WS on background!"
            )
            return
        }
        Log.d(TAG, "onBackground:: closing WS on background!")
        closeWebSocket("onBackground", false, false)
    }

    /**
     * Events are dropped only when another socket is current. A socket closed through
     * closeWebSocket has already nulled the field, so its onClosed still reaches connectionState,
     * and a reopen follows when isEnabled is true.
     */
    override fun onClosed(
        webSocket: WebSocket,
        code: Int,
        reason: String
    ) {
        if (this.webSocket != null && this.webSocket != webSocket) {
            Log.w(
                TAG,
                "onClosed:: Closed old websocket, ignore"
            )
            return
        }

        Log.d(
            TAG,
            "onClosed:: code: $code, reason: $reason"
        )
        connectionState.markClosed()
        if (connectionState.isEnabled) {
            Log.d(
                TAG,
                "Reopening connection when previous one is closed..."
            )
            openWebSocket(
                "Reopen onClosed",
                connectionState.isForced()
            )
        } else {
            Log.e(
                TAG,
                "Not reopening connection when previous one is closed!"
            )
        }
    }

    @Synchronized
    override fun onClosing(
        webSocket: WebSocket,
        code: Int,
        reason: String
    ) {
        // This compares strictly, so a null field also fails the check: onClosing for a socket
        // this class already closed is ignored, and only a close started by the server while the
        // status is OPEN reaches closeWebSocket.
        if (this.webSocket != webSocket) {
            Log.w(
                TAG,
                "onClosing:: Closed old websocket, ignore. Code: $code, reason: $reason"
            )
            return
        }
        Log.d(
            TAG,
            "onClosing, code: $code, reason: $reason"
        )
        if (connectionState.getConnectionStatus() == ConnectionStatus.OPEN) {
            closeWebSocket(
                "Close WebSocket by Server",
                true,
                false
            )
        }
    }

    /**
     * The failed socket is closed with a reopen requested, then the retry path is chosen. Without
     * a network, the code waits for ConnectivityCallback. A 401 reopens at once, which fetches a
     * fresh auth pair. Any other failure reopens at once until the retry limit, then falls back to
     * the delayed backoff.
     */
    override fun onFailure(
        webSocket: WebSocket,
        t: Throwable,
        response: Response?
    ) {
        if (this.webSocket != webSocket) {
            Log.w(
                TAG,
                "onFailure:: Closed old websocket, ignore"
            )
            return
        }

        // OkHttp passes a null response when the failure happened before any HTTP response
        // arrived, for example on a connect error.
        val code = response?.code
        val msg = response?.message
        Log.logThrowable(
            TAG,
            t,
            "onFailure:: code: $code, msg: $msg"
        )
        connectionState.markFailed()

        closeWebSocket("onFailure", true, false)
        if (!ConnectivityUtils.isNetworkAvailable(context)) {
            Log.d(
                TAG,
                "onFailure:: no network. Not reconnecting."
            )
        } else {
            val responseCode = if (response != null) response.code else null
            connectionState.incrementRetry()
            // A missing response counts as a non-401 failure.
            if (responseCode == null || responseCode != 401) {
                Log.w(TAG, "Not 401, try to reconnect")
                // These direct reopens still pass through the rate limiter in openWebSocket, which
                // turns excess attempts into a backoff.
                if (!connectionState.hasReachedMaxRetry()) {
                    openWebSocket(
                        "reconnectOnFailure after max retries",
                        false
                    )
                } else if (!ConnectivityUtils.isNetworkAvailable(context)) {
                    Log.d(
                        TAG,
                        "Network is NOT available, do not do exponential backoff. Try to reestablish network when it is available."
                    )
                } else {
                    this.scheduleBackoff()
                }
            } else {
                Log.d(
                    TAG,
                    "401, not authorized. Cookies are expired, refresh them"
                )
                openWebSocket("reconnectAfterCookieRefresh", false)
            }
        }
    }

    override fun onMessage(ws: WebSocket, text: String) {
        if (webSocket != ws) {
            Log.w(
                TAG,
                "onMessage:: Closed old websocket, ignore"
            )
            return
        }

        Log.d(TAG, "onMessage: $text")
        // Any text frame from the current socket acknowledges the heartbeat, including close
        // requests and auth replies.
        heartbeat.ack()
        val trimmed = text.trim()
        if (trimmed == closeMessage) {
            Log.w(
                "nf_websocket_ws",
                "Received request from server to close connection!"
            )
            counters.close += 1
            closeWebSocket(
                "Closing on server request",
                true,
                false
            )
        } else if (trimmed == pingMessage) {
            Log.d(
                "nf_websocket_ws",
                "Received response from server on sent ping!"
            )
            counters.ping += 1
        } else if (authHandler.handleMessage(text)) {
            Log.d(
                "nf_websocket_ws",
                "Auth succeeded, let clients know"
            )
            connectionState.notifyAuthenticated()
            listener.onAuthenticated(connectionState)
        } else {
            listener.onMessage(text)
        }
    }

    /**
     * Binary frames are only logged; they do not acknowledge the heartbeat.
     */
    override fun onMessage(ws: WebSocket, bytes: ByteString) {
        if (webSocket != ws) {
            Log.w(
                TAG,
                "onMessage:: Closed old websocket, ignore"
            )
            return
        }

        Log.w(
            TAG,
            "onMessage, bytes received " + bytes.hex() + ", this should NOT happen!"
        )
    }

    @Synchronized
    override fun onOpen(ws: WebSocket, response: Response) {
        if (webSocket != ws) {
            Log.w(
                TAG,
                "onOpen:: Closed old websocket, ignore"
            )
            return
        }

        // The auth payload is sent before the connection is marked opened.
        val payload = authPayload
        if (payload != null) {
            Log.d(
                TAG,
                "Sending auth payload"
            )
            ws.send(payload)
        }
        connectionState.markOpened()
        // Resetting the backoff makes the next series of failures start again from the first
        // delay.
        socketConnector.backoff.reset()
        Log.d(
            TAG,
            "It took " + connectionState.elapsed() + " ms to open connection"
        )
    }

    /**
     * When connectionState reports an open or opening socket, it is force-closed with a reopen
     * requested, and the new open comes from onClosed. Otherwise a fresh open starts directly.
     */
    fun onProfileChange() {
        Log.d(TAG, "onProfileChange")
        heartbeat.reset()
        if (connectionState.isOpening) {
            closeWebSocket(
                "onProfileChange",
                true,
                true
            )
        } else {
            heartbeat.reset()
            openWebSocket("onProfileChange", false)
        }
    }

    override fun start() {
        if (started.get()) return
        started.set(true)

        Log.d(TAG, "Start websocketBridge...")
        appLifecycle.addForegroundStateChangeListener(lifecycleListener)
        ProfileListener.register(this)
        userAgent.addListener(profileListener)

        // Network monitoring is registered before the first open attempt.
        networkMonitor.register(context, ConnectivityCallback())

        openWebSocket("onStart", false)
    }
}
