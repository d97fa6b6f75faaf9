/*
 * Drives the social web view through the same path the program uses. A SocialScreensRule signs in
 * P1, stores P2 and sets the SDK config to the web view experience. The social UI agent sets up
 * the process-wide SingletonWebView, and SocialWebViewLauncher starts SocialWebViewActivity for a
 * player. The page runs no script here, so the tests make its calls on the current "nfandroid"
 * bridge. They then wait with rule.until for the resulting BridgeStatus, loaded URL, evaluated
 * script or dialog. The singleton's static instance is cleared before and after every test, so
 * each test builds its own web view.
 */
package com.netflix.games.social.ui.webview

import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.netflix.games.social.ui.SocialScreensRule
import com.netflix.games.social.ui.WebViewTimeouts
import com.netflix.games.social.ui.repo.SocialRepoProvider
import com.netflix.games.social.ui.agent.startSocialUiAgent
import com.netflix.games.social.session.SessionTracker
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import kotlinx.coroutines.runBlocking

/**
 * The social web view as the program opens it: the social UI agent (web view UI in the SDK config)
 * sets the page up in the process's web view, and the web view launcher (SocialUtil's, for a
 * player's sheet) starts the activity that shows it. Under Robolectric the page runs no script, so
 * the test makes the page's calls on the `nfandroid` interface the page calls.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.netflix.nfgsdk.internal.cloud.database"])
class SocialWebViewActivityTest {
    /**
     * The rule signs in P1, stores P2 and sets "ngpSocialExperience" to WEBVIEW in the SDK config,
     * which selects the web view UI.
     */
    @get:Rule
    val rule = SocialScreensRule("P1") {
        addPlayer("P2")
        sdkConfig().addProperty("ngpSocialExperience", "WEBVIEW")
    }

    @Before
    @After
    fun freshWebView() {
        // Clears the private static `instance` by reflection, so the next getInstance creates a
        // new web view and no state carries over between tests.
        SingletonWebView::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** The agent of the rule's platform (the process's) sets the page up. */
    private fun pageSetUp(): SingletonWebView {
        // Points the platform provider's static `platform` at the rule's platform, so code that
        // reads the provider sees the same server and agents.
        NetflixPlatformProvider::class.java.getDeclaredField("platform").apply { isAccessible = true }.set(null, rule.platform)
        val app: Context = ApplicationProvider.getApplicationContext()
        // Starts the agent with the rule's user agent, then waits because the agent exposes the
        // web view only after its setup has run.
        val agent = startSocialUiAgent(app, rule.platform, rule.platform.agentRegistry.getAgent(UserAgent::class.java)!!)
        rule.until { agent.socialWebView() != null }
        // The cast reaches the SingletonWebView inside the agent's social web view.
        return (agent.socialWebView() as SocialWebViewImpl).webView
    }

    /**
     * Reads the interface anew on every call, because reset and error handling replace it, for
     * example with NoOpWebBridge.
     */
    private fun bridge(web: SingletonWebView) = shadowOf(web).getJavascriptInterface("nfandroid") as SocialWebBridge

    // The page loads with the signed-in account's token; once its bridge asks, it gets its init
    // (which the page answers with webReady); once ready, it opens the player's sheet and shows; the page's close closes the screen.
    @Test
    fun theLauncherOpensAPlayersSheetOnTheSocialPage() {
        // An account is signed in on the server, so the page's auto-login token is accepted.
        rule.server.signIn("A1")
        val web = pageSetUp()
        rule.until { shadowOf(web).lastLoadedUrl != null }
        // The page is loaded with the server's social page URL and an autoLoginToken query that
        // begins with "autologin-".
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith(rule.server.socialPageUrl() + "?autoLoginToken=autologin-"))
        bridge(web).webBridgeReady()
        // The bridge's first call moves the web view to READY_FOR_INIT.
        rule.until { web.state.value == BridgeStatus.READY_FOR_INIT }

        val screen = rule.open(SocialWebViewActivity::class.java) { SocialWebViewLauncher.showSocialPlayer(it, "P2") }.get()
        // The page has not answered webReady yet, so the screen shows its loading view.
        assertEquals(View.VISIBLE, screen.loadingView.visibility)

        // webReady leads to the openView script for P2's ACTION_SHEET. The loading view is then
        // hidden and the web view is shown and attached to the screen.
        bridge(web).webReady()
        rule.until { shadowOf(web).lastEvaluatedJavascript?.startsWith("window.webBridge.social.openView(") == true }
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains("\"view\":\"ACTION_SHEET\""))
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains("\"playerId\":\"P2\""))
        assertEquals(View.GONE, screen.loadingView.visibility)
        assertEquals(View.VISIBLE, web.visibility)
        assertTrue(web.parent != null)

        // Back goes back inside the ready page, the screen stays.
        screen.onBackPressedDispatcher.onBackPressed()
        // Back on a ready page is sent to the page as goBack() and does not finish the activity.
        rule.until { shadowOf(web).lastEvaluatedJavascript == "window.webBridge.social.goBack()" }
        assertFalse(screen.isFinishing)

        // The page's close request finishes the screen.
        bridge(web).closeWebView()
        rule.until { screen.isFinishing }
    }

    // Without a signed-in account the server refuses the page's token: the setup is tried again
    // twice, then the screen shows the setup error with its code; OK resets the page and closes.
    @Test
    fun aRefusedTokenEndsInTheSetupErrorAfterTwoRetries() {
        // No account is signed in here, so the token is refused and the setup is retried until the
        // error dialog appears.
        val web = pageSetUp()
        val screen = rule.open(SocialWebViewActivity::class.java) { SocialWebViewLauncher.showReportConfirmation(it, "P2") }.get()
        rule.until { ShadowDialog.getLatestDialog() != null }
        // No page URL was ever loaded, because the setup failed before loading.
        assertEquals(null, shadowOf(web).lastLoadedUrl)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertTrue(message, message.startsWith(screen.getString(R.string.error_login_failure_unknown_message)))
        // The error code shown with the message is NGP-2-8004.
        assertTrue(message, message.contains("NGP-2-8004"))

        // OK on the dialog finishes the screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        rule.until { screen.isFinishing }
    }

    // The page's unrecoverable error drops its bridge and the screen shows the bridge error with
    // its code; OK closes the screen and sets the page up again.
    @Test
    fun thePagesUnrecoverableErrorShowsTheBridgeError() {
        // A signed-in account, a loaded page and a ready bridge make sure the error comes from the
        // page and not from setup.
        rule.server.signIn("A1")
        val web = pageSetUp()
        rule.until { shadowOf(web).lastLoadedUrl != null }
        bridge(web).webBridgeReady()
        val screen = rule.open(SocialWebViewActivity::class.java) { SocialWebViewLauncher.showBlockConfirmation(it, "P2") }.get()
        val page = bridge(web)
        // The page's unrecoverable error must show a dialog and replace the bridge with
        // NoOpWebBridge.
        page.unrecoverableError()
        rule.until { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertTrue(message, message.startsWith(screen.getString(R.string.error_try_again_later)))
        // The error code shown with the message is NGP-2-8001.
        assertTrue(message, message.contains("NGP-2-8001"))
        rule.until { shadowOf(web).getJavascriptInterface("nfandroid") is NoOpWebBridge }

        // OK finishes the screen and triggers a new setup. A new SocialWebBridge is registered and
        // the state returns to LOADING.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        rule.until { screen.isFinishing }
        // The reset sets the page up again with a new bridge.
        rule.until { shadowOf(web).getJavascriptInterface("nfandroid") is SocialWebBridge && web.state.value == BridgeStatus.LOADING }
        bridge(web).webBridgeReady()
        // The new bridge works: its first call moves the state to READY_FOR_INIT again.
        rule.until { web.state.value == BridgeStatus.READY_FOR_INIT }
    }

    // A reset without reload stops the setup timer: the page is not set up again once the setup
    // time has passed.
    @Test
    fun aResetStopsTheSetupTimer() {
        rule.server.signIn("A1")
        // This test calls setupWebView directly, without the agent, so it sets the platform
        // provider itself.
        NetflixPlatformProvider::class.java.getDeclaredField("platform").apply { isAccessible = true }.set(null, rule.platform)
        val web = SingletonWebView.getInstance(ApplicationProvider.getApplicationContext())
        // A 1 s background setup timeout, so the timer would fire well within the 4 s watched
        // below.
        runBlocking { web.setupWebView(WebViewTimeouts(backgroundSetupTimeoutSeconds = 1)) }
        rule.until { shadowOf(web).lastLoadedUrl != null }
        // The reset replaces the bridge with NoOpWebBridge.
        web.reset(false, SessionTracker.Reason.NAVIGATED_HOME, false, null)
        rule.until { shadowOf(web).getJavascriptInterface("nfandroid") is NoOpWebBridge }

        // For 4 s the loop advances the main looper in 10 ms steps and sleeps, so a live timer
        // would have fired. It stops early if a new bridge appears.
        val end = System.currentTimeMillis() + 4_000
        while (System.currentTimeMillis() < end && shadowOf(web).getJavascriptInterface("nfandroid") is NoOpWebBridge) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        assertTrue(shadowOf(web).getJavascriptInterface("nfandroid") is NoOpWebBridge)
        // No new setup ran: the bridge is still NoOpWebBridge and the state is NONE.
        assertEquals(BridgeStatus.NONE, web.state.value)
    }

    // Without the social API the page's setup throws; the web view's exception handler logs it
    // and the process goes on, with no page loaded.
    @Test
    fun aSetupThatThrowsIsLoggedByTheExceptionHandler() {
        val web = SingletonWebView.getInstance(ApplicationProvider.getApplicationContext())
        // Clears SocialRepoProvider's `repo` by reflection, which makes the setup throw
        // IllegalStateException.
        SocialRepoProvider::class.java.getDeclaredField("repo").apply { isAccessible = true }.set(SocialRepoProvider, null)
        runBlocking { web.setupWebView(WebViewTimeouts()) }
        // The exception is logged under SingletonWebView.logTag with the "singleton social
        // webview:" prefix, and the test process keeps running.
        rule.until { ShadowLog.getLogsForTag(SingletonWebView.logTag).any { it.msg.startsWith("singleton social webview: java.lang.IllegalStateException") } }
        assertEquals(null, shadowOf(web).lastLoadedUrl)
    }
}
