/*
 * Abstracts the real-time service's outgoing side: typed messages, raw text with a sent flag, and
 * a check for whether the channel is open.
 */
package com.netflix.mediaclient.service.nrts.impl

import com.netflix.mediaclient.service.transport.TransportMessage

/** The channel the real-time service sends over. */
interface NrtsChannel {
    fun sendMessage(metric: TransportMessage)

    fun isOpen(): Boolean

    fun sendText(s: String): Boolean
}
