/*
 * Runs the sign-in dialog. onCreateView binds the form, fills it from the arguments, wires every
 * control and listens to the activity-scoped SdkAuthViewModel for the country code and error
 * events. submit checks the fields, logs a navigate, sets loading and asks RecaptchaRequestHandler
 * for a response; its callback passes the credentials to viewModel.login. A ShowError event comes
 * back through navigateTo to onLoginError, which clears loading and marks the failing field.
 * isLoading and the nullable binding are shared: loading blocks submit and system back, and a null
 * binding makes helpers return early.
 */
package com.netflix.mediaclient.ui.auth.login

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.keyboard.KeyboardUtils
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.ui.auth.LoginBackPressFlow
import com.netflix.mediaclient.ui.auth.RecaptchaManager
import com.netflix.mediaclient.ui.auth.RecaptchaRequestHandler
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.auth.login.phone.CountrySelectorTakeoverDialogFragment
import com.netflix.mediaclient.ui.auth.login.phone.PhoneCode
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.CompositeMetricsCollectorBuilder as LoginFormKrakenBinding
import kotlinx.coroutines.launch

/**
 * The sign-in form on its binding, [LoginFormKrakenBinding], after the registration form and the
 * sign-in view model's calls. Sign in stays
 * off until both fields hold text. On sign in the form asks reCAPTCHA for a token (the token and
 * the time taken go with the sign-in; a refusal's error code does not, as the sign-in input's key
 * for it is a hidden string) and hands the login id and password to the view model; a refused sign-in shows its inline error or, through the host, the refusal. The form also
 * offers registration while the game's trial is on, the country picker, and back as the flow that
 * opened it says. (The code names no help or forgotten-password page for it: hidden.)
 */
class LoginFragment : NetflixDialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView. Helpers read it through a null check, so
     * callbacks that arrive after the view is gone do nothing.
     */
    private var binding: LoginFormKrakenBinding? = null
    /**
     * Taken from the activity's provider, so the country list, which asks the same activity, gets
     * the same instance.
     */
    private lateinit var viewModel: SdkAuthViewModel
    /**
     * NONE hides the back button and makes onBack a no-op; any other value is passed on to
     * handleLoginBack.
     */
    private var backPressFlow = LoginBackPressFlow.NONE
    private var isPasswordShown = false
    /**
     * True from a valid submit until a ShowError event. While true, sign in stays disabled and
     * system back does nothing.
     */
    private var isLoading = false
    /**
     * Null until the view model's currentCountryCode emits. Until then a login sends no country
     * code or ISO code, and the picker opens on the locale's region.
     */
    private var countryCode: PhoneCode? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val activity = requireActivity()
        viewModel = ViewModelProvider(activity, SdkAuthViewModelFactory(activity))[SdkAuthViewModel::class.java]
        // A missing argument falls back to NONE; a name that matches no LoginBackPressFlow
        // constant makes valueOf throw IllegalArgumentException.
        backPressFlow = LoginBackPressFlow.valueOf(requireArguments().getString(ARG_BACK_PRESS_FLOW, LoginBackPressFlow.NONE.name))
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val root = inflater.inflate(R.layout.login_form_kraken, container, false)
        val form = LoginFormKrakenBinding.bind(root)
        binding = form
        // newInstance stores null when no email or password is given, so getString returns null
        // and the field stays empty.
        arguments?.getString(ARG_EMAIL)?.let { form.loginEmail.setText(it) }
        arguments?.getString(ARG_PASSWORD)?.let { form.loginPassword.setText(it) }

        // Any edit in either field hides both inline errors, restores both normal backgrounds and
        // rechecks whether sign in is allowed.
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                form.emailInlineError.visibility = View.GONE
                form.passwordInlineError.visibility = View.GONE
                form.emailHolder.setBackgroundResource(R.drawable.login_input_background)
                form.passwordHolder.setBackgroundResource(R.drawable.login_input_background)
                updateSubmitEnabled()
            }

            override fun afterTextChanged(s: Editable?) {}
        }
        form.loginEmail.addTextChangedListener(watcher)
        form.loginPassword.addTextChangedListener(watcher)
        form.loginEmail.setOnFocusChangeListener { _, hasFocus -> form.emailHolder.isSelected = hasFocus }
        form.loginPassword.setOnFocusChangeListener { _, hasFocus -> form.passwordHolder.isSelected = hasFocus }
        // Returns true, consuming the action, only for done. It submits only when the button is
        // enabled, so blank fields or a running sign in skip submit.
        form.loginPassword.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_DONE).also { if (it && form.loginActionButton.isEnabled) submit() }
        }
        form.showPassword.setOnClickListener { togglePasswordVisibility() }
        form.loginActionButton.setOnClickListener { submit() }
        form.backButton.setOnClickListener { onBack() }
        form.countryPicker.setOnClickListener {
            // Checking the tag keeps a quick double tap from opening two country lists.
            if (parentFragmentManager.findFragmentByTag(COUNTRY_SELECTOR_TAG) == null) {
                // The list opens on the chosen country's id, or on the app locale's region when
                // none has been chosen.
                CountrySelectorTakeoverDialogFragment.newInstance(countryCode?.id ?: viewModel.getCurrentAppLocale(activity).region())
                    .show(parentFragmentManager, COUNTRY_SELECTOR_TAG)
            }
        }
        form.registerActionButton.visibility =
            if (viewModel.enableRegistration && viewModel.enableRegistrationInLoginFlow) View.VISIBLE else View.GONE
        form.registerActionButton.setOnClickListener {
            // Passes whatever is typed as the login id, possibly null, to handleTrial, then closes
            // the form.
            viewModel.handleTrial(form.loginEmail.text?.toString())
            dismiss()
        }
        // Learn more opens the reCAPTCHA disclosure, through the player gate where the config asks for it.
        form.recaptchaDisclaimer.setupLearnMore(parentFragmentManager) { form.recaptchaDisclaimerCta.visibility = View.GONE }
        // Forwards the tap to the disclaimer's recaptcha_notbot view if it has one; otherwise
        // nothing happens.
        form.recaptchaDisclaimerCta.setOnClickListener { form.recaptchaDisclaimer.findViewById<View>(R.id.recaptcha_notbot)?.performClick() }
        form.loginActionHelp.visibility = View.GONE
        form.loginActionForgotPass.visibility = View.GONE
        form.backButton.visibility = if (backPressFlow == LoginBackPressFlow.NONE) View.INVISIBLE else View.VISIBLE

        // Each emitted code is stored for the next sign in and redraws the picker's flag.
        viewModel.currentCountryCode.observe(this) { phoneCode ->
            countryCode = phoneCode
            form.countryPicker.updateFlag(phoneCode.id)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view is at least STARTED and restarts on each start. Events
            // other than ShowError are ignored here.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navigateTo.collect { event ->
                    if (event is SdkAuthViewModel.Event.ShowError) onLoginError(event.status)
                }
            }
        }
        updateSubmitEnabled()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireDialog() as ComponentDialog).onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // While loading, back is swallowed: the callback stays enabled, so the dialog does
                // not close either.
                if (!isLoading) onBack()
            }
        })
        setWidthPercent(95, 740)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun onBack() {
        // With NONE nothing is logged and the dialog stays open.
        if (backPressFlow == LoginBackPressFlow.NONE) return
        Logger.endSession(Logger.startSession(Navigate(AppView.backButton, AppView.login, null, null)))
        viewModel.handleLoginBack(backPressFlow)
        dismiss()
    }

    /** Sign in is on only while both the login id and the password hold text. */
    private fun updateSubmitEnabled() {
        val form = binding ?: return
        // isNullOrBlank also rejects whitespace, so a login id of three spaces keeps sign in off.
        form.loginActionButton.isEnabled = !isLoading &&
            !form.loginEmail.text.isNullOrBlank() && !form.loginPassword.text.isNullOrBlank()
    }

    private fun togglePasswordVisibility() {
        val form = binding ?: return
        isPasswordShown = !isPasswordShown
        form.loginPassword.transformationMethod = if (isPasswordShown) null else PasswordTransformationMethod()
        form.loginPassword.text?.let { form.loginPassword.setSelection(it.length) }
        form.showPassword.setText(if (isPasswordShown) R.string.login_password_hide_label else R.string.login_password_show_label)
    }

    private fun submit() {
        val form = binding ?: return
        val loginId = form.loginEmail.text?.toString().orEmpty().trim()
        val password = form.loginPassword.text?.toString().orEmpty()
        // Each empty field gets its own inline error, and nothing is logged or sent.
        if (loginId.isEmpty() || password.isEmpty()) {
            if (loginId.isEmpty()) showInlineError(form.emailInlineError, form.emailHolder, R.string.login_empty_email)
            if (password.isEmpty()) showInlineError(form.passwordInlineError, form.passwordHolder, R.string.login_empty_password)
            return
        }
        // Logged only once both fields have passed the empty check.
        Logger.endSession(Logger.startSession(Navigate(AppView.signInButton, AppView.login, null, null)))
        KeyboardUtils.hideKeyboard(form.loginPassword)
        // Loading is set before the token request, so a second tap or done press cannot start
        // another sign in meanwhile.
        setLoading(true)
        // The login runs in the reCAPTCHA callback with the response's token and time. In this
        // form, only a later ShowError clears loading.
        RecaptchaRequestHandler(requireActivity(), RecaptchaManager.RecaptchaResponseCallback { response ->
            viewModel.login(
                LoginParams.NativeLoginParams(
                    id = loginId,
                    password = password,
                    countryCode = countryCode?.code,
                    countryIsoCode = countryCode?.id,
                    recaptchaResponseTime = response.timeMs,
                    recaptchaResponseToken = response.token,
                    autoProfileSelect = true,
                    autoSetHandle = true,
                )
            )
        }).execute()
    }

    /** A refused sign-in: the form comes back, with the inline error where the status names a field. */
    private fun onLoginError(status: com.netflix.mediaclient.android.app.Status) {
        val form = binding ?: return
        setLoading(false)
        // Statuses not listed still clear loading but show no inline error.
        when (status) {
            CommonStatus.UNRECOGNIZED_EMAIL ->
                showInlineError(form.emailInlineError, form.emailHolder, R.string.error_account_not_found_email_inline)
            CommonStatus.INCORRECT_PHONE_NUMBER ->
                showInlineError(form.emailInlineError, form.emailHolder, R.string.error_account_not_found_phone_inline)
            // A wrong password and an account without a password share the same password error.
            CommonStatus.INCORRECT_PASSWORD, CommonStatus.ACCOUNT_PASSWORD_NOT_SET ->
                showInlineError(form.passwordInlineError, form.passwordHolder, R.string.error_incorrect_password_inline)
        }
    }

    /**
     * text is a string resource id. The holder keeps the error background until the next edit
     * resets it.
     */
    private fun showInlineError(error: TextView, holder: View, text: Int) {
        error.setText(text)
        error.visibility = View.VISIBLE
        holder.setBackgroundResource(R.drawable.login_input_error_background)
    }

    private fun setLoading(loading: Boolean) {
        isLoading = loading
        binding?.loginActionButton?.setText(if (loading) R.string.login_progress_signing_in else R.string.binding_sign_in)
        updateSubmitEnabled()
    }

    companion object {
        const val TAG = "LoginFragment_TAG"
        private const val COUNTRY_SELECTOR_TAG = "CountrySelectorTakeoverDialogFragment"
        private const val ARG_BACK_PRESS_FLOW = "backPressFlow"
        private const val ARG_EMAIL = "email"
        private const val ARG_PASSWORD = "password"

        fun newInstance(backPressFlow: LoginBackPressFlow, email: String? = null, password: String? = null): LoginFragment =
            LoginFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_BACK_PRESS_FLOW, backPressFlow.name)
                    putString(ARG_EMAIL, email)
                    putString(ARG_PASSWORD, password)
                }
            }
    }
}
