/*
 * Drives the identity screen end to end under Robolectric. Each test starts a local GameServer
 * with two accounts, one profile already holding a handle. It clears two static singletons by
 * reflection, records a signed-in user whose profile P1 has no handle, and starts the platform.
 * openFromProfilesGate launches the profile gate flow, taps the profile's tile and builds the
 * identity activity from the intent the gate started for a result. The tests then read the handle
 * field, save button and helper text, while idleUntil turns the main looper until a condition
 * holds.
 */
package com.netflix.mediaclient.ui.identity

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.service.AgentRepository
import com.netflix.mediaclient.service.NetflixPlatformInitializer
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.UserManager
import com.netflix.mediaclient.service.webclient.model.leafs.UserImpl
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.util.GsonProvider
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProfileFields
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus
import com.netflix.nfgsdk.internal.playeridentity.SuggestHandleStatus
import host.server.GameServer
import java.time.Duration
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The identity screen as the profiles gate opens it for a profile without a handle: it suggests one from the
 * server, checks what the player types and sets the handle through the user agent.
 */
@RunWith(RobolectricTestRunner::class)
class IdentityScreenTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: GameServer
    /**
     * Assigned only by openFromProfilesGate, so stop checks isInitialized before tearing either
     * controller down; the suggestion test never assigns them.
     */
    private lateinit var gate: ActivityController<SdkAuthActivity>
    private lateinit var screen: ActivityController<IdentityActivity>

    @Before
    fun start() {
        // P2 already holds Taken1, the handle the refusal test types to get the not-available
        // message back from the server.
        server = GameServer.startAsEndpoint().apply {
            addAccount("U1", "CURRENT_MEMBER")
            addProfile("U1", "P1", "Tester", "player-1", null, "en")
            addProfile("U2", "P2", "Other", "player-2", null, "en")
            setHandle("P2", "Taken1")
        }
        // Clearing both static instances lets this test's NetflixPlatformInitializer.create build
        // new ones instead of reusing the previous test's. storeSignedInUser runs in between, so
        // the user is recorded before the platform is created.
        NetflixPlatformProvider::class.java.getDeclaredField("platform").apply { isAccessible = true }.set(null, null)
        GameAppContext::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        storeSignedInUser()
        val platform = NetflixPlatformInitializer().create(app)
        platform.start()
        // start returns before initialization ends, so the looper is turned until the platform
        // reports it is initialized.
        idleUntil { platform.isInitialized() }
    }

    @After
    fun stop() {
        // The game menu button the SDK shows once the player has access goes with the screens.
        shadowOf(app).latestPopupWindow?.dismiss()
        // The screen goes before the gate that started it for a result; the isDestroyed checks
        // skip any controller already destroyed.
        if (::screen.isInitialized && !screen.get().isDestroyed) screen.pause().stop().destroy()
        if (::gate.isInitialized && !gate.get().isDestroyed) gate.pause().stop().destroy()
        // The platform's work on the screens' comings and goings (a foreground config refresh) ends first.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        NetflixPlatformProvider::class.java.getDeclaredField("platform").apply { isAccessible = true }.set(null, null)
        GameAppContext::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // The server is closed and the endpoint property cleared only after the platform instances
        // are dropped.
        server.close()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    /**
     * Each round advances the main looper's clock 10 ms and sleeps 10 ms so background threads can
     * move. The check passes for waited 0 through 999 and throws on the next round, after 1000
     * sleeps.
     */
    private fun idleUntil(done: () -> Boolean) {
        var waited = 0
        while (!done()) {
            check(waited++ < 1000) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /** What an earlier run stored: a member signed in with profile P1, which has no handle yet. */
    private fun storeSignedInUser() {
        // Gives the user store the app, unique id 1, no cached id, the app's package name and the
        // shared Gson instance.
        val context = object : PlatformClientContext {
            override fun getContext() = app
            override fun getUniqueId() = 1L
            override fun getPackageName(): String = app.packageName
            override fun getCachedId(): Int? = null
            override fun getGson() = GsonProvider.get()
        }
        val clLogger = object : ClLogger {
            override fun log(event: DiscreteEvent) {}
        }
        // Only the MSL and SDK config agents are registered. The manager exists here just to
        // record the user, profile list and profile data.
        val agents = AgentRepository(context, listOf(MslAgent(context, clLogger), SdkConfigAgent(context, clLogger)))
        val store = UserManager(context, Handler(Looper.getMainLooper()), agents)
        store.updateUser(UserImpl("U1", "Tester", MembershipStatus.CURRENT_MEMBER, false))
        val tester = UserProfileImpl(ProfileFields("P1", "U1", "Tester", true, false, false, "en", null, null, null, null))
        tester.ucid = "player-1"
        store.setProfiles(listOf(tester))
        // The same profile object is passed again with a gamer profile id and access token set, so
        // the profile list and the fetched data refer to one instance.
        store.handleProfileDataFetched("P1", tester.apply { gamerProfileId = "G-P1"; gamerAccessToken = "T-P1" })
    }

    /** As the profiles gate opens it once the player picks a profile without a handle. */
    @OptIn(DelicateCoroutinesApi::class)
    private fun openFromProfilesGate(): IdentityActivity {
        // Unconfined with UNDISPATCHED runs the call on this thread up to its first suspension.
        // The gate's start intent is therefore already recorded when the next line reads it; the
        // Deferred is not awaited.
        GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            GameAppContext.getInstance(app).uiApi.completeShowProfileGateFlow(ProfileGateReason.currentProfileIncomplete)
        }
        gate = Robolectric.buildActivity(SdkAuthActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val tiles = ArrayList<View>()
        idleUntil {
            // The tile is found by its content description. The list is refilled on each poll, and
            // only whether it is empty matters.
            gate.get().window.decorView.findViewsWithText(tiles, "Tester", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
            tiles.isNotEmpty()
        }
        tiles.first().performClick()
        // The tap starts the identity screen for a result from the gate activity, not the
        // application. That is why the intent is read from the gate's shadow.
        idleUntil { shadowOf(gate.get()).peekNextStartedActivityForResult() != null }
        screen = Robolectric.buildActivity(IdentityActivity::class.java, shadowOf(gate.get()).nextStartedActivityForResult.intent).setup()
        return screen.get()
    }

    /**
     * The !! makes a missing view fail the test at the lookup rather than at a later call.
     */
    private fun IdentityActivity.field() = findViewById<TextView>(R.id.handle_input_field)!!
    private fun IdentityActivity.save() = findViewById<View>(R.id.handle_creation_button)!!
    private fun IdentityActivity.helper() = findViewById<TextView>(R.id.handle_helper_text)!!.text.toString()

    @Test
    fun aSuggestedHandleIsCheckedAndSetForTheProfile() {
        val activity = openFromProfilesGate()

        // The field fills with the server's suggestion, and the button enables once that
        // suggestion has passed the availability check the helper text reports.
        idleUntil { activity.field().text.isNotEmpty() && activity.save().isEnabled }
        val suggested = activity.field().text.toString()
        // Only the prefix is checked here; the repository test below expects exactly Tester1 from
        // the same server.
        assertTrue(suggested.startsWith("Tester"))
        assertEquals(app.getString(R.string.handle_available_text), activity.helper())

        activity.save().performClick()
        // The test requires both a RESULT_OK finish and that the server now holds the same
        // suggested handle for P1.
        idleUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(suggested, server.handleOf("P1"))
    }

    @Test
    fun aShortOrTakenHandleIsRefusedAndCannotBeSaved() {
        val activity = openFromProfilesGate()
        idleUntil { activity.field().text.isNotEmpty() }

        // Two characters is below the minimum of 3 that the message is formatted with. The refusal
        // is checked without idling, so it has to happen synchronously on the text change.
        activity.field().text = "ab"
        assertFalse(activity.save().isEnabled)
        assertEquals(app.getString(R.string.handle_error_dialog_message_short, 3), activity.helper())

        // Taken1 passes the length rule but belongs to P2, so its refusal waits on a server check
        // and the test idles until the helper text changes.
        activity.field().text = "Taken1"
        idleUntil { activity.helper() == app.getString(R.string.handle_error_not_available) }
        assertFalse(activity.save().isEnabled)

        // An empty field also keeps save disabled, and after all three inputs nothing has been
        // written for P1.
        activity.field().text = ""
        assertFalse(activity.save().isEnabled)
        assertEquals(null, server.handleOf("P1"))
    }

    @OptIn(DelicateCoroutinesApi::class)
    @Test
    fun aSuggestionCarriesTheServersPauseBeforeTheNext() {
        // Calls the repository directly, without the screen, on the IO dispatcher while idleUntil
        // keeps the main looper turning.
        val asked = GlobalScope.async(Dispatchers.IO) { IdentityRepositoryImpl().fetchSuggestedHandle() }
        idleUntil { asked.isCompleted }
        val result = runBlocking { asked.await() }
        // Comparing one list reports all three fields in a single failure; 1000 is the retry pause
        // in milliseconds the server returns with the suggestion.
        assertEquals(listOf<Any?>(SuggestHandleStatus.Ok, "Tester1", 1000), listOf(result.status, result.handle, result.retryMs))
    }
}
