/*
 * Hosts the account-transfer Compose screen. onCreate sets up three things: view-model Close
 * events call finish, user data loads on the first creation only, and the themed content is set.
 * Back presses go to the view model instead of closing the activity directly. The view model is
 * built lazily with its own repository over the application context.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.compose.ActivityHost
import com.netflix.compose.ProvideActivityHost
import com.netflix.design.theme.AppTheme
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.auth.SdkAuthRepository
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent

/**
 * The account transfer's host (one of the sign-in flow's activities):
 * after a guest signed in to a member account, [AccountTransferScreen] over the whole screen, led
 * by [AccountTransferViewModel]; it closes when the view model says so (a claimed guest, or back).
 */
class AccountTransferActivity : SdkBaseActivity() {
    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.AccountTransferActivity
    override val netflixActivityResult: NetflixActivityResult = NetflixActivityResult.EndUiFlow
    override val uiScreen: AppView = AppView.ngdpUi

    /**
     * ViewModelProvider reuses the stored instance across configuration changes, so the custom
     * factory runs only when no view model exists yet.
     */
    internal val viewModel: AccountTransferViewModel by lazy {
        val repository = SdkAuthRepository(applicationContext)
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = AccountTransferViewModel(repository) as T
        })[AccountTransferViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.navigateTo.observe(this) { event ->
            if (event is AccountTransferViewModel.Event.Close) finish()
        }
        // Runs only on a fresh start, so a rotation does not fetch user data again into the
        // retained view model.
        if (savedInstanceState == null) viewModel.fetchUserData(this)
        val host = ActivityHost.of(this)
        setContent { ProvideActivityHost(host) { AppTheme { AccountTransferScreen(viewModel) } } }
    }

    @Deprecated("The screen's back is the view model's")
    override fun onBackPressed() {
        // Does not call super, so the system back never finishes the activity by itself. Only a
        // Close event from the view model does.
        viewModel.uiEventHandler.onUiEvent(BaseUiEvent.NavigationBack)
    }

    companion object {
        fun startActivity(context: Context, sessionKey: String) {
            context.startActivity(
                Intent(context, AccountTransferActivity::class.java).apply {
                    // NEW_TASK lets a context that is not an activity start this screen.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    NetflixActivity.addNetflixActivitySessionKey(this, sessionKey)
                }
            )
        }
    }
}
