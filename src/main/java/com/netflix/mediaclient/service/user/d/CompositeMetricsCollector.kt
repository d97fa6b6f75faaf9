/*
 * Builds the status for a profile switch the server refused, keyed by the refusal reason. It
 * records no metrics itself; it only creates and returns a NetflixStatus for ProfileSwitchRequest.
 */
package com.netflix.mediaclient.service.user.d

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation
import com.netflix.nfgsdk.internal.graphql.data.type.FetchPlayerAutoGenHandlesError

/**
 * The status of a profile switch the server refused: a missing or wrong profile PIN is an
 * authentication error (the user may try again), any other reason a failed switch. The server's
 * text, if any, is the status message.
 */
object CompositeMetricsCollector {
    fun putMetric(reason: FetchPlayerAutoGenHandlesError, text: ProfileSwitchMutation.LocalizedString?): Status {
        val code = when (reason) {
            // Two of these constants differ only in spelling, and both, like the PIN-not-supplied
            // case, map to the authentication error.
            FetchPlayerAutoGenHandlesError.PROFILE_ACCESS_PIN_NOT_SUPPLIED,
            FetchPlayerAutoGenHandlesError.PROFILE_ACCCESS_PIN_INCORRECT,
            FetchPlayerAutoGenHandlesError.PROFILE_ACCESS_PIN_INCORRECT -> StatusCode.NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR
            else -> StatusCode.MSL_SWITCH_PROFILE_FAILED
        }
        // Example: PROFILE_ACCESS_PIN_INCORRECT with text "x" gives the authentication error with
        // message "x"; with null text the message is null.
        return NetflixStatus(code).apply { setMessage(text?.value) }
    }
}
