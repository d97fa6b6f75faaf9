/*
 * Decides whether the player may enter the game and which screen comes next, returning a
 * PlayerAccessResult. checkPlayerAccess reads connectivity once, then takes either an offline path
 * based on the last online sign in or an online path chosen by the user agent's userState. In the
 * signed-in online states, a force-logout check runs first, then a shared logout check, then the
 * NGP access check through accessChecker, whose status codes are mapped to a PlayerAccessState.
 * Each result goes to onAccessResult before it is returned. Several paths cast agent to
 * UserAgentImpl so that profile gate members can be called on it.
 */
package com.netflix.games.player.access

import com.netflix.games.cl.ClLogger
import com.netflix.games.network.NetworkMonitor
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.mediaclient.service.user.UserMetrics
import com.netflix.mediaclient.service.user.ngp.NgpAccessStatusMapper
import com.netflix.mediaclient.service.webclient.model.leafs.game.CheckAccessResult
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage
import com.netflix.nfgsdk.internal.CheckAccessWorkflow
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.access.AccessChecker

/**
 * All constructor arguments except networkMonitor go straight to the base workflow; networkMonitor
 * is only read once, to pick the offline or the online path.
 */
class OnlineCheckAccessWorkflow(
    context: GameAppContext,
    platform: NetflixPlatform,
    agent: UserAgent,
    logger: ClLogger,
    metrics: UserMetrics,
    accessChecker: AccessChecker,
    gameId: String,
    private val networkMonitor: NetworkMonitor
) : CheckAccessWorkflow(context, platform, agent, logger, metrics, accessChecker, gameId) {
    /**
     * Connectivity is sampled only here, so a connection lost afterwards is seen only through the
     * error status of later network calls.
     */
    override suspend fun checkPlayerAccess(): PlayerAccessResult {
        val result: PlayerAccessResult = if (!networkMonitor.isConnected()) {
                // offline
                offlineAccess()
        } else {
                // online
                checkAccessOnline()
        }

        // This runs once per call on both paths, and the result is returned unchanged.
        onAccessResult(result)
        return result
    }

    // region Partner logout checks

    private suspend fun checkSharedLogout(name: String): PlayerAccessResult {
        // Callers pass agent.accountGuid as name. A true answer ends access; false sends the
        // player to the profile gate.
        val shouldLogout = agent.performSharedLogoutCheck(name)
        Log.d(_name, "checkSharedLogoutNoProfile shouldLogout=$shouldLogout")
        return if (shouldLogout) {
            // automatic logout is allowed
            val status = agent.requestSharedLogout()
            // The logout status is only logged: the result reports PLAYER_ACCESS_LOST with OK
            // status whatever requestSharedLogout returned.
            Log.i(_name, "Shared logout result $status")
            PlayerAccessResult(
                state = PlayerAccessState.PLAYER_ACCESS_LOST,
                status = CommonStatus.OK,
                reason = "Shared logout"
            )
        } else {
            // need to show profile selector
            Log.d(_name, "checkPlayerAccess SignedInForceSelectProfile, start profile gate")
            // The gate reason here is the fixed currentProfileIncomplete, not the agent's
            // profileGateInfo reason that the NGP and offline paths use.
            PlayerAccessResult(
                state = PlayerAccessState.SHOW_PROFILE_GATE,
                status = CommonStatus.OK,
                profileGateReason = ProfileGateReason.currentProfileIncomplete
            )
        }
    }

    /**
     * Logout with NGP
     */
    private suspend fun requestNgpLogout(): PlayerAccessResult {
        // The returned result does not depend on this status: it is always PLAYER_ACCESS_LOST with
        // OK.
        val status = agent.requestNgpAccessLogout(UserAgent.LogoutReason.NgpAccessDeniedLogoutSuggested)
        Log.i(_name, "Shared logout result $status")
        return PlayerAccessResult(
            state = PlayerAccessState.PLAYER_ACCESS_LOST,
            status = CommonStatus.OK,
            reason = "Logout suggested"
        )
    }

    // endregion Partner logout checks

    // region NGP feature branches

    /**
     * Runs the shared logout check and, if no logout is needed, the NGP access check
     */
    private suspend fun checkNgpAccess(profileGuid: String, name: String): PlayerAccessResult {
        Log.v(_name, "checkSharedLogoutAndNgpAccess $profileGuid")

        // When logout is allowed, the access check below is skipped entirely, so
        // accessChecker.checkAccess is never called for this attempt.
        val shouldLogout = agent.performSharedLogoutCheck(name)
        if (shouldLogout) {
            // automatic logout is allowed
            val status = agent.requestSharedLogout()
            Log.i(_name, "Shared logout result $status")
            return PlayerAccessResult(
                state = PlayerAccessState.PLAYER_ACCESS_LOST,
                status = CommonStatus.OK,
                reason = "Forced logout"
            )
        }

        // The Success and Failure branches are handled separately; only Success yields moderation
        // data and the follow-up screen choice.
        return when (
            val result: CheckAccessResult = accessChecker.checkAccess(gameId)
            ) {
            is CheckAccessResult.Success -> {
                // errorCode is overwritten in order: response status (INTERNAL_ERROR if null),
                // then userBlock, then heartbeat, so the heartbeat wins. Example: a block mapping
                // to NGP_ACCESS_PROFILE_BANNED followed by a heartbeat mapping to OK ends as OK,
                // yet the block's moderationMessage is still attached.
                var errorCode = result.status.statusCode ?: StatusCode.INTERNAL_ERROR
                var moderationMessage: ModerationMessage? = null
                result.userBlock?.also {
                    errorCode = NgpAccessStatusMapper.fromUserBlock(
                        it.code,
                        it.reason
                    ).statusCode
                    moderationMessage = it.moderationMessage
                }

                val heartbeatResponse = result.heartbeat
                if (heartbeatResponse != null) {
                    errorCode = NgpAccessStatusMapper.fromHeartbeat(
                        heartbeatResponse.code,
                        heartbeatResponse.reason
                    ).statusCode
                }
                // Any code not listed, including the INTERNAL_ERROR default, becomes SHOW_ERROR.
                // Both logout codes only set PLAYER_ACCESS_LOST; no logout request is made here.
                var nextState = when (errorCode) {
                    StatusCode.OK -> PlayerAccessState.PLAYER_ACCESS_OK
                    StatusCode.NGP_ACCESS_PROFILE_RESELECTION_REQUIRED -> PlayerAccessState.SHOW_PROFILE_GATE
                    StatusCode.NGP_ACCESS_LOGOUT_SUGGESTED -> PlayerAccessState.PLAYER_ACCESS_LOST
                    StatusCode.NGP_ACCESS_FORCE_LOGOUT -> PlayerAccessState.PLAYER_ACCESS_LOST
                    StatusCode.NGP_ACCESS_PROFILE_BANNED,
                    StatusCode.NGP_ACCESS_PROFILE_SUSPENDED,
                    StatusCode.NGP_ACCESS_PROFILE_WARNED -> PlayerAccessState.MODERATION_ENFORCEMENT
                    StatusCode.NGP_ACCESS_NEEDS_SIGNUP -> PlayerAccessState.SHOW_COPY_LINK
                    else -> PlayerAccessState.SHOW_ERROR
                }

                // follow-up screens when access is granted
                agent as UserAgentImpl
                // Follow-up screens apply only to PLAYER_ACCESS_OK and are tried in order, with
                // the first match winning: the profile gate or menu, then Discovery home, then the
                // Discovery profile gate. If none applies, the state stays PLAYER_ACCESS_OK.
                val accessInfo = nextState
                // if access granted...
                if (accessInfo == PlayerAccessState.PLAYER_ACCESS_OK) {
                    // ...and the profile gate or menu should be shown, start profile gate...
                    if (agent.shouldShowProfileGateOrMenu()) {
                        nextState = PlayerAccessState.SHOW_PROFILE_GATE
                        // or if it is a Discovery home launch...
                    } else if (launchConfig.isDiscoveryHome()) {
                        nextState = PlayerAccessState.SHOW_DISCOVERY_HOME
                        // or if we show Discovery profile gate....
                    } else if (launchConfig.isDiscoveryProfileGate()) {
                        nextState = PlayerAccessState.SHOW_DISCOVERY_PROFILE_GATE
                    }
                }

                // The status comes from the final errorCode, so an OK redirected to a profile gate
                // or Discovery screen still carries OK.
                val status = NetflixStatus(errorCode)
                // The agent's gate reason is attached whatever the state, not only for
                // SHOW_PROFILE_GATE.
                val profileGateReason = agent.profileGateInfo.reason
                // reason holds the profileGuid argument, which checkAccessOnline passes as the
                // label "onlineSignedIn".
                PlayerAccessResult(
                    state = nextState,
                    status = status,
                    reason = profileGuid,
                    profileGateReason = profileGateReason,
                    details = result.details,
                    moderationMessage = moderationMessage
                ).also {
                    Log.i(_name, "checkNgpAccess: $it")
                }
            }

            is CheckAccessResult.Failure -> {
                // A network error gives TRY_OFFLINE_ON_NETWORK_ERROR, and any other failure gives
                // SHOW_ERROR; either way the failure's own status and details are kept.
                val nextState = if (result.status.statusCode.isNetworkError()) {
                    PlayerAccessState.TRY_OFFLINE_ON_NETWORK_ERROR
                } else {
                    PlayerAccessState.SHOW_ERROR
                }

                Log.i(_name, "checkNgpAccess: onGameCheckAccessError ${result.status.statusCode} nextState: $nextState")
                PlayerAccessResult(
                    state = nextState,
                    status = result.status,
                    reason = profileGuid,
                    details = result.details
                )
            }
        }
    }

    // endregion NGP feature branches

    /**
     * Checks player access without a network connection, based on
     * the last online sign in
     */
    private fun offlineAccess(): PlayerAccessResult {
        // Only SignedIn and SignedInForceSelectProfile can be granted offline, and only after an
        // earlier online login. Every result from here is flagged isOffline.
        agent as UserAgentImpl
        Log.d(_name, "checkPlayerAccess offline ${agent.userState}")
        return when (agent.userState) {
            UserAgent.UserState.SignedIn,
            UserAgent.UserState.SignedInForceSelectProfile -> {
                // the user has logged in online before
                if (accessChecker.hasLoggedInBefore()) {
                    Log.i(_name, "checkPlayerAccess offline. OfflineAlreadyLoggedIn.")
                    // Offline, the profile gate uses the agent's own gate reason, while the online
                    // force-select path uses a fixed reason.
                    if (agent.shouldShowProfileGateOrMenu()) {
                        PlayerAccessResult(
                            state = PlayerAccessState.SHOW_PROFILE_GATE,
                            status = CommonStatus.OK,
                            profileGateReason = agent.profileGateInfo.reason,
                            isOffline = true
                        )
                    } else {
                        PlayerAccessResult(
                            state = PlayerAccessState.PLAYER_ACCESS_OK,
                            status = CommonStatus.OK,
                            reason = "OfflineAlreadyLoggedIn",
                            isOffline = true
                        )
                    }
                } else {
                    // no earlier online login to rely on
                    PlayerAccessResult(
                        state = PlayerAccessState.SHOW_ERROR,
                        status = CommonStatus.NOT_LOGGED_IN,
                        isOffline = true
                    )
                }
            }
            else -> {
                // Every other state lands here, including NotSignedIn and the two await states,
                // and is reported as SDK_INIT_FAILED.
                Log.e(_name, "checkPlayerAccess offline. SdkInitFailed.")
                PlayerAccessResult(
                    state = PlayerAccessState.SHOW_ERROR,
                    status = CommonStatus.SDK_INIT_FAILED,
                    isOffline = true
                )
            }
        }
    }

    /**
     * Checks player access while connected, based on the user state
     */
    private suspend fun checkAccessOnline(): PlayerAccessResult {
        Log.i(_name, "checkPlayerAccess connected ${agent.userState}")
        // This when is used as an expression, so its five branches must cover every UserState. The
        // SignedIn and SignedInForceSelectProfile branches return early, so only the startSsoFlow
        // result and the two fixed await results reach the offline fallback below.
        val accessInfo = when (agent.userState) {
            UserAgent.UserState.NotSignedIn -> {
                Log.i(_name, "checkPlayerAccess NotSignedIn. Start login flow...")
                agent.startSsoFlow()
            }
            UserAgent.UserState.SignedIn -> {
                // The force-logout check comes before any other check in both signed-in states, so
                // it overrides the shared logout and NGP results.
                if (accessChecker.isForceLogoutRequired()) {
                    Log.i(_name, "force logout performed on SignedIn")
                    return requestNgpLogout()
                }

                Log.i(_name, "checkPlayerAccess SignedIn")
                return checkNgpAccess("onlineSignedIn", agent.accountGuid)
            }
            UserAgent.UserState.SignedInForceSelectProfile -> {
                if (accessChecker.isForceLogoutRequired()) {
                    Log.i(_name, "force logout performed on SignedInForceSelectProfile")
                    return requestNgpLogout()
                }

                // This state never runs the NGP access check: it ends either in logout or at the
                // profile gate.
                return checkSharedLogout(agent.accountGuid)
            }
            UserAgent.UserState.SignedInAwaitTos -> {
                Log.i(_name, "checkPlayerAccess SignedInAwaitTos")
                // The await states need no network call and return fixed screens, which never
                // trigger the offline fallback.
                PlayerAccessResult(
                    state = PlayerAccessState.SHOW_REGISTRATION_SCREEN,
                    status = CommonStatus.OK,
                    reason = "SHOW_REGISTRATION_SCREEN"
                )
            }
            UserAgent.UserState.SignedInAwaitFinishSignup -> {
                Log.i(_name, "checkPlayerAccess SignedInAwaitFinishSignup")
                PlayerAccessResult(
                    state = PlayerAccessState.SHOW_COPY_LINK,
                    status = CommonStatus.OK,
                    reason = "SHOW_COPY_LINK"
                )
            }
        }

        // fall back to the offline check on a network error
        return if (accessInfo.state == PlayerAccessState.TRY_OFFLINE_ON_NETWORK_ERROR) {
            Log.i(_name, "CheckAccess network error, try check access offline")
            offlineAccess()
        } else {
            accessInfo
        }
    }

    companion object {
        /**
         * This is the tag for every log line written by this workflow.
         */
        private const val _name = "nf_OnlineCheckAccessWorkflow"
    }
}
