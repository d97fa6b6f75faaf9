/*
 * Defines the contract for a websocket connection: status lookup, listener registration and
 * sending text. It also defines Status, a mutable holder for lifecycle state and retry
 * bookkeeping. Status moves between OPENING, OPEN, CLOSING, CLOSED and FAILED through its begin
 * and mark methods. beginClosing also clears the authenticated flag in ConnectionEvents, which
 * only notifyAuthenticated sets. Retries are counted with incrementRetry and checked with
 * hasReachedMaxRetry until reset or beginClosing sets them back to zero.
 */
package com.netflix.mediaclient.service.websocket

import com.netflix.games.internal.TimeProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface WebSocketConnection {

    fun getConnectionStatus(): ConnectionStatus

    fun addListener(listener: ConnectionListener)

    fun send(message: String): Boolean

    enum class ConnectionStatus {
        CLOSING, CLOSED, OPENING, OPEN, FAILED
    }

    /** Whether the open socket has been authenticated by the server; a closing socket is not. */
    class ConnectionEvents {
        /**
         * The internal mutable flow lets only module code change the flag, while authenticated
         * gives everyone else a read-only view; it starts false.
         */
        internal val authenticatedState = MutableStateFlow(false)
        val authenticated: StateFlow<Boolean> get() = authenticatedState
    }

    /**
     * Connection state together with the retry bookkeeping of a websocket connection.
     */
    data class Status(private var _connectionStatus: ConnectionStatus = ConnectionStatus.CLOSED, private val maxRetryCount: Int = 4) {
        /**
         * As a data class, equals, hashCode and copy consider only the two constructor properties,
         * so these body fields are never compared, and a copy starts with fresh counters and its
         * own ConnectionEvents.
         */
        private var forced = false
        private var enabled = true
        private var retryCount = 0
        private var failureCount = 0
        private var timestamp: Long = 0
        private var startTime = TimeProvider.DEFAULT.currentTimeMillis()
        private val events = ConnectionEvents()

        fun events() = events

        fun notifyAuthenticated() {
            events.authenticatedState.value = true
        }

        fun getConnectionStatus(): ConnectionStatus {
            return _connectionStatus
        }

        /**
         * Leaves status and forced untouched; only the retry count and enabled flag go back to
         * their starting values.
         */
        fun reset() {
            retryCount = 0
            enabled = true
        }

        fun isForced() = forced

        fun setOpen() {
            _connectionStatus = ConnectionStatus.OPEN
        }

        fun incrementRetry() {
            ++retryCount
        }

        /**
         * startTime comes from beginOpening and timestamp from markOpened, so opening at 10_000
         * and opened at 10_450 gives 450; after beginClosing both are zero and this returns 0.
         */
        fun elapsed() = timestamp - startTime

        /**
         * Zeroing retryCount here means hasReachedMaxRetry is false right after any close begins.
         */
        fun beginClosing(forced: Boolean, enabled: Boolean) {
            _connectionStatus = ConnectionStatus.CLOSING
            events.authenticatedState.value = false
            this.forced = forced
            this.enabled = enabled
            retryCount = 0
            startTime = 0L
            timestamp = 0L
        }

        fun markOpened() {
            _connectionStatus = ConnectionStatus.OPEN
            timestamp = TimeProvider.DEFAULT.currentTimeMillis()
            forced = false
        }

        fun beginOpening(forced: Boolean) {
            _connectionStatus = ConnectionStatus.OPENING
            startTime = TimeProvider.DEFAULT.currentTimeMillis()
            this.forced = forced
        }

        /**
         * True for OPEN as well as OPENING, so a live socket also counts as opening.
         */
        val isOpening get() = _connectionStatus == ConnectionStatus.OPEN || _connectionStatus == ConnectionStatus.OPENING

        val isEnabled get() = enabled

        /**
         * With the default of 4, this is false after three incrementRetry calls and true after the
         * fourth.
         */
        fun hasReachedMaxRetry() = retryCount >= maxRetryCount

        fun markFailed() {
            _connectionStatus = ConnectionStatus.FAILED
        }

        /**
         * CLOSING counts as closed, while FAILED is neither closed nor opening.
         */
        val isClosed get() = (_connectionStatus == ConnectionStatus.CLOSED || _connectionStatus == ConnectionStatus.CLOSING)

        fun markClosed() {
            _connectionStatus = ConnectionStatus.CLOSED
            // Counts every transition to CLOSED, whatever the cause; reset and beginClosing leave
            // this counter alone.
            failureCount++
        }

    }
}
