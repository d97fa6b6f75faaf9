/*
 * The lookup is typed by class, and the result can be null, so callers must handle a missing
 * agent.
 */
package com.netflix.mediaclient.service

/** Looks up the platform's agents by class. */
interface AgentValidator {
    fun <T : Agent> getAgent(type: Class<T>): T?
}
