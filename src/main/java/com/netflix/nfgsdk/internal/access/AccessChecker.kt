/*
 * Runs the game access check and keeps its side results in the app-private nf_game_access
 * preferences. checkAccess sends the stored play token and the profile's gamer access token
 * through NgpAccessChecker, then saves what the answer returns. hasLoggedInBefore and
 * isForceLogoutRequired read the saved marks back.
 */
package com.netflix.nfgsdk.internal.access

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.game.access.NgpAccessChecker
import com.netflix.mediaclient.service.user.ngp.NgpAccessStatusMapper
import com.netflix.mediaclient.service.webclient.model.leafs.game.CheckAccessResult
import com.netflix.mediaclient.service.webclient.model.leafs.game.GameAccessResult

/**
 * The game access check of the access workflow: asks the server through [NgpAccessChecker] with
 * the play token the last check handed out and the profile's gamer access token, keeps what the
 * answer hands back (the renewed gamer access token, the next play token) and remembers, across
 * runs, whether the player was granted access online and whether the server asked for a logout.
 */
class AccessChecker(context: Context, private val userAgent: UserAgent) {
    private val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    suspend fun checkAccess(gameId: String): CheckAccessResult {
        // Until an answer has stored a play token, an empty string is sent in its place.
        val token = prefs.getString(KEY_NGP_TOKEN, null) ?: ""
        val answer = NgpAccessChecker(userAgent, gameId, token, userAgent.getCurrentProfile()?.getGamerAccessToken()).checkAccess()
        val now = System.currentTimeMillis()
        return when (answer) {
            is GameAccessResult.Access -> {
                // A renewed gamer access token goes to the user agent before the preferences are
                // written.
                answer.renewedAccessToken?.let { userAgent.onGamerAccessTokenRenewed(it) }
                val userBlock = answer.denied?.let { CheckAccessResult.UserBlock(it.code, it.message, it.moderationMessage) }
                val heartbeat = answer.error?.let { CheckAccessResult.Heartbeat(it.code, it.message) }
                // When the player is blocked, the mapper turns the block's code and reason into
                // the status code; otherwise the answer's own status code is used.
                val code = userBlock?.let { NgpAccessStatusMapper.fromUserBlock(it.code, it.reason).statusCode }
                    ?: answer.status.statusCode
                // The flag is rewritten on every Access answer, so a later answer without the
                // force-logout code clears an earlier one.
                prefs.edit()
                    .putBoolean(KEY_FORCE_LOGOUT, code == StatusCode.NGP_ACCESS_FORCE_LOGOUT)
                    .apply {
                        // This class only ever sets the mark. An OK code with no heartbeat error
                        // sets it; a block or a heartbeat leaves the old value.
                        if (code == StatusCode.OK && heartbeat == null) putBoolean(KEY_LOGGED_IN, true)
                        // An answer without a play token keeps the stored one for the next check.
                        answer.ngpToken?.let { putString(KEY_NGP_TOKEN, it) }
                    }
                    .apply()
                Log.d(TAG, "checkAccess: $code")
                // expiry is scaled by 1000 into a long, so 1.5 becomes 1500; a missing expiry
                // stays null.
                CheckAccessResult.Success(
                    answer.status, userBlock, heartbeat,
                    CheckAccessResult.Details(now, answer.expiry?.let { (it * 1000).toLong() }, answer.traceId),
                )
            }
            is GameAccessResult.Failure ->
                CheckAccessResult.Failure(answer.status, CheckAccessResult.Details(now, null, answer.traceId))
        }
    }

    /** Whether access was granted online once, so that an offline start may let the player in. */
    fun hasLoggedInBefore(): Boolean = prefs.getBoolean(KEY_LOGGED_IN, false)

    /** Whether the last answer asked to sign the player out; asking clears it. */
    fun isForceLogoutRequired(): Boolean =
        prefs.getBoolean(KEY_FORCE_LOGOUT, false).also { if (it) prefs.edit().putBoolean(KEY_FORCE_LOGOUT, false).apply() }

    private companion object {
        const val TAG = "nf_gameAccess"
        const val PREFS = "nf_game_access"
        const val KEY_NGP_TOKEN = "ngpToken"
        const val KEY_LOGGED_IN = "loggedInBefore"
        const val KEY_FORCE_LOGOUT = "forceLogout"
    }
}
