/*
 * Adds one operation to Agent: clearing the offline token.
 */
package com.netflix.nfgsdk.internal.offlinetoken

import com.netflix.mediaclient.service.Agent

/** The agent that keeps the token for offline play; a logout clears it. */
interface OfflineTokenAgent : Agent {
    fun clearOfflineToken()
}
