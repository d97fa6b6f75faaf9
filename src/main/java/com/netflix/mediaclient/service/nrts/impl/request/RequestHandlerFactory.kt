/*
 * Dispatches incoming channel text. Each parser inspects a message and may return a named handler
 * bound to the connection.
 */
package com.netflix.mediaclient.service.nrts.impl.request

import com.netflix.mediaclient.service.nrts.impl.client.NrtsConnection

/** The work one message from the channel asks for. */
interface RequestHandler {
    val name: String

    fun execute()
}

/** Makes the handler for a message, or null when the message is not its kind. */
fun interface RequestParser {
    fun handlerFor(connection: NrtsConnection, message: String): RequestHandler?
}

/** Finds, among [parsers], the handler for a message the channel brought to [connection]. */
class RequestHandlerFactory(private val connection: NrtsConnection, private val parsers: List<RequestParser>) {
    /**
     * Parser order decides when several could match, because later parsers are not asked once one
     * returns a handler.
     */
    fun handlerFor(message: String): RequestHandler? = parsers.firstNotNullOfOrNull { it.handlerFor(connection, message) }
}
