/*
 * A full-screen dialog that connects the guest welcome's view model to the activity's auth view
 * model. onCreateView gets the shared SdkAuthViewModel from the activity and a
 * WelcomeGuestViewModel scoped to this fragment. It forwards the guest model's navigation events
 * to the auth model, fetches the assets once, and shows the Compose screen inside the app theme
 * and the activity host.
 */
package com.netflix.mediaclient.ui.auth.welcome.guestmode

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.compose.ActivityHost
import com.netflix.compose.ProvideActivityHost
import com.netflix.design.theme.AppTheme
import com.netflix.mediaclient.ui.auth.SdkAuthRepository
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment

/**
 * The welcome where the SDK config allows guest mode: [WelcomeGuestScreen] over the whole screen.
 * Playing as a guest creates the guest account; the profiles are then fetched again and the flow
 * ends. Sign-in opens the sign-in form, whose back leads here again.
 */
class WelcomeGuestDialogFragment : NetflixDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // Makes the window fill the screen in both width and height.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val activity = requireActivity()
        // Scoped to the activity, so this fragment shares one auth view model with everything else
        // scoped to that activity.
        val authViewModel = ViewModelProvider(activity, SdkAuthViewModelFactory(activity))[SdkAuthViewModel::class.java]
        val repository = SdkAuthRepository(activity.applicationContext)
        // Scoped to this fragment. The repository made above is used only when the model is first
        // created.
        val model = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = WelcomeGuestViewModel(repository) as T
        })[WelcomeGuestViewModel::class.java]
        // A null event does nothing.
        model.navigateTo.observe(this) { event ->
            when (event) {
                WelcomeGuestViewModel.Event.FinishWithSuccessAsGuest -> authViewModel.refreshProfilesList()
                WelcomeGuestViewModel.Event.ShowSignIn -> authViewModel.handleLoginFromWelcomeGuest()
                null -> Unit
            }
        }
        // Fetches only while no assets are held, so a recreated view reuses the model's assets.
        if (model.welcomeGuestAssets.value == null) model.fetchWelcomeGuestAssets(activity)
        val host = ActivityHost.of(activity)
        return ComposeView(activity).apply {
            setContent { ProvideActivityHost(host) { AppTheme { WelcomeGuestScreen(model) } } }
        }
    }

    override fun onStart() {
        super.onStart()
        // Applies the full-screen size again once the dialog is started.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    companion object {
        const val TAG = "WelcomeGuestDialogFragment_TAG"
    }
}
