/*
 * Holds at most one open session id, which startSession sets and endSession clears, and turns each
 * step into a CL event that goes both to Logger and to the recorder. The mutating methods share
 * the instance lock. updateSession calls endSession and then startSession under that reentrant
 * lock, so no other call can slip in between them.
 */
package com.netflix.nfgsdk.internal.gamesession

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.GameHeartbeat
import com.netflix.cl.model.event.discrete.game.GameplayStart
import com.netflix.cl.model.event.discrete.game.GameplayStop
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.gameplay.automation.GameplayEventRecorder
import java.util.UUID

/**
 * The game session the [GameSessionLogger] opens and closes: each session has its own id, its
 * start, heartbeats and stop are logged as the CL events GameplayStart, GameHeartbeat and
 * GameplayStop, and handed to the automation [recorder] (which keeps them only when automation
 * asked for it).
 */
class GameSessionTracker(private val recorder: GameplayEventRecorder) {
    /**
     * Volatile because getSessionId reads without the lock and must see the latest id.
     */
    @Volatile
    private var sessionId: String? = null

    init {
        // Runs at construction, so the flag is loaded before any send can reach the recorder.
        recorder.loadEnabledFlag()
    }

    /** The open session's id; null while no game session is open. */
    fun getSessionId(): String? = sessionId

    @Synchronized
    fun startSession() {
        // A new id replaces any open one, and no stop event is logged for the old one.
        sessionId = UUID.randomUUID().toString()
        Log.d(TAG, "game session %s started", sessionId)
        val event = GameplayStart()
        Logger.logEvent(event)
        recorder.sendStart(event)
    }

    @Synchronized
    fun endSession() {
        // There is no open-session check, so with no session open it still logs GameplayStop and
        // the debug line shows null.
        val event = GameplayStop()
        Logger.logEvent(event)
        recorder.sendStop(event)
        Log.d(TAG, "game session %s ended", sessionId)
        sessionId = null
    }

    /** A heartbeat of the open session; nothing while none is open. */
    @Synchronized
    fun refresh() {
        if (sessionId == null) return
        val event = GameHeartbeat()
        Logger.logEvent(event)
        recorder.sendHeartbeat(event)
    }

    /** The player changed ([reason]): an open session ends and the new player's session starts. */
    @Synchronized
    fun updateSession(reason: String) {
        if (sessionId == null) return
        Log.d(TAG, "game session %s renewed: %s", sessionId, reason)
        endSession()
        startSession()
    }

    private companion object {
        const val TAG = "nf_gameSession_logging"
    }
}
