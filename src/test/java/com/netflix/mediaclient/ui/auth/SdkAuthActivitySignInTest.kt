/*
 * Drives the sign-in and sign-up screens under Robolectric against a GameServer set up as the
 * endpoint, then checks both the server's signed-in account and the user agent's state. Each test
 * seeds the server in start, boots the platform with startPlatform (or startPlatformWith when a
 * config change must be stored first) and opens a screen through signInScreen or an upsell entry
 * point. It then pumps the main looper with idleUntil until the expected view, dialog, started
 * intent or finishing state appears. Views are found and tapped through the host helpers shown,
 * tap and composeText. FreshProcess.reset runs before and after every test, so process-wide state
 * does not carry into the next test.
 */
package com.netflix.mediaclient.ui.auth

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformInitializer
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.web_view.OAuth2LoginWebViewActivity
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateDialog
import com.netflix.nfgsdk.internal.graphql.data.type.Device
import com.netflix.mediaclient.ui.sign_up.SignUpInfoActivity
import com.netflix.mediaclient.ui.sign_up.SignUpCopyUrlDialogFragment
import com.netflix.mediaclient.ui.sign_up.SignUpCopyUrlViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.runBlocking
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.R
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The sign-in and sign-up screens, started as the SDK UI starts them, with the player at the
 * screens, through the user agent and the GraphQL client to the game server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SdkAuthActivitySignInTest {
    /**
     * Recreated for every test in start and closed in stop; its seeded accounts and logins are
     * what the forms are checked against.
     */
    private lateinit var server: GameServer
    /**
     * Reassigned by every startPlatform call, and startPlatformWith may replace it several times,
     * so tests read agents from it only after the last start.
     */
    private lateinit var platform: NetflixPlatform
    /**
     * A getter, not a stored value, so it always returns Robolectric's application for the test
     * that is running.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // Two accounts: A1 is a current member with a login and a handle, and B1 is a former
        // member with a login only. The sign-up tests rely on B1 being a former member so that the
        // flow goes to the returning-account and trial screens.
        server = GameServer.startAsEndpoint().apply {
            addAccount("A1", "CURRENT_MEMBER")
            addProfile("A1", "A1", "Ada", "player-1", "1234", "en")
            addLogin("ada@example.com", "secret", "A1")
            setHandle("A1", "ada#1234")
            addAccount("B1", "FORMER_MEMBER")
            addProfile("B1", "B1", "Bo", "player-2", "1234", "en")
            addLogin("bo@example.com", "secret", "B1")
        }
        // Resets process-wide state after the server is up, so the platform this test starts has
        // nothing left from an earlier test.
        host.FreshProcess.reset()
    }

    /**
     * Creates and starts a new platform from the application and pumps the looper until it reports
     * itself initialized; calling it again replaces platform with a fresh instance.
     */
    private fun startPlatform() {
        platform = NetflixPlatformInitializer().create(app)
        platform.start()
        idleUntil { platform.isInitialized() }
    }

    /** Starts the platform again until the config fetched from the server is the stored one [check] reads. */
    private fun startPlatformWith(check: () -> Boolean) {
        startPlatform()
        // Each pass starts a new platform and only then runs check, so the loop ends only when a
        // freshly started platform already sees the setting; idleUntil's 40-second limit bounds
        // the retries.
        idleUntil {
            startPlatform()
            check()
        }
    }

    @After
    fun stop() {
        // The order matters: reset process state, close the server, then clear the endpoint
        // property so that nothing run later still points at the closed server.
        host.FreshProcess.reset()
        server.close()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    /** Runs the main looper a task at a time (a spinning progress indicator never lets it idle). */
    private fun idleUntil(done: () -> Boolean) {
        // The deadline is 40 seconds of wall-clock time; once it passes, check throws
        // IllegalStateException with "timed out".
        val end = System.currentTimeMillis() + 40_000
        val looper = shadowOf(Looper.getMainLooper())
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // When the looper is idle, sleep 10 ms of real time so work from other threads can
            // arrive, then advance the looper clock 10 ms so delayed tasks fire; otherwise run
            // exactly one queued task and test done again.
            if (looper.isIdle) {
                Thread.sleep(10)
                looper.idleFor(Duration.ofMillis(10))
            } else {
                looper.runOneTask()
            }
        }
    }

    /** Starts the activity the SDK UI started (its next started intent). */
    private fun startedActivity(): SdkAuthActivity {
        // Taking nextStartedActivity removes it from the shadow's queue, so a second call returns
        // the start after it.
        val intent: Intent = shadowOf(app).nextStartedActivity
        // setup runs create, start, postCreate, resume and visible, so the returned activity is
        // already showing its first screen.
        return Robolectric.buildActivity(SdkAuthActivity::class.java, intent).setup().get()
    }

    private fun signInScreen(): SdkAuthActivity {
        // The screen this test starts, not one the platform's access check started before it.
        shadowOf(app).clearNextStartedActivities()
        SdkAuthActivity.startSdkAuthActivity(app, NetflixActivitySessionKeyGenerator.generate("loginPasswordUI"))
        return startedActivity()
    }

    private fun tapNext() {
        // tap returns false until a "Next" control is found, so the first loop waits for the
        // welcome screen and the second waits for the form's email field.
        idleUntil { tap("Next") }
        idleUntil { shown(EditText::class.java, R.id.login_email) != null }
    }

    private fun typeAndSignIn(loginId: String, password: String) {
        // The !! fails the test if the form is not showing; both fields must be filled before the
        // sign-in button is enabled, as anEmptyFieldKeepsSignInOff checks.
        shown(EditText::class.java, R.id.login_email)!!.setText(loginId)
        shown(EditText::class.java, R.id.login_password)!!.setText(password)
        shown(TextView::class.java, R.id.login_action_btn)!!.performClick()
    }

    @Test
    fun thePlayerSignsInThroughTheWelcomeScreenAndTheForm() {
        startPlatform()
        val activity = signInScreen()
        tapNext()
        typeAndSignIn("ada@example.com", "secret")
        // The screen finishes on success, and only after that are the server's and the user
        // agent's views of the account compared.
        idleUntil { activity.isFinishing }
        assertEquals("A1", server.signedInAccount())
        // getAgent returns a nullable value; the !! makes a missing UserAgent fail the test.
        val userAgent = platform.agentRegistry.getAgent(UserAgent::class.java)!!
        assertTrue(userAgent.isUserLoggedIn)
        assertEquals("A1", userAgent.accountGuid)
    }

    @Test
    fun backOnTheWelcomeEndsTheFlow() {
        startPlatform()
        val activity = signInScreen()
        // The test waits for the composed welcome text before pressing back, because back is sent
        // to ShadowDialog's latest dialog.
        idleUntil { host.composeText("Next") != null }
        ShadowDialog.getLatestDialog().onBackPressed()
        idleUntil { activity.isFinishing }
    }

    @Test
    fun thePrivacyLinkOnTheWelcomeOpensThePrivacyStatementOfTheRegistrationConfig() {
        startPlatform()
        val activity = signInScreen()
        // The privacy URL comes from the registration config, so the tap waits until the view
        // model has its ngpSignupInit part.
        idleUntil { activity.viewModel.registrationConfig.value?.ngpSignupInit != null }
        idleUntil { tap("Privacy") }
        var page: Intent? = null
        idleUntil {
            // The Elvis operator keeps an earlier match across passes; any other started intent
            // taken from the queue on a pass is dropped.
            page = shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == ExternalLinkActivity::class.java.name } ?: page
            page != null
        }
        // Only the path's ending is checked, so the host can be whatever the config supplies.
        assertTrue(page!!.getStringExtra(ExternalLinkActivity.EXTRA_URL)!!.endsWith("/privacy"))
    }

    @Test
    fun learnMoreOnTheFormAsksThePlayerGate() {
        // The gate is set at LEARN_MORE_PAGE only, with 2 allowed failures and ages from 18 to
        // 100. startPlatformWith restarts the platform until the config agent reports that
        // location enabled.
        server.sdkConfig().add("ngpPlayerGateConfig", JsonObject().apply {
            add("gateLocations", JsonArray().apply { add("LEARN_MORE_PAGE") })
            addProperty("maximumGateFailures", 2)
            add("playerAgeGate", JsonObject().apply {
                addProperty("minimumAllowedAgeYears", 18)
                addProperty("maximumAllowedAgeYears", 100)
            })
        })
        startPlatformWith {
            platform.agentRegistry.getAgent(SdkConfigAgent::class.java)!!.getPlayerGateConfig().isLocationEnabled(PlayerGateLocation.LEARN_MORE_PAGE)
        }
        val activity = signInScreen()
        tapNext()
        // The recaptcha disclaimer's call-to-action is the form's learn-more entry; the test
        // passes once a fragment is added under PlayerGateDialog.TAG.
        shown(View::class.java, R.id.recaptcha_disclaimer_cta)!!.performClick()
        idleUntil { activity.supportFragmentManager.findFragmentByTag(PlayerGateDialog.TAG) != null }
    }

    @Test
    fun anEmptyFieldKeepsSignInOff() {
        startPlatform()
        signInScreen()
        tapNext()
        shown(EditText::class.java, R.id.login_email)!!.setText("ada@example.com")
        val signIn = shown(TextView::class.java, R.id.login_action_btn)!!
        // The password is left empty, so the button is disabled, and the forced click below must
        // not reach the server either.
        assertFalse(signIn.isEnabled)
        signIn.performClick()
        // A fixed 500 ms of looper time is used, since success here means that nothing happens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertNull(server.signedInAccount())
    }

    @Test
    fun aWrongPasswordShowsTheRefusalAndTheFormComesBack() {
        startPlatform()
        val activity = signInScreen()
        tapNext()
        typeAndSignIn("ada@example.com", "wrong")
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog() !is androidx.fragment.app.DialogFragment }
        // The message view belongs to the refusal dialog; its text must carry an error code.
        idleUntil { shown(TextView::class.java, android.R.id.message) != null }
        assertTrue(shown(TextView::class.java, android.R.id.message)!!.text.contains("Error code"))
        assertNull(server.signedInAccount())
        // The screen stays open with the button enabled again, so the player can retry.
        assertFalse(activity.isFinishing)
        assertTrue(shown(TextView::class.java, R.id.login_action_btn)!!.isEnabled)
    }

    @Test
    fun aFormerMemberIsFoundAndConfirmsTheTrialTerms() {
        startPlatform()
        signInScreen()
        tapNext()
        typeAndSignIn("bo@example.com", "secret")
        // Account found: the returning account's title, and continue.
        idleUntil { shown(TextView::class.java, R.id.header)?.text == "Welcome back" }
        shown(TextView::class.java, R.id.primary_button)!!.performClick()
        // Confirm trial: the terms must be accepted before the button turns on.
        idleUntil { shown(CheckBox::class.java, R.id.consent_checkbox) != null }
        val accept = shown(TextView::class.java, R.id.primary_button)!!
        assertFalse(accept.isEnabled)
        // Checking the box is what enables the accept button, as the two assertions around it
        // show.
        shown(CheckBox::class.java, R.id.consent_checkbox)!!.isChecked = true
        assertTrue(accept.isEnabled)
        accept.performClick()
        // The server records B1 as signed in only after the terms are accepted.
        idleUntil { server.signedInAccount() == "B1" }
        // The app takes the confirmed flow's next step (copy the sign-up link) from the answer;
        // the test ends only then, so no later test finds it in the process-wide flow state.
        idleUntil { SdkLastSignupFlowState.lastSignupFlowState?.mode?.modeFields?.onNGPSignupCopyLinkMode != null }
    }

    /** A former member signs in and confirms the terms: the copy-link step shows its link. */
    private fun toTheCopyLink(): String {
        tapNext()
        typeAndSignIn("bo@example.com", "secret")
        idleUntil { shown(TextView::class.java, R.id.header)?.text == "Welcome back" }
        shown(TextView::class.java, R.id.primary_button)!!.performClick()
        idleUntil { shown(CheckBox::class.java, R.id.consent_checkbox) != null }
        shown(CheckBox::class.java, R.id.consent_checkbox)!!.isChecked = true
        shown(TextView::class.java, R.id.primary_button)!!.performClick()
        // composeText finds the composed text by its autoLoginToken= part and returns the whole
        // text, which is the link.
        idleUntil { host.composeText("autoLoginToken=") != null }
        return host.composeText("autoLoginToken=")!!
    }

    @Test
    fun aConfirmedSignUpEndsWithTheLinkToFinishItOnTheWeb() {
        startPlatform()
        val activity = signInScreen()
        // The copy-link step: the page's link carries a fresh auto-login token of the server.
        assertTrue(toTheCopyLink().endsWith("autoLoginToken=autologin-1"))
        // "Later" leaves the copy-link step without opening the link, and that ends the flow.
        idleUntil { tap("Later") }
        idleUntil { activity.isFinishing }
        // Confirming the terms is not paying: the account is signed in, still no member.
        val userAgent = platform.agentRegistry.getAgent(UserAgent::class.java)!!
        // The account guid is B1 even though the user type checked below is not a member.
        assertEquals("B1", userAgent.accountGuid)
        assertFalse(com.netflix.mediaclient.service.user.UserType.isMember(userAgent.userType))
    }

    @Test
    fun aFailedRefreshAtTheCopyLinkKeepsTheStoredAccount() {
        startPlatform()
        val activity = signInScreen()
        toTheCopyLink()
        // With the server closed, every later request fails; the account stored at sign-in must
        // survive that failure.
        server.close()
        // The copy-link step asks again whether the account has become a member; the fetch fails.
        val fragment = activity.supportFragmentManager.findFragmentByTag(SignUpCopyUrlDialogFragment.TAG)!!
        // The view model is taken from the shown fragment's store, so it is the same instance the
        // dialog uses; runBlocking makes the test wait for the refresh to finish.
        runBlocking { ViewModelProvider(fragment)[SignUpCopyUrlViewModel::class.java].refreshProfile() }
        assertNotNull(PreferenceUtils.getStringPref(app, "useragent_user_data", null))
    }

    @Test
    fun theLinkPageOpensOncePerTapInWebViewMode() {
        // The server's androidSdkConfig gets signupCopyAction set to WEBVIEW before any platform
        // starts.
        server.sdkConfig().getAsJsonObject("androidSdkConfig").addProperty("signupCopyAction", "WEBVIEW")
        // The link mode is read at a process start from the config an earlier start stored.
        startPlatform()
        // The reset between the two starts makes the second start read the stored config the way a
        // new process would.
        host.FreshProcess.reset()
        startPlatform()
        assertEquals(Device.WEBVIEW, platform.agentRegistry.getAgent(SdkConfigAgent::class.java)!!.getSignupLinkMode())
        shadowOf(app).clearNextStartedActivities()
        SdkAuthActivity.startSdkAuthActivity(app, NetflixActivitySessionKeyGenerator.generate("loginPasswordUI"))
        // The screen is built here rather than through signInScreen, to keep the
        // ActivityController for the lifecycle calls below.
        val screen = Robolectric.buildActivity(SdkAuthActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        var pages = 0
        val countPages = {
            pages += generateSequence { shadowOf(app).nextStartedActivity }.count { it.component?.className == ExternalLinkActivity::class.java.name }
        }
        // In WEBVIEW mode the shown link text is itself the control that gets tapped.
        assertTrue(tap(toTheCopyLink()))
        idleUntil { countPages(); pages == 1 }
        // The player comes back from the page.
        screen.pause().stop().restart().start().resume()
        // Giving 500 ms lets any page the return might open appear before the final count; it must
        // stay at one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        countPages()
        assertEquals(1, pages)
    }

    @Test
    fun atTheEndOfTheTrialThePlayerIsToldAndSentToSignIn() {
        // The flag is stored before the platform starts, so it is already set when the screen
        // opens.
        PreferenceUtils.putBooleanPref(app, "nf_user_end_of_trial", true)
        startPlatform()
        signInScreen()
        idleUntil { shown(TextView::class.java, R.id.primary_button) != null }
        shown(TextView::class.java, R.id.primary_button)!!.performClick()
        idleUntil { shown(EditText::class.java, R.id.login_email) != null }
        // The default of true makes this assertion fail if the key was removed; it passes only if
        // false was stored.
        assertFalse(PreferenceUtils.getBooleanPref(app, "nf_user_end_of_trial", true))
    }

    @Test
    fun anUpsellSignInOpensTheFormWhoseBackEndsTheFlow() {
        startPlatform()
        // The form is opened through the upsell entry with the IN_GAME source; its back button
        // must end the whole flow.
        SdkAuthActivity.startSdkAuthActivityForUpsellSignIn(
            app, NetflixActivitySessionKeyGenerator.generate("upsell"), SdkAuthActivity.Companion.UpsellSourceType.IN_GAME,
        )
        val activity = startedActivity()
        idleUntil { shown(View::class.java, R.id.back_button) != null }
        shown(View::class.java, R.id.back_button)!!.performClick()
        idleUntil { activity.isFinishing }
    }

    private fun enableOAuth2() {
        // An OAUTH_LOGIN entitlement is enabled in ngpFeatureEntitlements; startPlatformWith
        // restarts until the config agent reports OAuth2 login enabled.
        val entitlement = JsonObject().apply {
            addProperty("namespace", "OAUTH_LOGIN")
            addProperty("enabled", true)
        }
        server.sdkConfig().add("ngpFeatureEntitlements", JsonObject().apply { add("entitlements", JsonArray().apply { add(entitlement) }) })
        startPlatformWith { platform.agentRegistry.getAgent(SdkConfigAgent::class.java)!!.isOAuth2LoginEnabled }
    }

    /** The OAuth2 page [activity] opens for its answer. */
    private fun oAuth2Page(activity: SdkAuthActivity): Intent {
        var pageIntent: Intent? = null
        idleUntil {
            // Taking nextStartedActivityForResult removes it from the activity's queue of starts
            // for a result; starts that are not the OAuth2 page are dropped.
            pageIntent = shadowOf(activity).nextStartedActivityForResult?.intent
                ?.takeIf { it.component?.className == OAuth2LoginWebViewActivity::class.java.name } ?: pageIntent
            pageIntent != null
        }
        return pageIntent!!
    }

    @Test
    fun thePlayerSignsInOnTheOAuth2Page() {
        enableOAuth2()
        val activity = signInScreen()
        // With OAuth2 on, Next opens the web page instead of the form, so tapNext's wait for the
        // email field would never end.
        idleUntil { tap("Next") }
        val pageIntent = oAuth2Page(activity)
        val url = Uri.parse(pageIntent.getStringExtra(OAuth2LoginWebViewActivity.PARAM_URL))
        // The state from the page's URL is passed to the server and sent back in the redirect
        // below, as OAuth 2.0's state parameter is.
        val state = url.getQueryParameter("state")!!
        val page = Robolectric.buildActivity(OAuth2LoginWebViewActivity::class.java, pageIntent).setup().get()
        // The player signs in on the page, which redirects with its code.
        val code = server.authorize(state, "ada@example.com", "secret")
        assertNotNull(code)
        val webView = page.findViewById<WebView>(R.id.login_webview)
        // This redirect to the fixed redirect URI carries the code and the state; the page's
        // WebViewClient must take it over and finish the page.
        val done = Uri.parse("${OAuth2LoginWebViewActivity.NETFLIX_REDIRECT_URI}/done?code=$code&state=$state")
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl() = done
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        assertTrue(page.isFinishing)
        // Robolectric does not pass results between activities by itself, so the page's result
        // code and intent are handed to the screen here.
        shadowOf(activity).receiveResult(pageIntent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        idleUntil { activity.isFinishing }
        assertEquals("A1", server.signedInAccount())
    }

    /** A request of the page's main frame or, when [mainFrame] is false, of one of its parts. */
    private fun pageRequest(url: String, mainFrame: Boolean) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun theOAuth2PageKeepsItsPageThroughAMissingIconAReturnAndANewLink() {
        enableOAuth2()
        val activity = signInScreen()
        idleUntil { tap("Next") }
        val pageIntent = oAuth2Page(activity)
        val screen = Robolectric.buildActivity(OAuth2LoginWebViewActivity::class.java, pageIntent).setup()
        val webView = screen.get().findViewById<WebView>(R.id.login_webview)!!
        // The page's icon is not found: the page stays open.
        shadowOf(webView).webViewClient.onReceivedHttpError(
            webView, pageRequest("https://www.netflix.com/favicon.ico", false), WebResourceResponse("image/x-icon", null, 404, "Not Found", null, null),
        )
        assertFalse(screen.get().isFinishing)
        // The player goes on to the next page, opens a link in the browser and comes back to that page.
        shadowOf(webView).pushEntryToHistory("https://www.netflix.com/login/password")
        // pushEntryToHistory makes that URL the WebView's current one; the stop and restart cycle
        // must not load the starting URL again.
        screen.pause().stop().restart().resume()
        assertEquals("https://www.netflix.com/login/password", webView.url)
        // A new link handed to the open page stays loaded after a return.
        screen.newIntent(Intent(pageIntent).putExtra(OAuth2LoginWebViewActivity.PARAM_URL, "https://www.netflix.com/login?step=2"))
        screen.pause().stop().restart().resume()
        // Only the start of the URL is compared.
        assertTrue(webView.url!!.startsWith("https://www.netflix.com/login?step=2"))
        // The page itself failing still ends the flow.
        shadowOf(webView).webViewClient.onReceivedHttpError(
            webView, pageRequest(webView.url!!, true), WebResourceResponse("text/html", null, 500, "Server Error", null, null),
        )
        assertTrue(screen.get().isFinishing)
    }

    @Test
    fun closingTheOAuth2PageOfAnUpsellSignInEndsTheFlowAsItsBackDoes() {
        enableOAuth2()
        SdkAuthActivity.startSdkAuthActivityForUpsellSignIn(
            app, NetflixActivitySessionKeyGenerator.generate("upsell"), SdkAuthActivity.Companion.UpsellSourceType.IN_GAME,
        )
        val activity = startedActivity()
        val pageIntent = oAuth2Page(activity)
        val page = Robolectric.buildActivity(OAuth2LoginWebViewActivity::class.java, pageIntent).setup().get()
        // The page's own close button is used; its result is passed back in the same way as for a
        // redirect.
        page.findViewById<View>(R.id.closeButton)!!.performClick()
        shadowOf(activity).receiveResult(pageIntent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        idleUntil { activity.isFinishing }
        // No error dialog is shown: closing the page ends the flow just as back does, with no
        // refusal message.
        assertNull(shown(TextView::class.java, android.R.id.message))
    }

    @Test
    fun anUpsellSignUpShowsHowToSignUpAndOkEndsIt() {
        startPlatform()
        SdkAuthActivity.startSdkAuthActivityForUpsellSignUp(
            app, NetflixActivitySessionKeyGenerator.generate("completeSignup"), SdkAuthActivity.Companion.UpsellSourceType.IN_GAME,
        )
        val auth = startedActivity()
        var info: Intent? = null
        idleUntil {
            // The upsell sign-up starts SignUpInfoActivity and finishes its own screen, as the
            // next assertion checks.
            info = shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == SignUpInfoActivity::class.java.name } ?: info
            info != null
        }
        assertTrue(auth.isFinishing)
        val screen = Robolectric.buildActivity(SignUpInfoActivity::class.java, info).setup().get()
        // OK on the info screen finishes it.
        idleUntil { tap("OK") }
        assertTrue(screen.isFinishing)
    }
}
