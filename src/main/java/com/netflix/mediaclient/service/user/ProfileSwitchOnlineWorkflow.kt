/*
 * Performs an online profile switch on the IO dispatcher. switchProfile validates the target
 * profile, its id and the stored credential user id, then notifies listeners, flushes logging and
 * prepares mslClient. It then sends a ProfileSwitchRequest and hands the result to
 * handleSwitchResult. On success the returned token's gamer and player ids are written into the
 * profile and the switch is persisted. On failure an error status is chosen. Every path ends in
 * the inherited completeSwitch, whose return value becomes the SelectProfileResult.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.logging.LoggingAgent
import com.netflix.mediaclient.service.msl.MslAgent as MslClient
import com.netflix.mediaclient.service.user.d.ProfileSwitchRequest
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.StringUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProfileSwitchOnlineWorkflow(
    userAgent: UserAgentImpl,
    private val mslClient: MslClient,
    private val loggingAgent: LoggingAgent
) : ProfileSwitchWorkflow(userAgent) {
    companion object {
        private const val TAG = "nf_ProfileSwitchOnlineWorkflow"

        private suspend fun handleSwitchResult(
            workflow: ProfileSwitchOnlineWorkflow,
            result: ProfileSwitchRequest.ProfileSwitchResult,
            profile: UserProfile,
            newUserProfileId: String,
            oldUserProfileId: String?
        ): UserAgent.SelectProfileResult {
            val token = result.profileInfo
            // A succeeded status without profileInfo still takes the failure branch.
            return if (!result.status.isSucceeded || token == null) {
                val mslError: Status
                val userProfileId: String?
                if (result.status.statusCode == StatusCode.NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR) {
                    mslError = result.status
                    Log.e(TAG, "profile switch failed with " + result.status)
                } else if (workflow.userAgent.hasUserIdToken()) {
                    mslError = result.status
                    Log.d(TAG, "We have UserID token, continue and report an error")
                } else {
                    Log.e(TAG, "We do NOT have UserID token, log user out, we are in wrong state")
                    workflow.userAgent.requestMslLogout()
                    mslError = CommonStatus.INTERNAL_ERROR
                }
                // The failure branch passes the target id to completeSwitch, while the success
                // branch passes null.
                userProfileId = newUserProfileId

                withContext(Dispatchers.IO) {
                    workflow.completeSwitch(mslError, userProfileId)
                }
            } else {
                Log.d(TAG, "Profile switched: $token")

                // The token values are copied into the profile before it is stored, so
                // updateUserProfile saves the new gamer ids and ucid.
                profile.gamerProfileId = token.gamerProfileId
                profile.gamerAccessToken = token.accessToken
                profile.ucid = token.playerId
                workflow.userAgent.storeProfileSwitch(newUserProfileId, oldUserProfileId)
                workflow.userAgent.updateUserProfile(newUserProfileId, profile)

                val mslError = result.status
                withContext(Dispatchers.IO) {
                    workflow.completeSwitch(mslError, null)
                }
            }
        }
    }

    override suspend fun switchProfile(
        newUserProfileId: String?,
        profilePin: String?
    ): UserAgent.SelectProfileResult {
        return withContext(Dispatchers.IO) {
            // Each validation failure below returns completeSwitch(INVALID_PARAMETER, null) before
            // any listener is notified or any request is sent.
            val profile = userAgent.userStore.findProfile(newUserProfileId)
            if (profile == null) {
                Log.e(TAG, "Unknown profile ID: $newUserProfileId")
                return@withContext completeSwitch(
                    CommonStatus.INVALID_PARAMETER,
                    null
                )
            }

            if (newUserProfileId == null) {
                Log.e(TAG, "ProfileId cannot be null!")
                return@withContext completeSwitch(
                    CommonStatus.INVALID_PARAMETER,
                    null
                )
            }

            val credentialUserId: String? = userAgent.userStore.credentialRegistry.getUserId()
            if (StringUtils.isEmpty(credentialUserId)) {
                Log.e(TAG, "Unknown credentialUserId: $credentialUserId")
                return@withContext completeSwitch(
                    CommonStatus.INVALID_PARAMETER,
                    null
                )
            }
            // Once validation passes, these three steps run before the request, so they happen
            // whether or not the switch then succeeds.
            userAgent.userStatusListeners.forEach { it.onLoggedInProfileWillChange() }
            loggingAgent.flushEvents()
            mslClient.prepareProfileSwitch(credentialUserId, newUserProfileId)

            val result = ProfileSwitchRequest(newUserProfileId, profilePin, userAgent.getGraphQLClient()).switchProfile()
            // currentProfileGuid is read after the request returns but before storeProfileSwitch
            // runs in the success branch, and it is passed as the old profile id.
            return@withContext handleSwitchResult(this@ProfileSwitchOnlineWorkflow, result, profile, newUserProfileId, profileStore.currentProfileGuid)
        }
    }
}
