/*
 * A single-method interface, so the failure callback can be a lambda.
 */
package com.netflix.games.player.access

/** Told why fetching the player's authorization code failed: the API's error code and the details. */
fun interface AuthErrorListener {
    fun onError(code: Int, message: String?)
}
