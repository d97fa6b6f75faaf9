/*
 * result defaults to null, so an end with no result still logs its reason and elapsed time.
 */
package com.netflix.games.sharing

import com.netflix.mediaclient.ui.sharing.ShareResult

/** Logs the start and the end of one share modal, both under its modal id. */
internal interface ShareMetrics {
  fun logShareEnd(result: ShareResult? = null, reason: String?, elapsed: Long, modalId: String)

  fun logShareStart(config: ShareModalConfig, shareId: String)
}
