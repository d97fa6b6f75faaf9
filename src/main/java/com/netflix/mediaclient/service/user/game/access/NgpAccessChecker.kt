/*
 * Runs a GraphQL game-access check on the IO dispatcher and turns the outcome into a
 * GameAccessResult. checkAccess sends the query built once at construction and passes a non-null
 * checkAccess payload to buildResult. A missing payload and any ApolloException share one catch
 * path. That path yields a force-logout Access when the response carries an UNAUTHENTICATED error
 * and a Failure otherwise. buildResult branches on the payload's __typename into granted, denied
 * or unknown.
 */
package com.netflix.mediaclient.service.user.game.access

import com.apollographql.apollo.api.e_2
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.apollographql.apollo.exception.DefaultApolloException
import com.netflix.games.social.DateUtils
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.model.leafs.game.GameAccessResult
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage
import com.netflix.mediaclient.util.NetworkErrorMapper
import com.netflix.nfgsdk.internal.graphql.data.SystemMetrics as NgpCheckAccessQuery
import com.netflix.nfgsdk.internal.graphql.data.type.NgpAccessDenied
import com.netflix.nfgsdk.internal.graphql.data.type.NgpAccessGranted
import com.netflix.nfgsdk.internal.graphql.data.type.NgpGameAccessError
import com.netflix.nfgsdk.internal.graphql.data.type.NgpGameAccessInfo
import com.netflix.nfgsdk.internal.graphql.impl.ApolloResponseUtils
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NgpAccessChecker(
    private val userAgent: UserAgent,
    private val tag: String,
    deviceId: String,
    deviceType: String?
) {
    /**
     * Built once per checker, so every checkAccess call reuses the device id, device type and play
     * session id captured at construction.
     */
    val metrics = NgpCheckAccessQuery(deviceId, deviceType, NetflixPlatformProvider.getGamePlaySessionId())

    /**
     * The try and catch blocks are both expressions, so the result is the value of whichever
     * branch runs; exceptions other than ApolloException are not caught here.
     */
    suspend fun checkAccess(): GameAccessResult = withContext(Dispatchers.IO) {
        var response: e_2<NgpCheckAccessQuery.Data>? = null
        try {
            val data = userAgent.graphQLClient().query(metrics, tag = tag)
            // Stored before the null check, so if checkAccess is null and the exception below is
            // thrown, the catch block can still scan this response and read its trace id.
            response = data
            val checkEntitlement = data.a().checkAccess
            if (checkEntitlement != null) {
                buildResult(checkEntitlement, ApolloResponseUtils.traceId(data))
            } else {
                // Sends a null payload down the same catch path as transport and GraphQL failures.
                throw DefaultApolloException()
            }
        } catch (e2: ApolloException) {
            val statusCodeResult: StatusCode
            Log.e("nf_gameAccess", "ApolloException ${e2.localizedMessage} cause: ${e2.cause}")
            // Null when the query call itself threw; then nothing is scanned and hasInvalidRole
            // stays false.
            val ngpCheckEntitlementErrorBases = response?.d
            val errors = ngpCheckEntitlementErrorBases
            var hasInvalidRole = false
            if (errors != null) {
                for (error in errors) {
                    val extension = error.a()
                    // The first UNAUTHENTICATED entry decides the outcome, so the scan stops
                    // there.
                    if (extension?.get("errorType") == "UNAUTHENTICATED") {
                        hasInvalidRole = true
                        break
                    }
                }
            }
            // An UNAUTHENTICATED error in the response forces a logout
            if (hasInvalidRole) {
                // response!! is reached only when hasInvalidRole is true, and that can only be set
                // from a response that was returned.
                GameAccessResult.Access(
                    NetflixStatus(StatusCode.NGP_ACCESS_FORCE_LOGOUT),
                    ApolloResponseUtils.traceId(response!!),
                    null,
                    null,
                    null
                )
            } else {
                // Network exceptions get a mapped status code; every other ApolloException becomes
                // INTERNAL_ERROR, including the one thrown for a null payload.
                if (e2 is ApolloNetworkException) {
                    statusCodeResult = NetworkErrorMapper.toStatusCode(e2)
                } else {
                    statusCodeResult = StatusCode.INTERNAL_ERROR
                }
                Log.d("nf_gameAccess", "NgpCheckAccessRequest status: ${statusCodeResult}")
                GameAccessResult.Failure(
                    NetflixStatus(statusCodeResult),
                    response?.let { ApolloResponseUtils.traceId(it) }
                )
            }
        }
    }

    private fun buildResult(metadata: NgpCheckAccessQuery.NgpCheckAccess, checkEntitlementStatus: String?): GameAccessResult {
        // Stays OK for both granted and denied payloads; only an unrecognised __typename changes
        // it.
        var target: Status = CommonStatus.OK
        var accessError: GameAccessResult.Access.Error? = null
        var containerMetrics: GameAccessResult.Access.Denied? = null
        var expiry: Double? = null
        var rootTraceId: String? = null
        var traceId: String? = null
        val typeName = metadata.__typename
        if (typeName == NgpAccessGranted.type.a()) {
            val payload = metadata.onNgpAccessGranted
            rootTraceId = payload?.game?.id
            expiry = metadata.onNgpAccessGranted?.expiry
            val detail = payload?.detail
            if (detail != null) {
                // A detail whose type matches neither branch leaves traceId and accessError null.
                when (detail.__typename) {
                    NgpGameAccessInfo.type.a() -> {
                        traceId = detail.onNgpGameAccessInfo?.value
                    }
                    NgpGameAccessError.type.a() -> {
                        val errorCode = detail.onNgpGameAccessError?.code?.rawValue
                        val errorSource = detail.onNgpGameAccessError?.message?.text
                        accessError = GameAccessResult.Access.Error(errorCode, errorSource)
                    }
                }
            }
        } else if (typeName == NgpAccessDenied.type.a()) {
            val containerMetricsSet = metadata.onNgpAccessDenied!!
            val compositeMetrics = containerMetricsSet.moderation
            val action = compositeMetrics?.action
            // The checks run in order, so an action that has both onBan and onSuspend becomes a
            // Ban.
            val moderationMessage: ModerationMessage? = when {
                action == null -> null
                action.onBan != null -> ModerationMessage.Ban()
                action.onSuspend != null -> {
                    // An until value that is not a String gives a Suspend with a null date instead
                    // of failing.
                    val declineCode = action.onSuspend.until as? String
                    ModerationMessage.Suspend(declineCode?.let { Date(DateUtils.parseTimestamp(it)) })
                }
                action.onWarning != null -> ModerationMessage.Warning(action.onWarning.message)
                else -> null
            }
            // Denied results carry the reason code and optional detail message, plus the
            // moderation message, if any, built above.
            val traceId2 = containerMetricsSet.reason.code
            val deniedMessage = containerMetricsSet.details?.message
            containerMetrics = GameAccessResult.Access.Denied(traceId2, deniedMessage, moderationMessage)
        } else {
            // An unrecognised __typename still returns an Access with status UNKNOWN, and every
            // optional field is null except the trace id passed in.
            target = CommonStatus.UNKNOWN
        }
        return GameAccessResult.Access(
            target,
            checkEntitlementStatus,
            rootTraceId,
            traceId,
            accessError,
            containerMetrics,
            expiry
        )
    }

    companion object
}
