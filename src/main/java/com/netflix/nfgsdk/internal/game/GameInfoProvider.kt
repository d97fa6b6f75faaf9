/*
 * Builds a new JSONObject on every call that holds the two constructor values under the keys
 * packageName and gameId.
 */
package com.netflix.nfgsdk.internal.game

import org.json.JSONObject

/** The game the SDK runs in, as CL events name it (their gameInfo): its package and game id. */
class GameInfoProvider(private val packageName: String, private val gameId: String) {
    fun clGameInfo(): JSONObject = JSONObject().put("packageName", packageName).put("gameId", gameId)
}
