/*
 * The game's single call for showing the share sheet with a config.
 */
package com.netflix.games.sharing

interface SharingApi {
  fun showShareModal(config: ShareModalConfig)
}
