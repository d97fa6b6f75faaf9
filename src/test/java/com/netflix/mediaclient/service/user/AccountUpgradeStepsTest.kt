/*
 * Drives the user agent of a freshly started platform, talking to a local GameServer endpoint,
 * through the guest upgrade path. It covers creating a guest, reading the upgrade step the menu
 * settings fetch, registering the guest, and asking a registered guest to become a member. Before
 * each test, start builds and starts the platform and takes the UserAgent from its agent registry.
 * After each test, stop clears the ViewModel store, resets the process state, closes the server
 * and clears its endpoint property. Asynchronous results are awaited with idleUntil, and step
 * turns a sign-up callback into a plain return value.
 */
package com.netflix.mediaclient.service.user

import android.app.Application
import android.os.Looper
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.apollographql.apollo.api.Optional
import com.netflix.games.progression.achievements.uiInfra.provider.AchievementsRepoProvider
import com.netflix.games.social.ui.repo.SocialRepoProvider
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformInitializer
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.menu.MenuCL
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModel
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModelFactory
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.ModeFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.ConsentInput
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import host.server.GameServer
import host.shown
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A guest's way up through the user agent of the started platform, to the game server stand-in:
 * the menu settings' account upgrade config, a guest registering its account, a registered guest
 * asking to become a member.
 */
@RunWith(RobolectricTestRunner::class)
class AccountUpgradeStepsTest {
    private lateinit var server: GameServer
    private lateinit var userAgent: UserAgent
    /**
     * Shared by every menuUpgradeStep call, which clears it first so a new view model is built
     * each time; stop clears it once more.
     */
    private val store = ViewModelStore()
    /**
     * A getter, so each access returns the application Robolectric set up for the running test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // Started before the platform exists; stop undoes it by closing the server and clearing
        // GameServer.ENDPOINT_SETTING.
        server = GameServer.startAsEndpoint()
        // Reset here and again in stop, so the platform below is always created right after a
        // reset.
        host.FreshProcess.reset()
        // Created through the initializer and started by hand, then idled until it reports itself
        // initialized.
        val platform = NetflixPlatformInitializer().create(app)
        platform.start()
        idleUntil { platform.isInitialized() }
        // The !! fails the setup at once if the registry holds no UserAgent.
        userAgent = platform.agentRegistry.getAgent(UserAgent::class.java)!!
    }

    @After
    fun stop() {
        store.clear()
        host.FreshProcess.reset()
        server.close()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    /**
     * Polls done roughly every 10 ms. Each round runs the main-looper tasks due in the next 10 ms
     * of virtual time, then sleeps 10 ms of real time so background threads can progress. check
     * throws "timed out" once 20 seconds of wall-clock time have passed. A condition that is
     * already true returns without any idling.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /** One sign-up step of the user agent: the flow state it succeeds with (null on failure). */
    private fun step(call: (UserAgent.NgpSignupStepCallback) -> Unit): SignupFlowState? {
        // Stays null until a callback runs. The one-element array tells "answered with null" apart
        // from "not answered yet".
        var answer: Array<SignupFlowState?>? = null
        call(object : UserAgent.NgpSignupStepCallback {
            override fun onSuccess(flowState: SignupFlowState?) { answer = arrayOf(flowState) }
            // Status and flow state are dropped, so a caller cannot tell a failure from a success
            // that carried no state.
            override fun onFailure(status: Status, flowState: SignupFlowState?) { answer = arrayOf(null) }
        })
        // Blocks until either callback has run; if neither runs within 20 seconds, idleUntil
        // throws.
        idleUntil { answer != null }
        return answer!![0]
    }

    /** The player plays as a guest, as the guest welcome's button does. */
    private fun playAsGuest(): String {
        // The returned flow state is ignored; the guest is recognised by the user type the agent
        // reports afterwards.
        step { userAgent.signupCreateGuestAccount(it) }
        idleUntil { userAgent.userType == UserType.GUEST }
        // The account the server now has signed in; the registration test compares it with the new
        // account's owner.
        return server.signedInAccount()!!
    }

    /** The account upgrade step the menu settings fetch for the signed-in player. */
    private fun menuUpgradeStep(): ModeFields {
        // Without this clear the provider would hand back the earlier view model, with a config
        // fetched for whoever was signed in before.
        store.clear()
        val factory = MenuSettingsViewModelFactory(
            MenuCL(NetflixPlatformProvider.getGamePlaySessionId()),
            AchievementsRepoProvider.getAchievementsRepo(),
            SocialRepoProvider.getSocialRepo(),
            app,
        )
        val model = ViewModelProvider(store, factory)[MenuSettingsViewModel::class.java]
        model.fetchAccountUpgradeConfig()
        // fetchAccountUpgradeConfig fills the LiveData asynchronously, and the wait ends at its
        // first non-null value.
        idleUntil { model.accountUpgradeConfig.value != null }
        // Each !! turns a missing section of the answer into an immediate NullPointerException
        // rather than a wait.
        return model.accountUpgradeConfig.value!!.ngpAccountUpgrade!!.signupFlowState.mode.modeFields
    }

    @Test
    fun theMenuSettingsShowAGuestTheRegistrationForm() {
        playAsGuest()
        // Non-null only when the step's mode is the registration form.
        val form = menuUpgradeStep().onNGPSignupRegistrationMode
        assertEquals("Create your account", form!!.title!!.locValue.value)
    }

    @Test
    fun aGuestRegistersItsOwnAccount() {
        val guest = playAsGuest()
        // Stays null if onRegistrationConfigFail is called, so a failed fetch ends in idleUntil's
        // timeout rather than in an assertion.
        var config: NgpRegistrationConfigurationMutation.Data? = null
        userAgent.getNgpRegistrationConfiguration(object : UserAgent.NgpRegistrationConfigCallback {
            override fun onRegistrationConfigSuccess(registrationConfig: NgpRegistrationConfigurationMutation.Data) {
                config = registrationConfig
            }

            override fun onRegistrationConfigFail(status: Status) {}
        })
        idleUntil { config != null }
        val fields = NGPSignupRegistrationInputFields(
            Optional.present("guest@example.com"), Optional.present("secret1"), Optional.present(listOf(ConsentInput("terms", true))),
        )
        // The flow key comes from ngpSignupInit in the configuration just fetched, which ties this
        // registration to that flow.
        val state = step { userAgent.signupGuest2RegisteredGuest(config!!.ngpSignupInit!!.signupFlowState.flowKey, fields, it) }
        // Registered, still no member: the sign-up is complete for the guest's own account.
        val account = state!!.mode.modeFields.onNGPSignupMembershipActiveMode!!.account
        assertEquals(guest, account.ownerGuid)
        assertEquals(true, account.isNonMember)
    }

    @Test
    fun aRegisteredGuestAskingToBecomeAMemberIsSentToTheWeb() {
        // The account is created and signed in on the server only; the guest flow is never run for
        // it.
        server.addAccount("R1", "NEVER_MEMBER")
        server.signIn("R1")
        // signupRegisteredGuest2Member takes no input besides the callback.
        val state = step { userAgent.signupRegisteredGuest2Member(it) }
        assertNotNull(state!!.mode.modeFields.onNGPSignupCopyLinkMode)
    }

    // The menu's "Create Account" opens the registration form for a guest; registered, the
    // player reads as a registered guest, is sent to become a member on the web, and the menu's
    // upgrade step is the registered guest's.
    @Test
    fun aGuestRegistersFromTheMenusCreateAccountAndSeesTheCopyLinkStep() {
        playAsGuest()
        assertNotNull(menuUpgradeStep().onNGPSignupRegistrationMode)
        // This only records the start intent on the shadow application; the next line builds the
        // activity from nextStartedActivity.
        SdkAuthActivity.startSdkAuthActivityForUpsellRegister(app, NetflixActivitySessionKeyGenerator.generate("upsellRegister"))
        Robolectric.buildActivity(SdkAuthActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // Waiting for the header text makes sure the registration form is on display before its
        // fields are filled.
        idleUntil { shown(TextView::class.java, R.id.header)?.text == "Create your account" }
        shown(EditText::class.java, R.id.login_email)!!.setText("guest@example.com")
        shown(EditText::class.java, R.id.login_password)!!.setText("secret1")
        // The consent box is ticked along with the email and password before the action button is
        // clicked.
        shown(CheckBox::class.java, R.id.consent_checkbox)!!.isChecked = true
        shown(TextView::class.java, R.id.login_action_btn)!!.performClick()
        // The wait ends once some composed text contains autoLoginToken=, after which the user
        // type is read.
        idleUntil { host.composeText("autoLoginToken=") != null }
        assertEquals(UserType.REGISTERED_GUEST, userAgent.userType)
        assertNotNull(menuUpgradeStep().onNGPSignupCopyLinkMode)
    }
}
