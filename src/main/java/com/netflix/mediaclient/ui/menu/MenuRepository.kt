/*
 * Declares the platform operations that the menu's settings use, and the result type of the
 * account upgrade config fetch. Most operations are suspend functions. getHelpUrl has a default
 * that passes the application context and HELP_FALLBACK_URL to the two-argument form.
 * FetchAccountUpgradeConfigResult's companion invoke picks Success or Failure from a status and a
 * nullable response, and two extensions rename the fields of a ProfilesResult.
 */
package com.netflix.mediaclient.ui.menu

import android.content.Context
import com.netflix.games.AppContextProvider
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.ProfilesResult
import com.netflix.nfgsdk.internal.common.autologin.AutoLoginTokenFetcher.AutoLoginTokenResult
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus

/**
 * What the menu's settings read and do through the platform (written from MenuSettingsViewModel's
 * calls and MenuSettingsRepository's overrides): profiles, sign-out, the game's title, config
 * switches, the about-game versions and the help page.
 */
interface MenuRepository {
    fun clear()
    suspend fun getProfilesList(): ProfilesResult
    suspend fun refreshProfiles(): Status
    suspend fun selectProfile(profileGuid: String, pin: String): UserAgent.SelectProfileResult
    suspend fun logout(): Status
    suspend fun createAutoLoginToken(): AutoLoginTokenResult
    suspend fun getCurrentGameTitle(): String?
    fun hasPlayedGame(): Boolean
    fun isSignUpEnabled(): Boolean
    fun isRegisteredGuestModeEnabled(): Boolean
    suspend fun fetchAccountUpgradeConfig(): FetchAccountUpgradeConfigResult
    suspend fun getLocalizedNetflixGamesLogo(): String?
    suspend fun getEsn(): String
    fun getNgpUserVersion(): String
    fun getGameAppVersion(context: Context): String
    fun getGameAppBuildVersion(context: Context): String?
    fun getMessagingOnboardingInfo(context: Context): String
    suspend fun getHelpUrl(context: Context, fallbackUrl: String): String

    /** The help page the menu opens: the game's, or the general help page when none is had. */
    suspend fun getHelpUrl(): String = getHelpUrl(AppContextProvider.getAppContext(), HELP_FALLBACK_URL)

    companion object {
        const val HELP_FALLBACK_URL = "https://help.netflix.com"
    }

    /** The account upgrade config: a success carries the server's answer. */
    sealed class FetchAccountUpgradeConfigResult {
        /**
         * Both variants carry a status and the game trial status, so callers can read them without
         * checking which variant they have.
         */
        abstract val status: Status
        abstract val gameTrialStatus: NGP_GameTrialStatus

        data class Success(
            val data: NgpAccountUpgradeMutation.Data,
            override val gameTrialStatus: NGP_GameTrialStatus,
        ) : FetchAccountUpgradeConfigResult() {
            /**
             * Always OK, whatever status the fetch reported.
             */
            override val status: Status get() = CommonStatus.OK
        }

        data class Failure(
            override val status: Status,
            override val gameTrialStatus: NGP_GameTrialStatus,
        ) : FetchAccountUpgradeConfigResult()

        /**
         * An OK status with a null response gives a Failure carrying OK. A failed status with a
         * response gives a Failure that drops the response.
         */
        companion object {
            /** A successful fetch that carries an answer is a success; anything else a failure. */
            operator fun invoke(
                status: Status,
                gameTrialStatus: NGP_GameTrialStatus,
                response: NgpAccountUpgradeMutation.Data?,
            ): FetchAccountUpgradeConfigResult =
                if (status.isSuccess() && response != null) Success(response, gameTrialStatus)
                else Failure(status, gameTrialStatus)
        }
    }
}

/** The names the menu reads a profiles result by. */
val ProfilesResult.list: List<UserProfile> get() = profiles
/**
 * The current profile, which may be null; list gives all the profiles.
 */
val ProfilesResult.profile: UserProfile? get() = currentProfile
