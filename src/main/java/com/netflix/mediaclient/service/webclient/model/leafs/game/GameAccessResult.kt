/*
 * Models an access check's answer as a sealed hierarchy. Every result has a status and an optional
 * trace id. Access holds whatever parts the server answered, all optional, and Failure holds
 * nothing else. denied and expiry default to null, so a grant built without them has neither.
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage

/**
 * The server's answer to a game access check (NgpAccessChecker): an [Access] it answered, granted
 * or [Access.Denied], or a [Failure] to get an answer.
 */
sealed class GameAccessResult {
    /**
     * Every subclass supplies a status, so callers can read it without first checking which
     * outcome they have.
     */
    abstract val status: Status
    abstract val traceId: String?

    /**
     * A granted access carries the renewed gamer access token, the play token to send with the
     * next check, the play token's expiry (epoch seconds) and an [error] when a limit was exceeded;
     * a denial carries [denied].
     */
    class Access(
        override val status: Status,
        override val traceId: String?,
        val renewedAccessToken: String?,
        val ngpToken: String?,
        val error: Error?,
        val denied: Denied? = null,
        val expiry: Double? = null,
    ) : GameAccessResult() {
        /** A limit of the granted access that was exceeded: its code and the server's text. */
        data class Error(val code: String?, val message: String?)

        /** Why access was denied (the server's action code), its text and any moderation. */
        data class Denied(val code: String, val message: String?, val moderationMessage: ModerationMessage?)
    }

    /**
     * A failure has only the status and the trace id, with no token, limit error or denial.
     */
    class Failure(override val status: Status, override val traceId: String?) : GameAccessResult()
}
