/*
 * Shared setup for tests that need the program's full platform started with a member already
 * signed in. `serverWithGames` starts a game server as the endpoint and stocks it with account U1,
 * profile P1, 13 games and two sections. `start` resets process-wide state and writes user U1 and
 * profile P1 into a UserManager before the platform exists. It then creates and starts the
 * platform and waits until it is initialized. Callers start the server before `start`, and
 * afterwards call `resetProvider` and close the server themselves.
 */
package com.netflix.games.discovery

import android.os.Handler
import android.os.Looper
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.service.AgentRepository
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformInitializer
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.UserManager
import com.netflix.mediaclient.service.webclient.model.leafs.UserImpl
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.util.GsonProvider
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProfileFields
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus
import host.server.GameServer
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The program's platform as it starts with a member signed in from an earlier run (profile P1,
 * pin-locked, so restored without activation), against a game server holding a catalogue of 13
 * games, game 1 being played, a "Puzzles" section of games 2-13 and an "Arcade" section.
 */
object SignedInPlatform {
    fun serverWithGames(): GameServer = GameServer.startAsEndpoint().apply {
        // Account U1 with status CURRENT_MEMBER matches the UserImpl that `start` stores on the
        // client side.
        addAccount("U1", "CURRENT_MEMBER")
        addProfile("P1", "player-1", null, "en")
        (1..13).forEach { addGame(it, "Game $it", "com.example.game$it", "Synopsis $it", "Studio $it") }
        setCurrentGame(1)
        addMenuSection("puzzles", "Puzzles", *(2..13).toList().toIntArray())
        addMenuSection("arcade", "Arcade", 3, 4)
    }

    /** [playerId]: the member's player id, which is not its profile guid (none: the profile has none). */
    fun start(playerId: String? = null): NetflixPlatform {
        resetProvider()
        val context = object : PlatformClientContext {
            override fun getContext() = RuntimeEnvironment.getApplication()
            override fun getUniqueId() = 1L
            override fun getPackageName(): String = getContext().packageName
            override fun getCachedId(): Int? = null
            override fun getGson() = GsonProvider.get()
        }
        // Discards every event, so the two agents built below log nothing.
        val clLogger = object : ClLogger {
            override fun log(event: DiscreteEvent) {}
        }
        // UserManager gets a repository of just these two agents. The platform started below is
        // created separately by NetflixPlatformInitializer.
        val agents = AgentRepository(context, listOf(MslAgent(context, clLogger), SdkConfigAgent(context, clLogger)))
        val store = UserManager(context, Handler(Looper.getMainLooper()), agents)
        store.updateUser(UserImpl("U1", "Tester", MembershipStatus.CURRENT_MEMBER, false))
        // Stored under guid P1 with gamer profile id "G-P1" and access token "T-P1". ucid takes
        // `playerId`, which is null when `start` is called without one.
        store.handleProfileDataFetched(
            "P1",
            UserProfileImpl(ProfileFields("P1", "U1", "Tester", true, false, true, "en", null, null, null, null)).apply {
                gamerProfileId = "G-P1"
                gamerAccessToken = "T-P1"
                ucid = playerId
            },
        )
        val platform = NetflixPlatformInitializer().create(RuntimeEnvironment.getApplication())
        platform.start()
        // Blocks for up to 20 s while main-looper work runs, failing with "timed out" if
        // initialization does not finish in time.
        idleUntil { platform.isInitialized() }
        return platform
    }

    fun resetProvider() {
        host.FreshProcess.reset()
    }

    /**
     * Alternates 10 ms of shadow main-looper time with 10 ms of real sleep, so both looper tasks
     * and background threads make progress. check throws IllegalStateException once 20 s of real
     * time have passed.
     */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }
}
