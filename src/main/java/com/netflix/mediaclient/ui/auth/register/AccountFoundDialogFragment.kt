/*
 * A dialog that builds its text and click handlers once, on first read of uiModel, from one of two
 * sources: a parcelled server-error event in its arguments, or the returning account held by the
 * activity-scoped view model. onCreateView must run first, because it inflates the binding and
 * obtains the view model. onViewCreated then reads uiModel, which also assigns the click handlers.
 * Each handler returns whether the dialog should dismiss itself. Navigation metrics are attached
 * in onCreateView and detached in onDestroyView with the same app view.
 */
package com.netflix.mediaclient.ui.auth.register

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.auth.LoginBackPressFlow
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.SignOutBinding as AccountFoundBinding
import com.netflix.nfgsdk.internal.qoe.api.QoeApi
import com.netflix.nfgsdk.internal.qoe.api.navigation.NavigationMetric

/**
 * Dialog shown when an existing account is found. When created with a
 * [SdkAuthViewModel.Event.ShowServerErrorWithChoice] argument, it shows that server error and
 * offers to go to the login screen instead; otherwise its content comes from the view model's
 * returning account.
 */
class AccountFoundDialogFragment : NetflixDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, which is what the !! reads rely on.
     */
    private var binding: AccountFoundBinding? = null
    private lateinit var viewModel: SdkAuthViewModel
    /**
     * The first read runs buildUiModel, which needs viewModel to be set already and, as a side
     * effect, assigns onPrimaryClick and onSecondaryClick.
     */
    private val uiModel by lazy(LazyThreadSafetyMode.NONE) {
        buildUiModel()
    }
    /**
     * Assigned only inside buildUiModel, so it is initialized only once uiModel has been read.
     */
    private lateinit var onPrimaryClick: () -> Boolean
    /**
     * Stays null in the returning-account case, where handleSecondaryClick then does nothing.
     */
    private var onSecondaryClick: (() -> Boolean)? = null

    /**
     * Both handlers shown here return true, so a click always dismisses once the handler has run.
     */
    private fun handlePrimaryClick() {
        if (onPrimaryClick()) {
            dismiss()
        }
    }

    private fun handleSecondaryClick() {
        if (onSecondaryClick?.invoke() == true) {
            dismiss()
        }
    }

    private fun handleSignOutClick(): Unit = viewModel.handleSignOut()

    private fun buildUiModel(): UiModel {
        // Whether this argument is present picks the mode; an instance created without it, for
        // example not through newInstance, falls through to the returning-account branch.
        val failure = arguments?.getParcelable<SdkAuthViewModel.Event.ShowServerErrorWithChoice>(ARG_MODEL)
        if (failure != null) {
            onPrimaryClick = {
                launchLogin(failure)
            }
            // The secondary button has no action of its own: alwaysTrue returns true, so
            // handleSecondaryClick just dismisses.
            onSecondaryClick = ::alwaysTrue
            // The event's secondaryAction label goes on the primary button, which launches login,
            // and its dismissAction label goes on the secondary button.
            return UiModel(
                    title = failure.title,
                    description = failure.message,
                    primaryAction = failure.secondaryAction,
                    secondaryAction = failure.dismissAction
            )
        }
        // If returningAccount is null, every field below becomes null: the title is empty, the
        // primary button keeps its layout text and the secondary button is hidden.
        val profile = viewModel.returningAccount
        onPrimaryClick = {
            confirmAccountFound()
        }
        return UiModel(
                title = profile?.title()?.localizedTitle()?.text(),
                description = profile?.message()?.htmlMessage()?.html(),
                primaryAction = profile?.continueAction()?.label()?.localizedLabel()?.text(),
                secondaryAction = null
        )
    }

    private fun launchLogin(failure: SdkAuthViewModel.Event.ShowServerErrorWithChoice): Boolean {
        val activity = (requireActivity() as SdkAuthActivity)
        // Forwards the email and password carried by the event to the login screen.
        activity.launchLoginScreen(
                failure.emailToPass,
                failure.pwdToPass,
                backPressFlow = LoginBackPressFlow.BACK_TO_DISMISS
        )
        return true
    }

    private fun confirmAccountFound(): Boolean {
        // Starting and ending the session at once records the continue tap as a single navigation
        // from the continue button to the returning-account view.
        Logger.endSession(
                Logger.startSession(
                        Navigate(
                                AppView.continueButton,
                                AppView.returningAccount,
                                null,
                                null
                        )
                )
        )
        // Without a flow key the confirmation is not forwarded, yet true is still returned, so the
        // dialog dismisses anyway.
        viewModel.flowKey?.let {
            viewModel.handleConfirmAccountFound(it)
        }
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        QoeApi.current()?.navigationMetric()?.let {
            NavigationMetric.attach(it, activity as NetflixActivity, AppView.returningAccount)
        }
        binding = AccountFoundBinding.bind(inflater.inflate(R.layout.account_found_layout, container, false))
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        val activity = requireActivity()
        // Scoping to the activity gives this dialog the same SdkAuthViewModel instance as the host
        // activity and its other fragments.
        viewModel = ViewModelProvider(
                activity,
                SdkAuthViewModelFactory(activity),
        )[SdkAuthViewModel::class.java]

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        QoeApi.current()?.navigationMetric()?.let {
            it.detach(activity as NetflixActivity, AppView.returningAccount)
        }
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are set before uiModel is first read, but clicks cannot arrive until this
        // method returns, by which time the handlers are assigned.
        with(binding!!) {
            primaryButton.setOnClickListener { handlePrimaryClick() }
            secondaryButton.setOnClickListener { handleSecondaryClick() }
            signOutButton.setOnClickListener { handleSignOutClick() }

            titleText.text = uiModel.title
            // Parses the text as HTML in both modes, whether it is the account's HTML message or
            // the server error's message.
            descriptionText.text = Html.fromHtml(
                    uiModel.description,
                    Html.FROM_HTML_MODE_COMPACT
            )
            // A null label leaves the button's text from the layout.
            uiModel.primaryAction?.let {
                primaryButton.text = it
            }
            secondaryButton.run {
                text = uiModel.secondaryAction
                // Always GONE in the returning-account case, since that branch sets
                // secondaryAction to null.
                visibility = if (uiModel.secondaryAction == null) View.GONE else View.VISIBLE
            }
        }
    }

    private data class UiModel(
            val title: String?,
            val description: String?,
            val primaryAction: String?,
            val secondaryAction: String?,
    )

    private fun alwaysTrue() = true

    /** Back or a tap outside ends the flow, as the view model's back handling ends it. */
    override fun onCancel(dialog: DialogInterface) = viewModel.handleLoginBack(LoginBackPressFlow.BACK_TO_FINISH)

    companion object {
        // Key under which newInstance stores the event and buildUiModel reads it back.
        private const val ARG_MODEL = "fragment:key:model"
        const val TAG = "AccountFoundDialogFragment_TAG"

        // The only shown way to enter the server-error mode.
        fun newInstance(event: SdkAuthViewModel.Event.ShowServerErrorWithChoice): AccountFoundDialogFragment {
            return AccountFoundDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_MODEL, event)
                }
            }
        }
    }
}
