/*
 * Builds trace info by returning the given record itself, since TraceInfo is just another name for
 * SocialDbRecord.
 */
package com.netflix.games.social.logging

import com.netflix.cl.model.game.SocialDbRecord

/** What a social sheet's CL event traces: the shown player's CL record. */
typealias TraceInfo = SocialDbRecord

/** Makes the [TraceInfo] of a sheet's CL event from the shown content's CL record. */
object TraceInfoFactory {
    fun create(metrics: SocialDbRecord): TraceInfo = metrics
}
