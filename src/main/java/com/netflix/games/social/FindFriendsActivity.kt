/*
 * Runs the find-friends screen as a Compose activity driven by FindFriendsViewModel. onCreate gets
 * the view model, subscribes to its navigation events and then sets the composable tree, which
 * wraps FindFriendsScreen in environment, theme, surface and background layers. The current
 * network state is pushed into the view model on start, on each network change and on a Retry
 * event.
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
import com.netflix.environment.ProvideUiEnvironment
import com.netflix.environment.UiEnvironment
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.repo.SocialRepoProvider
import com.netflix.games.social.ui.screen.FindFriendsScreen
import com.netflix.games.social.ui.viewmodel.FindFriendsViewModel
import com.netflix.games.social.ui.viewmodel.FindFriendsViewModelFactory
import com.netflix.games.social.ui.viewmodel.SocialNavigationEvent
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.NetflixContainerWithSDKBackground
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.ConnectivityUtils
import com.netflix.ui.theme.AppTheme

public class FindFriendsActivity : SdkBaseActivity() {

    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName
        get() = NetflixActivityStateManager.NetflixActivityName.FindFriendsActivity

    override val netflixActivityResult: NetflixActivityResult
        get() = NetflixActivityResult.EndUiFlow

    override val uiScreen: AppView
        get() = AppView.gameSocialFindFriends

    /**
     * Deferred until the composition first reads it, so UiEnvironment.from gets the activity once
     * it is running rather than while it is being constructed.
     */
    private val uiEnvironment by lazy { UiEnvironment.from(this) }

    /**
     * Resolved when the activity object is constructed, before onCreate, and passed to the view
     * model factory.
     */
    private val socialRepo: SocialRepo = SocialRepoProvider.getSocialRepo()

    /**
     * Must be assigned in onCreate before any other member reads it, because reading a lateinit
     * property before assignment throws.
     */
    private lateinit var viewModel: FindFriendsViewModel

    @SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider returns the instance kept for this activity across configuration
        // changes and calls the factory only when none exists yet.
        viewModel = ViewModelProvider(
            this,
            FindFriendsViewModelFactory(socialRepo, uiScreen),
        )[FindFriendsViewModel::class.java]

        // Subscribed with the activity as lifecycle owner, which ties event delivery to this
        // activity's lifecycle.
        viewModel.navigationEvents.observe(this) { handleCollectorEvent(it) }

        setContent {
            Content()
        }
    }

    public override fun onNetworkChange() {
        super.onNetworkChange()
        viewModel.onNetworkStateChanged(ConnectivityUtils.getNetworkState(this))
    }

    override fun onStart() {
        super.onStart()
        // Re-reads connectivity on every start so the view model begins from the current network
        // state, including changes made while the activity was in the background.
        viewModel.onNetworkStateChanged(ConnectivityUtils.getNetworkState(this))
    }

    private fun handleCollectorEvent(collector: SocialNavigationEvent) {
        when (collector) {
            SocialNavigationEvent.Exit -> sendFinishNetflixActivitiesBroadcast()
            SocialNavigationEvent.Back -> onBackPressedDispatcher.onBackPressed()
            // Already on the find friends screen.
            SocialNavigationEvent.OpenFindFriends -> {}
            // Retry repeats the connectivity read from onStart, so the view model reacts as if the
            // network state had just changed.
            SocialNavigationEvent.Retry -> viewModel.onNetworkStateChanged(ConnectivityUtils.getNetworkState(this))
        }
    }

    @Composable
    private fun Content() {
        ProvideUiEnvironment(
            environment = uiEnvironment,
            content = { Body() },
        )
    }

    @Composable
    private fun Body() {
        AppTheme {
            ThemedScaffold(theme = it)
        }
    }

    @Composable
    private fun ThemedScaffold(theme: Theme) {
        Surface(
            content = {
                Root()
            },
        )
    }

    @Composable
    private fun Root() {
        NetflixContainerWithSDKBackground(
            content = { Screen() },
        )
    }

    @Composable
    private fun Screen() {
        FindFriendsScreen(viewModel = viewModel)
    }

    public companion object {
        /**
         * Launches from any Context; pass isNewTask as true when the context is not an Activity,
         * since Android then requires FLAG_ACTIVITY_NEW_TASK.
         */
        public fun start(context: Context, isNewTask: Boolean = false) {
            val intent = Intent(context, FindFriendsActivity::class.java)
            if (isNewTask) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            NetflixActivity.addNetflixActivitySessionKey(
                intent,
                NetflixActivitySessionKeyGenerator.generate("findFriendActivity"),
            )
            context.startActivity(intent)
        }
    }
}
