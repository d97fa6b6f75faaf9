package com.netflix.mediaclient.ui.auth.parentalgate

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.service.config.PlayerGateLocation

/**
 * The player gate: asks for the player's birth year on a number pad. Shown only where the SDK
 * config enables the gate; a valid year answers [onPinResponse] with it, running out of attempts
 * or closing answers onBirthYearValidationFailed.
 */
class PlayerGateDialog : DialogFragment(), PlayerGateViewModel.Listener {
    private var onBirthYearValidationFailed: (() -> Unit)? = null
    private var onPinResponse: ((Int) -> Unit)? = null

    private val viewModel: PlayerGateViewModel by viewModels {
        PlayerGateViewModel.Factory(
            PlayerGateClImpl(),
            arguments,
            PlayerGateConfigProvider.getPlayerGateConfigProvider(),
            this
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { PlayerGateUi(viewModel) } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A view model kept over a recreation answers through this dialog, not the destroyed one.
        viewModel.listener = this
        if (savedInstanceState == null) viewModel.startNavigationLevel(requireActivity())
        viewModel.uiEvent.observe(viewLifecycleOwner) { event ->
            if (event is PlayerGateViewModel.Event.OnDismiss) dismissAllowingStateLoss()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.onDismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        activity?.let { viewModel.endNavigationLevel(it) }
    }

    override fun onBirthYearValidated(birthYear: Int) {
        onPinResponse?.invoke(birthYear)
    }

    override fun onDialogCanceled() {
        onBirthYearValidationFailed?.invoke()
    }

    companion object {
        const val TAG = "PlayerGateDialog"

        /**
         * Shows the gate for [location] when the config enables it there; otherwise answers
         * [onPinResponse] at once (with 0: no year was asked). A caller that is created again with
         * the gate (as PlayerGateDialogActivity is) calls it again to answer through the same gate.
         */
        fun showIfConfigured(
            fragmentManager: FragmentManager?,
            location: PlayerGateLocation,
            onBirthYearValidationFailed: (() -> Unit)? = null,
            onPinResponse: (Int) -> Unit
        ) {
            if (!PlayerGateConfigProvider.getPlayerGateConfigProvider().isLocationEnabled(location)) {
                onPinResponse(0)
                return
            }
            val manager = fragmentManager ?: return
            // A gate the system recreated (rotated or restored) takes the callbacks; no second one shows.
            (manager.findFragmentByTag(TAG) as? PlayerGateDialog)?.let {
                it.onBirthYearValidationFailed = onBirthYearValidationFailed
                it.onPinResponse = onPinResponse
                return
            }
            PlayerGateDialog().apply {
                arguments = bundleOf(
                    "PlayerGateDialog_app_view" to AppView.parentalControlsModal,
                    "PlayerGateDialog_player_gate_location" to location
                )
                this.onBirthYearValidationFailed = onBirthYearValidationFailed
                this.onPinResponse = onPinResponse
            }.show(manager, TAG)
        }
    }
}
