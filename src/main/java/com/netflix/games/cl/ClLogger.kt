/*
 * Declares how the SDK sends CL events: implementations supply log for discrete events, while
 * session events skip log and go straight to the CL Logger's startSession and endSession.
 */
package com.netflix.games.cl

import com.netflix.cl.Logger
import com.netflix.cl.model.event.Event
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionEnded

/** Sends the SDK's CL events. */
interface ClLogger {
    fun log(event: DiscreteEvent)

    /** The call form some files use for [log]. */
    fun logEvent(event: DiscreteEvent) = log(event)

    /** A [Session] starts that session; a [SessionEnded] (failed and canceled included) ends its session. */
    fun logSessionEvent(event: Event) {
        // Any other event type is ignored, and because this never calls log, an implementation
        // that overrides log never sees session events.
        when (event) {
            is Session -> Logger.startSession(event)
            is SessionEnded -> Logger.endSession(event)
        }
    }
}
