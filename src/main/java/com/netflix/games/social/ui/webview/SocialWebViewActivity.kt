/*
 * Hosts one shared web view inside an activity. On create it takes the instance from
 * SingletonWebView.getInstance, points its MutableContextWrapper at this activity, detaches it
 * from any old parent and adds it to the container. On destroy it hands the wrapper back to the
 * application context. The intent's extras pick a social view type and an optional player id,
 * which pass through handleIntent and loadView into the view model's setView. View-model events
 * are collected on this activity's scope by WebViewEventCollector, which drives the internal
 * fields loadingView, webView, isRenderPending and the session helpers. The companion builds the
 * intent for each screen and starts it.
 */
package com.netflix.games.social.ui.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.MutableContextWrapper
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.Session
import com.netflix.games.social.session.SessionController
import com.netflix.games.social.session.SessionTracker
import com.netflix.games.social.ui.viewmodel.WebViewViewModel
import com.netflix.games.social.ui.viewmodel.WebViewViewModelFactory
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.NetflixLog
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager.NetflixActivityName
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.setSDKBackground
import com.netflix.mediaclient.ui.web_view.SocialWebChromeClient
import com.netflix.mediaclient.util.WebViewConfig
import com.netflix.mediaclient.util.text.MessageFormatter
import com.netflix.nfgsdk.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import units.DisplayUnits
import com.netflix.games.social.ui.webview.SingletonWebView as SocialWebView

internal class SocialWebViewActivity : SdkBaseActivity() {

    /**
     * Because getInstance may return a view still attached to another parent, onCreate removes it
     * from that parent before adding it here.
     */
    internal lateinit var webView: SocialWebView

    private lateinit var contentContainer: ViewGroup
    private lateinit var webViewContainer: FrameLayout
    internal lateinit var loadingView: ProgressBar

    internal lateinit var viewModel: WebViewViewModel

    /**
     * The session is started in onCreate and set back to null by releaseSession (cancel) or finish
     * (end), so these paths close it at most once.
     */
    internal val sessionTracker: SessionController = SessionTracker()
    private var session: Session? = null

    private var displayBackground: Boolean = false
    /**
     * Starts true and is set to false by the event collector on the first Ready or RenderFailed,
     * so the render navigation session is ended only once per activity instance.
     */
    internal var isRenderPending : Boolean = true

    /**
     * Main-thread scope for event collection and the alert button callbacks; cancelled in
     * onDestroy, which stops both.
     */
    internal val scope: CoroutineScope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                // When the bridge is READY, back moves through the web view's history. In any
                // other state the callback disables itself, so later dispatches skip it and the
                // press is not kept here.
                override fun handleOnBackPressed() {
                    Log.d(logTag, "handleOnBackPressed")
                    when (webView.state.value) {
                        BridgeState.READY -> webView.goBack()
                        else -> {
                            isEnabled = false
                            onBackPressedDispatcher.l()
                        }
                    }
                }
            }
        )
        WebViewConfig.prepareActivity(this)
        setContentView(R.layout.social_webview_container_activity)
        contentContainer = findViewById<ViewGroup>(android.R.id.content)!!
        webViewContainer = findViewById<FrameLayout>(R.id.webview_container)!!
        loadingView = findViewById<ProgressBar>(R.id.loading_view)!!

        // The same flag later picks the exit animation in finish(): a fade when the background is
        // shown, no animation otherwise.
        displayBackground = intent.getBooleanExtra(EXTRA_DISPLAY_BACKGROUND, false)
        if (displayBackground) {
            setSDKBackground(this)
            @Suppress("DEPRECATION")
            overridePendingTransition(R.anim.fade_in, 0)
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(0, 0)
        }
        session = sessionTracker.startSession()
        webView = SocialWebView.getInstance(this)
        // Change the context on the wrapper to the current activity
        (webView.context as MutableContextWrapper)
            .baseContext = this

        // The factory gets the shared web view, so the view model works on the same instance this
        // activity displays.
        viewModel = ViewModelProvider(
            this,
            WebViewViewModelFactory(webView),
        ).get(WebViewViewModel::class.java)

        (webView.parent as? ViewGroup)?.let { previousParent ->
            previousParent.removeView(webView)
            Log.d(logTag, "Removed singleton webview from previous parent before adding it")
        }

        webView.id = R.id.social_webview
        // Stays hidden, with the progress bar shown, until the collector receives Loaded or Ready.
        webView.visibility = View.INVISIBLE
        webViewContainer.addView(webView)
        // Transparent, so the container behind the page shows through.
        webView.setBackgroundColor(Color.TRANSPARENT)
        WebViewConfig.applySettings(webView.settings)
        // applySafeAreaInsets returns the insets unchanged, so they are not consumed by this
        // listener.
        ViewCompat.setOnApplyWindowInsetsListener(webView) { view, insets ->
            applySafeAreaInsets(view, insets)
        }

        // Collection runs until scope is cancelled in onDestroy; each event is handled in order by
        // the collector.
        scope.launch {
            viewModel.events.collect(WebViewEventCollector(this@SocialWebViewActivity))
        }

        if (intent === null) {
            Log.w("SdkBaseActivity", "Started with no intent! It should no happen!")
            finish()
            @Suppress("DEPRECATION")
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            return
        }
        // Handle the intent that started the activity
        handleIntent(intent)
    }

    /**
     * Points the wrapper back at the application context so the shared view stops referring to
     * this activity after it is destroyed, then detaches it and cancels the collection.
     */
    override fun onDestroy() {
        // reset the wrapper to base context
        val webView = webView
        (webView.context as MutableContextWrapper)
            .baseContext = applicationContext
        this.webViewContainer.removeView(webView)
        scope.cancel()
        super.onDestroy()
    }

    /**
     * Reuses the existing web view and view model; only the requested screen changes.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.d("SdkBaseActivity", "Received new intent when UI is visible")
        handleIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        // A bridge left in ERROR by an earlier use is reset with its cache cleared, but the
        // activity stays open. The gameplay session id is then pushed on every start.
        if (webView.state.value == BridgeState.ERROR) {
            Log.e(logTag, "Bridge is in error state, calling resetWebView")
            resetWebView(
                finishActivity = false,
                clearCache = true,
                reason = SessionTracker.Reason.ON_START_BRIDGE_IN_ERROR_STATE,
            )
        }
        webView.setSession(NetflixPlatformProvider.gamePlaySessionId)
    }

    /**
     * Returns without loading anything if the view extra is missing or not a SocialViewType; the
     * player id may be null.
     */
    private fun handleIntent(intent: Intent) {
        // First extract the intent values
        val socialView =
            intent.getSerializableExtra(EXTRA_SOCIAL_VIEW) as? SocialViewType
                ?: return
        val playerId = intent.getStringExtra(EXTRA_PLAYER_ID)

        loadView(socialView, playerId)
    }

    @SuppressLint("NewApi", "SetJavaScriptEnabled")
    private fun loadView(
        socialView: SocialViewType,
        playerId: String?,
    ) {
        Log.d(logTag, "loadView $socialView with playerID $playerId")
        // Chrome client and touch listener are set again on every load, replacing any set by an
        // earlier screen.
        webView.setWebChromeClient(SocialWebChromeClient())
        webView.setOnTouchListener(::touchFocus)
        viewModel.setView(socialView, playerId)
    }

    /**
     * Defaults reload and finish. For example, NavigatedHome passes reload=false and the activity
     * still finishes, while onStart passes finishActivity=false and clearCache=true.
     */
    internal fun resetWebView(
        reload: Boolean = true,
        finishActivity: Boolean = true,
        errorCode: Int? = null,
        clearCache: Boolean = false,
        reason: SessionTracker.Reason,
    ) {
        webView.reset(reload, reason, clearCache, errorCode)
        if (finishActivity) {
            finish()
            @Suppress("DEPRECATION")
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }

    /**
     * Takes the union of system bar, display cutout and keyboard insets, converts each side from
     * pixels to dp and writes them as CSS custom properties on the page root, so the page can pad
     * itself.
     */
    private fun applySafeAreaInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val safeInsets = insets.getInsets(
            WindowInsetsCompat.Type.systemBars() or
                WindowInsetsCompat.Type.displayCutout() or
                WindowInsetsCompat.Type.ime(),
        )
        val dm = webView.context.resources.displayMetrics
        val js =
            """
            document.documentElement.style.setProperty('--android-safe-area-inset-top', '${DisplayUnits.pxToDp(safeInsets.top, dm)}px');
            document.documentElement.style.setProperty('--android-safe-area-inset-right', '${DisplayUnits.pxToDp(safeInsets.right, dm)}px');
            document.documentElement.style.setProperty('--android-safe-area-inset-bottom', '${DisplayUnits.pxToDp(safeInsets.bottom, dm)}px');
            document.documentElement.style.setProperty('--android-safe-area-inset-left', '${DisplayUnits.pxToDp(safeInsets.left, dm)}px');
            """
        webView.evaluateJavascript(js, null)
        return insets
    }

    /**
     * Result is the resource text, a newline, then the label_error_code template with its
     * errorCode placeholder filled; errorCode 42 fills it with "NGP-2-42".
     */
    internal fun buildErrorMessage(resId: Int, errorCode: Int): String {
        return "${this.getString(resId)}\n${MessageFormatter.from(
            this.getString(R.string.label_error_code)
        )
            .put("errorCode", "NGP-2-$errorCode")
            .format()
        }"
    }

    internal fun showDialog(
        title: String,
        message: String,
        primaryButtonText: String,
        primaryBlock: () -> Unit,
        secondaryButtonText: String? = null,
        secondaryBlock: (() -> Unit)? = null,
    ) {
        // Forwards to the base dialog; the secondary button and its block are optional.
        displayServiceAgentDialog(
            title,
            message,
            primaryButtonText,
            primaryBlock,
            secondaryButtonText,
            secondaryBlock,
            false,
        )
    }

    /**
     * Gives the view focus on touch down or up if it lacks it. Returning false leaves the event to
     * the web view's own handling.
     */
    private fun touchFocus(v: View, event: MotionEvent): Boolean {
        val action = event.action

        if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) && !v.hasFocus()) {
            v.requestFocus()
        }
        return false
    }

    /**
     * Cancels rather than ends the session. Clearing it means a later finish() will not also end
     * it.
     */
    internal fun releaseSession() {
        session?.let {
            sessionTracker.cancelSession(it)
            session = null
        }
    }

    // Lets the event collector reach the base class's protected broadcast
    internal fun closeAllNetflixActivities() {
        sendFinishNetflixActivitiesBroadcast()
    }

    /**
     * Ends any open session, detaches the shared view from the container and applies the exit
     * animation that matches displayBackground.
     */
    override fun finish() {
        super.finish()
        session?.let {
            sessionTracker.endSession(it)
            session = null
        }
        webViewContainer.removeView(webView)
        if (displayBackground) {
            @Suppress("DEPRECATION")
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(0, 0)
        }
    }

    /**
     * Supplies logTag, which both this activity and the event collector use.
     */
    companion object : NetflixLog("nf_SocialWebviewActivity") {
        private const val EXTRA_SOCIAL_VIEW = "extra_social_view"
        private const val EXTRA_DISPLAY_BACKGROUND = "extra_display_background"
        const val EXTRA_PLAYER_ID = "extra_player_id"

        /**
         * Throws IllegalArgumentException when checkPlayerId is true and playerId is null. The
         * player id extra is added only when non-null, and every intent carries a generated
         * activity session key.
         */
        private fun createIntent(
            context: Context,
            socialViewType: SocialViewType,
            playerId: String? = null,
            checkPlayerId: Boolean = false,
            displayBackground: Boolean = false,
        ): Intent {
            if (checkPlayerId && playerId == null) {
                throw IllegalArgumentException("Player ID is missing!")
            }

            return Intent(context, SocialWebViewActivity::class.java).apply {
                putExtra(EXTRA_DISPLAY_BACKGROUND, displayBackground)
                putExtra(EXTRA_SOCIAL_VIEW, socialViewType)
                playerId?.let {
                    putExtra(EXTRA_PLAYER_ID, playerId)
                }
            }
                .apply {
                    NetflixActivity.addNetflixActivitySessionKey(
                        this,
                        NetflixActivitySessionKeyGenerator.generate("friendsActivity"),
                    )
                }
        }

        /**
         * List screens such as this one show the background and add no task flag.
         */
        fun launchBlockedPlayers(context: Context) {
            val intent = createIntent(
                context,
                socialViewType = SocialViewType.BLOCKED_PLAYERS,
                displayBackground = true,
            )
            context.startActivity(intent)
        }

        /**
         * Player screens require an id and set FLAG_ACTIVITY_NEW_TASK, so the call also works from
         * a non-activity context.
         */
        fun launchBlockPlayer(context: Context, playerId: String) {
            val intent = createIntent(
                context,
                socialViewType = SocialViewType.BLOCK_PLAYER,
                playerId = playerId,
                checkPlayerId = true,
            ).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }

        /**
         * Same pattern as launchBlockedPlayers: background shown, no player id.
         */
        fun launchFriendsList(context: Context) {
            val intent = createIntent(
                context,
                socialViewType = SocialViewType.FRIENDS_LIST,
                displayBackground = true,
            )
            context.startActivity(intent)
        }

        /**
         * Same pattern as launchBlockPlayer: player id required, new task, no background.
         */
        fun launchPlayerAction(context: Context, playerId: String) {
            val intent = createIntent(
                context,
                socialViewType = SocialViewType.PLAYER_ACTION,
                playerId = playerId,
                checkPlayerId = true,
            ).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }

        fun launchPrivacySettings(context: Context) {
            val intent = createIntent(
                context,
                socialViewType = SocialViewType.PRIVACY_SETTINGS,
                displayBackground = true,
            )
            context.startActivity(intent)
        }

        fun launchReportPlayer(context: Context, playerId: String) {
            val intent = createIntent(
                context,
                socialViewType = SocialViewType.REPORT_PLAYER,
                playerId = playerId,
                checkPlayerId = true,
            ).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    override val netflixActivityName: NetflixActivityName =
        NetflixActivityName.SocialWebViewActivity

    /**
     * Reports the end of a UI flow as this activity's result.
     */
    override val netflixActivityResult: NetflixActivityResult get() =
        NetflixActivityResult.EndUiFlow

    override val uiScreen: AppView get() = AppView.webView
}
