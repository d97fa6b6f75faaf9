/*
 * Shows the sign-up info dialog inside a Compose environment and theme, and turns the user's
 * choice into an activity result. Callers get the Intent from the companion builders, which attach
 * a generated session key and a full-screen flag. onCreate reads that flag back, registers the
 * back handler and sets the content. OK and back both end with RESULT_OK and finish, but only OK
 * starts a navigation session first, while help opens a separate activity and leaves this one
 * open.
 */
package com.netflix.mediaclient.ui.sign_up

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.material3.Surface
import androidx.compose.ui.graphics.Color
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.design.theme.AppTheme as NetflixComposeTheme
import com.netflix.environment.ComposeEnvironment
import com.netflix.environment.ProvideComposeEnvironment
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import com.netflix.mediaclient.util.ScreenUtils
import kotlin.lazy

/**
 * Hosts [SignUpInfoScreen]. Confirming with OK or pressing back finishes
 * the activity with [Activity.RESULT_OK].
 */
class SignUpInfoActivity : SdkBaseActivity() {
    /**
     * Lazy, so creation with this activity as context waits until setContent first reads value,
     * after super.onCreate, instead of running during construction.
     */
    private val composeEnvironment = lazy {
        ComposeEnvironment.create(this)
    }

    /**
     * Starts a navigation session from the OK button on this screen and ends it at once, before
     * the result is set and the activity finishes.
     */
    private val onOkClick: () -> Unit = {
        Logger.endSession(
            Logger.startSession(
                Navigate(
                    AppView.okButton,
                    AppView.signUpOrCheckAccount,
                    null,
                    null
                )
            )
        )

        setResult(
            Activity.RESULT_OK
        )

        finish()
    }

    /**
     * The help page opens in another activity under its own generated session key; this activity
     * is not finished and stays on the back stack.
     */
    private val onHelpClick: () -> Unit = {
        ExternalLinkActivity.startActivity(
            this,
            "https://www.streaming.example/help?source=android",
            null,
            AppView.help,
            NetflixActivitySessionKeyGenerator.generate("openHelp")
        )
    }

    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName =
        NetflixActivityStateManager.NetflixActivityName.SignUpInfoActivity

    override val netflixActivityResult: NetflixActivityResult
        get() = NetflixActivityResult.EndUiFlow

    override val uiScreen: AppView
        get() = AppView.signUpOrCheckAccount

    companion object {
        /**
         * Callers whose context is not an Activity should pass newTask = true, because Android
         * needs FLAG_ACTIVITY_NEW_TASK to start an activity from such a context.
         */
        fun startActivity(
            context: Context,
            fullScreen: Boolean = false,
            newTask: Boolean = false,
            netflixActivitySessionKey: String
        ) {
            context.startActivity(
                startActivityIntent(
                    context = context,
                    fullScreen = fullScreen,
                    newTask = newTask,
                    netflixActivitySessionKey = netflixActivitySessionKey
                )
            )
        }

        fun startActivityIntent(
            context: Context,
            fullScreen: Boolean = false,
            newTask: Boolean = false,
            netflixActivitySessionKey: String
        ): Intent {
            val intent = Intent(context, SignUpInfoActivity::class.java)

            if (newTask) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }

            // The caller's string goes through the generator before it is attached, so the stored
            // key is the generated value and not the raw argument.
            NetflixActivity.addNetflixActivitySessionKey(
                intent,
                NetflixActivitySessionKeyGenerator.generate(netflixActivitySessionKey)
            )

            // The flag is written even when it is false, so the extra is always present; a missing
            // extra would also read as false.
            intent.putExtra(
                FullScreenExtra,
                fullScreen
            )

            return intent
        }

        /**
         * Returns true if the [Intent] should make
         * the activity full-screen.
         */
        private fun hasFullScreenExtra(intent: Intent) =
            intent.getBooleanExtra(
                FullScreenExtra,
                false
            )

        /**
         * The builder and hasFullScreenExtra share this key, so renaming it keeps the writer and
         * the reader in step.
         */
        private const val FullScreenExtra = "extra_full_screen"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = getIntent()

        // Hides the status bar before any content is set.
        if (hasFullScreenExtra(intent)) {
            ScreenUtils
                .disableStatusBar(this)
        }

        /**
         * Callback considering back pressed event as okay status
         */
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                // This callback is registered with this activity as lifecycle owner and is enabled
                // from the start, so it takes over back handling for the screen; unlike OK, it
                // starts no navigation session.
                override fun handleOnBackPressed() {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        )

        // The environment is provided outermost so the theme and the screen can read it. The
        // transparent surface lets whatever lies behind the dialog card show through.
        setContent {
            ProvideComposeEnvironment(composeEnvironment.value) {
                NetflixComposeTheme { _ ->
                    Surface(
                        color = Color.Transparent
                    ) {
                        SignUpInfoScreen(
                            onOkClick = onOkClick,
                            onHelpClick = onHelpClick
                        )
                    }
                }
            }
        }
    }
}
