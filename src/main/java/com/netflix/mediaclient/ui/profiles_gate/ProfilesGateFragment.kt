/*
 * Shows the account's profiles as tiles and turns the view model's events into navigation.
 * onCreateView builds the view model with a repository and observes its profile list and event
 * stream with the view lifecycle, then asks for the list. Each list received replaces all the
 * tiles. Each tap goes to the view model, which answers with events such as a selected profile, a
 * PIN prompt or an error. A network change only asks the view model to refresh the list.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.identity.IdentityActivity
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.PinEntryBinding
import com.netflix.nfgsdk.databinding.ProfilesBinding

/**
 * The profiles gate: one tile per profile of the account; tapping one switches to it, after its
 * PIN for a PIN-locked profile. A profile without a handle goes on to the identity screen.
 */
class ProfilesGateFragment : NetflixFragment() {
    private lateinit var binding: ProfilesBinding
    private lateinit var viewModel: ProfilesGateViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProfilesBinding.bind(inflater.inflate(R.layout.profiles, container, false))
        // The factory runs only when no view model exists for this fragment yet, so a recreated
        // view reuses the existing view model and its repository.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ProfilesGateViewModel(UserAgentProfilesGateRepository()) as T
        })[ProfilesGateViewModel::class.java]
        // Observed with the view lifecycle, so these observers go away with the view and are added
        // again on the next onCreateView.
        viewModel.profiles.observe(viewLifecycleOwner, ::showProfiles)
        viewModel.navigateTo.observe(viewLifecycleOwner, ::onEvent)
        // Requested every time the view is created, including after recreation.
        viewModel.fetchProfilesList()
        return binding.root
    }

    override fun onNetworkChange() {
        viewModel.refreshProfilesList()
    }

    private fun showProfiles(profiles: List<UserProfile>) {
        val parent = binding.constraintLayout
        // Removes every tile from the previous list and keeps the children before TILES_START.
        // Example: with the 2 fixed children and 3 old tiles, childCount is 5, so the 3 views from
        // index 2 on are removed.
        parent.removeViews(TILES_START, parent.childCount - TILES_START)
        val ids = profiles.map { profile ->
            ProfileView(requireContext()).apply {
                // Each tile needs its own generated id so the Flow helper can reference it.
                id = View.generateViewId()
                profileName.text = profile.profileName
                pinLock.visibility = if (profile.isProfilePinLocked) View.VISIBLE else View.GONE
                profile.fullHandle?.let { handle ->
                    profileHandle.text = handle
                    // The container is only ever made visible here; tiles are built fresh for each
                    // list, so a profile without a handle keeps the layout's default.
                    profileHandleContainer.visibility = View.VISIBLE
                }
                profile.avatarUrl?.let { avatar.showImage(it) }
                contentDescription = profile.profileName
                // The listener captures this tile's profile, so a tap always selects the profile
                // the tile was built for.
                setOnClickListener { viewModel.selectProfile(profile) }
                parent.addView(this)
            }.id
        }
        // The Flow helper places the tiles in the order of these ids, which follows the order of
        // the profile list.
        binding.profilesFlow.referencedIds = ids.toIntArray()
    }

    private fun onEvent(event: ProfilesGateViewModel.Event) {
        val activity = requireActivity()
        when (event) {
            ProfilesGateViewModel.Event.ProfileSelected -> {
                // RESULT_OK reaches the starter's result callback once this activity finishes.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            ProfilesGateViewModel.Event.NavigateToHandleFlow -> {
                // The identity screen is started first; only then does this activity report
                // RESULT_OK and finish.
                IdentityActivity.startIdentityCreationActivity(
                    activity, true, AppView.profilesGate, NetflixActivitySessionKeyGenerator.generate("profileGateHandle")
                )
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            is ProfilesGateViewModel.Event.ShowPinDialog -> showPinDialog(event.profile)
            is ProfilesGateViewModel.Event.ShowError -> (activity as? NetflixActivity)?.displayServiceAgentDialog(
                getString(R.string.profiles_gate_error_title),
                event.localizedMessage ?: getString(R.string.profiles_gate_error_message),
                {},
                true,
            )
            // Finishes without setting a result, so the starter receives the default canceled
            // result.
            ProfilesGateViewModel.Event.Close -> activity.finish()
            // Loading changes nothing in this view.
            ProfilesGateViewModel.Event.ShowLoading -> Unit
        }
    }

    private fun showPinDialog(profile: UserProfile) {
        // Inflated without a parent because the dialog takes the view as its content.
        val pin = PinEntryBinding.bind(layoutInflater.inflate(R.layout.pin_entry, null, false))
        pin.pinMessage.text = getString(R.string.profiles_gate_pin_message, profile.profileName)
        // The error icon, forgot link and spinner are hidden, so the dialog offers only the entry
        // field, OK and cancel.
        pin.inputErrorIcon.visibility = View.GONE
        pin.forgot.visibility = View.GONE
        pin.progressSpinner.visibility = View.GONE
        AlertDialog.Builder(requireContext())
            .setView(pin.root)
            .setPositiveButton(android.R.string.ok) { _, _ -> viewModel.selectProfileWithPin(profile, pin.pinInput.text.toString()) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    companion object {
        const val TAG = "nf_ProfilesGateFragment"

        /** The heading and the Flow helper come before the profile tiles in the layout. */
        private const val TILES_START = 2
    }
}
