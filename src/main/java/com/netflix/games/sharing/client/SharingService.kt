/*
 * requestShareModal suspends, so callers must be in a coroutine.
 */
package com.netflix.games.sharing.client

import com.netflix.games.sharing.ShareModalConfig

/** The sharing service behind [SharingClientImpl]; implemented by [com.netflix.games.sharing.SharingServiceImpl]. */
internal interface SharingService {
    suspend fun requestShareModal(config: ShareModalConfig)
}
