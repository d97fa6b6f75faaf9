/*
 * Shows the trial-over dialog from trial_over_layout and uses the SdkAuthViewModel it shares with
 * the host activity. onCreateView must run first, because it sets both the binding and the view
 * model. onViewCreated, the confirm click and onCancel all rely on those. Confirm logs a
 * navigation event, passes the continue action to the view model and closes the dialog.
 */
package com.netflix.mediaclient.ui.auth.register

import android.content.DialogInterface
import com.netflix.mediaclient.ui.auth.LoginBackPressFlow
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.ScrollHeaderBinding as TrialOverLayoutBinding

class TrialOverDialogFragment : NetflixDialogFragment() {

    /**
     * Assigned only in onCreateView, so reading it before then throws Kotlin's
     * uninitialized-property exception.
     */
    private lateinit var viewModel: SdkAuthViewModel
    /**
     * Non-null from onCreateView until onDestroyView, which clears it so the fragment no longer
     * holds the destroyed view.
     */
    private var binding: TrialOverLayoutBinding? = null


    companion object {
        val TAG = "AccountFoundDialogFragment_TAG"

    }

    /** Back or a tap outside ends the flow, as the view model's back handling ends it. */
    override fun onCancel(dialog: DialogInterface) = viewModel.handleLoginBack(LoginBackPressFlow.BACK_TO_FINISH)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = TrialOverLayoutBinding.bind(
            inflater.inflate(
                R.layout.trial_over_layout, container,
                false
            )
        )

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setStyle(1, 0)

        // The view model is shared with the hosting activity
        val hostActivity = requireActivity()
        val factory = SdkAuthViewModelFactory(hostActivity)
        // Scoping it to the activity instead of this fragment means the activity and anything else
        // scoped to it get this same instance.
        this.viewModel = ViewModelProvider(hostActivity, factory).get(
            SdkAuthViewModel::class.java
        )


        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Applied again on every resume, so the window behind the layout stays transparent.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.confirmButton.setOnClickListener { view ->
            run {
                // The session is started and ended at once, recording a single tap on the confirm
                // button of the limited-access-end view.
                Logger.INSTANCE.endSession(Logger.INSTANCE.startSession(Navigate(AppView.confirmButton,
                    AppView.limitedAccessEnd, null, null)))

                viewModel.handleTrialOverContinue(requireContext())
                // dismiss is not a cancel, so onCancel and its back handling do not run after
                // continuing.
                dismiss()
            }
        }
    }
}
