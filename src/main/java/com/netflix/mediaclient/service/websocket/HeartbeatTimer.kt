/*
 * One coroutine loop per attached socket does the work. On each tick it checks the ack flag, then
 * clears it and pings, so ack must be called between two ticks or the next tick times out.
 */
package com.netflix.mediaclient.service.websocket

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.WebSocket

/**
 * Pings the attached socket every [interval] ms; when a whole interval passes with no message
 * acknowledged, [onTimeout] runs.
 */
internal class HeartbeatTimer(
    private val onTimeout: () -> Unit,
    private val scope: CoroutineScope,
    private val intervalMs: Long = 30_000,
) {
    private var job: Job? = null

    @Volatile
    private var acked = true

    fun interval(): Long = intervalMs

    @Synchronized
    fun attach(socket: WebSocket?) {
        // Attaching cancels the previous loop first, so at most one loop runs; attaching null only
        // stops it.
        job?.cancel()
        job = null
        acked = true
        if (socket != null) {
            job = scope.launch {
                while (isActive) {
                    delay(intervalMs)
                    // Example at 30000 ms: a ping goes out at 30 s. With no ack by 60 s, onTimeout
                    // runs once and the loop ends.
                    if (!acked) {
                        onTimeout()
                        break
                    }
                    acked = false
                    socket.send("ping")
                }
            }
        }
    }

    fun ack() {
        acked = true
    }

    fun reset() {
        acked = true
    }
}
