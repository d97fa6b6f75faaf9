/*
 * Holds the SDK entry object: API fields are assigned from inside the module and read by games.
 * getInstance returns that object and calls start() on the platform whenever one exists. The
 * instance property returns the same object without starting anything.
 */
package com.netflix.games

import com.netflix.games.api.leaderboard.Leaderboards
import com.netflix.games.messaging.deeplinks.DeepLinksApi
import com.netflix.games.performance.telemetry.TelemetryStore
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.games.messaging.notifications.NotificationsApi
import com.netflix.games.player.access.AccessApi
import com.netflix.games.player.profiles.ProfilesApi
import com.netflix.games.progression.achievements.AchievementsApi
import com.netflix.games.progression.stats.StatsRepository
import com.netflix.games.sharing.SharingApi
import com.netflix.games.social.SocialApi
import com.netflix.games.storage.blobs.BlobStoreApi

/**
 * The SDK's entry for the game: one instance, with a getter per API.
 *
 * Each API is set by the SDK part that implements it, when that part starts; reading an API
 * before it is set throws [UninitializedPropertyAccessException].
 */
class NetflixGames private constructor() {
  /**
   * The internal setter means only this module can assign an API. Reading a field before it is
   * assigned throws, as the class comment says, and the fields below follow the same rule.
   */
  lateinit var accessApi: AccessApi
    internal set

  lateinit var profilesApi: ProfilesApi
    internal set

  lateinit var notificationsApi: NotificationsApi
    internal set

  lateinit var achievementsApi: AchievementsApi
    internal set

  lateinit var statsApi: StatsRepository
    internal set

  lateinit var sharingApi: SharingApi
    internal set

  lateinit var deepLinksApi: DeepLinksApi
    internal set

  lateinit var socialApi: SocialApi
    internal set

  lateinit var blobStoreApi: BlobStoreApi
    internal set

  lateinit var leaderboards: Leaderboards
    internal set

  lateinit var telemetryApi: TelemetryStore
    internal set

  /**
   * The object is created together with the companion, so it exists before any API is assigned.
   */
  companion object {
    /**
     * `NetflixGames.instance` from Kotlin. Its JVM getter is named `instance()` so that it does
     * not clash with [getInstance], which Java and Kotlin callers both use.
     */
    @get:JvmName("instance")
    val instance: NetflixGames = NetflixGames()

    /** The game's entry: its first call starts the platform that the process start created. */
    @JvmStatic
    fun getInstance(): NetflixGames = instance.also { NetflixPlatformProvider.netflixPlatform?.start() }
  }
}
