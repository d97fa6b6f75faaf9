/*
 * Shows a screen where the user creates or edits a game handle, validating each edit and saving
 * the result. onCreateView takes an activity-scoped IdentityViewModel and subscribes to its
 * LiveData. When the profile arrives, onProfileLoaded fills in the text and attaches a watcher.
 * Every edit runs checkHandleAvailability, which does local length and regex checks before asking
 * the view model whether the handle is free. Results come back through uiEvents into
 * handleViewModelEvent, which sets the helper text, the input background and the Save button. Save
 * calls setHandle, and onSetHandleResult then either finishes the activity or shows an error
 * dialog.
 */
package com.netflix.mediaclient.ui.identity

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatImageButton
import androidx.compose.ui.unit.dp
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.netflix.mediaclient.ui.widget.tooltip.ComposeViewOverlayManager
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClErrorReporter
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus as AppStatuses
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.identity.IdentityViewModel.HandleCheckError
import com.netflix.mediaclient.ui.identity.interstitial.InterstitialDialogFragment
import com.netflix.mediaclient.ui.widget.tooltip.HawkinsTooltip
import com.netflix.mediaclient.ui.widget.tooltip.showTooltip
import com.netflix.mediaclient.util.ErrorMessageFormatter as ErrorCodeFormatter
import com.netflix.mediaclient.util.ErrorFormat.separator as NEW_LINE_TWICE
import com.netflix.mediaclient.util.InsetsHolder as ViewSpacing
import com.netflix.mediaclient.util.applyInsets as applyWindowInsets
import com.netflix.mediaclient.util.ConnectivityUtils.isNetworkAvailable
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.IdentityFragmentBinding
import com.netflix.nfgsdk.internal.playeridentity.IdentityRequestStatus
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import com.netflix.nfgsdk.internal.qoe.api.navigation.logRenderCompletion
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

/**
 * IdentityFragment is a [Fragment] for creating or editing the user's game handle.
 */
class IdentityFragment : NetflixFragment() {
  /**
   * Analytics logger, passed to errorReporter so that error events go through the same logger.
   */
  private val clLogger: ClLogger = DefaultClLogger()

  private val errorReporter = ClErrorReporter(clLogger)

  /**
   * Assigned in onCreateView, so any callback that uses it must run after the view exists.
   */
  private lateinit var viewModel: IdentityViewModel

  private lateinit var binding: IdentityFragmentBinding

  private var userProfile: UserProfile? = null

  /**
   * True when the loaded profile has no handle; it picks the analytics view, the suggestion mode
   * and the setHandle mode.
   */
  private var isCreatingHandle = false

  /**
   * False when the fragment is restored from saved state, so the restored text is not overwritten
   * by the profile's handle.
   */
  private var shouldPrefill = true

  private lateinit var composeOverlayManager: ComposeViewOverlayManager

  /**
   * Delayed job that shows the loading view; it is cancelled whenever a result arrives or a new
   * check starts.
   */
  private var handleCheckJob: Job? = null

  /**
   * Set only by handleCheckJob after the timeout, meaning a network check is taking long;
   * onNetworkChange retries only in that case.
   */
  private var pendingValidation: Boolean = false

  /**
   * How long a network availability check may run before the loading indicator appears.
   */
  private val networkTimeout = 1.seconds

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = IdentityFragmentBinding.inflate(inflater, container)
    val root = binding.root
    val activity = requireActivity()
    // Scoped to the activity rather than the fragment, so the view model and its pending work
    // outlive recreation of this view.
    viewModel = ViewModelProvider(activity, IdentityViewModelFactory())[IdentityViewModel::class.java]
    composeOverlayManager = ComposeViewOverlayManager(activity)
    shouldPrefill = savedInstanceState == null

    viewModel.run {
      uiEvents.observe(viewLifecycleOwner) { event ->
        handleViewModelEvent(event)
      }

      profile.observe(viewLifecycleOwner) { profile: UserProfile? ->
        onProfileLoaded(profile)
      }

      // Called after the profile observer is attached, so the fetched profile is delivered to
      // onProfileLoaded.
      fetchProfilesList()

      suggestedHandle.observe(viewLifecycleOwner) { suggestedHandle ->
        onSuggestedHandle(suggestedHandle)
      }

      showSuggestHandleTooltip.observe(viewLifecycleOwner, ::showSuggestHandleTooltip)
    }

    binding.toolbar.setNavigationOnClickListener { view ->
      onNavigationClick(view)
    }

    binding.saveButton.setOnClickListener { view ->
      onSaveClick(view)
    }

    // Matches the input's counter limit to the view model's maximum, the same bound used in the
    // too-long check.
    binding.textInputLayout.counterMaxLength = viewModel.maxLength

    binding.suggestButton.run {
      viewModel.suggestHandleState.observe(viewLifecycleOwner) { state ->
        updateSuggestButton(button = this, state = state)
      }
      setOnClickListener { view ->
        onSuggestHandleClick(view)
      }
    }

    // paddingInsets supplies the root's current padding and margins as the baseline that insets
    // are applied to.
    applyWindowInsets(root, true, true, true, true, false, false, false) {
      paddingInsets(root)
    }
    return root
  }

  override fun onSaveInstanceState(outState: Bundle) {
    // The current text is handed to the view model before super saves state, so it is stored
    // before the fragment can be destroyed.
    viewModel.updateEditTextFieldForStateRestore(binding.handleEditText.text.toString())
    super.onSaveInstanceState(outState)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Reports a successful render once the view exists, and only if the fragment still has a
    // context.
    context?.let { logRenderCompletion(it, RenderCompletionReason.Success) }
  }

  /**
   * Logs a Learn More selection under the create or edit view, then opens the interstitial dialog
   * if an activity is attached.
   */
  private fun showInterstitial(avatarUrl: String?, profileName: String?) {
    val command: CommandValue = CommandValue.LearnMoreCommand
    val appView: AppView = if (isCreatingHandle) {
      AppView.createPublicHandle
    } else {
      AppView.editPublicHandle
    }
    Selected(
      AppView.learnMoreButton,
      appView,
      command,
      null
    ).run {
      Logger.INSTANCE.logEvent(this)
    }

    activity?.let {
      InterstitialDialogFragment.newInstance(
        avatarUrl,
        profileName
      ).show(it.supportFragmentManager, "nf_InterstitialDialogFragment_TAG")
    }
  }

  /**
   * Captures padding, then margins; a margin is 0 when the layout params are not
   * MarginLayoutParams, and the non-null assertion throws if the view has no layout params yet.
   */
  private fun paddingInsets(view: NestedScrollView): ViewSpacing {
    val lp = view.layoutParams!!
    return ViewSpacing(
      view.paddingTop,
      view.paddingBottom,
      view.paddingLeft,
      view.paddingRight,
      (lp as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
      (lp as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0,
      (lp as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
      (lp as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
    )
  }

  /**
   * Retries the last text only when a slow check had set pendingValidation.
   */
  override fun onNetworkChange() {
    if (pendingValidation) {
      checkHandleAvailability(binding.handleEditText.text.toString())
    }
  }

  private fun handleViewModelEvent(event: IdentityViewModel.Event) {
    when (event) {
      is IdentityViewModel.Event.HandleAvailabilityResult -> {
        // Cancels the delayed loading job so the spinner cannot appear after the answer has
        // arrived.
        handleCheckJob?.cancel()
        event.status?.let {
          when (it.status) {
            IdentityRequestStatus.Ok -> showAvailableHandle()
            IdentityRequestStatus.ModerationError, IdentityRequestStatus.UnavailableError, IdentityRequestStatus.Unknown ->
              showHandleError(it, HandleCheckError.NOT_AVAILABLE)
            // Network and server failures use HIDE_ERROR, which shows the server message if there
            // is one and leaves Save enabled instead of blocking the user.
            IdentityRequestStatus.NetworkError, IdentityRequestStatus.ServerInternalError, IdentityRequestStatus.ServerUnavailableError ->
              showHandleError(it, HandleCheckError.HIDE_ERROR)
            IdentityRequestStatus.ValidationError -> showHandleError(it, HandleCheckError.INVALID_CHAR)
          }
        }
      }
      is IdentityViewModel.Event.SetHandleResult -> onSetHandleResult(event.status)
      else -> {}
    }
  }

  /**
   * Called on every profile emission; a null profile skips the prefill and titles but still sets
   * the description and listeners, with empty profile text.
   */
  private fun onProfileLoaded( profile: UserProfile?) {
    this.userProfile = profile
    profile?.also {
      if (shouldPrefill) {
        /* Prefill the EditText with the current handle */
        binding.handleEditText.setText(it.fullHandle)
        updateHandlePadding(it.fullHandle.isNullOrEmpty(), false)
        // With an existing handle the screen is in edit mode with suggestions available on
        // request; without one it is in create mode and asks for a suggestion at once.
        if (!it.fullHandle.isNullOrEmpty()) {
          isCreatingHandle = false
          viewModel.enableSuggestHandle()
        } else {
          isCreatingHandle = true
          viewModel.suggestHandle(false, true)
        }
      }


      binding.saveButton.text =
        if (!it.fullHandle.isNullOrEmpty())
        getText(R.string.manage_handle_save_button)
        else getText(R.string.handle_creation_button_text)

      (
        if (!it.fullHandle.isNullOrEmpty()) {
          getText(R.string.manage_game_handle_title)
        } else {
          getText(
            R.string.create_game_handle_title
          )
        }).let { title ->
        /* Update title with content description*/
        binding.titleText.apply {
          contentDescription = title
        }.text = title
      }
    }

    val titleResId =
      if (!userProfile?.fullHandle.isNullOrEmpty())
        R.string.handle_management_description_text
      else R.string.handle_creation_description_text

    // The profile name is HTML-escaped before it goes into the format string, so only the
    // resource's own markup is rendered by Html.fromHtml.
    val htmlContent = getString(titleResId, TextUtils.htmlEncode(userProfile?.profileName ?: ""))
    val spannedHtmlContent = Html.fromHtml(htmlContent, Html.FROM_HTML_MODE_LEGACY)
    binding.descriptionText.text = spannedHtmlContent

    binding.handleEditText.addTextChangedListener(
      object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        // Runs for every change, including text set by a suggestion, so suggested handles are
        // validated like typed ones.
        override fun afterTextChanged(s: Editable?) {
          checkHandleAvailability(s.toString())
        }
      }
    )

    binding.handleEditText.setOnFocusChangeListener(
      ::onHandleFocusChanged
    )

    val avatarUrl = userProfile?.avatarUrl
    val profileName = userProfile?.profileName

    // The avatar and name are captured now, so the dialog shows the profile as it was at this
    // load.
    binding.learnMoreButton.setOnClickListener { onLearnMoreClick(it, avatarUrl, profileName) }
  }

  /**
   * Moves vertical padding depending on state: empty and unfocused gives 2dp top and 8dp bottom,
   * anything else gives 8dp top and 2dp bottom, with 16dp on both sides.
   */
  private fun updateHandlePadding(
    isTextEmpty: Boolean,
    hasFocus: Boolean
  ) {
    when {
      isTextEmpty && !hasFocus -> {
        // Converts dp with the system display metrics and truncates; on a density of 2.0, 16dp
        // gives 32px, 8dp 16px and 2dp 4px.
        binding.textInputLayout.setPadding(
          TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            16f,
            Resources.getSystem().displayMetrics
          ).toInt(),
          TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            2f,
            Resources.getSystem().displayMetrics
          ).toInt(),
          TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            16f,
            Resources.getSystem().displayMetrics
          ).toInt(),
          TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            8f,
            Resources.getSystem().displayMetrics
          ).toInt())
      }

      else -> {
        binding.textInputLayout.setPadding(
          TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            16f,
            Resources.getSystem().displayMetrics
          ).toInt(),
          TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            8f,
            Resources.getSystem().displayMetrics
          ).toInt(),
          TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            16f,
            Resources.getSystem().displayMetrics
          ).toInt(),
          TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            2f,
            Resources.getSystem().displayMetrics
          ).toInt()
        )
      }
    }
  }

  /**
   * Reapplies the padding on each focus change, treating null text as non-empty.
   */
  private fun onHandleFocusChanged(view: View, hasFocus: Boolean) {
    binding.handleEditText.text.let {
      updateHandlePadding(it != null && it.isEmpty(), hasFocus)
    }
  }

  private fun onLearnMoreClick(view: View, avatarUrl: String?, profileName: String?) {
    showInterstitial(avatarUrl, profileName)

  }
  /**
   * Updates the counter, then cancels any suggestion and availability work in flight so a stale
   * response cannot overwrite the state for the new text.
   */
  internal fun checkHandleAvailability(input: String) {
    binding.counterText.text = getString(R.string.handle_character_counter, input.length.toString())
    viewModel.apply {
      cancelSuggestHandleJob()
      cancelHandleAvailabilityCheck()
    }
    when {

      input.length == 0 -> {
        viewModel.cancelHandleAvailabilityCheck()
        showEmptyHandleState()
      }
      // Text one character shorter than minLength lands here; the result is built locally with the
      // regex error code, so no request is made.
      input.isNotEmpty() && input.length < viewModel.minLength -> {
        viewModel.startValidateInputCLSession()
        val result =
          CheckHandleAvailabilityRequest.Result(
            IdentityRequestStatus.ValidationError,
            viewModel.createAlertFieldsWithErrorCodeForCL(
              StatusCode.PUBLIC_HANDLE_REGEX_VALIDATION_ERROR.value.toString()
            )
          )
        showHandleError(
          result,
          HandleCheckError.TOO_SHORT_COUNT
        )
        viewModel.endValidateInputCLSession(result)
        pendingValidation = false
        // Returns early, so it resets pendingValidation itself instead of relying on the reset at
        // the end.
        return
      }
      // The range from maxLength + 1 up to Int.MAX_VALUE means any length above maxLength.
      input.length in viewModel.maxLength + 1..Int.MAX_VALUE -> {
        val result =
          CheckHandleAvailabilityRequest.Result(
            IdentityRequestStatus.ValidationError,
            viewModel.createAlertFieldsWithErrorCodeForCL(
              StatusCode.PUBLIC_HANDLE_REGEX_VALIDATION_ERROR.value.toString()
            )
          )
        viewModel.startValidateInputCLSession()
        showHandleError(
          result,
          HandleCheckError.MAX_COUNT_EXCEEDED
        )
        viewModel.endValidateInputCLSession(result)
      }
      // Reached only when the length is within bounds; any character the view model's regex
      // rejects ends here.
      !viewModel.regex.matches(input) -> {
        val result =
          CheckHandleAvailabilityRequest.Result(
            IdentityRequestStatus.ValidationError,
            viewModel.createAlertFieldsWithErrorCodeForCL(
              StatusCode.PUBLIC_HANDLE_REGEX_VALIDATION_ERROR.value.toString()
            )
          )
        viewModel.startValidateInputCLSession()
        showHandleError(
          result,
          HandleCheckError.INVALID_CHAR
        )
        viewModel.endValidateInputCLSession(result)
      }
      else -> {
        // A case-insensitive match with the current handle counts as available without a request,
        // e.g. current handle "Player" and input "player".
        if (userProfile?.fullHandle?.equals(input, ignoreCase = true) == true) {
          showAvailableHandle()
        } else {
          handleCheckJob?.cancel()
          showEmptyHandleState()
          /* Show the loading indicator if the check takes longer than the timeout */
          handleCheckJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(networkTimeout)
            binding.loadingView?.visibility = View.VISIBLE
            pendingValidation = true
          }
          viewModel.checkHandleAvailability(input)
        }
      }
    }
    // Cleared synchronously after every branch; a delayed job from the last branch can still set
    // it to true later.
    pendingValidation = false
  }

  /**
   * Neutral state: no helper or error text, the default background, no spinner and Save disabled
   * until the text is confirmed.
   */
  private fun showEmptyHandleState() {
    setHelperText("", false)
    binding.statusText.apply {
      setTextColor(resources.getColor(R.color.primary_text_color, null))
    }
    binding.handleContainer.apply {
      setBackgroundResource(R.drawable.handle_input_text_background)
    }
    binding.loadingView?.visibility = View.GONE
    binding.saveButton.apply { setEnabled(false) }
  }

  /**
   * The only path apart from HIDE_ERROR and a finished save that turns Save on.
   */
  private fun showAvailableHandle() {
    setHelperText(getString(R.string.handle_available_text), false)
    binding.handleContainer.apply {
      setBackgroundResource(R.drawable.handle_input_available_background)
    }
    binding.statusText.apply {
      setTextColor(resources.getColor(R.color.handle_input_text_border_available, null))
    }
    binding.loadingView?.visibility = View.GONE
    binding.saveButton.apply { setEnabled(true) }
  }

  /** Set handle text in response to a `getSuggestedHandle` query. If the text is non-empty we
   * attempt to populate the input with the suggestion
   */
  private fun onSuggestedHandle(suggestedHandle: String) {
    // An empty suggestion leaves the text unchanged; a non-empty one always takes the non-empty
    // padding branch.
    if (suggestedHandle.isNotEmpty()) {
      binding.handleEditText.setText(suggestedHandle)
      updateHandlePadding(suggestedHandle.isEmpty(), binding.handleEditText.hasFocus())
    }
  }

  /**
   * Helper text and error text are mutually exclusive on the layout, and statusText mirrors
   * whichever is shown.
   */
  private fun setHelperText(
    text: String,
    isError: Boolean
  ) {
    binding.statusText.text = text
    if (isError) {
      binding.textInputLayout.setHelperText(null)
      binding.textInputLayout.error = text
    } else {
      binding.textInputLayout.setHelperText(text)
      binding.textInputLayout.error = null
    }
  }

  /**
   * Leaves through the activity's back handling, so the screen closes like a system back press.
   */
  private fun onNavigationClick(view: View) {
    getActivity()?.onBackPressed()
  }

  private fun onSaveClick(view: View) {
    // When offline, no request is sent; a NetworkError result is built locally so the same error
    // dialog and logging path runs.
    if (isNetworkAvailable(requireActivity())) {
      viewModel.setHandle(binding.handleEditText.text.toString(), isCreatingHandle)
      binding.saveButton.isEnabled = false
      binding.progressBar.visibility = View.VISIBLE
      // Scaling the text to 0 hides the label behind the progress bar; onSetHandleResult sets it
      // back to 1.
      binding.saveButton.setTextScaleX(0f)
    } else {
      onSetHandleResult(SetHandleRequest.Result(IdentityRequestStatus.NetworkError, null, null))
    }
  }

  /**
   * A server-supplied message takes priority; otherwise the text is chosen from reason, and
   * NOT_AVAILABLE falls to the generic not-available string.
   */
  private fun showHandleError(
    status: CheckHandleAvailabilityRequest.Result?,
    reason: HandleCheckError
  ) {
    val statusMsg = status?.alertFields?.message?.localizedStringFields?.value
    val cleanedErrorText = if (status != null && statusMsg != null) {
      statusMsg
    } else when (reason) {
      HandleCheckError.TOO_SHORT_COUNT -> getString(R.string.handle_error_dialog_message_short, viewModel.minLength)
      HandleCheckError.MAX_COUNT_EXCEEDED -> getString(R.string.handle_error_dialog_message_long, viewModel.maxLength)
      HandleCheckError.INVALID_CHAR -> getString(R.string.handle_error_invalid_character)
      HandleCheckError.HIDE_ERROR -> ""
      else -> getString(R.string.handle_error_not_available)
    }
    setHelperText(cleanedErrorText, true)
    // HIDE_ERROR keeps the background and colour as they were and enables Save, even when the
    // helper text is empty.
    if (reason != HandleCheckError.HIDE_ERROR) {
      binding.handleContainer.apply {
        setBackgroundResource(R.drawable.handle_input_error_background)
      }
      binding.statusText.apply {
        setTextColor(resources.getColor(R.color.handle_input_text_border_error, null))
      }
      binding.saveButton.apply { setEnabled(false) }
    } else {
      binding.saveButton.apply { setEnabled(true) }
    }
    binding.loadingView?.visibility = View.GONE
  }

  private fun onSuggestHandleClick(view: View) {
    viewModel.suggestHandle(true, isCreatingHandle)
  }

  /**
   * NOT_AVAILABLE and a null state both hide the button; DISABLED keeps it visible but not
   * clickable.
   */
  private fun updateSuggestButton(
    button: AppCompatImageButton,
    state: IdentityViewModel.SuggestHandleState?
  ) = when (state) {
    IdentityViewModel.SuggestHandleState.ENABLED -> button.apply {
      isEnabled = true
      visibility = View.VISIBLE
    }
    IdentityViewModel.SuggestHandleState.DISABLED -> {
      button.apply {
        isEnabled = false
        visibility = View.VISIBLE
      }
    }
    IdentityViewModel.SuggestHandleState.NOT_AVAILABLE -> {
      button.apply {
        isEnabled = false
        visibility = View.GONE
      }
    }
    else -> {
      button.apply {
        isEnabled = false
        visibility = View.GONE
      }
    }
  }

  /** Handles the result of a save request.
   * On error the dialog text is taken from the server response where present, otherwise
   * from resources.
   */
  private fun onSetHandleResult(status: SetHandleRequest.Result?) {
    /* Update button state */
    binding.saveButton.apply {
      // The button and progress bar are restored before the null check, so the screen is usable
      // again even when no result came back.
      isEnabled = true
    }
    binding.progressBar.visibility = View.GONE
    binding.saveButton.setTextScaleX(1f)

    if (status == null) return

    /* Navigate On Success */
    when (status.status) {
      // Success returns RESULT_OK with an empty Intent to the calling activity and closes it.
      IdentityRequestStatus.Ok -> {
        val data = Intent()
        getActivity()?.setResult(Activity.RESULT_OK, data)
        getActivity()?.finish()
      }

      IdentityRequestStatus.NetworkError -> {
        showErrorDialog(
          getString(R.string.error_no_network_title),
          getString(R.string.error_no_network_message)
        )
        errorReporter.logError(
          ErrorType.network,
          "error_set_handle_no_network",
          AppStatuses.NETWORK_ERROR,
          true
        )
      }

      IdentityRequestStatus.ServerInternalError, IdentityRequestStatus.ServerUnavailableError -> {
        showErrorDialog(
          getString(R.string.error_login_failure_unknown_title),
          getString(R.string.error_login_failure_unknown_message)
        )
        errorReporter.logError(
          ErrorType.network,
          "error_set_handle_server_unavailable",
          AppStatuses.SERVER_ERROR,
          true
        )
      }

      else -> {
        val result = status.alertFields
        // The dialog appears only when the host is a NetflixActivity, but the error is logged
        // either way.
        if (getActivity() is NetflixActivity) {
          /* Extract error information from server, if defined */
          val title =
            result?.title?.localizedStringFields?.value
              ?: getString(
                R.string.handle_error_dialog_title
              )
          var body =
            result?.message?.localizedStringFields?.value
              ?: getString(
                R.string.handle_error_dialog_message_generic
              )
          // The server's errorCode is parsed and matched against three handle codes; only a match
          // adds the formatted code to the body, joined by the separator.
          val actualError =
            result?.errorCode?.toInt().let { statusValue ->
              val code = StatusCode.PUBLIC_HANDLE_REGEX_VALIDATION_ERROR
              if (statusValue != null && statusValue == code.value) {
                code
              } else {
                val code = StatusCode.PUBLIC_HANDLE_MODERATION_ERROR
                if (statusValue != null && statusValue == code.value) {
                  code
                } else {
                  val code = StatusCode.PUBLIC_HANDLE_UNAVAILABLE_ERROR
                  if (statusValue != null && statusValue == code.value) {
                    code
                  } else null
                }
              }
            }
          if (actualError != null) {
            body += "$NEW_LINE_TWICE${
              getString(
                R.string.error_code,
                ErrorCodeFormatter.format(actualError)
              )
            }"
          }
          // The dismiss label comes from the server when it sends one, otherwise from the OK
          // string.
          var button =
            result?.dismissAction?.label?.localizedStringFields?.value
              ?: getString(
                R.string.label_ok
              )

          (getActivity() as NetflixActivity).displayServiceAgentDialog(
            title,
            body,
            button,
            {},
            true
          )
        }

        // Logs the server's error code, or the UNKNOWN status value when there is none.
        errorReporter.logError(
          ErrorType.network,
          "error_set_handle_server_other",
          result?.errorCode ?: StatusCode.UNKNOWN.value.toString()
        )
      }

    }
  }

  /**
   * Shows a service-agent dialog with a no-op dismiss callback, using the default handle error
   * title when the given title is null.
   */
  private fun showErrorDialog(
    title: String?,
    message: String
  ) {
    (getActivity() as NetflixActivity).displayServiceAgentDialog(
      title ?: getString(
        R.string.handle_error_dialog_title
      ),
      message,
      { },
      true
    )
  }

  private fun showSuggestHandleTooltip(shouldShow: Boolean?) {
    if (shouldShow == true) {
      try {
        val button = binding.suggestButton
        button.takeIf { it != null }?.let {
          // Before the first layout the tooltip cannot be placed, so it waits for one global
          // layout and then removes the listener so it shows only once.
          if (!button.isLaidOut) {
            button.viewTreeObserver.addOnGlobalLayoutListener(
              object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                  button.viewTreeObserver.removeOnGlobalLayoutListener(this)
                  showTooltip(button)
                }
              })
          } else {
            showTooltip(button)
          }
        }
      } catch (exception: Exception) {
        // Any failure while setting up the tooltip is reported through errorReporter instead of
        // being thrown.
        errorReporter.logError(
          ErrorType.identity,
          "error_show_suggest_handle_tooltip ${exception.message}",
          AppStatuses.INTERNAL_ERROR,
          false
        )
      }
    }
  }

  /**
   * Attaches a top-positioned, light-theme Compose tooltip to the view through
   * composeOverlayManager.
   */
  private fun showTooltip(view: View) {
    showTooltip(
      composeOverlayManager,
      view,
      style = HawkinsTooltip.Style(
        Theme.Light,
        4.dp,
        horizontalPadding = 0.dp,
        verticalPadding = 0.dp,
        position = HawkinsTooltip.Position.Top,
        arrowOffset = 0.dp,
        elevation = 0.dp,
      ),
      onDismiss = { isDismissed -> onTooltipShown(isDismissed) }
    ) { ComposeSuggestHandleTooltip() }
  }

  /**
   * Reports to the view model whatever value isDismissed has.
   */
  private fun onTooltipShown(isDismissed: Boolean) {
    /*
     * Inform the ViewModel the tooltip has been shown or dismissed.
     */
    viewModel.suggestHandleTooltipShown()
  }

  companion object {
    /**
     * Tag string for this fragment.
     */
    const val TAG = "nf_IdentityFragment"

    fun newInstance(): IdentityFragment {
      return IdentityFragment()
    }
  }
}
