/*
 * Turns the view model's event stream into screens. The activity collects navigateTo while
 * started, and each event shows a dialog fragment, the profiles gate, an error dialog or another
 * activity, or finishes. Every screen shown first dismisses the dialog fragments already present.
 * The companion's start functions put a session key and one entry extra in the intent, and
 * startAuthFlow reads those extras once the configuration check calls back. The OAuth2 page
 * answers through onActivityResult, and its outcome signs in, goes back, or falls back to the
 * sign-in form.
 */
package com.netflix.mediaclient.ui.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.auth.accounttransfer.AccountTransferActivity
import com.netflix.mediaclient.ui.auth.login.LoginFragment
import com.netflix.mediaclient.ui.auth.register.AccountFoundDialogFragment
import com.netflix.mediaclient.ui.auth.register.ConfirmTrialDialogFragment
import com.netflix.mediaclient.ui.auth.register.RegisterFragment
import com.netflix.mediaclient.ui.auth.register.TrialOverDialogFragment
import com.netflix.mediaclient.ui.auth.welcome.WelcomeDialogFragment
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateFragment
import com.netflix.mediaclient.util.GameConfigurationChecks
import com.netflix.mediaclient.ui.auth.welcome.guestmode.WelcomeGuestDialogFragment
import com.netflix.mediaclient.ui.web_view.OAuth2LoginWebViewActivity
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import com.netflix.mediaclient.ui.sign_up.SignUpInfoActivity
import com.netflix.mediaclient.ui.sign_up.SignUpCopyUrlDialogFragment
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.identity.OAuth2PkceRequest
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.games.cl.DefaultClLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.netflix.nfgsdk.R
import kotlinx.coroutines.launch

/**
 * The sign-in and sign-up screens' host, started for login, the profile gate, trial confirmation
 * and the membership upsells. Each start names its entry in the intent; [SdkAuthViewModel] picks
 * the first screen from it and leads the flow, and this activity shows each screen it names, its
 * errors, and finishes when the flow is done.
 */
class SdkAuthActivity : SdkBaseActivity() {
    /**
     * The name reported on stop and the result handed to this activity's waiter on finish; the
     * result is always EndUiFlow, whatever the flow's outcome.
     */
    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.SdkAuthActivity
    override val netflixActivityResult: NetflixActivityResult = NetflixActivityResult.EndUiFlow
    override val uiScreen: AppView = AppView.ngdpUi

    /**
     * Created on first use; ViewModelProvider returns the same instance after a configuration
     * change, so the flow's state outlives recreation.
     */
    internal val viewModel: SdkAuthViewModel by lazy {
        ViewModelProvider(this, SdkAuthViewModelFactory(this))[SdkAuthViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A plain frame that only paints the background; the screens are dialog fragments, and the
        // profiles gate goes into the content view.
        setContentView(FrameLayout(this).apply { setBackgroundResource(R.color.binding_screen_background) })
        lifecycleScope.launch {
            // Events are collected only while the activity is started, when it can show dialogs
            // and commit fragments; collection begins again on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navigateTo.collect(::onEvent)
            }
        }
        // Only on a fresh start; after recreation the view model kept by the provider and the
        // restored fragments already hold the flow.
        if (savedInstanceState == null) {
            // A game signed by its maker must declare the shared store's permission and provider;
            // the flow starts once the check passes or the player has read its dialog.
            GameConfigurationChecks.getInstance(this).checkConfiguration(this, ::startAuthFlow)
        }
    }

    /**
     * Reads the intent's extras: a profile gate reason counts only by its presence, upsell sources
     * are read back from their names with valueOf, and the boolean flags default to false. valueOf
     * throws on a name that is not an UpsellSourceType constant.
     */
    private fun startAuthFlow() {
        viewModel.populateAuthFlowStatus(
            this,
            intent.hasExtra(EXTRA_PROFILE_GATE_REASON),
            intent.getStringExtra(EXTRA_UPSELL_SIGN_IN)?.let { UpsellSourceType.valueOf(it) },
            intent.getStringExtra(EXTRA_UPSELL_SIGN_UP)?.let { UpsellSourceType.valueOf(it) },
            intent.getBooleanExtra(EXTRA_UPSELL_REGISTER, false),
            intent.getBooleanExtra(EXTRA_CONFIRM_TRIAL, false),
        )
    }

    /**
     * Every event passes through here, including the FinishWithSuccess raised by onProfilesGate;
     * ShowLoading and ShowPinDialog need nothing from the activity.
     */
    private fun onEvent(event: SdkAuthViewModel.Event) {
        Log.d(TAG, "event %s", event)
        when (event) {
            is SdkAuthViewModel.Event.NavigateTo -> navigateTo(event.destination)
            is SdkAuthViewModel.Event.ShowError -> showError(event.status)
            is SdkAuthViewModel.Event.ShowServerError -> {
                // The registration form leaves its progress state before the dialog shows.
                resetForms()
                showErrorDialog(event.title, event.message, event.errorCode)
            }
            is SdkAuthViewModel.Event.ShowServerErrorWithChoice -> {
                // Over the form, which stays: the dialog's dismiss action ("Try again") shows it again.
                resetForms()
                AccountFoundDialogFragment.newInstance(event).show(supportFragmentManager, AccountFoundDialogFragment.TAG)
            }
            SdkAuthViewModel.Event.FinishWithSuccess -> {
                // A guest that signed in to a member account chooses what becomes of its progress.
                if (viewModel.shouldShowAccountTransfer()) {
                    // The transfer gets a fresh key, then this activity finishes and hands
                    // EndUiFlow to its own waiter.
                    AccountTransferActivity.startActivity(this, NetflixActivitySessionKeyGenerator.generate("accountTransfer"))
                }
                finish()
            }
            SdkAuthViewModel.Event.ShowLoading, is SdkAuthViewModel.Event.ShowPinDialog -> Unit
        }
    }

    private fun navigateTo(destination: SdkAuthViewModel.AuthFlow) {
        when (destination) {
            // Guest mode picks the guest welcome over the plain one.
            SdkAuthViewModel.AuthFlow.WELCOME ->
                if (viewModel.isGuestModeEnabled) show(WelcomeGuestDialogFragment(), WelcomeGuestDialogFragment.TAG)
                else show(WelcomeDialogFragment(), WelcomeDialogFragment.TAG)
            is SdkAuthViewModel.AuthFlow.LOGIN ->
                if (viewModel.isOAuth2LoginEnabled) startOAuth2Login(destination.loginBackPressFlow)
                else launchLoginScreen(null, null, destination.loginBackPressFlow)
            is SdkAuthViewModel.AuthFlow.REGISTER ->
                show(RegisterFragment.newInstance(destination.registerBackPressFlow, destination.prepopulateEmail), RegisterFragment.TAG)
            SdkAuthViewModel.AuthFlow.ACCOUNT_FOUND -> show(AccountFoundDialogFragment(), AccountFoundDialogFragment.TAG)
            SdkAuthViewModel.AuthFlow.CONFIRM_TRIAL -> show(ConfirmTrialDialogFragment(), ConfirmTrialDialogFragment.TAG)
            SdkAuthViewModel.AuthFlow.END_TRIAL -> show(TrialOverDialogFragment(), TrialOverDialogFragment.TAG)
            // Not a screen in itself: the profile is checked first.
            SdkAuthViewModel.AuthFlow.PROFILES_GATE -> onProfilesGate()
            SdkAuthViewModel.AuthFlow.COPY_URL -> show(SignUpCopyUrlDialogFragment(), SignUpCopyUrlDialogFragment.TAG)
            is SdkAuthViewModel.AuthFlow.SIGN_UP -> {
                // A non-member sees how to sign up or check the account; this flow ends here.
                SignUpInfoActivity.startActivity(this, netflixActivitySessionKey = "signUpInfo")
                // Finishing here hands EndUiFlow to this activity's waiter while the sign-up info
                // activity it started carries on.
                finish()
            }
            // Without a page of its own (the welcome's privacy link) it is the privacy statement
            // the registration config names.
            is SdkAuthViewModel.AuthFlow.WEB_BROWSER -> (destination.url ?: viewModel.registrationConfig.value?.ngpSignupInit
                ?.signupFlowState?.mode?.modeFields?.onNGPSignupRegistrationMode?.privacyStatementURL)?.let {
                // Reached only with a URL; with none from the step or the config, nothing opens
                // and the current screen stays.
                ExternalLinkActivity.startActivity(this, it, null, AppView.privacyPolicy, NetflixActivitySessionKeyGenerator.generate("authWebPage"))
            }
            else -> Log.w(TAG, "No screen for %s", destination)
        }
    }

    /**
     * After a sign-in the flow is done once the profile is ready to use (the sign-in selects one);
     * the profile list is then fetched again and the flow finishes; without one it finishes (a
     * guest's pending transfer, which keeps the profile from being ready, opens the transfer). A
     * flow started for the profile gate without a ready profile shows the profiles gate instead,
     * where the player chooses one; that ends the flow.
     */
    private fun onProfilesGate() {
        // Clears the dialogs first, so no old screen stays over the profiles gate or the finish.
        dismissScreens()
        viewModel.isProfileReadyToUse { ready ->
            runOnUiThread {
                when {
                    // Nothing is shown or finished here; the refresh is all this branch does.
                    ready -> viewModel.refreshProfilesList()
                    // Reached only from a profile gate start, whose reason extra is present
                    // whatever its value.
                    intent.hasExtra(EXTRA_PROFILE_GATE_REASON) -> showProfilesGate()
                    // The sign-in flow ends here too: a guest's pending transfer keeps the profile
                    // from being ready (UserManager.userState) until the transfer is done.
                    else -> onEvent(SdkAuthViewModel.Event.FinishWithSuccess)
                }
            }
        }
    }

    /** The profiles gate shown here refreshes its profiles when the network comes and goes. */
    override fun onNetworkChange() {
        (supportFragmentManager.findFragmentByTag(ProfilesGateFragment.TAG) as? ProfilesGateFragment)?.onNetworkChange()
    }

    private fun showProfilesGate() {
        // A second PROFILES_GATE step leaves the gate already shown in place instead of adding
        // another.
        if (supportFragmentManager.findFragmentByTag(ProfilesGateFragment.TAG) != null) return
        // Added into android.R.id.content, the container that setContentView filled, rather than
        // shown as a dialog.
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, ProfilesGateFragment(), ProfilesGateFragment.TAG)
            .commit()
    }

    /** Shows the sign-in form, filled with [email] and [password] when given. */
    fun launchLoginScreen(email: String?, password: String?, backPressFlow: LoginBackPressFlow) =
        show(LoginFragment.newInstance(backPressFlow, email, password), LoginFragment.TAG)

    /**
     * Signs in on the OAuth2 web page, where the config allows it: the server's PKCE handshake
     * names the page and its state; the page's answer (code and state) signs in. If the page
     * cannot open or gives no code, the refusal shows and the sign-in form takes its place; closing
     * it goes where Back goes.
     */
    private fun startOAuth2Login(backPressFlow: LoginBackPressFlow) {
        // Kept for onActivityResult, which uses it to decide where Back and failures lead once the
        // page answers.
        oAuth2BackPressFlow = backPressFlow
        // Dismisses the current screens before the handshake, so none shows while the page opens.
        dismissScreens()
        lifecycleScope.launch {
            // Suspends until the platform has a user agent; if none comes, neither the page nor a
            // form opens.
            val agent = NetflixPlatformProvider.waitForAgent(UserAgent::class.java) ?: return@launch
            // The handshake is a network call, so it runs on IO, off the main thread.
            val pkce = withContext(Dispatchers.IO) { OAuth2PkceRequest(agent.getGraphQLClient(), DefaultClLogger()).fetch() }
            val url = pkce.authorizationUrl
            // Needs both an OK status and a URL. Otherwise onOAuth2Failed gets the handshake's
            // status, which is still OK when only the URL is missing.
            if (pkce.statusCode == StatusCode.OK && url != null) {
                OAuth2LoginWebViewActivity.startActivityForResult(
                    this@SdkAuthActivity, url, viewModel.esn, NetflixActivitySessionKeyGenerator.generate("oAuth2Login"),
                )
            } else {
                onOAuth2Failed(pkce.statusCode)
            }
        }
    }

    /**
     * NONE until startOAuth2Login sets it.
     */
    private var oAuth2BackPressFlow = LoginBackPressFlow.NONE

    @Deprecated("The web page answers through the activity result")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != OAuth2LoginWebViewActivity.REQUEST_CODE) return
        val code = data?.getStringExtra(OAuth2LoginWebViewActivity.PARAM_AUTHORIZATION_CODE)
        val state = data?.getStringExtra(OAuth2LoginWebViewActivity.PARAM_STATE)
        // A sign-in needs RESULT_OK with both a code and a state. For example, RESULT_OK with a
        // code but no state is not a sign-in; it skips the cancel branch and reaches
        // onOAuth2Failed.
        if (resultCode == RESULT_OK && code != null && state != null) {
            viewModel.login(LoginParams.OAuth2LoginParams(code, state))
        } else if (resultCode == RESULT_CANCELED) {
            // The player closed the page: as Back on the sign-in form, back to the guest welcome,
            // otherwise out of the flow (no form shows that Back could stay on).
            viewModel.handleLoginBack(oAuth2BackPressFlow.takeIf { it == LoginBackPressFlow.BACK_TO_WELCOME_GUEST } ?: LoginBackPressFlow.BACK_TO_FINISH)
        } else {
            // resultToStatusCode turns the page's result code into the status that the failure is
            // reported with.
            onOAuth2Failed(OAuth2LoginWebViewActivity.resultToStatusCode(resultCode))
        }
    }

    private fun onOAuth2Failed(status: StatusCode) {
        // The failure is reported first, then an empty sign-in form opens with the saved Back
        // behaviour.
        viewModel.handleSignUpFailure(this, status)
        launchLoginScreen(null, null, oAuth2BackPressFlow)
    }

    /**
     * A refused step: the forms leave their progress state; a sign-in form shows an error that
     * names a field under that field, any other error is shown as a dialog with its code.
     */
    private fun showError(status: Status) {
        resetForms()
        // These four statuses name a field of the sign-in form; every other status always gets the
        // dialog.
        val inline = status == CommonStatus.UNRECOGNIZED_EMAIL || status == CommonStatus.INCORRECT_PASSWORD ||
            status == CommonStatus.INCORRECT_PHONE_NUMBER || status == CommonStatus.ACCOUNT_PASSWORD_NOT_SET
        // A field error with no form open would show nowhere, so it gets the dialog too; the
        // dialog's code is the status code's number.
        if (!inline || !hasForm()) {
            showErrorDialog(null, null, status.statusCode().value().toString())
        }
    }

    private fun hasForm() = supportFragmentManager.findFragmentByTag(LoginFragment.TAG) != null ||
        supportFragmentManager.findFragmentByTag(RegisterFragment.TAG) != null

    /**
     * Only the registration form has a reset; a sign-in form is left as it is.
     */
    private fun resetForms() {
        (supportFragmentManager.findFragmentByTag(RegisterFragment.TAG) as? RegisterFragment)?.reset()
    }

    private fun showErrorDialog(title: String?, message: String?, errorCode: String?) {
        // Joins the message, or a generic one, with the error-code line, separated by a blank
        // line; a null code leaves only the message.
        val text = listOfNotNull(
            message ?: getString(R.string.error_login_failure_unknown_message),
            errorCode?.let { getString(R.string.signin_error_code, it) },
        ).joinToString("\n\n")
        // The title falls back to a generic one, and the OK button only dismisses.
        AlertDialog.Builder(this)
            .setTitle(title ?: getString(R.string.error_login_failure_unknown_title))
            .setMessage(text)
            .setPositiveButton(R.string.signin_ok, null)
            .show()
    }

    /** Shows [fragment] as the flow's current screen, in place of the one before. */
    private fun show(fragment: DialogFragment, tag: String) {
        // Dismissing first keeps a single flow screen at a time.
        dismissScreens()
        fragment.show(supportFragmentManager, tag)
    }

    private fun dismissScreens() {
        // dismissAllowingStateLoss avoids the exception that a plain dismiss after the state is
        // saved would raise; fragments that are not dialogs stay.
        supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismissAllowingStateLoss() }
    }

    companion object {
        private const val TAG = "nf_sdkAuth"
        /**
         * The profile gate extra is only checked for presence; the reason's name is stored but
         * never read here.
         */
        const val EXTRA_PROFILE_GATE_REASON = "goToProfileGate"
        /**
         * EXTRA_CONFIRM_TRIAL and EXTRA_UPSELL_REGISTER hold booleans, and the two upsell keys
         * hold an UpsellSourceType name.
         */
        const val EXTRA_CONFIRM_TRIAL = "goToConfirmTrial"
        const val EXTRA_UPSELL_SIGN_IN = "upsellSignIn"
        const val EXTRA_UPSELL_SIGN_UP = "upsellSignUp"
        const val EXTRA_UPSELL_REGISTER = "goToUpsellRegister"

        /** Where an upsell to sign in or sign up was offered. */
        enum class UpsellSourceType { IN_GAME, MENU }

        /**
         * Builds the intent in a fixed order: the flags, then the session key, then the caller's
         * extras, which only add to it.
         */
        private fun start(context: Context, sessionKey: String, extras: Intent.() -> Unit = {}) {
            context.startActivity(
                Intent(context, SdkAuthActivity::class.java).apply {
                    // The SDK starts it from the application context as well as from activities.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // This is the key that NetflixActivity.onDestroy uses to resume the caller
                    // waiting in NetflixActivityResultHolder.
                    NetflixActivity.addNetflixActivitySessionKey(this, sessionKey)
                    extras()
                }
            )
        }

        /**
         * The start functions differ only in the extra they add, which picks the flow's entry; the
         * plain start adds none.
         */
        fun startSdkAuthActivity(context: Context, sessionKey: String) = start(context, sessionKey)

        fun startSdkAuthActivityForConfirmTrial(context: Context, sessionKey: String) =
            start(context, sessionKey) { putExtra(EXTRA_CONFIRM_TRIAL, true) }

        fun startSdkAuthActivityForProfileGate(context: Context, reason: ProfileGateReason, sessionKey: String) =
            start(context, sessionKey) { putExtra(EXTRA_PROFILE_GATE_REASON, reason.name) }

        fun startSdkAuthActivityForUpsellSignIn(activity: Context, uniqueSessionKey: String, source: UpsellSourceType) =
            start(activity, uniqueSessionKey) { putExtra(EXTRA_UPSELL_SIGN_IN, source.name) }

        fun startSdkAuthActivityForUpsellSignUp(activity: Context, uniqueSessionKey: String, source: UpsellSourceType) =
            start(activity, uniqueSessionKey) { putExtra(EXTRA_UPSELL_SIGN_UP, source.name) }

        fun startSdkAuthActivityForUpsellRegister(activity: Context, uniqueSessionKey: String) =
            start(activity, uniqueSessionKey) { putExtra(EXTRA_UPSELL_REGISTER, true) }
    }
}
