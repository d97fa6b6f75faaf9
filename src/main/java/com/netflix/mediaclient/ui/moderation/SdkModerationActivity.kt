/*
 * Shows a moderation screen for a ModerationMessage passed in the launch intent, and acts as the
 * ModerationActionHandler through which the view model reaches the UI. onCreate reads the message,
 * builds the view model with the user agent and a logo config string, makes this activity its
 * handler, and routes back presses to it. It then sets Compose content that nests the host
 * environment, theme, surface and SDK background around ModerationScreen. onNewIntent reuses the
 * same view model and only swaps in the new message.
 */
package com.netflix.mediaclient.ui.moderation

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.environment.ComposeEnvironment as HostEnvironment
import com.netflix.environment.ProvideComposeEnvironment as ProvideHostEnvironment
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag as LogTagHolder
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.currentPlatformClientContext
import com.netflix.mediaclient.service.metricContext
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.NetflixContainerWithSDKBackground
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.doCheckAuth
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import com.netflix.mediaclient.util.UrlBuilder
import com.netflix.mediaclient.util.collectVersions
import com.netflix.mediaclient.util.PreferenceUtils.getStringPref as getConfigString
import com.netflix.theme.compose.ThemeHost as ScopedThemeProvider

class SdkModerationActivity : SdkBaseActivity(), ModerationActionHandler {

    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName =
        NetflixActivityStateManager.NetflixActivityName.SdkModerationActivity
    /**
     * Reads the lateinit viewModel, so reading it before onCreate assigns the view model throws
     * UninitializedPropertyAccessException.
     */
    override val uiScreen: AppView get() = viewModel.parentView
    override val netflixActivityResult: NetflixActivityResult get() =
        NetflixActivityResult.EndUiFlow

    private lateinit var viewModel: ModerationViewModel
    /**
     * Kept so onNewIntent can turn back interception on again. It stays null until onCreate
     * registers it.
     */
    private var backPressedCallback: OnBackPressedCallback? = null
    /**
     * Lazy, so the environment is created on first composition, when the activity already exists.
     */
    private val hostEnvironment: HostEnvironment by lazy { HostEnvironment.create(this) }

    override fun checkPlayerAccess() {
        doCheckAuth()
    }

    @Composable
    private fun ModerationHost() {
        ProvideHostEnvironment(hostEnvironment) {
            ThemeHost()
        }
    }

    @Composable
    private fun ThemeHost() {
        ScopedThemeProvider {
            ThemedContent(it)
        }
    }

    @Composable
    private fun ThemedContent(t: Theme) {
        Surface {
            ModerationContainer()
        }
    }

    /**
     * True leaves the activity alive and sends its whole task to the background. False destroys
     * the activity.
     */
    override fun dismiss(moveTaskToBack: Boolean) {
        if (moveTaskToBack)
            moveTaskToBack(true)
        else
            finish()
    }

    @Composable
    private fun ModerationContainer() {
        NetflixContainerWithSDKBackground {
            ModerationScreenView()
        }
    }

    @Composable
    private fun ModerationScreenView() {
        ModerationScreen(viewModel)
    }

    override fun showToast(messageResId: Int) {
        Toast.makeText(this, resources.getText(messageResId), Toast.LENGTH_LONG).show()
    }

    override fun showCommunityGuidelines(playerId: String?) {
        // The metric context is added only when a platform client context exists, and version info
        // is gathered from this activity.
        val url = UrlBuilder.buildUrl(
            url = "https://help.netflix.com/legal/gamescommunityguidelines",
            metricContext = currentPlatformClientContext()?.metricContext,
            versions = collectVersions(this),
        )

        // The playerId may be null. Each opening gets a fresh session key and is tagged with the
        // communityGuideline view.
        ExternalLinkActivity.startActivity(
            this@SdkModerationActivity,
            url,
            playerId,
            AppView.communityGuideline,
            NetflixActivitySessionKeyGenerator.generate("openCommunityGuidelines"),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.log(logTag, "onCreate called")
        super.onCreate(savedInstanceState)

        var m: ModerationMessage? = null
        // API 33 and above use the typed overload. Older releases only have the untyped one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            m = intent.getParcelableExtra("moderation_message", ModerationMessage::class.java)
        else
            m = intent.getParcelableExtra("moderation_message")

        // With no message there is nothing to show, so the activity finishes before any view model
        // or content is built.
        if (m == null) {
            finish()
            return
        }

        // The agent is null when there is no platform property or registry. If a registry exists
        // but returns no UserAgent, requireNotNull throws IllegalArgumentException.
        val agent: com.netflix.mediaclient.service.user.UserAgent? =
            NetflixPlatformProvider.netflixPlatformProperty?.agentRegistry?.let {
                requireNotNull(it.getAgent(UserAgent::class.java)) as UserAgent
            }

        val factory = ModerationViewModelFactory(
            m,
            agent,
            ModerationCLImpl(),
            this,
            getConfigString(application, "netflixGameLogoUrlForDiscoveryMenu", null),
        )
        // On a configuration change the provider returns the retained view model, and the factory
        // is only used the first time.
        viewModel = ViewModelProvider(this, factory).get(ModerationViewModel::class.java)
        // A view model kept over a recreation acts on this activity, not the destroyed one.
        viewModel.handler = this

        // The callback is tied to this activity's lifecycle and starts enabled. While it is
        // enabled, every back press goes to the view model instead of the default back behaviour.
        backPressedCallback = onBackPressedDispatcher.addCallback(this, true) { viewModel.handleBackPressed() }

        setContent {
            ModerationHost()
        }
    }

    override fun onNewIntent(intent: Intent) {
        Log.log(logTag, "onNewIntent called")
        super.onNewIntent(intent)
        // Replacing the stored intent makes later reads of intent see the new extras.
        setIntent(intent)

        var m: ModerationMessage? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            m = intent.getParcelableExtra("moderation_message", ModerationMessage::class.java)
        else
            m = intent.getParcelableExtra("moderation_message")

        if (m == null) {
            finish()
            return
        }

        viewModel.setMessage(m)
        // Re-enables back interception for the new message, whatever state the callback was left
        // in.
        backPressedCallback?.isEnabled = true
    }

    /**
     * The companion also serves as the log tag holder that provides logTag.
     */
    companion object : LogTagHolder("SdkModerationActivity") {
        fun startSdkModerationActivity(context: Context, netflixActivitySessionKey: String, message: ModerationMessage) {
            Log.log(logTag, "Start SdkModerationActivity")
            context.startActivity(
                Intent(context, SdkModerationActivity::class.java).apply {
                    // NEW_TASK allows starting from a non-activity context. CLEAR_TOP removes any
                    // activities above an existing instance in its task.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    NetflixActivity.addNetflixActivitySessionKey(this, netflixActivitySessionKey)
                    putExtra("moderation_message", message)
                }
            )
        }

    }
}
