/*
 * Switches to another gamer profile with a single GraphQL mutation and turns every outcome into a
 * ProfileSwitchResult. switchProfile sends the mutation built at construction and reads the
 * answer's typename to choose between the success and failure payloads. Every failure path,
 * whether refused, incomplete, unrecognised or thrown, goes through failure(), which logs an
 * ErrorOccurred event and then builds the result. Reusing an instance always resends the same
 * profile id, token and session id.
 */
package com.netflix.mediaclient.service.user.d

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus as CodeStatus
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation as SwitchProfileMutation
import com.netflix.nfgsdk.internal.graphql.data.type.FetchPlayerAutoGenHandlesError
import com.netflix.nfgsdk.internal.graphql.data.type.GamerProfileIdAccess
import com.netflix.nfgsdk.internal.graphql.data.type.ControllerNbr as ProfileSwitchError

/**
 * The access token is a plain constructor parameter: it is used only to build the mutation and is
 * not kept as a property.
 */
class ProfileSwitchRequest(
    private val gamerProfileId: String,
    accessToken: String?,
    private val client: GraphQLClient
) {
    /**
     * Built once per instance, so the session id is read at construction rather than per call. A
     * null token is replaced so the mutation always gets a non-null argument.
     */
    private val request: SwitchProfileMutation = SwitchProfileMutation(
        gamerProfileId,
        accessToken ?: "",
        NetflixPlatformProvider.gamePlaySessionId
    )

    /**
     * Never throws an Exception to the caller: every path returns a result, and every failure goes
     * through failure(), so it is also logged as an event.
     */
    suspend fun switchProfile(): ProfileSwitchResult {
        // Assigned on each path before being logged; the catch path logs the exception's text
        // instead.
        var errorLog: String
        try {
            // The target profile id is also passed to the client as the call's playerId, and a
            // token refresh is requested.
            val response = client.mutate(
                request,
                playerId = gamerProfileId,
                refreshToken = true
            )
            // dataOrThrow throws when the response has no data, which sends control to the catch
            // below.
            val result = response.dataOrThrow()
            val nativeGetResponse = result.ngpProfileSwitch
            // The branch is chosen by comparing diff() against the GamerProfileIdAccess or
            // ProfileSwitchError identifier. Any other value, or a null response, falls through to
            // the UNKNOWN__ failure.
            if (nativeGetResponse?.__typename == GamerProfileIdAccess.set.name) {
                // If the typename matches but this payload is null, control skips the failure
                // branch and reaches the unrecognised-answer failure, which logs the typename.
                val profileLogin = nativeGetResponse.onNGPProfileSwitchSuccess
                if (profileLogin != null) {
                    val data = profileLogin.ngpAuthenticatedUser?.id
                    // Success requires non-empty data. A null or empty value yields the accept
                    // failure, not the generic one.
                    if (!data.isNullOrEmpty()) {
                        // The profile id comes from the server's answer, not the constructor
                        // argument, and the player id is the authenticated user's id.
                        return ProfileSwitchResult(
                            CommonStatus.OK,
                            ProfileInfo(
                                gamerProfileId = profileLogin.ngpProfile.id,
                                accessToken = profileLogin.accessToken.token,
                                playerId = data
                            )
                        )
                    }
                    errorLog = "Profile switch failed: ${CommonStatus.INCOMPLETE_RESPONSE}"
                    Log.putMetric("nf_ProfileSwitchRequest", errorLog)
                    return failure(CommonStatus.INCOMPLETE_RESPONSE)
                }
            } else if (nativeGetResponse?.__typename == ProfileSwitchError.type.name) {
                val profileUnpairAttempt = nativeGetResponse.onNGPProfileSwitchFailure
                // A null error payload is not reported here and falls through to the UNKNOWN__
                // failure.
                if (profileUnpairAttempt != null) {
                    val errorCodeNum = profileUnpairAttempt.reason
                    // This is the failure type's name, not the server's text; the localized text
                    // reaches the status through CompositeMetricsCollector.
                    val errorMsg = ProfileSwitchError.type.name
                    errorLog = "Profile switch failed: $errorCodeNum, $errorMsg"
                    Log.putMetric("nf_ProfileSwitchRequest", errorLog)
                    return failure(
                        CompositeMetricsCollector.putMetric(
                            profileUnpairAttempt.reason,
                            profileUnpairAttempt.localizedString
                        )
                    )
                }
            }
            // Unrecognised or incomplete responses end up here.
            errorLog = "Profile switch failed: ${nativeGetResponse?.__typename}"
            Log.putMetric("nf_ProfileSwitchRequest", errorLog)
            // UNKNOWN__ with no text gives MSL_SWITCH_PROFILE_FAILED with no message.
            return failure(
                CompositeMetricsCollector.putMetric(
                    FetchPlayerAutoGenHandlesError.UNKNOWN__,
                    null
                )
            )
        } catch (error: Exception) {
            // Both the stack trace and the metric log receive the exception before it is turned
            // into a status.
            error.printStackTrace()
            Log.putMetric("nf_ProfileSwitchRequest", error.toString())
            // Network exceptions get their own status, so callers can tell connectivity problems
            // apart from other switch failures.
            return failure(
                if (error is ApolloNetworkException)
                    CodeStatus(StatusCode.NET_GENERAL_NETWORK_ERROR)
                else
                    CodeStatus(StatusCode.MSL_SWITCH_PROFILE_FAILED)
            )
        }
    }

    /**
     * The event carries the status code's name and numeric value, plus the play session id and SDK
     * type read from NetflixPlatformProvider.
     */
    private fun failure(status: Status): ProfileSwitchResult {
        with(NetflixPlatformProvider) {
            Logger.logEvent(
                ErrorOccurred(
                    null,
                    ErrorType.profile,
                    null,
                    ErrorDetails(
                        status.getStatusCode().name,
                        status.getStatusCode().getValue().toString(),
                        null,
                        null,
                        null
                    ),
                    gamePlaySessionId,
                    gameSdkType,
                    null
                )
            )
        }
        // Failures never carry profile info. localizedMessage is set only when the status is
        // valid.
        return ProfileSwitchResult(status, null, if (status.isValid()) status.getMessage() else null)
    }

    /**
     * The localized message defaults to null; as a data class, its equality and toString cover all
     * three fields.
     */
    data class ProfileSwitchResult(val status: Status, val profileInfo: ProfileInfo?, val localizedMessage: String? = null)

    data class ProfileInfo(val gamerProfileId: String, val accessToken: String, val playerId: String) {
        override fun toString(): String {
            return "ProfileInfo {gamerProfileId=$gamerProfileId, accessToken=$accessToken, playerId:$playerId}"
        }
    }

    companion object
}
