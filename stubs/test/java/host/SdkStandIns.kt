package host

import android.app.Activity
import com.netflix.games.Callback
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.AccessApi
import com.netflix.games.player.access.EventHandler
import com.netflix.games.player.access.Location
import com.netflix.games.player.access.MembershipStatus
import com.netflix.games.player.access.ParentalGateResult
import com.netflix.games.player.access.PlayerAccessInfo
import com.netflix.games.player.access.PlayerTransferInfo
import com.netflix.games.player.profiles.CurrentProfile
import com.netflix.games.player.profiles.ProfileEventHandler
import com.netflix.games.player.profiles.ProfileResult
import com.netflix.games.player.profiles.ProfilesApi

/**
 * Stand-ins for the SDK's player access and profiles APIs (com.netflix.games.player.access and
 * .profiles) until their implementations join the build: access is granted to [PLAYER_ID], whose
 * profile prefers [LANGUAGE]. [install] sets them on [NetflixGames]; drop each one when its part
 * hands out its own.
 */
object SdkStandIns {
  const val PLAYER_ID = "player-1"
  const val LANGUAGE = "en-GB"

  @JvmStatic
  fun install() {
    NetflixGames.instance.accessApi = StandInAccessApi()
    NetflixGames.instance.profilesApi = StandInProfilesApi()
  }

  private class StandInAccessApi : AccessApi {
    private val handlers = mutableListOf<EventHandler>()

    override fun requestPlayerAccess(callback: Callback<PlayerAccessInfo>) {
      Engine.record("SDK stand-in: player access granted to $PLAYER_ID")
      callback.onResult(NetflixResult.withData(PlayerAccessInfo(PLAYER_ID, MembershipStatus.MEMBER)))
    }

    override fun registerEventHandler(eventHandler: EventHandler) {
      handlers += eventHandler
    }

    override fun unregisterEventHandler(eventHandler: EventHandler) {
      handlers -= eventHandler
    }

    override fun getPlayerAuthorizationCode(callback: Callback<String>) = Unit
    override fun hideNetflixAccessButton(activity: Activity) = Unit
    override fun showNetflixAccessButton(activity: Activity) = Unit
    override fun showNetflixAccessButton(activity: Activity, location: Location) = Unit
    override fun showParentalGateModal(callback: Callback<ParentalGateResult>) = Unit
    override fun presentUpgradeMembership() = Unit
    override fun getPlayerTransferInfo(callback: Callback<PlayerTransferInfo>) = Unit

    @Deprecated("Use requestPlayerAccess instead", ReplaceWith("requestPlayerAccess()"))
    override fun showNetflixAccessUIIfNecessary() = Unit
  }

  private class StandInProfilesApi : ProfilesApi {
    override fun getCurrentProfile(): NetflixResult<CurrentProfile> =
      NetflixResult.withData(CurrentProfile(LANGUAGE))

    override fun registerEventHandler(handler: ProfileEventHandler) = Unit
    override fun unregisterEventHandler(handler: ProfileEventHandler) = Unit
    override fun resetPreferredLanguage(callback: Callback<String>) = Unit
    override fun setPreferredLanguage(preferredLanguage: String, callback: Callback<String>) = Unit
    override fun getProfiles(playerIds: List<String>, callback: Callback<Map<String, ProfileResult>>) = Unit
  }
}
