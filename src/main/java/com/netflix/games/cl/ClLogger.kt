package com.netflix.games.cl

import com.netflix.cl.model.event.discrete.DiscreteEvent

/** Sends the SDK's CL events. */
interface ClLogger {
    fun log(event: DiscreteEvent)

    /** The call form some files use for [log]. */
    fun logEvent(event: DiscreteEvent) = log(event)
}
