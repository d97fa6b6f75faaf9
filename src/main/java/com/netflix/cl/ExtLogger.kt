package com.netflix.cl

/**
 * Logger calls addressed by action name.
 */
object ExtLogger {
    /** Ends the open action with that name; false when there is none. */
    fun endExclusiveAction(name: String): Boolean =
        Logger.endSession(Logger.getExclusiveSession(name)?.id)
}
