/*
 * Tests player access from the game's side under Robolectric. Each test resets Engine, starts a
 * GameServer as the endpoint, starts the platform through FreshProcess and brings up the game's
 * MainActivity. Tests add members on the server and sign them in through the headless login
 * broadcast. They then drive the game through MainActivity, the NetflixGames access, achievements
 * and profiles APIs, or the UserAgent directly. Callback APIs are awaited with answer and suspend
 * calls run through onIo, both polling with idleUntil while the main looper turns; started
 * activities are read from the application's shadow, one per call.
 */
package com.quavorio

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.player.access.AccessClientImpl
import com.netflix.games.player.access.PlayerAccessState
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.moderation.SdkModerationActivity
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.android.app.Status
import com.netflix.games.player.profiles.Profile
import com.netflix.games.player.profiles.ProfileEventHandler
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.ConsentInput
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.apollographql.apollo.api.Optional
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import host.Engine
import host.FreshProcess
import host.server.GameServer
import java.time.Duration
import kotlinx.coroutines.async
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

/**
 * Player access as the game asks for it: the engine's NetflixFlavorManager and the game's access
 * API (NetflixGames) over the platform's player access service, the server stand-in behind it.
 * A member exists only where a test adds one.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerAccessThroughGameTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: GameServer
    private lateinit var platform: NetflixPlatform
    private lateinit var game: MainActivity

    @Before
    fun startGame() {
        Engine.reset()
        server = GameServer.startAsEndpoint()
        platform = FreshProcess.start(app)
        game = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The game activity is set up before the platform has finished initializing, so the test
        // waits for that to happen.
        idleUntil { platform.isInitialized() }
    }

    @After
    fun stop() {
        // The process state is reset before the server closes; the endpoint property is cleared
        // last, so the next test starts with its own server.
        FreshProcess.reset()
        server.close()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    /**
     * Unlike a round count, this uses a wall-clock deadline of 20 seconds; each round advances the
     * looper 10 ms and sleeps 10 ms.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * Turns a callback API into a return value: call receives a lambda that stores the result, and
     * idleUntil turns the looper until it is set. A callback that never fires times out after 20
     * seconds.
     */
    private fun <T> answer(call: ((NetflixResult<T>) -> Unit) -> Unit): NetflixResult<T> {
        var got: NetflixResult<T>? = null
        call { got = it }
        idleUntil { got != null }
        return got!!
    }

    /** Runs [block] off the main thread while the main looper turns, as the SDK's own calls do. */
    private fun <T> onIo(block: suspend () -> T): T {
        // getCompleted rethrows the block's exception, so a failed signup step or assertion inside
        // the block fails the test at this call.
        val result = CoroutineScope(Dispatchers.IO).async { block() }
        idleUntil { result.isCompleted }
        return result.getCompleted()
    }

    /** The activity the SDK started last, as Android would bring it up, or null. */
    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    /** The test's own member, signed in through the SDK's headless login command. */
    private fun signInMember() {
        // The account, profile, login and handle must all be on the server before the broadcast,
        // because the login looks them up there.
        server.addAccount("A1", "CURRENT_MEMBER")
        server.addProfile("A1", "A1", "Ada", "player-1", null, "en-GB")
        server.addLogin("ada@example.com", "secret", "A1")
        server.setHandle("A1", "ada#1234")
        app.sendBroadcast(Intent("com.netflixgames.HEADLESS_LOGIN").putExtra("email", "ada@example.com").putExtra("password", "secret"))
        // The shadow's broadcast list is read under its own lock, since the reply may be sent from
        // another thread while this one reads it.
        idleUntil { shadowOf(app).broadcastIntents.let { synchronized(it) { it.any { it.action == "com.netflixgames.HEADLESS_LOGIN_COMPLETE" } } } }
        val reply = shadowOf(app).broadcastIntents.let { synchronized(it) { it.last { it.action == "com.netflixgames.HEADLESS_LOGIN_COMPLETE" } } }
        // The reply's ucid must be player-1, the profile added above, which confirms profile A1 is
        // the one signed in.
        assertEquals("player-1", reply.getStringExtra("ucid"))
    }

    @Test
    fun withNoStoredUserTheRequestOpensSignInAndTheGameStaysWithoutAPlayer() {
        var access: NetflixResult<*>? = null
        NetflixGames.instance.accessApi.requestPlayerAccess { access = it }
        var signIn: Intent? = null
        // The also keeps the intent from the same call that found it, since a second
        // nextStartedActivity call would not return it again.
        idleUntil { started()?.also { signIn = it } != null }
        assertEquals(SdkAuthActivity::class.java.name, signIn!!.component!!.className)

        // The player leaves the sign-in screen without signing in: no player has access.
        Robolectric.buildActivity(SdkAuthActivity::class.java, signIn).setup().apply { get().finish() }.pause().stop().destroy()
        idleUntil { access != null }
        assertEquals(-3, access!!.error!!.code)
        assertFalse(game.getIsUserSignedIn())
    }

    @Test
    fun aMemberSignedInGetsAccessWithItsPlayerIdAndLanguage() {
        signInMember()
        game.showNetflixAccessUI()
        idleUntil { game.getIsUserSignedIn() }

        // Engine records the native callbacks the game receives as strings, and the profile sync
        // must have reported true.
        assertTrue(Engine.events().contains("callback nativeCallbackOnFinishUserProfileSync(true)"))
        assertEquals("en-GB", game.getBCP47LanguageTag())
        // The checker is reached through the implementation class, and checkAccess suspends, so it
        // runs through onIo.
        val check = onIo { (NetflixGames.instance.accessApi as AccessClientImpl).playerAccessChecker().checkAccess() }
        assertEquals(PlayerAccessState.PLAYER_ACCESS_OK, check.state)
    }

    @Test
    fun afterALogoutTheGameIsToldItLostAccessAndIsAskedToSignInAgain() {
        signInMember()
        game.showNetflixAccessUI()
        idleUntil { game.getIsUserSignedIn() }
        // Drops any activity already started during sign-in, so the wait below sees only the one
        // started after logout.
        started()

        app.sendBroadcast(Intent("com.netflixgames.HEADLESS_LOGOUT"))
        idleUntil { !game.getIsUserSignedIn() }
        var signIn: Intent? = null
        idleUntil { started()?.also { signIn = it } != null }
        assertEquals(SdkAuthActivity::class.java.name, signIn!!.component!!.className)
    }

    @Test
    fun aHeadlessGuestAccountsPlayerIdGoesToTheAppOnly() {
        app.sendBroadcast(Intent("com.netflixgames.HEADLESS_CREATE_GUEST_ACCOUNT"))
        val done = "com.netflixgames.HEADLESS_CREATE_GUEST_ACCOUNT_COMPLETE"
        idleUntil { shadowOf(app).broadcastIntents.let { synchronized(it) { it.any { it.action == done } } } }
        val reply = shadowOf(app).broadcastIntents.let { synchronized(it) { it.last { it.action == done } } }
        assertTrue(reply.getBooleanExtra("success", false))
        // The reply is addressed to the app's own package, which limits its delivery to this app.
        assertEquals(app.packageName, reply.`package`)
    }

    @Test
    fun aPlayerWithAccessSeesThePopupOverTheGameWhenTheGameUnlocksAnAchievement() {
        server.defineAchievement("first-win", "First win")
        signInMember()
        game.showNetflixAccessUI()
        idleUntil { game.getIsUserSignedIn() }

        // The inner lambda forwards each result to answer's callback, so the call returns once the
        // unlock answers.
        val unlocked = answer<Achievement> { done -> NetflixGames.instance.achievementsApi.unlockAchievement("first-win") { done(it) } }
        assertEquals(Achievement("first-win", true), unlocked.data)
        idleUntil { shadowOf(app).latestPopupWindow?.isShowing == true }
        val popup = shadowOf(app).latestPopupWindow
        // texts collects depth first in child order, so the title is listed before the
        // achievement's name.
        assertEquals(listOf("Achievement unlocked", "First win"), texts(popup.contentView))
    }

    /**
     * Gathers the text of every TextView under the view, visiting children of each ViewGroup in
     * order; other views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theAccessButtonShowsOverTheGameAndHides() {
        game.showNetflixButton()
        idleUntil { shadowOf(app).latestPopupWindow?.isShowing == true }
        val button = shadowOf(app).latestPopupWindow
        game.hideNetflixButton()
        // The same popup object is checked after hiding, so hiding must dismiss it rather than
        // replace it.
        idleUntil { !button.isShowing }
    }

    @Test
    fun aSignedInPlayerGetsAnAuthorizationCodeAndNoTransferInfoWithoutGuestProgress() {
        signInMember()
        val code = answer { NetflixGames.instance.accessApi.getPlayerAuthorizationCode(it) }
        // Only the prefix tied to account A1 is compared.
        assertTrue(code.data!!.startsWith("auth-A1-"))
        // With no guest progress, transfer info answers with an error, and only its code is
        // checked.
        assertEquals(-5101, answer { NetflixGames.instance.accessApi.getPlayerTransferInfo(it) }.error!!.code)
    }

    @Test
    fun theParentalGateIsRefusedWhileTheGameHasNoGate() {
        assertEquals(-9, answer { NetflixGames.instance.accessApi.showParentalGateModal(it) }.error!!.code)
    }

    @Test
    fun anAccountThatHasNotPaidIsAskedToFinishSigningUpAndOfferedTheUpgrade() {
        server.addAccount("B1", "FORMER_MEMBER")
        server.addProfile("B1", "B1", "Bo", "player-2", null, "en")
        server.addLogin("bo@example.com", "pw", "B1")
        // The account is FORMER_MEMBER, so login returns a signup flow state instead of access.
        // The test walks two signup steps, each using the flow key the previous step returned.
        val userAgent = platform.agentRegistry.getAgent(UserAgent::class.java)!!
        onIo {
            val flow = userAgent.loginUser(LoginParams.NativeLoginParams("bo@example.com", "pw")).flowState!!
            val confirm = step { userAgent.signupReturningAccountContinue(flow.flowKey, it) }
            // Consent to the terms is passed as a present Optional list with a single entry.
            step { userAgent.signupAccountConfirm(confirm.flowKey, NGPSignupAccountConfirmInputFields(Optional.Present(listOf(ConsentInput("terms", true)))), it) }
        }
        assertEquals(UserAgent.UserState.SignedInAwaitFinishSignup, userAgent.userState)

        NetflixGames.instance.accessApi.presentUpgradeMembership()
        var upsell: Intent? = null
        idleUntil { started()?.also { upsell = it } != null }
        // The upsell extra must read IN_GAME, and the game must still report no signed-in player.
        assertEquals("IN_GAME", upsell!!.getStringExtra(SdkAuthActivity.EXTRA_UPSELL_SIGN_UP))
        assertFalse(game.getIsUserSignedIn())
    }

    /**
     * Adapts one signup callback to a suspend result. Success completes the deferred with the next
     * flow state; failure completes it with an AssertionError naming the status, which await
     * rethrows and onIo passes up.
     */
    private suspend fun step(call: (UserAgent.NgpSignupStepCallback) -> Unit): SignupFlowState {
        val next = CompletableDeferred<SignupFlowState>()
        call(object : UserAgent.NgpSignupStepCallback {
            override fun onSuccess(flowState: SignupFlowState) { next.complete(flowState) }
            override fun onFailure(status: Status, flowState: SignupFlowState?) { next.completeExceptionally(AssertionError("$status")) }
        })
        return next.await()
    }

    @Test
    fun theGameAccessCheckDeniesALapsedMembershipAndShowsAModerationBan() {
        signInMember()
        val access = NetflixGames.instance.accessApi as AccessClientImpl
        // Re-adding A1 as FORMER_MEMBER while the player stays signed in makes the next check
        // report SHOW_COPY_LINK. A BAN enforcement added on top then takes precedence over it.
        server.addAccount("A1", "FORMER_MEMBER")
        assertEquals(PlayerAccessState.SHOW_COPY_LINK, onIo { access.playerAccessChecker().checkAccess() }.state)

        server.addEnforcement("A1", "BAN", null)
        assertEquals(PlayerAccessState.MODERATION_ENFORCEMENT, onIo { access.playerAccessChecker().checkAccess() }.state)
        game.showNetflixAccessUI()
        var moderation: Intent? = null
        idleUntil { started()?.also { moderation = it } != null }
        assertEquals(SdkModerationActivity::class.java.name, moderation!!.component!!.className)
    }

    @Test
    fun theProfilesApiSetsAndResetsTheLanguageFindsPlayersAndTellsOfANewHandle() {
        signInMember()
        val profiles = NetflixGames.instance.profilesApi
        val updates = mutableListOf<Profile>()
        profiles.registerEventHandler(object : ProfileEventHandler {
            override fun onProfileUpdated(profile: Profile) { updates += profile }
        })

        // setPreferredLanguage answers with the language it set, and the server records it; reset
        // answers with the profile's server-side language, en-GB.
        assertEquals("fr-FR", answer { profiles.setPreferredLanguage("fr-FR", it) }.data)
        assertEquals("fr-FR", server.preferredLanguage("A1"))
        assertEquals("en-GB", answer { profiles.resetPreferredLanguage(it) }.data)
        // getProfiles answers with a map keyed by player id, and a single id yields a single key.
        assertEquals("player-1", answer { profiles.getProfiles(listOf("player-1"), it) }.data!!.keys.single())

        // The handle is set through the UserAgent rather than the profiles API, and the registered
        // handler must still receive exactly one update carrying the new handle.
        onIo { platform.agentRegistry.getAgent(UserAgent::class.java)!!.setHandle("ada#5678") }
        assertEquals(Profile("player-1", "ada#5678"), updates.single())
    }

    @Test
    fun aLanguageSetWhileTheServerCannotBeReachedIsSentAfterTheNextStart() {
        signInMember()
        // With the server closed the call fails with an error code, yet the language must still
        // reach a later server.
        server.close()
        assertEquals(-7, answer { NetflixGames.instance.profilesApi.setPreferredLanguage("de-DE", it) }.error!!.code)

        // The new server starts empty, so the account and profile are added again before the new
        // platform starts.
        server = GameServer.startAsEndpoint()
        server.addAccount("A1", "CURRENT_MEMBER")
        server.addProfile("A1", "A1", "Ada", "player-1", null, "en-GB")
        // FreshProcess.start builds a new platform and start() runs it; the test then polls the
        // server until the held language arrives.
        FreshProcess.start(app).start()
        idleUntil { server.preferredLanguage("A1") == "de-DE" }
    }
}
