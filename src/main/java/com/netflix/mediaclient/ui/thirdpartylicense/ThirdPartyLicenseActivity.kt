/*
 * Shows the third-party license screen as a Compose activity whose top bar has a single back
 * button that closes it. Callers start it through the companion's startActivity, which puts a
 * generated session key on the intent. onCreate sets content as a chain of wrappers: a lazily
 * created environment provider, then the app theme, then a scaffold. Because of that order, the
 * license screen and the back button render inside both the environment and the theme.
 */
package com.netflix.mediaclient.ui.thirdpartylicense

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import com.netflix.cl.model.AppView
import com.netflix.environment.ComposeEnvironment as ActivityEnvironment
import com.netflix.environment.ProvideComposeEnvironment as ProvideActivityEnvironment
import com.netflix.hawkins.consumer.component.icon.ThemedIconImage as Icon
import com.netflix.hawkins.consumer.component.scaffold.MetricScaffold as Scaffold
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.design.theme.AppTheme

class ThirdPartyLicenseActivity : SdkBaseActivity() {
    /**
     * These overrides return fixed values to the base class; none of them depends on activity
     * state.
     */
    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName =
        NetflixActivityStateManager.NetflixActivityName.SignUpInfoActivity
    override val netflixActivityResult: NetflixActivityResult
        get() = NetflixActivityResult.EndUiFlow
    override val uiScreen: AppView
        get() = AppView.signupPrompt

    companion object {
        /**
         * The caller's key is not attached as given: it first goes through
         * NetflixActivitySessionKeyGenerator.generate, and the result is added to the intent.
         */
        fun startActivity(
            context: Context,
            newTask: Boolean = false,
            netflixActivitySessionKey: String,
        ) {
            val intent = Intent(context, ThirdPartyLicenseActivity::class.java)
            if (newTask) {
                // This assignment replaces any earlier flags instead of combining with them.
                // Android needs this flag when the context is not an Activity, such as an
                // application context.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            NetflixActivity.addNetflixActivitySessionKey(intent, NetflixActivitySessionKeyGenerator.generate(netflixActivitySessionKey))
            context.startActivity(intent)
        }
    }

    /**
     * The environment is built on the first read of value, which happens during the first
     * composition inside MetricsContent, after super.onCreate has run. Later recompositions reuse
     * that same instance.
     */
    private val metrics = lazy { createMetrics(activity = this) }

    private fun createMetrics(activity: ThirdPartyLicenseActivity): ActivityEnvironment =
        ActivityEnvironment.create(activity)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = this
        setContent {
            MetricsContent(activity)
        }
    }

    @Composable
    private fun MetricsContent(activity: ThirdPartyLicenseActivity) {
        // The provider sits outermost, so the theme and everything inside the scaffold can read
        // this activity's environment.
        ProvideActivityEnvironment(activity.metrics.value) {
            ThemeWrapper(activity)
        }
    }

    @Composable
    private fun ThemeWrapper(activity: ThirdPartyLicenseActivity) {
        // The provided theme is not needed by the screen itself
        AppTheme {
            ScreenContent(activity)
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun ScreenContent(activity: ThirdPartyLicenseActivity) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        BackButtonContent(activity)
                    },
                )
            },
        ) {
            // The scaffold's content parameter is forwarded unchanged, leaving it to the license
            // screen to apply.
            ThirdPartyLicenseScreen(it)
        }
    }

    private fun finishActivity(activity: ThirdPartyLicenseActivity) {
        // Finishing pops this activity, so the user returns to whatever screen launched it.
        activity.finish()
    }

    @Composable
    private fun BackButtonContent(activity: ThirdPartyLicenseActivity) {
        // contentDescription is null, so accessibility services announce no label for this button.
        IconButton(
            onClick = {
                finishActivity(activity)
            },
            content = {
                Icon(
                    icon = HawkinsIcon.back,
                    contentDescription = null,
                )
            },
        )
    }
}
