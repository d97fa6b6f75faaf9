/*
 * Exposes the sharing API to callers by forwarding each showShareModal call to the suspending
 * SharingService on a coroutine.
 */
package com.netflix.games.sharing.client

import com.netflix.games.logging.GamesLogger
import com.netflix.games.logging.MetricLoggable as Loggable
import com.netflix.games.sharing.ShareModalConfig
import com.netflix.games.sharing.SharingApi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

internal class SharingClientImpl(
  private val service: SharingService,
  override val metric: GamesLogger,
  override val name: String = "SharingClientImpl",
  override val coroutineContext: CoroutineContext = Dispatchers.IO
) : Loggable, SharingApi, CoroutineScope {
  override fun showShareModal(config: ShareModalConfig) {
    // Launches on the scope's context, Dispatchers.IO by default, so the call returns before the
    // request finishes; that request may still be waiting on the user agent.
    launch {
      logDebug("showShareModal(config=$config")
      service.requestShareModal(config)
    }
  }
}
