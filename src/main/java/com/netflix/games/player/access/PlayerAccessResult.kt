/*
 * Carries the result of one step of the access check. The accessor functions return the same
 * values as the properties, under the call names the logging code uses.
 */
package com.netflix.games.player.access

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.webclient.model.leafs.game.CheckAccessResult.Details
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage

/**
 * The outcome of one step of a player access check: the next [state], its [status], a [reason]
 * for the logs and, for the profile gate, why it shows; from the server's check, its [details]
 * (when it ran, when the access expires) and the moderation to show.
 */
data class PlayerAccessResult(
    val state: PlayerAccessState,
    val status: Status,
    val reason: String? = null,
    val profileGateReason: ProfileGateReason? = null,
    val isOffline: Boolean = false,
    val details: Details? = null,
    val moderationMessage: ModerationMessage? = null,
) {
    /** Call forms the access check's logging reads the result by. */
    fun status(): Status = status

    /**
     * Returns state under a second name.
     */
    fun accessStatus(): PlayerAccessState = state

    /**
     * Null whenever details is null; expirationTime follows the same rule.
     */
    fun time(): Long? = details?.time

    fun expirationTime(): Long? = details?.expirationTime
}
