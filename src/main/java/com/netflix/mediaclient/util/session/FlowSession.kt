/*
 * Reads the id of the open exclusive "Navigate" logging session, or null when none is open.
 */
package com.netflix.mediaclient.util.session

import com.netflix.cl.Logger

/** The CL session of the flow the player is in: the navigation that is open, if any. */
object FlowSession {
    fun currentFlowSsn(): Long? = Logger.getExclusiveSession("Navigate")?.id
}
