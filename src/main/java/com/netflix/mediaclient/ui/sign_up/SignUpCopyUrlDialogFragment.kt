/*
 * Hosts the copy-link screen in a full-screen dialog that cannot be cancelled, and wires it to two
 * view models. The first is the activity-scoped SdkAuthViewModel, shared with the rest of the auth
 * flow. The second is a fragment-scoped SignUpCopyUrlViewModel, built here from the platform's
 * agents and the auth model's copy-link data. The view model's events are collected only while the
 * fragment is started and are turned into activity actions or auth-model calls.
 */
package com.netflix.mediaclient.ui.sign_up

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.netflix.cl.model.AppView
import com.netflix.compose.ActivityHost
import com.netflix.compose.ProvideActivityHost
import com.netflix.design.theme.AppTheme
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.auth.SdkAuthRepository
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import kotlinx.coroutines.launch

/**
 * The sign-up's last step, finishing it on the web: [SignUpCopyUrlScreen] with the link (and its
 * auto-login token) to copy or follow. Later ends the flow; sign out signs the account out and
 * ends it; once the account has become a member (checked each time the screen comes back) the
 * profiles are fetched again and the flow ends.
 */
class SignUpCopyUrlDialogFragment : NetflixDialogFragment() {
    /**
     * Assigned in onCreateView; onResume reads it, which relies on the view having been created
     * before the fragment resumes.
     */
    private lateinit var model: SignUpCopyUrlViewModel

    /**
     * Back presses and outside taps do not close it; the screen's own actions are the only ways
     * out.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply { isCancelable = false }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val activity = requireActivity()
        // Scoped to the activity, so this dialog acts on the same auth state as the rest of the
        // flow.
        val authViewModel = ViewModelProvider(activity, SdkAuthViewModelFactory(activity))[SdkAuthViewModel::class.java]
        // Null when the platform is not set up; both agents passed below are then null too.
        val agents = NetflixPlatformProvider.netflixPlatformProperty?.agentRegistry
        // ViewModelProvider calls this factory only when no model exists yet for this fragment, so
        // a kept model keeps the copy-link data it was first made with.
        model = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = SignUpCopyUrlViewModel(
                activity.application,
                SdkAuthRepository(activity.applicationContext),
                agents?.getAgent(UserAgent::class.java),
                agents?.getAgent(SdkConfigAgent::class.java),
                authViewModel.getCopyLinkData(),
            ) as T
        })[SignUpCopyUrlViewModel::class.java]
        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on each start, so no event is acted on
            // while the dialog is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                model.events.collect { event ->
                    when (event) {
                        SignUpCopyUrlViewModel.Event.DoItLaterClick -> activity.finish()
                        SignUpCopyUrlViewModel.Event.SignOutClick -> {
                            // Sign-out is started before the activity finishes, so it is requested
                            // even though the screen goes away.
                            authViewModel.handleSignOut()
                            activity.finish()
                        }
                        is SignUpCopyUrlViewModel.Event.OpenLink -> ExternalLinkActivity.startActivity(
                            activity, event.url, null, AppView.finishSignUp, NetflixActivitySessionKeyGenerator.generate("signUpLink"),
                        )
                        // Only refreshes the profiles; the activity stays open on this path.
                        SignUpCopyUrlViewModel.Event.MemberRegistered -> authViewModel.refreshProfilesList()
                    }
                }
            }
        }
        val host = ActivityHost.of(activity)
        return ComposeView(activity).apply {
            setContent { ProvideActivityHost(host) { AppTheme { SignUpCopyUrlScreen(PaddingValues(), model) } } }
        }
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, when the dialog's window exists, so the dialog fills the screen instead
        // of wrapping its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a return from the browser after finishing sign-up is noticed.
        lifecycleScope.launch { model.refreshProfile() }
    }

    companion object {
        const val TAG = "SignUpCopyUrlDialogFragment_TAG"
    }
}
