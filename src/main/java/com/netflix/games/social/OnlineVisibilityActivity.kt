/*
 * Hosts the online visibility screen as an SDK activity. onCreate builds the view model from the
 * social repo and this screen's AppView, routes its UI events to handleEvent, and sets a Compose
 * tree that nests the CML screen host, the Netflix theme, a surface and the SDK background around
 * OnlineVisibilityScreen. The view model is refreshed with current connectivity on start, on
 * network changes and on Refresh events, so it must be set in onCreate before any of those run.
 */
package com.netflix.games.social

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.cml.CMLEventScreenHost
import com.netflix.cml.ProvideCMLEventScreenHost
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.data.SocialRepoProvider
import com.netflix.games.social.ui.onlinevisibility.OnlineVisibilityScreen
import com.netflix.games.social.ui.visibility.OnlineVisibilityEvent
import com.netflix.games.social.ui.visibility.OnlineVisibilityViewModel
import com.netflix.games.social.ui.visibility.OnlineVisibilityViewModelFactory
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.NetflixContainerWithSDKBackground
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.ConnectivityUtils
import com.netflix.ui.theme.NetflixTheme

class OnlineVisibilityActivity : SdkBaseActivity() {

    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName =
        NetflixActivityStateManager.NetflixActivityName.OnlineVisibilityActivity

    private lateinit var viewModel: OnlineVisibilityViewModel
    /**
     * Built on first access, which happens during composition inside setContent, after
     * super.onCreate has run.
     */
    private val screenHost: CMLEventScreenHost by lazy { CMLEventScreenHost.create(this) }
    /**
     * Fetched when the activity object is constructed, before onCreate, and handed to the view
     * model factory.
     */
    private val socialRepo: SocialRepo = SocialRepoProvider.provideSocialRepo()

    override val uiScreen: AppView get() {
        return AppView.gameSocialOnlineVisibility
    }

    override val netflixActivityResult: NetflixActivityResult get() {
        return NetflixActivityResult.EndUiFlow
    }

    @SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModelFactory = OnlineVisibilityViewModelFactory(socialRepo, uiScreen)
        // ViewModelProvider keeps one instance per activity across configuration changes, so the
        // factory only builds it the first time.
        viewModel = ViewModelProvider(this, viewModelFactory)[OnlineVisibilityViewModel::class.java]
        viewModel.uiEvents().observe(this) { event ->
            handleEvent(event)
        }
        setContent {
            OnlineVisibilityContent()
        }
    }

    /**
     * Handle view model events.
     */
    private fun handleEvent(event: OnlineVisibilityEvent) {
        when (event) {
            OnlineVisibilityEvent.Idle -> {
                // no-op
            }

            OnlineVisibilityEvent.NavigateBack -> {
                // Goes through the dispatcher rather than finish(), so registered back callbacks
                // get the first chance to handle it.
                onBackPressedDispatcher.onBackPressed()
            }

            OnlineVisibilityEvent.Ignored -> {
                // no-op
            }

            OnlineVisibilityEvent.Refresh -> {
                // Connectivity is read when the event arrives, so a refresh requested while
                // offline passes false.
                viewModel.refresh(ConnectivityUtils.isNetworkConnected(this))
            }
        }
    }
    override fun onNetworkChange() {
        super.onNetworkChange()
        viewModel.refresh(ConnectivityUtils.isNetworkConnected(this))
    }

    /**
     * Called when the Activity becomes visible to the user.
     */
    override fun onStart() {
        super.onStart()
        // Runs after onCreate has set viewModel, and again each time the activity returns to the
        // foreground.
        viewModel.refresh(ConnectivityUtils.isNetworkConnected(this))
    }

    @Composable
    private fun OnlineVisibilityContent() {
        ProvideCMLEventScreenHost(screenHost) {
            ThemedContent()
        }
    }

    @Composable
    private fun ThemedContent() {
        NetflixTheme {
            ThemeContent(it)
        }
    }

    @Composable
    private fun ThemeContent(theme: Theme) {
        Surface {
            NetflixContainerContent()
        }
    }

    @Composable
    private fun NetflixContainerContent() {
        NetflixContainerWithSDKBackground {
            ScreenContent()
        }
    }

    @Composable
    private fun ScreenContent() {
        OnlineVisibilityScreen(viewModel)
    }

    companion object {
        fun start(context: Context, newTask: Boolean = false) {
            val intent = Intent(context, OnlineVisibilityActivity::class.java)
            if (newTask) {
                // Required when context is not an Activity, since Android will not start an
                // activity from such a context without FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // Attaches a freshly generated session key, built from a fixed tag, before the intent
            // is started.
            NetflixActivity.addNetflixActivitySessionKey(
                intent,
                NetflixActivitySessionKeyGenerator.generate("onlineVisibilityActivity")
            )
            context.startActivity(intent)
        }
    }
}
