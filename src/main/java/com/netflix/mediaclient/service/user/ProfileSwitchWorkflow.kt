/*
 * Base for profile-switch flows: a subclass performs the switch in switchProfile, then calls
 * completeSwitch with the outcome. completeSwitch notifies the user status listeners and returns
 * the status with the current profile as a SelectProfileResult. The scope runs on Dispatchers.IO
 * unless another context is passed.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserManager as ProfileStore
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class ProfileSwitchWorkflow(
    protected val userAgent: UserAgentImpl,
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : CoroutineScope {
    protected val profileStore: ProfileStore = userAgent.userStore
    abstract suspend fun switchProfile(userProfileId: String?, kidsRestricted: String?): UserAgent.SelectProfileResult

    protected suspend fun completeSwitch(
        status: Status,
        profile: String? = null,
    ): UserAgent.SelectProfileResult = withContext(Dispatchers.IO) {
        profileStore.profile?.profileGuid
        Log.debug(
            "nf_ProfileSwitchWorkflow",
            "selectProfileEnded with status: ${status.toString()}"
                    + ", current profile name is: ${profileStore.profile?.profileName}"
        )
        // Notify listeners of the profile change
        userAgent.userStatusListeners
            .forEach { it.onProfileChangeStarting(!status.isError()) }

        // This pass starts only after every listener has had onProfileChangeStarting. The ready
        // and activated checks are asked of userAgent again for each listener, and fire only on
        // success.
        userAgent.userStatusListeners
            .forEach {
                it.onProfileChange(!status.isError())
                if (status.isSuccess()
                        && userAgent.isProfileReadyToUse()
                ) {
                    it.onCurrentProfileReadyToUse()
                }
                if (status.isSuccess() && userAgent.isCurrentProfileActivated()) it.onLoggedInProfileActivated()
            }
        // The profile is read after all notifications, so it is whatever the store holds at that
        // moment, possibly null.
        return@withContext UserAgent.SelectProfileResult(
            status,
            profileStore.profile
        )
    }

    companion object
}
