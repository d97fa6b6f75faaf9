package com.netflix.games.player.access

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.api.ProfileGateReason

/**
 * The outcome of one step of a player access check: the next [state], its [status], a [reason]
 * for the logs and, for the profile gate, why it shows.
 */
data class PlayerAccessResult(
    val state: PlayerAccessState,
    val status: Status,
    val reason: String? = null,
    val profileGateReason: ProfileGateReason? = null,
    val isOffline: Boolean = false,
)
