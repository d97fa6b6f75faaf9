/*
 * A lambda can serve as this interface; null means no token is available.
 */
package com.netflix.mediaclient.service.websocket

/** The MSL client's part that the websocket needs: its master token, CBOR-encoded, as the passport. */
fun interface MslClient {
    fun masterTokenCbor(): String?
}
