/*
 * Answers two broadcast actions, one that checks the player's access and one that resets the last
 * player access, each followed by a matching completion broadcast. intentFilters builds one filter
 * per action string, and handleIntent matches incoming actions against those same strings, so the
 * two lists must stay in step.
 */
package com.netflix.games.internal.commands

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.netflix.games.NetflixGames
import com.netflix.games.player.access.AccessClientImpl as AccessApiImpl
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform

/**
 * Handles broadcast commands that check or reset the player's access and announces completion with a broadcast.
 */
object AccessCommands : BroadcastCommands(
    "nf_AccessCommands"
) {
    override fun intentFilters(): List<IntentFilter> {
        return listOf(
            "com.netflix.games.CHECK_PLAYER_ACCESS",
            "com.netflix.games.RESET_LAST_PLAYER_ACCESS"
        ).map {
            IntentFilter(it)
        }
    }

    override suspend fun handleIntent(context: Context, platform: NetflixPlatform, intent: Intent) {
        // Any other action matches no branch, so nothing runs and no completion broadcast is sent.
        when (intent.action) {
            "com.netflix.games.CHECK_PLAYER_ACCESS" -> {
                // The cast throws ClassCastException if accessApi holds a different
                // implementation.
                val accessApi = NetflixGames.instance.accessApi as AccessApiImpl
                accessApi.checkPlayerAccess()
                Log.d(tag(), "Sending broadcast CHECK_PLAYER_ACCESS_COMPLETE")
                // Sent only after checkPlayerAccess returns, so receivers can wait for it before
                // reading the result.
                context.sendBroadcast(Intent("com.netflix.games.CHECK_PLAYER_ACCESS_COMPLETE"))
            }
            "com.netflix.games.RESET_LAST_PLAYER_ACCESS" -> {
                val accessApi = NetflixGames.instance.accessApi as AccessApiImpl
                accessApi.resetLastPlayerAccess()
                Log.d(tag(), "Sending broadcast RESET_LAST_PLAYER_ACCESS_COMPLETE")
                context.sendBroadcast(Intent("com.netflix.games.RESET_LAST_PLAYER_ACCESS_COMPLETE"))
            }
        }
    }
}
