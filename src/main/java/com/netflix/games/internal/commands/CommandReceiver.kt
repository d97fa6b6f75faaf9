/*
 * Adapts BroadcastCommands for subclasses that implement onReceive: the log tag is also passed up
 * as the base class's tag, and the final handleIntent just forwards to onReceive.
 */
package com.netflix.games.internal.commands

import android.content.Context
import android.content.Intent
import com.netflix.mediaclient.service.NetflixPlatform

/** Broadcast commands ([BroadcastCommands]) whose handler is [onReceive] and whose log tag is [logTag]. */
abstract class CommandReceiver(val logTag: String) : BroadcastCommands(logTag) {
    abstract suspend fun onReceive(context: Context, platform: NetflixPlatform, intent: Intent)

    /**
     * Final, so subclasses cannot bypass onReceive.
     */
    final override suspend fun handleIntent(context: Context, platform: NetflixPlatform, intent: Intent) =
        onReceive(context, platform, intent)
}
