package com.netflix.games.social.ui.sociallist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.games.social.SocialPlayerActivity
import com.netflix.games.social.b.SocialClImpl
import com.netflix.games.social.ui.SocialRepo

/**
 * The player sheets of one player ([playerId]), opened over the game by the social panels: the
 * player with the actions of the relationship, the block confirmation and the report confirmation.
 * The player is read once the activity reports whether the device is online.
 */
class SocialPlayerViewModel(
    repo: SocialRepo,
    view: AppView,
    private val playerId: String,
    private val sheet: SocialPlayerActivity.Screen,
) : SocialListBaseViewModel(repo, view, SocialClImpl()) {
    private var opened = false

    override fun onNetworkStateChanged(connected: Boolean) {
        super.onNetworkStateChanged(connected)
        if (opened) return
        opened = true
        when (sheet) {
            SocialPlayerActivity.Screen.SOCIAL_PLAYER -> loadPlayer(playerId)
            SocialPlayerActivity.Screen.BLOCK_CONFIRMATION -> showBlockConfirmationBottomSheet(playerId, view)
            SocialPlayerActivity.Screen.REPORT_CONFIRMATION -> showReportConfirmationBottomSheet(playerId, view)
        }
    }

    class Factory(
        private val repo: SocialRepo,
        private val view: AppView,
        private val playerId: String,
        private val sheet: SocialPlayerActivity.Screen,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            require(modelClass.isAssignableFrom(SocialPlayerViewModel::class.java)) { "Unknown ViewModel class" }
            @Suppress("UNCHECKED_CAST")
            return SocialPlayerViewModel(repo, view, playerId, sheet) as T
        }
    }
}
