/*
 * Builds a full platform from the network agents, SdkConfigAgent, a SignedInUserAgent for P1 and
 * the realtime agents with a given NrtsConfig. It stores that platform in
 * NetflixPlatformProvider's static field by reflection, so any code that looks the platform up
 * finds this one. Each test instance starts a GameServer with players P1, P2 and P4 and a
 * PushServer tied to it. Most tests wait until the push server holds seven topics for P1, then
 * publish or push events and compare what the game's social handler recorded. Others close the
 * socket to check resubscription, or cap the number of subscriptions.
 */
package com.netflix.mediaclient.service.nrts

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.PresenceInfo
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialEventHandler
import com.netflix.games.social.createSocialApi
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialNotificationState
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.db.SocialRelationship
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.network.networkAgents
import com.netflix.mediaclient.service.nrts.api.NrtsTopic
import com.netflix.mediaclient.service.nrts.api.TransportChannelState
import com.netflix.mediaclient.service.nrts.impl.NrtsConfig
import com.netflix.mediaclient.service.nrts.impl.NrtsParametersJsonImpl
import com.netflix.mediaclient.service.nrts.impl.realtimeAgents
import com.netflix.mediaclient.service.nrts.topic.TopicClient
import com.netflix.mediaclient.service.nrts.topic.TopicResult
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.PlatformClientContext
import host.SignedInUserAgent
import host.server.GameServer
import host.server.PushServer
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The real-time channel: the NRTS agent's topics over the push websocket stand-in, to the game's social event handler. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.netflix.nfgsdk.internal.cloud.database"])
class RealtimeSocialThroughServerTest {
    private val app: Context = ApplicationProvider.getApplicationContext()
    /**
     * Started in a field initializer, so each test gets its own servers, since JUnit makes a new
     * instance for each test.
     */
    private val server = GameServer.startAsEndpoint().apply { listOf("P1", "P2", "P4").forEach { addPlayer(it) } }
    private val push = PushServer.startAsEndpoint(server)
    /**
     * CopyOnWriteArrayList because handler callbacks arrive on other threads while the test thread
     * reads the lists.
     */
    private val heard = CopyOnWriteArrayList<String>()
    private val presences = CopyOnWriteArrayList<PresenceInfo>()
    /**
     * A reflective handle on the provider's static platform field: platform() sets it and stop()
     * clears it.
     */
    private val provided = NetflixPlatformProvider::class.java.getDeclaredField("platform").apply { isAccessible = true }

    @After
    fun stop() {
        // The provider is cleared first, so a later test cannot find this test's platform after
        // its servers are closed.
        provided.set(null, null)
        push.close()
        server.close()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    /**
     * Throws IllegalStateException("timed out") after 30 seconds; each pass moves the main looper
     * clock 10 ms and sleeps 10 ms.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /** A started platform, the process's, with the SDK config, P1 signed in and the real-time agents set up by [config]. */
    private fun platform(config: NrtsConfig = NrtsConfig()): NetflixPlatform {
        val context = object : PlatformClientContext {
            override fun getContext(): Context = app
            override fun getUniqueId(): Long = 1
            override fun getPackageName(): String = app.packageName
            override fun getCachedId(): Int? = null
            override fun getGson(): Gson = Gson()
        }
        // The proxy answers getUcid and getProfileGuid with "P1" and returns null for every other
        // UserProfile method.
        val profile = Proxy.newProxyInstance(UserProfile::class.java.classLoader, arrayOf(UserProfile::class.java)) { _, method, _ ->
            if (method.name == "getUcid" || method.name == "getProfileGuid") "P1" else null
        } as UserProfile
        val clLogger = DefaultClLogger()
        val agents = networkAgents(context, clLogger) + SdkConfigAgent(context, clLogger) + SignedInUserAgent(context, "P1", profile) + realtimeAgents(context, clLogger, config)
        // The provider field is set before start(), so lookups made while the agents start already
        // find this platform.
        return NetflixPlatform(context, agents, emptyList()).also {
            provided.set(null, it)
            it.start()
            waitFor { it.isInitialized() }
        }
    }

    /** The game's social API with a handler that records what it hears; P2 is suggested to P1, P4 is P1's friend. */
    private fun socialApi(platform: NetflixPlatform) {
        // Seeds the social database before the API exists: under owner P1, P2 is SUGGESTED and P4
        // is CONNECTED. The manager is then closed and its handler does nothing.
        SocialDatabaseManager(app, object : SocialEventHandler {
            override fun onFriendInvitationReceived(profile: Profile) {}
            override fun onPresenceChanged(presenceInfo: PresenceInfo) {}
        }).apply {
            // The suspend updates run to completion on IO threads before close() is called.
            runBlocking(Dispatchers.IO) {
                updateEntry(entry("P2", SocialRelationship.SUGGESTED))
                updateEntry(entry("P4", SocialRelationship.CONNECTED))
            }
            close()
        }
        // This is the handler the tests watch: invitations and presence changes are written as
        // text into heard, and presence objects also go into presences.
        createSocialApi(app, platform, platform.agentRegistry.getAgent(UserAgent::class.java)!!).registerEventHandler(object : SocialEventHandler {
            override fun onFriendInvitationReceived(profile: Profile) { heard.add("invitation ${profile.playerId}") }
            override fun onPresenceChanged(presenceInfo: PresenceInfo) {
                presences.add(presenceInfo)
                heard.add("presence ${presenceInfo.playerId} ${presenceInfo.status}")
            }
        })
    }

    /**
     * Builds an entry owned by P1 with the handle "handle-<ucid>", no notification state, OFFLINE
     * presence and the other fields empty or null.
     */
    private fun entry(ucid: String, relationship: SocialRelationship) = SocialPlayerEntry(
        "P1", ucid, "handle-$ucid", null, relationship, SocialNotificationState.NONE,
        PresenceStatus.OFFLINE, null, null, null, null, emptyList(),
    )

    /**
     * Publishes on a topic with parameters {"ucid":"P1"}; the tests expect the returned count to
     * be 1.
     */
    private fun publish(topic: String, data: String) = push.publish(topic, """{"ucid":"P1"}""", data)

    @Test
    fun anInvitationAndAFriendsPresencePushedOnTheirTopicsReachTheGamesHandler() {
        socialApi(platform())
        // Publishing before all seven topics are held could send an event to a topic that is not
        // yet subscribed.
        waitFor { push.topicsOf("P1").size == 7 }

        assertEquals(1, publish("social.invite.received", """{"targetPlayerId":"P1","playerId":"P2"}"""))
        assertEquals(1, publish("social.presence", """{"targetPlayerId":"P1","playerId":"P4","presenceState":"ONLINE"}"""))
        // The two events come in on different topics, so the test compares them as a set and does
        // not check their order.
        waitFor { heard.size == 2 }
        assertEquals(setOf("invitation P2", "presence P4 ONLINE"), heard.toSet())
    }

    // The friend plays this game (the server's current game), then another one.
    @Test
    fun aFriendsPresenceIsPlayingInTheCurrentGameOnly() {
        // Game 7 has the app's own package name and is made the server's current game.
        server.addGame(7, "Quavorio", app.packageName, "A game", "Quavorio")
        server.setCurrentGame(7)
        socialApi(platform())
        waitFor { push.topicsOf("P1").size == 7 }

        // Each publish is followed by a wait, so the presences list is in publish order: gameId 7,
        // then gameId 8.
        publish("social.presence", """{"targetPlayerId":"P1","playerId":"P4","presenceState":"ONLINE","gameId":"7"}""")
        waitFor { presences.size == 1 }
        publish("social.presence", """{"targetPlayerId":"P1","playerId":"P4","presenceState":"ONLINE","gameId":"8"}""")
        waitFor { presences.size == 2 }
        assertEquals(listOf(true, false), presences.map { it.isPlaying })
    }

    // An events message names each event's topic instead of a subscription id.
    @Test
    fun aPushedEventReachesTheHandlerOfTheTopicItNames() {
        socialApi(platform())
        waitFor { push.topicsOf("P1").size == 7 }

        // The message has no subscription id; it is routed by the targetTopic inside the event.
        assertEquals(1, push.push("P1", """{"events":[{"targetTopic":"social.presence","targetPlayerId":"P1","playerId":"P4","presenceState":"ONLINE"}]}"""))
        waitFor { heard.isNotEmpty() }
        assertEquals(listOf("presence P4 ONLINE"), heard.toList())
    }

    // The server closes the socket; the bridge reopens it (after the rate limit's backoff) and the
    // client subscribes its topics again on the new socket.
    @Test
    fun afterTheSocketIsReopenedTheTopicsAreSubscribedAgain() {
        socialApi(platform())
        waitFor { push.topicsOf("P1").size == 7 }

        // Waits until the server has dropped P1's topics, which shows that the old socket is
        // closed.
        push.requestClose("P1")
        waitFor { push.topicsOf("P1").isEmpty() }
        // The bridge learns of the close on its own thread: keep moving the clock past the backoff
        // until it has reopened, however late it schedules the reconnect.
        waitFor {
            // Each pass moves the main looper clock forward 80 seconds; a second authentication
            // together with seven topics shows a new socket with its topics subscribed again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(80))
            push.authentications() == 2 && push.topicsOf("P1").size == 7
        }

        // A publish on the reopened socket must reach the handler exactly once.
        assertEquals(1, publish("social.presence", """{"targetPlayerId":"P1","playerId":"P4","presenceState":"ONLINE"}"""))
        waitFor { heard.isNotEmpty() }
        assertEquals(listOf("presence P4 ONLINE"), heard)
    }

    // Beyond the configured number of topics a subscription is refused and not sent; a topic
    // unsubscribed leaves the server's set and frees its place.
    @Test
    fun subscriptionsBeyondTheLimitAreRefusedUntilATopicIsUnsubscribed() {
        // The agent is looked up by the name "NrtsAgent" and used as a TopicClient, with room for
        // a single subscription.
        val nrts = platform(NrtsConfig(subscriptionsLimit = 1)).agentRegistry.getAgent("NrtsAgent") as TopicClient
        // The channel state is compared by equals with a new Open(), so the loop ends once the
        // first state the flow gives is Open.
        waitFor { runBlocking { nrts.transportChannelState().first() } == TransportChannelState.Open() }
        val results = CopyOnWriteArrayList<TopicResult>()
        // The results are not replayed: the collector subscribes before this line returns.
        CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.UNDISPATCHED) { nrts.results().collect { results.add(it) } }
        val presence = NrtsTopic("social.presence", NrtsParametersJsonImpl(JSONObject().put("ucid", "P1")))
        val blocked = NrtsTopic("social.blocked", NrtsParametersJsonImpl(JSONObject().put("ucid", "P1")))

        // This subscription takes the only place.
        nrts.subscribe(presence)
        // The refused subscription's flow ends with no items and is never sent to the server.
        assertTrue(runBlocking { nrts.subscribe(blocked).toList() }.isEmpty())
        // The results flow gives Success for presence and Failure for blocked.
        waitFor { TopicResult.Success(presence) in results && TopicResult.Failure(blocked) in results }
        assertEquals(listOf("social.presence"), push.topicsOf("P1"))

        // Unsubscribing frees the place, so the next subscribe to blocked is sent, and the
        // server's list becomes exactly social.blocked.
        nrts.unsubscribe("social.presence")
        nrts.subscribe(blocked)
        waitFor { push.topicsOf("P1") == listOf("social.blocked") }
    }
}
