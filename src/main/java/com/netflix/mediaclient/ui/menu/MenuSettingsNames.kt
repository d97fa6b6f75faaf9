/*
 * Gives the menu repository short extension names over the platform's agents: the user agent's
 * profiles, sign-out and account calls, the device's ESN, and the config agent's current game and
 * sign-up settings. The account upgrade call takes a callback, and fetchAccountUpgradeConfig turns
 * it into a suspend function that resumes from whichever callback the agent fires.
 * fetchCurrentGame keeps its last good result in a file-level variable. hasPlayedGame reads that
 * variable, so it answers null until a fetch has succeeded.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.AgentRepository
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.deviceauth.EsnProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.e.CurrentPlatformGame
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpCurrentPlatformGameQuery
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/*
 * The names MenuSettingsRepository reads the platform by (written from its calls), over the
 * members the platform's agents have.
 */

fun NetflixPlatform.getAgentRegistry(): AgentRepository = agentRegistry

/** The user agent's current profile, as the menu keeps a snapshot of it. */
val UserAgent.snapshot: UserProfile? get() = currentProfile

/** The account's profiles. */
val UserAgent.profiles: Array<UserProfile>? get() = allProfiles

/** Signs the player out of the account. */
suspend fun UserAgent.logout(): Status = logoutUser()

/** The status of an account refresh. */
val UserAgent.AccountRefreshResult.status: Status get() = NetflixStatus(statusCode)

/** The account upgrade config the server gives the player, with the game's trial status. */
class AccountUpgradeConfigResult(
    val status: Status,
    val gameTrialStatus: NGP_GameTrialStatus,
    val response: NgpAccountUpgradeMutation.Data?,
)

/**
 * Suspends until the agent calls back. On success the result carries OK and the mutation data; on
 * failure it carries the agent's status and a null response. In both cases the trial status is
 * read when the callback runs, not when the call starts.
 */
suspend fun UserAgent.fetchAccountUpgradeConfig(): AccountUpgradeConfigResult =
    suspendCancellableCoroutine { cont ->
        getNgpAccountUpgradeConfiguration(object : UserAgent.NgpAccountUpgradeConfigCallback {
            override fun onAccountUpgradeConfigSuccess(accountUpgradeConfig: NgpAccountUpgradeMutation.Data) {
                cont.resume(AccountUpgradeConfigResult(CommonStatus.OK, trialStatus(), accountUpgradeConfig))
            }

            override fun onAccountUpgradeConfigFail(status: Status) {
                cont.resume(AccountUpgradeConfigResult(status, trialStatus(), null))
            }
        })
    }

/**
 * Finds the config agent through the global platform provider, not through any receiver. If the
 * platform, its registry or the agent is missing, the result is UNKNOWN__.
 */
private fun trialStatus(): NGP_GameTrialStatus =
    com.netflix.mediaclient.service.NetflixPlatformProvider.getNetflixPlatformProperty()?.agentRegistry
        ?.getAgent(SdkConfigAgent::class.java)?.getGameTrialStatus() ?: NGP_GameTrialStatus.UNKNOWN__

fun DeviceAuthAgent.getEsnProvider(): EsnProvider = esnProvider

fun EsnProvider.getEsn(): String = esn

/** The game being played, as the server's current platform game gives it. */
fun NgpCurrentPlatformGameQuery.Game.title(): String? = title

fun NgpCurrentPlatformGameQuery.Game.gameId(): Int = gameId

/**
 * Lives at file level, so every SdkConfigAgent shares it. It is volatile, so a value written by
 * the fetching coroutine is visible to hasPlayedGame on any thread. It changes only when a fetch
 * returns a non-null game; a thrown error or a null game leaves the previous value in place.
 */
@Volatile
private var lastCurrentGame: NgpCurrentPlatformGameQuery.Game? = null

/** Fetches the current platform game from the server (null where it cannot be had). */
suspend fun SdkConfigAgent.fetchCurrentGame(): NgpCurrentPlatformGameQuery.Game? =
    runCatching { CurrentPlatformGame(getGraphQLClient()).fetch()?.game }.getOrNull()?.also { lastCurrentGame = it }

/** Whether the player has played the game, as the last fetched current game tells (null before). */
fun SdkConfigAgent.hasPlayedGame(): Boolean? = lastCurrentGame?.hasBeenPlayed

/** Sign-up is on unless the config turns the sign-up link off. */
fun SdkConfigAgent.isSignUpEnabled(): Boolean =
    getSignupLinkMode() != com.netflix.nfgsdk.internal.graphql.data.type.Device.DISABLED

/** Whether a registered guest may be offered membership: the config's guest entitlement. */
fun SdkConfigAgent.isRegisteredGuestModeEnabled(): Boolean? = isGuestModeEnabled
