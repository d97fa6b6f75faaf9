/*
 * Contracts for the push channel: Transport sends messages and text and reports whether it is open
 * or closed, while TransportMessage supplies the text a message is sent as.
 */
package com.netflix.mediaclient.service.transport

/** A channel to the backend that sends text and tells whether it is open. */
interface Transport {
    fun sendMessage(message: TransportMessage)

    fun getState(): State

    /** False when the text could not be handed to an open channel. */
    fun sendText(text: String): Boolean

    enum class State { OPEN, CLOSED }
}

/** A message a [Transport] sends as its [text]. */
interface TransportMessage {
    val text: String
}
