/*
 * Shows a registration dialog that collects an email, a password and consent checkboxes, with
 * labels, notices and checkbox rows taken from a server-supplied registration configuration. The
 * configuration arrives through an activity-scoped SdkAuthViewModel, and setupViews binds the form
 * and caches view references into fields that every later handler reads. Text watchers and
 * checkbox listeners keep the submit button enabled only while both inputs have text and every
 * required checkbox is checked. submit then validates the inputs locally, switches the dialog to a
 * loading state and hands the flow and inputs to the view model. Server errors come back as
 * ShowError events, collected while the fragment is started, and are shown inline beside the field
 * they concern.
 */
package com.netflix.mediaclient.ui.auth.register

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.apollographql.apollo.api.Optional
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.keyboard.KeyboardUtils
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.auth.RecaptchaManager
import com.netflix.mediaclient.ui.auth.RegisterBackPressFlow
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.auth.login.phone.CountryFlagPicker
import com.netflix.mediaclient.ui.auth.login.phone.CountrySelectorTakeoverDialogFragment
import com.netflix.mediaclient.ui.auth.login.phone.PhoneCode
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateDialog
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.util.StringConstants
import com.netflix.mediaclient.util.ViewUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.ConsentViewBinding as RegisterCheckboxItemBinding
import com.netflix.nfgsdk.databinding.LoginStatusBinding as RegisterLayoutBinding
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.ModeFields
import com.netflix.nfgsdk.internal.graphql.data.type.ConsentInput as NGPSignupCheckboxInput
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.qoe.api.QoeApi

import kotlinx.coroutines.launch

/**
 * Expects the arguments that newInstance sets; onCreateView dereferences the arguments bundle with
 * !! and throws without it.
 */
class RegisterFragment : NetflixDialogFragment() {

  companion object {

    const val TAG = "RegisterFragment_TAG"

    /**
     * Opened by openHelpPage, reached from the help button through showHelp.
     */
    private val helpUri = Uri.parse("http://www.vendor.example/help?appsource=android")

    /**
     * Argument keys are prefixed with TAG so they cannot collide with other keys in the same
     * bundle.
     */
    private const val ARG_KEY_PREPOPULATE_EMAIL = "${TAG}ARG_KEY_PREPOPULATE_EMAIL"
    private const val ARG_KEY_BACK_PRESS_FLOW = "${TAG}ARG_KEY_BACK_PRESS_FLOW"

    /**
     * Inclusive bounds: a password of 6 or 60 characters passes, while 5 or 61 characters fail.
     */
    val validPasswordLengthRange = 6..60

    /**
     * The flow is stored by enum name because Bundle has no enum setter; a null email is stored as
     * null and later skipped by the blank check in onCreateView.
     */
    fun newInstance(
      backPressFlow: RegisterBackPressFlow,
      prepopulateEmail: String?,
    ): RegisterFragment {
      return RegisterFragment().apply {
        arguments = Bundle().apply {
          putString(ARG_KEY_BACK_PRESS_FLOW, backPressFlow.name)
          putString(ARG_KEY_PREPOPULATE_EMAIL, prepopulateEmail)
        }
      }
    }

    /**
     * Falls back to BACK_TO_LOGIN when the key is absent; valueOf throws IllegalArgumentException
     * if the stored name matches no constant.
     */
    private fun Bundle.getBackPressFlow(): RegisterBackPressFlow {
      val name = getString(ARG_KEY_BACK_PRESS_FLOW, RegisterBackPressFlow.BACK_TO_LOGIN.name)
      return RegisterBackPressFlow.valueOf(name)
    }

    /**
     * The blank check comes first so the smart cast allows length; six spaces fail as blank even
     * though 6 is in range.
     */
    private fun isValidPassword(password: String?): Boolean {
      return !password.isNullOrBlank() && password.length in validPasswordLengthRange
    }

    /**
     * matches() requires the whole string to fit the platform email pattern, so an address with
     * surrounding text fails.
     */
    private fun basicEmailValidation(email: String?): Boolean {
      return !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }
  }

  /**
   * Non-null only between onCreateView and onDestroyView; the many !! uses below throw if reached
   * outside that window.
   */
  private var binding: RegisterLayoutBinding? = null
  /**
   * Assigned in onCreateView, before onViewCreated starts observing it.
   */
  private lateinit var viewModel: SdkAuthViewModel
  /**
   * Last configuration handed to setupViews; submit reads the registration flow from it.
   */
  private var registrationConfig: NgpRegistrationConfigurationMutation.Data? = null
  private var recaptchaManager: RecaptchaManager? = null

  /**
   * These view fields stay null until setupViews runs, which is why handlers reach them through ?.
   */
  private var emailInput: EditText? = null
  private var passwordInput: EditText? = null
  private var emailContainer: View? = null
  private var passwordContainer: View? = null
  private var emailError: TextView? = null
  private var passwordError: TextView? = null
  private var passwordToggle: NetflixTextButton? = null
  private var progressContainer: View? = null
  private var loadingIndicator: ProgressBar? = null
  private var signingInText: TextView? = null
  private var contentLayout: View? = null
  /**
   * True while a registration request is pending; the system back callback does nothing while it
   * is set.
   */
  private var isLoading: Boolean = false
  private var email: String? = null
  private var selectedCountryCode: String? = null
  private var formattedCountryCode: String? = null
  private var backPressFlow: RegisterBackPressFlow = RegisterBackPressFlow.BACK_TO_LOGIN
  private var isPaused: Boolean = false

  private var isPasswordShown: Boolean = false
  private var hasNotice: Boolean = false
  private var hasTitle: Boolean = false
  private var countryFlagPicker: CountryFlagPicker? = null
  /**
   * Subset of the configured checkboxes marked required; when it is empty, the all-check in
   * updateSubmitEnabled passes trivially.
   */
  private var requiredItems: List<ModeFields.Consent> = emptyList()
  /**
   * Keyed by checkbox id and holding every configured checkbox, required or not; the whole map is
   * sent with the register request.
   */
  private val checkboxStates = mutableMapOf<String, Boolean>()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val prepopulateEmail = arguments?.getString(ARG_KEY_PREPOPULATE_EMAIL)
    // Throws if the fragment was created without arguments.
    backPressFlow = arguments!!.getBackPressFlow()

    // Starts navigation tracking for the registration view; endNavigation is called in
    // onDestroyView and again after submit.
    QoeApi.instance()?.navigationTracker()?.startNavigation(activity as NetflixActivity, AppView.registration)
    endNavigateSession()

    // attachToRoot is false because the dialog itself attaches the returned root view.
    binding = RegisterLayoutBinding.bind(inflater.inflate(R.layout.register_layout, container, false))

    // With an email already filled in, focus moves to the password field; setTextKeepState keeps
    // the text across state restore.
    if (!prepopulateEmail.isNullOrBlank()) {
      binding?.form?.emailInput?.setTextKeepState(prepopulateEmail)
      binding?.form?.passwordInput?.requestFocus()
    }

    // Replaces the window's default background with a transparent one; onResume repeats this.
    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    setStyle(STYLE_NO_TITLE, 0)

    val activity = requireActivity()
    val factory =
      SdkAuthViewModelFactory(activity)
    // Using the activity as owner makes this the same SdkAuthViewModel instance that other
    // fragments of the activity get from a provider.
    viewModel = ViewModelProvider(activity, factory)[SdkAuthViewModel::class.java]

    // repeatOnLifecycle cancels collection when the fragment stops and restarts it on start, so
    // events are handled only while it is visible; only ShowError is acted on.
    lifecycleScope.launch {
      this@RegisterFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.navigateTo.collect { event ->
          when (event) {
            is SdkAuthViewModel.Event.ShowError -> handleInlineErrors(event)
            else -> {}
          }
        }
      }
    }

    // Observed with the fragment, not viewLifecycleOwner, as owner, so updates follow the
    // fragment's own lifecycle.
    viewModel.currentCountryCode.observe(this, ::onCountrySelected)

    return binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the binding stops the fragment from holding views after its view is destroyed.
    binding = null
    QoeApi.instance()?.navigationTracker()?.endNavigation(activity as NetflixActivity, AppView.registration)
  }

  override fun onPause() {
    super.onPause()
    isPaused = true
    Log.d(TAG, "Login is paused" + isPaused)
  }

  override fun onResume() {
    super.onResume()
    isPaused = false
    emailInput?.requestFocus()
    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    // Recomputes the button state, since inputs may have changed while paused.
    updateSubmitEnabled()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // LiveData delivers its current value on observe, so setupViews runs immediately if a
    // configuration is already loaded, and again on each new emission.
    viewModel.registrationConfig.observe(viewLifecycleOwner) { data ->
      setupViews(data)
    }

    (requireDialog() as ComponentDialog).onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        Log.d(TAG, " BackPressedCallback ")
        if (!isLoading) {
          viewModel.handleRegisterBack(backPressFlow)
          dismiss()
        }
      }
    })

    // Same sizing that setLoading restores when it leaves the loading state.
    setWidthPercent(90, 740)
  }

  /**
   * Walks registrationConfiguration, signupFlowState, mode, modeFields and registration; any null
   * link leaves the matching views at their layout defaults, but data itself must be non-null.
   */
  private fun setupViews(data: NgpRegistrationConfigurationMutation.Data?) {
    this.registrationConfig = data
    val signupFlow = data!!.registrationConfiguration()
    val signupStartSession = signupFlow?.signupFlowState()

    val signupForm = signupStartSession?.mode()
    val signupFormFields = signupForm?.modeFields()
    val emailConfig = signupFormFields?.registration()

    emailInput = binding!!.form.emailInput
    passwordInput = binding!!.form.passwordInput
    emailContainer = binding!!.form.emailContainer
    passwordContainer = binding!!.form.passwordContainer

    // Widens the touch target of both inputs to the accessibility minimum.
    val accessibilityButtonSize =
      resources.getDimensionPixelSize(R.dimen.accessibility_button_min_size)
    ViewUtils.ensureMinTouchSize(
      binding!!.form.emailLayout,
      binding!!.form.emailInput,
      accessibilityButtonSize,
    )

    ViewUtils.ensureMinTouchSize(
      binding!!.form.passwordLayout,
      binding!!.form.passwordInput,
      accessibilityButtonSize,
    )

    binding!!.form.rootLayout.setMinWidth(
      binding!!.form.rootLayout.resources.getDimensionPixelOffset(
        R.dimen.welcome_login_dialog_width,
      ),
    )
    contentLayout = binding!!.form.rootLayout

    progressContainer = binding!!.progressContainer
    loadingIndicator = binding!!.root.findViewById(R.id.loading_view)
    signingInText = binding!!.signingInText

    passwordToggle = binding!!.form.passwordToggle
    passwordError = binding!!.form.passwordError
    emailError = binding!!.form.emailError
    countryFlagPicker = binding!!.form.countryFlagPicker
    countryFlagPicker?.setOnClickListener { showCountrySelector() }
    emailInput?.requestFocus()
    // The container's selected state mirrors focus so its drawable can show the focused look.
    emailContainer?.isSelected = emailInput?.hasFocus() == true
    emailInput?.setOnFocusChangeListener(::onEmailFocusChange)
    // Config labels override the layout hints only when present.
    emailConfig?.email()?.field()?.label()?.text()?.let {
      binding!!.form.emailLayout.hint = it
    }
    emailConfig?.password()?.field()?.label()?.text()?.let {
      binding!!.form.passwordLayout.hint = it
    }
    passwordContainer?.isSelected = passwordInput?.hasFocus() == true
    passwordInput?.setOnFocusChangeListener { _, _ ->
      passwordContainer?.isSelected = passwordInput?.hasFocus() == true
    }

    emailInput?.addTextChangedListener(
      object : TextWatcher {
        override fun afterTextChanged(s: Editable) {}

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        // Only clears the error once the text passes validation; errors are never shown while
        // typing, only by submit or server events.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
          if (basicEmailValidation(emailInput?.text.toString())) {
            emailError?.visibility = View.GONE
            emailContainer?.setBackgroundResource(R.drawable.login_input_background)
          }
          updateSubmitEnabled()
        }
      },
    )

    passwordInput?.setOnEditorActionListener(
      passwordEditorActionListener@{ _, actionId: Int, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          // The keyboard's Done action submits only when the submit button is enabled, and then
          // goes through the same validation.
          if (binding?.form?.submitButton?.isEnabled == true) submit()
          return@passwordEditorActionListener true
        } else {
          return@passwordEditorActionListener false
        }
      },
    )

    passwordInput?.addTextChangedListener(
      object : TextWatcher {
        override fun afterTextChanged(s: Editable) {}

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        // For example, the error stays while five characters are entered and clears at the sixth;
        // the show/hide toggle appears only while the field holds non-blank text.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
          if (isValidPassword(passwordInput?.text?.toString())) {
            passwordError?.visibility = View.GONE
            passwordContainer?.setBackgroundResource(R.drawable.login_input_background)
          }

          if (!passwordInput?.text?.toString().isNullOrBlank()) {
            passwordToggle?.visibility = View.VISIBLE
          } else {
            passwordToggle?.visibility = View.GONE
          }

          updateSubmitEnabled()
        }
      },
    )

    passwordToggle?.setOnClickListener { togglePasswordVisibility() }

    binding!!.form.submitButton.setOnClickListener { submit() }
    binding!!.form.helpButton.setOnClickListener { showHelp() }
    binding!!.form.backButton.setOnClickListener { onBackClicked() }

    recaptchaManager = activity?.let { RecaptchaManager(it) }

    // These flags drive title and subtitle visibility; a missing text value hides the view.
    hasTitle = emailConfig?.title()?.text()?.value() != null
    hasNotice = emailConfig?.subtitle()?.text()?.value() != null

    binding!!.form.titleText.visibility = if (hasTitle) View.VISIBLE else View.GONE
    emailConfig?.title()?.text()?.value()?.let {
      binding!!.form.titleText.text = it
    }

    binding!!.form.subtitleText.visibility = if (hasNotice) View.VISIBLE else View.GONE
    emailConfig?.subtitle()?.text()?.value()?.let {
      binding!!.form.subtitleText.text = it
    }

    emailConfig?.submitAction()?.button()?.label()?.value()?.let {
      binding!!.form.submitButton.text = it
    }

    // Requirement lines are joined into one text view with the shared list separator; a null or
    // empty list hides it.
    val requirements = emailConfig?.requirements()
    binding!!.form.requirementsText.visibility =
      if (requirements.isNullOrEmpty()) View.GONE else View.VISIBLE
    requirements?.let { items ->
      binding!!.form.requirementsText.text = items.joinToString(
        separator = StringConstants.LIST_SEPARATOR,
      ) { it.text().value() }
    }

    // Shows the link button only when the configuration supplies a URL.
    emailConfig?.linkUrl()?.let { billingAgreementUrl ->
      binding!!.form.linkButton.visibility = View.VISIBLE
      binding!!.form.linkButton.setOnClickListener { v: View -> openLink(billingAgreementUrl, v) }
    } ?: run {
      binding!!.form.linkButton.visibility = View.GONE
    }

    val checkboxes = emailConfig?.checkboxes()

    if (!checkboxes.isNullOrEmpty()) {
      binding!!.form.checkboxContainer.visibility = View.VISIBLE
      // Required items are kept so updateSubmitEnabled can check them by id.
      requiredItems = checkboxes.filter { it.checkbox().isRequired() }

      checkboxes.forEach { item ->
        val binding = RegisterCheckboxItemBinding.inflate(layoutInflater)
        val checkbox = binding.checkbox
        val text = binding.text

        checkbox.isChecked = item.checkbox().isChecked()
        // The tag carries the checkbox id so onRequirementChecked can map the view back to its
        // entry in checkboxStates.
        checkbox.tag = item.checkbox().id()

        checkbox.setOnCheckedChangeListener { buttonView, checked ->
          onRequirementChecked(buttonView, checked)
        }

        // Seeds the initial state so that boxes the user never touches are still sent with the
        // request.
        checkboxStates[item.checkbox().id()] = item.checkbox().isChecked()

        text.text = item.checkbox().label()?.text()?.value()

        this.binding!!.form.checkboxContainer.addView(binding.root)
      }

      // Required boxes may start unchecked, so the button state is recomputed after the rows are
      // built.
      updateSubmitEnabled()
    } else {
      binding!!.form.checkboxContainer.visibility = View.GONE
    }
  }

  /**
   * Logs a navigation session from the back button, then takes the same path as the system back
   * callback.
   */
  private fun onBackClicked() {
    Logger.startSession(
      Navigate(
        AppView.backButton,
        AppView.registration,
        null,
        null,
      ),
    )
    viewModel.handleRegisterBack(backPressFlow)
    dismiss()
  }

  /**
   * Password is checked before email, so when both are invalid invalidInputView ends up as the
   * email field and that field gets focus.
   */
  private fun submit() {
    // Reset errors:
    emailInput?.error = null
    passwordInput?.error = null

    // Kept in a field, while the password stays local to this call.
    email = emailInput?.text.toString()
    val password = passwordInput?.text.toString()

    var hasError = false
    var invalidInputView: View? = null
    if (!isValidPassword(password)) {
      showPasswordError(getString(R.string.label_password_inline_error_2))

      invalidInputView = passwordInput
      hasError = true
    }

    if (!basicEmailValidation(email)) {
      showEmailError(getString(R.string.invalid_email_2))

      invalidInputView = emailInput
      hasError = true
    }

    if (hasError) {
      Log.e(TAG, "There was an error - skipping registration and showing error msg")
      invalidInputView?.requestFocus()
      return
    }

    signingInText?.setText(R.string.login_progress_signing_in)
    signingInText?.visibility = View.VISIBLE
    passwordInput?.let { KeyboardUtils.hideKeyboard(it) }
    // Hides the form and blocks back until reset is called.
    setLoading(true)

    // Without a flow in the configuration, the loading state is undone and nothing is sent.
    val registrationFlow = registrationConfig?.registrationConfiguration()?.signupFlowState()?.flow() ?: run {
      reset()
      return
    }

    val navigate = Navigate(
      AppView.nextButton,
      AppView.registration,
      null,
      null,
    )
    // The session id is stored in a holder so that the navigation session can be matched up
    // outside this method.
    val sessionId = Logger.startSession(navigate)
    NextButtonSessionIdHolder.setSessionId(sessionId)

    // The payload carries every checkbox state, unchecked ones included, as id and value pairs.
    viewModel.register(
      registrationFlow,
      NGPSignupRegistrationInputFields(
        Optional.present(email),
        Optional.present(password),
        Optional.present(checkboxStates.map { (key, value) ->
          NGPSignupCheckboxInput(
            key,
            value
          )
        })
      )
    )

    // Ends navigation tracking once the request has been handed to the view model.
    QoeApi.instance()?.navigationTracker()?.endNavigation(activity as NetflixActivity, AppView.registration)
  }

  /**
   * The hint comes from a string resource here, whereas showEmailError reads the layout hint,
   * which may hold the config label.
   */
  private fun showPasswordError(error: String) {
    val hint = getString(R.string.login_password_label)
    passwordError?.text = error
    passwordError?.visibility = View.VISIBLE
    passwordContainer?.setBackgroundResource(R.drawable.login_input_error_background)
    // The delegate makes screen readers announce the error text together with the field hint.
    passwordInput?.setAccessibilityDelegate(LoginErrorAccessibilityDelegate(error, hint))
  }

  private fun showEmailError(error: String) {
    val hint = binding!!.form.emailLayout.hint?.toString().orEmpty()
    emailError?.text = error
    emailError?.visibility = View.VISIBLE
    emailContainer?.setBackgroundResource(R.drawable.login_input_error_background)
    emailInput?.setAccessibilityDelegate(LoginErrorAccessibilityDelegate(error, hint))
  }

  private fun onRequirementChecked(
    checkbox: CompoundButton, isChecked: Boolean
  ) {
    // The tag is the checkbox id set in setupViews; the cast throws for a view without that tag.
    val itemId = checkbox.tag as String
    checkboxStates[itemId] = isChecked
    updateSubmitEnabled()
  }

  // Submit is enabled only when both inputs are filled and every required checkbox is checked.
  private fun updateSubmitEnabled() {
    // Only checks for non-blank text; format and length are checked later in submit.
    val emailValid = !emailInput?.text.isNullOrBlank()
    val passwordValid = !passwordInput?.text.isNullOrBlank()

    val requiredSatisfied = requiredItems.all {
      checkboxStates[it.checkbox().id()] == true
    }

    binding!!.form.submitButton.isEnabled = emailValid && passwordValid && requiredSatisfied
  }

  private fun onEmailFocusChange(view: View, hasFocus: Boolean) {
    emailContainer?.isSelected = hasFocus
  }

  private fun togglePasswordVisibility() {
    if (!isPasswordShown) {
      // A null transformation shows the text in plain form, and the cursor is put back at the end
      // after each swap.
      passwordInput?.transformationMethod = null
      passwordInput?.text?.let { passwordInput?.setSelection(it.length) }
      passwordToggle?.setText(getString(R.string.login_password_hide_label))
      isPasswordShown = true
    } else {
      passwordInput?.transformationMethod = PasswordTransformationMethod()
      passwordInput?.text?.let { passwordInput?.setSelection(it.length) }
      passwordToggle?.setText(getString(R.string.login_password_show_label))
      isPasswordShown = false
    }
  }

  private fun showCountrySelector() {
    val activity = activity ?: return
    val tag = "CountrySelectorTakeoverDialogFragment"

    // The tag lookup stops repeated taps from stacking several selector dialogs.
    if (activity.supportFragmentManager.findFragmentByTag(tag) == null) {
      // Preselects the view model's current country, otherwise the region of the app locale.
      val selectedCountryCode = viewModel.currentCountryCode?.value?.id
        ?: viewModel.getCurrentAppLocale(activity)?.region()

      CountrySelectorTakeoverDialogFragment.Companion
        .newInstance(selectedCountryCode)
        .show(activity.supportFragmentManager, tag)
    }
  }

  private fun onCountrySelected(phoneCode: PhoneCode?) {
    // Null selections are ignored.
    phoneCode ?: return

    selectedCountryCode = phoneCode.id

    // Matches ids case-insensitively, so "us" matches "US"; formattedCountryCode stays null when
    // the countries list has no value.
    val country = viewModel.countries?.value?.first {
      selectedCountryCode.equals(it.id(), true)
    }
    formattedCountryCode = country?.id()?.let {
      PhoneCode(
        it,
        country.name().orEmpty(),
        country.phoneCode()?.code().orEmpty(),
      ).getFormattedCountryCode()
    }

    countryFlagPicker?.updateFlag(selectedCountryCode)
  }

  private fun showHelp() {
    // Passes openHelpPage as the action for the gate at the SDK_HELP_PAGE location.
    PlayerGateDialog.showIfConfigured(
      activity?.supportFragmentManager,
      PlayerGateLocation.SDK_HELP_PAGE,
    ) {
      openHelpPage()
    }
  }

  private fun openHelpPage() {
    val intent = Intent(Intent.ACTION_VIEW, helpUri)
    activity?.let {
      // The resolveActivity check avoids ActivityNotFoundException when no installed app handles
      // the intent.
      if (intent.resolveActivity(it.packageManager) != null) {
        startActivity(intent)
      }
    }
  }

  private fun handleInlineErrors(e: SdkAuthViewModel.Event.ShowError) {
    // A null status is treated as UNKNOWN; only three statuses are shown inline, but every status
    // is logged below.
    val status = e.status ?: CommonStatus.UNKNOWN

    when (status) {
      CommonStatus.UNRECOGNIZED_EMAIL -> showStatusError(StatusCode.ERROR_UNRECOGNIZED_EMAIL)
      CommonStatus.INCORRECT_PASSWORD -> showStatusError(StatusCode.ERROR_INCORRECT_PASSWORD)
      CommonStatus.INCORRECT_PHONE_NUMBER -> showStatusError(StatusCode.NGP_LOGIN_INCORRECT_PHONE_NUMBER)
    }

    // Logs an identity error carrying the status code's name and its numeric value as text, along
    // with the game session id and SDK type.
    Logger.logEvent(
      ErrorOccurred(
        null,
        ErrorType.identity,
        null,
        ErrorDetails(
          status.statusCode().name,
          status.statusCode().value().toString(),
          null,
          null,
          null,
        ),
        NetflixPlatformProvider.gamePlaySessionId,
        NetflixPlatformProvider.gameSdkType,
        null,
      ),
    )
  }

  /**
   * Phone-related codes are also shown on the email field, since that is the form's only
   * identifier input; unmatched codes are just logged.
   */
  private fun showStatusError(status: StatusCode) {
    when (status) {
      StatusCode.ERROR_UNRECOGNIZED_EMAIL,
      StatusCode.ERROR_UNRECOGNIZED_CONSUMPTION,
      StatusCode.ERROR_UNRECOGNIZED_REDIRECT,
      -> {
        val error = getString(R.string.error_account_not_found_email_inline)
        showEmailError(error)
        emailInput?.requestFocus()
      }

      StatusCode.ERROR_UNRECOGNIZED_PHONE -> {
        val error = getString(R.string.error_account_not_found_phone_inline)
        showEmailError(error)
        emailInput?.requestFocus()
      }

      StatusCode.ERROR_INCORRECT_PASSWORD,
      StatusCode.ERROR_ACCOUNT_PASSWORD_NOT_SET,
      -> {
        val error = getString(R.string.error_incorrect_password_inline)
        showPasswordError(error)
        passwordInput?.requestFocus()
      }

      StatusCode.NGP_LOGIN_INCORRECT_PHONE_NUMBER -> {
        val error = getString(R.string.error_account_not_found_phone_inline)
        showEmailError(error)
        emailInput?.requestFocus()
      }

      else -> Log.d(TAG, "Unhanlded Status code: ${status.name}")
    }
  }

  /**
   * Public so callers outside the fragment can return it from loading to the editable form.
   */
  fun reset() {
    signingInText?.visibility = View.GONE
    setLoading(false)
  }

  // While loading, the dialog shrinks to the progress views and the form is hidden.
  private fun setLoading(loading: Boolean) {
    // isLoading gates the system back callback, and the else branch restores the sizing used in
    // onViewCreated.
    isLoading = loading
    if (loading) {
      dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    } else {
      this.setWidthPercent(90, 740)
    }
    progressContainer?.visibility = if (loading) View.VISIBLE else View.GONE
    loadingIndicator?.visibility = if (loading) View.VISIBLE else View.GONE
    contentLayout?.visibility = if (loading) View.GONE else View.VISIBLE
  }

  private fun openLink(url: String, view: View) {
    // Any URL string is parsed, and the link is opened only if an activity resolves the intent.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    activity?.let {
      if (intent.resolveActivity(it.packageManager) != null) {
        startActivity(intent)
      }
    }
  }

  /**
   * Replaces the node text with the error message and keeps the field hint as hintText for
   * accessibility services.
   */
  class LoginErrorAccessibilityDelegate(
    private val errorText: String,
    private val hintText: String,
  ) : View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityNodeInfo(
      host: View,
      info: AccessibilityNodeInfo,
    ) {
      super.onInitializeAccessibilityNodeInfo(host, info)
      info.text = errorText
      info.hintText = hintText
    }
  }
}
