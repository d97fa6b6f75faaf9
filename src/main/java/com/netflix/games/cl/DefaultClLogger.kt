/*
 * Forwards every discrete event unchanged to the process-wide CL Logger.
 */
package com.netflix.games.cl

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.DiscreteEvent

/** Sends events through the process-wide CL [Logger]. */
class DefaultClLogger : ClLogger {
    override fun log(event: DiscreteEvent) {
        Logger.logEvent(event)
    }
}
