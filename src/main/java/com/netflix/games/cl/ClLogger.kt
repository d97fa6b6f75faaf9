package com.netflix.games.cl

import com.netflix.cl.model.event.discrete.DiscreteEvent

/** Sends the SDK's CL events. */
interface ClLogger {
    fun log(event: DiscreteEvent)
}
