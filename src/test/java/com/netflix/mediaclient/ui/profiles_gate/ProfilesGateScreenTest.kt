/*
 * Drives the profile gate against a local GameServer. Setup seeds the server with one account
 * holding an open profile and a PIN-locked one, writes a signed-in user to the device store, then
 * starts the platform and waits for it. Each test opens the gate through the UI API's profile gate
 * flow, builds the activity that flow starts, and polls the main looper until tiles or dialogs
 * appear. The platform and app-context singletons are cleared before and after every test, so no
 * test inherits another's platform.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.app.Application
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.service.AgentRepository
import com.netflix.mediaclient.service.NetflixPlatformInitializer
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.UserAgent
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * The profiles gate as SdkUiImpl's profile gate flow opens it while the current profile is not
 * ready: a tile per profile; a PIN-locked profile opens only with its PIN.
 */
@RunWith(RobolectricTestRunner::class)
class ProfilesGateScreenTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: GameServer
    private lateinit var screen: ActivityController<SdkAuthActivity>

    @Before
    fun start() {
        server = GameServer.startAsEndpoint().apply {
            addAccount("U1", "CURRENT_MEMBER")
            addProfile("U1", "P1", "Tester", "player-1", null, "en")
            // P2 gets 1234 as its fifth argument, the PIN the first test must enter before the Kid
            // tile opens.
            addProfile("U1", "P2", "Kid", "player-2", "1234", "en")
            setHandle("P2", "Kid7")
        }
        // Setting a static field with a null receiver clears it, so the platform below is built
        // anew rather than reused from an earlier test.
        NetflixPlatformProvider::class.java.getDeclaredField("platform").apply { isAccessible = true }.set(null, null)
        GameAppContext::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Runs before the platform is created, so the stored user and profiles are already there
        // when it starts.
        storeSignedInUser()
        val platform = NetflixPlatformInitializer().create(app)
        platform.start()
        // Polls, at most 1000 rounds of 10 ms, until the platform reports itself initialized.
        idleUntil { platform.isInitialized() }
    }

    @After
    fun stop() {
        // The game menu button the SDK shows once the player has access goes with the screens.
        shadowOf(app).latestPopupWindow?.dismiss()
        // Skipped when a test never opened a screen or has already destroyed it itself, as the
        // first test does.
        if (::screen.isInitialized && !screen.get().isDestroyed) screen.pause().stop().destroy()
        // The platform's work on the screens' comings and goings (a foreground config refresh) ends first.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        NetflixPlatformProvider::class.java.getDeclaredField("platform").apply { isAccessible = true }.set(null, null)
        GameAppContext::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        server.close()
        // System properties last for the whole JVM, so the endpoint setting is removed rather than
        // left pointing at the server just closed.
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    /**
     * Each round runs main-looper tasks due within 10 ms of fake time, then sleeps 10 ms of real
     * time for other threads. The check throws IllegalStateException("timed out") once 1000 waits
     * have passed, so a missing tile fails in about ten seconds instead of hanging.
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
        val context = object : PlatformClientContext {
            override fun getContext() = app
            override fun getUniqueId() = 1L
            override fun getPackageName(): String = app.packageName
            override fun getCachedId(): Int? = null
            override fun getGson() = GsonProvider.get()
        }
        // Discards every event the agents log.
        val clLogger = object : ClLogger {
            override fun log(event: DiscreteEvent) {}
        }
        val agents = AgentRepository(context, listOf(MslAgent(context, clLogger), SdkConfigAgent(context, clLogger)))
        val store = UserManager(context, Handler(Looper.getMainLooper()), agents)
        store.updateUser(UserImpl("U1", "Tester", MembershipStatus.CURRENT_MEMBER, false))
        val tester = UserProfileImpl(ProfileFields("P1", "U1", "Tester", true, false, false, "en", null, null, null, null))
        val kid = UserProfileImpl(ProfileFields("P2", "U1", "Kid", false, false, true, "en", null, null, null, null))
        // These ucids match the player ids the server's profiles were given in start().
        tester.ucid = "player-1"
        kid.ucid = "player-2"
        store.setProfiles(listOf(tester, kid))
        // Only P1 is recorded as fetched, with a gamer id and token, as the signed-in profile; P2
        // has neither.
        store.handleProfileDataFetched("P1", tester.apply { gamerProfileId = "G-P1"; gamerAccessToken = "T-P1" })
    }

    /**
     * Finds a tile by content description. findViewsWithText matches any view whose description
     * contains the name, ignoring case, so the first ProfileView among the matches is taken.
     * Returns null until the gate has laid out its tiles, which is why callers poll.
     */
    private fun SdkAuthActivity.tile(name: String): View? {
        val found = ArrayList<View>()
        window.decorView.findViewsWithText(found, name, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        return found.firstOrNull { it is ProfileView }
    }

    /**
     * Types into the newest dialog's PIN field and confirms; the !! throws if that dialog has no
     * PIN field.
     */
    private fun enterPin(pin: String) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.pin_input)!!.setText(pin)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** The profile gate flow as SdkUiImpl runs it: its screen comes up. */
    @OptIn(DelicateCoroutinesApi::class)
    private fun openGate() = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
        // Unconfined with UNDISPATCHED runs the flow on the calling thread up to its first
        // suspension, so its activity start is already recorded when also builds the screen from
        // nextStartedActivity. The Deferred stays open while the gate shows; the first test waits
        // for it after destroying the screen.
        GameAppContext.getInstance(app).uiApi.completeShowProfileGateFlow(ProfileGateReason.currentProfileIncomplete)
    }.also { screen = Robolectric.buildActivity(SdkAuthActivity::class.java, shadowOf(app).nextStartedActivity).setup() }

    @Test
    fun aLockedProfileOpensOnlyWithItsPin() {
        val flow = openGate()
        val activity = screen.get()
        // Both tiles are awaited so the whole profile list has loaded before any click.
        idleUntil { activity.tile("Kid") != null && activity.tile("Tester") != null }

        activity.tile("Kid")!!.performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        enterPin("0000")
        // After the wrong PIN, the newest dialog no longer has a PIN field. The gate must stay
        // open, and that dialog is dismissed before retrying.
        idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<View>(R.id.pin_input) == null }
        assertFalse(activity.isFinishing)
        ShadowDialog.getLatestDialog().dismiss()

        activity.tile("Kid")!!.performClick()
        // Requiring the input view makes this wait for a new PIN dialog, not the one just
        // dismissed.
        idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<View>(R.id.pin_input) != null }
        enterPin("1234")
        idleUntil { activity.isFinishing }
        screen.pause().stop().destroy()
        idleUntil { flow.isCompleted }
        // waitForAgent suspends, hence runBlocking; the current profile must now be P2, not the
        // stored P1.
        val agent = runBlocking { NetflixPlatformProvider.waitForAgent(UserAgent::class.java) }!!
        assertEquals("P2", agent.currentProfile?.profileGuid)
    }

    @Test
    fun aGateWhoseRequestWasCancelledOpensAgainOnTheNextRequest() {
        // The cancelled request's screen is destroyed here. The next openGate replaces screen with
        // a new controller, which teardown closes.
        openGate().cancel()
        screen.pause().stop().destroy()
        openGate()
        val activity = screen.get()
        // Passing means the second request started a new activity and loaded the profiles.
        idleUntil { activity.tile("Tester") != null }
    }

    @Test
    fun backOnlineTheGateShowsTheAccountsProfilesAgain() {
        openGate()
        val activity = screen.get()
        idleUntil { activity.tile("Tester") != null }
        // Changes the account on the server after the gate has shown its list: U1 is signed in
        // there and gains profile P3.
        server.signIn("U1")
        server.addProfile("U1", "P3", "Newcomer", "player-3", null, "en")
        host.Device.networkLost(activity)
        host.Device.networkAvailable(activity, false)
        // The Newcomer tile can only come from a fetch made after the network returned.
        idleUntil { activity.tile("Newcomer") != null }
    }
}
