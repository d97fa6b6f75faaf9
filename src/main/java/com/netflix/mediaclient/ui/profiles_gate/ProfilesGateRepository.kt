/*
 * Puts the platform's user agent behind a suspend interface for the profiles gate. Every call
 * first waits for the agent through NetflixPlatformProvider.waitForAgent. When that yields null,
 * the call returns a failure value of its own result type instead of throwing, so callers always
 * get a result to inspect.
 */
package com.netflix.mediaclient.ui.profiles_gate

import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.api.ProfilesResult

/** What the profiles gate asks of the SDK: the account's profiles, choosing one, and signing out. */
interface ProfilesGateRepository {
    suspend fun getProfilesList(): ProfilesResult

    suspend fun logout(): Status

    suspend fun refreshProfiles(): Status

    suspend fun selectProfile(profileGuid: String, pin: String): UserAgent.SelectProfileResult
}

/** The profiles gate's repository on the platform's user agent; without one every call fails. */
class UserAgentProfilesGateRepository : ProfilesGateRepository {
    /**
     * Called anew by every method, so no agent is kept between calls.
     */
    private suspend fun userAgent(): UserAgent? = NetflixPlatformProvider.waitForAgent(UserAgent::class.java)

    override suspend fun getProfilesList(): ProfilesResult {
        // With no agent, the result is a failure status, an empty list and no current profile.
        val agent = userAgent() ?: return ProfilesResult(CommonStatus.FAILURE, emptyList(), null)
        // A null profile array from the agent becomes an empty list, and the status is still OK.
        return ProfilesResult(CommonStatus.OK, agent.allProfiles?.toList().orEmpty(), agent.currentProfile)
    }

    override suspend fun logout(): Status = userAgent()?.logoutUser() ?: CommonStatus.FAILURE

    override suspend fun refreshProfiles(): Status {
        // A missing agent and a null refresh result both end as FAILURE.
        val code = userAgent()?.refreshProfiles()?.statusCode ?: return CommonStatus.FAILURE
        // An OK code maps to the shared OK status; any other code is wrapped in a NetflixStatus
        // that carries it.
        return if (code == StatusCode.OK) CommonStatus.OK else NetflixStatus(code)
    }

    /**
     * Without an agent, the result carries FAILURE and no profile.
     */
    override suspend fun selectProfile(profileGuid: String, pin: String): UserAgent.SelectProfileResult =
        userAgent()?.selectProfile(profileGuid, pin) ?: UserAgent.SelectProfileResult(CommonStatus.FAILURE, null)
}
