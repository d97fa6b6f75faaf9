/*
 * Shows the list of players the user has blocked. `launch` builds an intent tagged with a
 * generated session key and starts the activity. `onCreate` gets a BlockedPlayersViewModel built
 * from the social repo and this screen's AppView, listens to its events, and sets Compose content
 * that renders BlockedPlayersScreen from that view model. Refreshes pass the current network state
 * and run on start, on network change and on a Refresh event. `viewModel` must be assigned before
 * any of them runs.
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
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.blocked.BlockedPlayersEvent
import com.netflix.games.social.ui.blocked.BlockedPlayersViewModel
import com.netflix.games.social.ui.blocked.BlockedPlayersViewModelFactory
import com.netflix.games.social.ui.repo.SocialRepoProvider
import com.netflix.games.social.ui.screen.BlockedPlayersScreen
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.host.ActivityHost
import com.netflix.host.ProvideActivityHost
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.NetflixContainerWithSDKBackground
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.ConnectivityUtils
import com.netflix.ui.theme.AppTheme

class BlockedPlayersActivity : SdkBaseActivity() {

    companion object {
        fun launch(context: Context, newTask: Boolean = false) {
            val intent = Intent(context, BlockedPlayersActivity::class.java)
            // Starting an activity from a non-Activity context, such as the application context,
            // requires FLAG_ACTIVITY_NEW_TASK. Assigning `flags` replaces any flags, but a fresh
            // intent has none.
            if (newTask)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            NetflixActivity.addNetflixActivitySessionKey(
                intent,
                NetflixActivitySessionKeyGenerator.generate("blockedPlayersActivity")
            )
            context.startActivity(intent)
        }
    }

    /**
     * Assigned only in onCreate. Reading it earlier, as onNetworkChange or handleEvent would,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: BlockedPlayersViewModel

    /**
     * Created on first use by the composable tree, so one host serves every recomposition.
     */
    private val activityHost by lazy {
        ActivityHost.create(this)
    }
    private val repo: SocialRepo = SocialRepoProvider.provideSocialRepo()
    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName
        get() = NetflixActivityStateManager.NetflixActivityName.BlockedPlayersActivity
    override val netflixActivityResult: NetflixActivityResult
        get() = NetflixActivityResult.EndUiFlow

    override val uiScreen: AppView
        get() = AppView.gameSocialBlockedPlayersList

    @SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ViewModelProvider returns the stored instance across configuration changes, so the
        // factory runs only when none exists yet.
        viewModel = ViewModelProvider(
            this,
            BlockedPlayersViewModelFactory(
                repo,
                uiScreen
            )
        )[BlockedPlayersViewModel::class.java]
        // Bound to this activity's lifecycle: events arrive only while it is at least started, and
        // the observer is removed on destroy.
        viewModel.events.observe(this) {
            handleEvent(event = it)
        }

        setContent {
            Screen(activity = this)
        }
    }

    override fun onNetworkChange() {
        super.onNetworkChange()
        viewModel.refresh(ConnectivityUtils.getNetworkState(this))
    }

    /**
     * Refreshes on every return to the foreground, so changes made while away are picked up.
     */
    override fun onStart() {
        super.onStart()
        viewModel.refresh(ConnectivityUtils.getNetworkState(this))
    }

    private fun handleEvent(event: BlockedPlayersEvent) {
        when (event) {
            // Idle and Dismissed need no action here.
            BlockedPlayersEvent.Idle,
            BlockedPlayersEvent.Dismissed -> {}
            // Going through the dispatcher lets any registered back callbacks run before the
            // activity finishes.
            BlockedPlayersEvent.NavigateBack -> onBackPressedDispatcher.onBackPressed()
            BlockedPlayersEvent.Refresh -> viewModel.refresh(ConnectivityUtils.getNetworkState(this))
        }
    }

    /**
     * Wraps the screen, outermost first, in the activity host, app theme, surface and SDK
     * background container.
     */
    @Composable
    private fun Screen(activity: BlockedPlayersActivity) {
        ProvideActivityHost(activity.activityHost) {
            ThemeHost(activity = activity)
        }
    }

    @Composable
    private fun ThemeHost(activity: BlockedPlayersActivity) {
        AppTheme { theme ->
            ThemedSurface(activity = activity, theme = theme)
        }
    }

    @Composable
    private fun ThemedSurface(activity: BlockedPlayersActivity, theme: Theme) {
        Surface {
            Container(activity = activity)
        }
    }

    @Composable
    private fun Container(activity: BlockedPlayersActivity) {
        NetflixContainerWithSDKBackground {
            ContentBody(activity = activity)
        }
    }

    @Composable
    private fun ContentBody(activity: BlockedPlayersActivity) {
        BlockedPlayersScreen(activity.viewModel)
    }

}
