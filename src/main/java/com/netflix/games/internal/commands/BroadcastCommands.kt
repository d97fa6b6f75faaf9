/*
 * Base class for commands that arrive as broadcasts. Subclasses list their intent filters and
 * handle intents, and register connects one receiver to all the filters so each received intent is
 * passed to handleIntent on a background coroutine.
 */
package com.netflix.games.internal.commands

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.netflix.mediaclient.service.NetflixPlatform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Commands sent to the SDK as broadcasts (e.g. by test automation): once [register]ed, each intent
 * matching one of [intentFilters] is handed to [handleIntent] off the main thread.
 */
abstract class BroadcastCommands(private val tag: String) {
    abstract fun intentFilters(): List<IntentFilter>

    abstract suspend fun handleIntent(context: Context, platform: NetflixPlatform, intent: Intent)

    fun tag(): String = tag

    /**
     * Each call creates and registers a new receiver, so calling it twice hands every matching
     * intent to handleIntent twice.
     */
    fun register(context: Context, platform: NetflixPlatform) {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // onReceive returns at once and the handler runs later on Dispatchers.Default in a
                // new scope, so two intents may be handled at the same time and in any order.
                CoroutineScope(Dispatchers.Default).launch { handleIntent(context, platform, intent) }
            }
        }
        // The same receiver is registered once per filter, each time with the exported flag.
        intentFilters().forEach { ContextCompat.registerReceiver(context, receiver, it, ContextCompat.RECEIVER_EXPORTED) }
    }
}
