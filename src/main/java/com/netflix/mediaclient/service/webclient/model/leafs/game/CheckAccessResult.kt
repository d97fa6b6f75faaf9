/*
 * Both outcomes share a status and details, so callers can read the timing and trace id without
 * branching. Only Success carries the block and limit parts, and each is null when absent.
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage

/**
 * A game access check as the access workflow reads it (nfgsdk/internal/access/AccessChecker):
 * [Success] when the server answered, with the block on the player ([userBlock], a denial) and the
 * limit the granted access ran into ([heartbeat]); [Failure] when it could not be asked.
 */
sealed class CheckAccessResult {
    abstract val status: Status
    abstract val details: Details

    class Success(
        override val status: Status,
        val userBlock: UserBlock?,
        val heartbeat: Heartbeat?,
        override val details: Details,
    ) : CheckAccessResult()

    class Failure(override val status: Status, override val details: Details) : CheckAccessResult()

    /**
     * A block always has a code; its reason and moderation message may be missing.
     */
    data class UserBlock(val code: String, val reason: String?, val moderationMessage: ModerationMessage?)

    /**
     * Unlike a block, a heartbeat's code may itself be null.
     */
    data class Heartbeat(val code: String?, val reason: String?)

    /** When the check ran, when the access it granted expires (both epoch ms) and its trace id. */
    data class Details(val time: Long, val expirationTime: Long?, val traceId: String?)
}
