/*
 * Turns the string codes in an access check's answer into statuses that callers can branch on.
 * Each public method picks a StatusCode with a when and passes it, with the server's text, to one
 * private builder, so both maps produce the same kind of status. An unknown or null code falls
 * back to a default instead of failing.
 */
package com.netflix.mediaclient.service.user.ngp

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status

/**
 * Maps the codes of a game access check's answer to status codes: a denial's action
 * (NGPAccessDeniedErrorAction) to its NGP_ACCESS_* code, an exceeded limit
 * (NGPLimitsExceededErrorType) to its NGP_LIMIT_* code. The server's text is the status message.
 */
object NgpAccessStatusMapper {
    /**
     * A null or unlisted action, for example "NEW_ACTION", gives NGP_ACCESS_DENIED_UNKNOWN_ACTION,
     * so an action the client does not know still reads as a denial.
     */
    fun fromUserBlock(code: String?, reason: String?): Status = status(
        when (code) {
            "FORCE_LOGOUT" -> StatusCode.NGP_ACCESS_FORCE_LOGOUT
            "LOGOUT_SUGGESTED" -> StatusCode.NGP_ACCESS_LOGOUT_SUGGESTED
            "APP_UPDATE_REQUIRED" -> StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED
            "NEEDS_SIGNUP" -> StatusCode.NGP_ACCESS_NEEDS_SIGNUP
            "PROFILE_RESELECTION_REQUIRED" -> StatusCode.NGP_ACCESS_PROFILE_RESELECTION_REQUIRED
            "GAME_SUNSET" -> StatusCode.NGP_ACCESS_GAME_SUNSET
            "PROFILE_BANNED" -> StatusCode.NGP_ACCESS_PROFILE_BANNED
            "PROFILE_SUSPENDED" -> StatusCode.NGP_ACCESS_PROFILE_SUSPENDED
            "PROFILE_WARNED" -> StatusCode.NGP_ACCESS_PROFILE_WARNED
            else -> StatusCode.NGP_ACCESS_DENIED_UNKNOWN_ACTION
        },
        reason,
    )

    /**
     * Two server codes share the online-slots status. Any other code, null included, gives UNKNOWN
     * rather than a limit code.
     */
    fun fromHeartbeat(code: String?, reason: String?): Status = status(
        when (code) {
            "ONLINE_SLOTS_EXCEEDED", "NO_SLOTS_AVAILABLE" -> StatusCode.NGP_LIMIT_ONLINE_SLOTS_EXCEEDED
            "TOKENS_EXCEEDED" -> StatusCode.NGP_LIMIT_TOKENS_EXCEEDED
            else -> StatusCode.UNKNOWN
        },
        reason,
    )

    /**
     * The reason is passed through as given, null included.
     */
    private fun status(code: StatusCode, message: String?): Status =
        NetflixStatus(code).apply { setMessage(message) }
}
