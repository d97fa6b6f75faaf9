/*
 * Shows the welcome dialog, using Compose to pick one of three screens: the registration screen
 * when the activity-scoped SdkAuthViewModel enables registration, the kids screen when kids mode
 * is on, and otherwise the default welcome screen. onCreateView must run before composition,
 * because it copies enableRegistration and creates the view models that the composables read. Kids
 * mode also changes onCreate and onCreateDialog to give a frameless full-screen window, while
 * onViewCreated sets the width for the other screens. Button clicks log analytics first, then hand
 * off to SdkAuthViewModel for trial, login or privacy.
 */
package com.netflix.mediaclient.ui.auth.welcome

import android.content.DialogInterface
import com.netflix.mediaclient.ui.auth.LoginBackPressFlow
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import com.netflix.design.theme.AppTheme
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.compose.ActivityHost
import com.netflix.compose.ProvideActivityHost
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.auth.welcome.kids.KidsWelcomeLogger
import com.netflix.mediaclient.ui.auth.welcome.kids.KidsWelcomeLoggerImpl
import com.netflix.mediaclient.ui.auth.welcome.kids.KidsWelcomeUi
import com.netflix.mediaclient.ui.auth.welcome.kids.KidsWelcomeViewModel
import com.netflix.mediaclient.ui.auth.welcome.kids.KidsWelcomeViewModelFactory
import com.netflix.mediaclient.ui.gdp.viewmodel.Async
import com.netflix.mediaclient.ui.kids.KidsConfig
import com.netflix.mediaclient.ui.kids.KidsConfigImpl
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import com.netflix.nfgsdk.internal.qoe.api.QoeApi
import com.netflix.nfgsdk.internal.qoe.api.navigation.NavigationLogger

/**
 * Welcome dialog: shows the registration screen, the kids screen or the default welcome screen.
 */
class WelcomeDialogFragment : NetflixDialogFragment() {

    private lateinit var viewModel: SdkAuthViewModel
    /**
     * Copied from the view model in onCreateView and false until then; both WelcomeContent and
     * onViewCreated branch on it.
     */
    private var enableRegistration: Boolean = false

    private val kidsConfig: KidsConfig by lazy {
        KidsConfigImpl(requireContext())
    }
    /**
     * Lazy, so kids mode is read once per fragment instance; the first read is in onCreate, after
     * the fragment is attached, so requireContext succeeds.
     */
    private val isKidsMode: Boolean by lazy {
        kidsConfig.isKidsModeEnabled()
    }

    /**
     * Set only when isKidsMode is true; WelcomeContent reads it only in the kids branch.
     */
    private lateinit var kidsViewModel: KidsWelcomeViewModel

    private val activityHost: ActivityHost by lazy {
        ActivityHost.of(requireActivity())
    }

    private val kidsWelcomeLogger: KidsWelcomeLogger by lazy {
        KidsWelcomeLoggerImpl(Logger)
    }

    // Themed content: registration, kids or default welcome screen
    @Composable
    private fun ScreenContent(
        onGetStarted: () -> Unit,
        onSignIn: () -> Unit,
        onPrivacy: () -> Unit
    ) {
        AppTheme { theme ->
            WelcomeContent(
                onGetStarted = onGetStarted,
                onSignIn = onSignIn,
                onPrivacy = onPrivacy,
                theme = theme
            )
        }
    }

    @Composable
    private fun WelcomeContent(
        onGetStarted: () -> Unit,
        onSignIn: () -> Unit,
        onPrivacy: () -> Unit,
        theme: Theme
    ) {
        // Registration is checked first, so it wins even when kids mode is also on.
        val showMdxUi = enableRegistration
        if (showMdxUi) {
            KrakenWelcomeLoginScreen(
                onRegisterClick = onGetStarted,
                onSignInClick = onSignIn,
                onPrivacyClick = onPrivacy
            )
            return
        }

        if (isKidsMode) {
            val kidsImageData = kidsViewModel.kidsImageData.collectAsState()
            // Only a loaded Success yields data; Loading, Fail and Uninitialized all give null, so
            // imageUrl is null until the fetch succeeds.
            val kidsImageUrlData = when (val data = kidsImageData.value) {
                is Async.Success -> { data.invoke() }
                is Async.Loading -> { null }
                is Async.Fail -> { null }
                Async.Uninitialized -> { null }
            }
            val imageUrl = kidsImageUrlData?.imageUrl
            val defaultBillboardUrl = kidsViewModel.getDefaultBillboardUrl()

            // The kids buttons use this fragment's own handlers, which log through
            // kidsWelcomeLogger; the onGetStarted, onSignIn and onPrivacy callbacks are not used
            // in this branch.
            KidsWelcomeUi(
                onNextClick = { onNextClick(this) },
                onPrivacyClick = { onPrivacyPolicyClick(this) },
                primaryImageUrl = imageUrl,
                secondaryImageUrl = defaultBillboardUrl,
                onResult = { success ->
                    onServerImageLoad(this, kidsImageUrlData, success)
                }
            )
            return
        }

        // On the default screen the next button signs in; there is no Get Started action.
        WelcomeUi(
            onNextClick = onSignIn,
            onPrivacyClick = onPrivacy
        )
    }

    @Composable
    private fun DialogContent(onGetStarted: () -> Unit, onSignIn: () -> Unit, onPrivacy: () -> Unit) {
        // Makes the activity host available to every screen composed below.
        ProvideActivityHost(activityHost) {
            ScreenContent(onGetStarted, onSignIn, onPrivacy)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isKidsMode) {
            // The style has to be set here, because the dialog is built after onCreate.
            setStyle(
                STYLE_NO_FRAME,
                android.R.style.Theme_Material_Light_NoActionBar_Fullscreen
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        if (isKidsMode) {
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Passing false lets the kids content draw behind the system bars.
            dialog.window?.let { window ->
                WindowCompat.setDecorFitsSystemWindows(window, false)
            }
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val activity = requireActivity()
        val viewModelFactory = SdkAuthViewModelFactory(activity)
        // Scoping to the activity shares this view model instance with anything else that requests
        // it from the same activity.
        viewModel = ViewModelProvider(activity, viewModelFactory).get(SdkAuthViewModel::class.java)
        enableRegistration = viewModel.enableRegistration

        if (isKidsMode) {
            val kidsViewModelFactory = KidsWelcomeViewModelFactory(requireActivity())
            kidsViewModel = ViewModelProvider(
                requireActivity(), kidsViewModelFactory
            ).get(KidsWelcomeViewModel::class.java)
        }

        // Kids mode logs through the kids logger; otherwise a navigation to nmLanding is logged,
        // but only when a QoE API and its navigation logger exist.
        if (isKidsMode) {
            kidsWelcomeLogger.onDialogShown(requireActivity() as NetflixActivity)
        } else {
            QoeApi.current()?.navigationLogger()?.let {
                NavigationLogger.logNavigation(it, requireActivity() as NetflixActivity, AppView.nmLanding)
            }
        }

        // The Navigate session is ended right after it starts, so the navigation is recorded as a
        // single event before the view model acts and the dialog closes.
        val onGetStartedClicked = {
            Logger.endSession(Logger.startSession(Navigate(AppView.getStartedButton, AppView.nmLanding, null, null)))
            viewModel.handleTrial()
            dismiss()
        }

        val onSignInClicked = {
            Logger.endSession(Logger.startSession(Navigate(AppView.signInButton, AppView.nmLanding, null, null)))
            viewModel.handleLogin()
            dismiss()
        }

        // Unlike the other two actions, privacy leaves the dialog open.
        val onPrivacyPolicyClick: () -> Unit = {
            Logger.logEvent(Selected(AppView.privacyPolicy, AppView.nmLanding, CommandValue.SelectCommand, null))
            viewModel.handlePrivacy(null)
        }

        return ComposeView(requireContext()).apply {
            setContent {
                DialogContent(onGetStartedClicked, onSignInClicked, onPrivacyPolicyClick)
            }
        }
    }

    /**
     * Kids next button: logs the click, starts login, then closes the dialog.
     */
    private fun onNextClick(fragment: WelcomeDialogFragment) {
        fragment.kidsWelcomeLogger.onNextButtonClick(fragment.activity as NetflixActivity)
        fragment.viewModel.handleLogin()
        fragment.dismiss()
    }

    private fun onPrivacyPolicyClick(fragment: WelcomeDialogFragment) {
        fragment.kidsWelcomeLogger.onPrivacyClick()
        fragment.viewModel.handlePrivacy(null)
    }

    /**
     * Reports whether the server image loaded, with its tracking info; when no data was fetched,
     * null tracking info is passed.
     */
    private fun onServerImageLoad(
        fragment: WelcomeDialogFragment,
        kidsImageUrlData: KidsImageUrlData?,
        success: Boolean
    ) {
        fragment.kidsWelcomeLogger.onServerImageLoad(
            success,
            kidsImageUrlData?.trackingInfo
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration uses 95 with 840 and the default screen 95 with 360; kids mode skips this
        // call and keeps the full-screen layout from onCreateDialog.
        if (enableRegistration) {
            this.setWidthPercent(95, 840)
        } else if (!isKidsMode) {
            this.setWidthPercent(95, 360)
        }
    }

    /** Back or a tap outside ends the flow, as the view model's back handling ends it. */
    override fun onCancel(dialog: DialogInterface) = viewModel.handleLoginBack(LoginBackPressFlow.BACK_TO_FINISH)

    companion object {
        // Tag string kept with the companion so callers can refer to this dialog by name.
        const val TAG = "WelcomeDialogFragment_TAG"
    }
}
