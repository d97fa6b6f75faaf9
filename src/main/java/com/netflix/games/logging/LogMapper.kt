/*
 * Names the debug logger for clients that expose only a tag and a logger, with no helper methods.
 */
package com.netflix.games.logging

/** The SDK's debug logger under the name some clients use for it. */
typealias LogMapper = Logger

/** A client that logs its calls under [logTag] through [logMapper] (the debug logger). */
interface TaggedLoggable {
    val logTag: String
    val logMapper: LogMapper
}
