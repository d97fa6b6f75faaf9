/*
 * Drives the guest-to-member account transfer end to end under Robolectric. Each test starts a
 * local GameServer as the endpoint, with one current-member account A1, its profile and a login,
 * and serves an SDK config that enables the guest entitlement; it then brings the platform up. The
 * helper guestSignsInToTheMember walks the welcome screen and the menu upsell sign-in, then builds
 * AccountTransferActivity from the intent that the sign-in's end started. Tests tap through the
 * choice and check three things: the server's claim record, the transfer-required flag in
 * GuestAccountDataManager and the user agent's account. All UI work runs on the main looper,
 * stepped by idleUntil.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformInitializer
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.GuestAccountDataManager
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.nfgsdk.R
import host.composeText
import host.server.GameServer
import host.shown
import host.tap
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

/**
 * The account transfer: a guest who signs in to a member account is shown the transfer when the
 * sign-in flow ends, chooses whose progress to keep, and the guest is claimed through the user
 * agent and the GraphQL client to the game server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountTransferActivityTest {
    /**
     * Recreated in start and closed in stop, so each test sees only the accounts, games and claims
     * it adds on top of account A1.
     */
    private lateinit var server: GameServer
    /**
     * Assigned on each pass of start's loop, so it holds the last platform built: the one whose
     * config agent reported guest mode enabled.
     */
    private lateinit var platform: NetflixPlatform
    /**
     * A getter, so every use reads the current Robolectric application.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = GameServer.startAsEndpoint().apply {
            addAccount("A1", "CURRENT_MEMBER")
            addProfile("A1", "A1", "Ada", "player-1", null, "en")
            addLogin("ada@example.com", "secret", "A1")
        }
        // The loop at the end of start waits for the config agent to report guest mode enabled,
        // and this enabled GUEST entitlement is served for that; every test's guest path depends
        // on it.
        val entitlement = JsonObject().apply {
            addProperty("namespace", "GUEST")
            addProperty("enabled", true)
        }
        server.sdkConfig().add("ngpFeatureEntitlements", JsonObject().apply { add("entitlements", JsonArray().apply { add(entitlement) }) })
        // Done before any platform is created here, and again in stop, so each test begins from a
        // reset process state.
        host.FreshProcess.reset()
        // The fetched config takes effect at a later start (the store keeps its first read).
        idleUntil {
            // Each pass builds and starts a new platform and returns whether guest mode is on; a
            // false result makes idleUntil repeat the whole start, bounded by its 40-second limit.
            platform = NetflixPlatformInitializer().create(app)
            platform.start()
            // The inner idleUntil steps the looper until this platform initializes; the outer one
            // repeats whole starts.
            idleUntil { platform.isInitialized() }
            platform.agentRegistry.getAgent(SdkConfigAgent::class.java)!!.isGuestModeEnabled
        }
    }

    @After
    fun stop() {
        // Mirrors start: process state reset, server closed and its endpoint system property
        // removed, so none of them carries into the next test.
        host.FreshProcess.reset()
        server.close()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    /** Runs the main looper a task at a time (a spinning progress indicator never lets it idle). */
    private fun idleUntil(done: () -> Boolean) {
        // A 40-second wall-clock budget; once it passes, check throws IllegalStateException with
        // "timed out", failing the test instead of hanging it.
        val end = System.currentTimeMillis() + 40_000
        val looper = shadowOf(Looper.getMainLooper())
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // When idle, it sleeps 10 ms of real time for background threads, then advances the
            // looper clock 10 ms so delayed tasks come due; otherwise it runs just the next task
            // and tests done again.
            if (looper.isIdle) {
                Thread.sleep(10)
                looper.idleFor(Duration.ofMillis(10))
            } else {
                looper.runOneTask()
            }
        }
    }

    /**
     * Pops the next started intent from the application, so callers clear the queue first to get
     * the activity they just launched.
     */
    private fun startedSignIn(): ActivityController<SdkAuthActivity> =
        Robolectric.buildActivity(SdkAuthActivity::class.java, shadowOf(app).nextStartedActivity).setup()

    /** Android destroys a finished screen (its animations stop with it). */
    private fun closed(screen: ActivityController<SdkAuthActivity>) {
        // Waits for the screen to finish itself, then drives it through pause, stop and destroy,
        // which finishing alone does not do under Robolectric.
        idleUntil { screen.get().isFinishing }
        screen.pause().stop().destroy()
    }

    /** The player plays as a guest, later signs in to the member account: the transfer opens. */
    private fun guestSignsInToTheMember(): AccountTransferActivity {
        // Cleared so that startedSignIn picks up the intent from the following call, not one left
        // over.
        shadowOf(app).clearNextStartedActivities()
        SdkAuthActivity.startSdkAuthActivity(app, NetflixActivitySessionKeyGenerator.generate("loginPasswordUI"))
        val welcome = startedSignIn()
        // tap returns false until the label is shown and tapped, so idleUntil keeps stepping the
        // looper until it succeeds.
        idleUntil { tap("Play as guest") }
        closed(welcome)
        // The guest's upsell to sign in (the menu offers it to a guest).
        shadowOf(app).clearNextStartedActivities()
        SdkAuthActivity.startSdkAuthActivityForUpsellSignIn(
            app, NetflixActivitySessionKeyGenerator.generate("upsellSignIn"), SdkAuthActivity.Companion.UpsellSourceType.MENU,
        )
        val signIn = startedSignIn()
        // The fields are filled only once the email field appears; shown returns null before that.
        idleUntil { shown(EditText::class.java, R.id.login_email) != null }
        shown(EditText::class.java, R.id.login_email)!!.setText("ada@example.com")
        shown(EditText::class.java, R.id.login_password)!!.setText("secret")
        shown(TextView::class.java, R.id.login_action_btn)!!.performClick()
        closed(signIn)
        // The user agent marked the guest's transfer at the sign-in; the sign-in flow's end
        // opened the transfer.
        assertTrue(GuestAccountDataManager.isTransferRequired())
        // The next started activity must be the transfer; it is built from that same intent so it
        // gets its extras.
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals(AccountTransferActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(AccountTransferActivity::class.java, intent).setup().get()
    }

    @Test
    fun theGuestKeepsItsProgressAndIsClaimedByTheMember() {
        val transfer = guestSignsInToTheMember()
        // The guest's player id, read from the stored guest data; the server's claim record is
        // looked up by it.
        val guestPlayer = GuestAccountDataManager.getInstance().getGuestAccountData()!!.playerId!!
        // Choosing the guest's progress and continuing makes the activity finish once the claim
        // completes.
        idleUntil { tap("Guest") }
        idleUntil { tap("Continue") }
        idleUntil { transfer.isFinishing }
        // The server records A1 as the account that claimed the guest player.
        assertEquals("A1", server.claimedBy(guestPlayer))
        // The transfer is done: it is not offered again; the member is signed in.
        assertFalse(GuestAccountDataManager.isTransferRequired())
        assertEquals("A1", platform.agentRegistry.getAgent(UserAgent::class.java)!!.accountGuid)
    }

    @Test
    fun theMembersRecordOfTheGameShowsAsItsProgress() {
        // Game 7 is registered under this app's package name and made current, so the transfer
        // concerns this game.
        server.addGame(7, "Quavorio", app.packageName, "A game", "Quavorio")
        server.setCurrentGame(7)
        // Ada played the game before, elsewhere: its access to it was granted there.
        server.setPlaying("A1", 7)
        guestSignsInToTheMember()
        // Passes once "Keep your progress" appears; idleUntil times out otherwise.
        idleUntil { composeText("Keep your progress") != null }
    }

    @Test
    fun aMemberWhoNeverPlayedIsOfferedTheGuestsProgress() {
        server.addGame(7, "Quavorio", app.packageName, "A game", "Quavorio")
        server.setCurrentGame(7)
        guestSignsInToTheMember()
        // Without setPlaying for A1, the screen asks for a choice and never shows "Keep your
        // progress".
        idleUntil { composeText("Choose your progress") != null }
        assertNull(composeText("Keep your progress"))
    }

    @Test
    fun aClaimTheServerRefusesShowsItsErrorAndTheChoiceStays() {
        // A second account, B1, exists only to claim the guest first.
        server.addAccount("B1", "FORMER_MEMBER")
        val transfer = guestSignsInToTheMember()
        val guestPlayer = GuestAccountDataManager.getInstance().getGuestAccountData()!!.playerId!!
        // Another account claimed the guest meanwhile: this claim is refused.
        assertTrue(server.claimGuest(guestPlayer, "B1"))
        // Choosing the member's progress by its profile name and continuing sends the claim that
        // the server refuses, and an error with its code is shown.
        idleUntil { tap("Ada") }
        idleUntil { tap("Continue") }
        idleUntil { composeText("Error code: -6") != null }
        idleUntil { tap("OK") }
        // After OK, both the error and Continue are gone, yet the activity stays open with the
        // choice shown, B1 keeps the claim and the transfer is still required.
        idleUntil { composeText("Error code") == null && composeText("Continue") == null }
        assertFalse(transfer.isFinishing)
        assertNotNull(composeText("Ada"))
        assertEquals("B1", server.claimedBy(guestPlayer))
        assertTrue(GuestAccountDataManager.isTransferRequired())
    }
}
