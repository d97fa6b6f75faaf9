/*
 * Gives ViewModelProvider a new ShowViewModel built from the held repo and appView on each create
 * call. It refuses any requested class that ShowViewModel cannot be assigned to.
 */
package com.netflix.games.social.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo

class ShowViewModelFactory(
    private val repo: SocialRepo,
    private val appView: AppView,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Unrelated classes throw IllegalArgumentException.
        if (!modelClass.isAssignableFrom(ShowViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }

        @Suppress("UNCHECKED_CAST")
        return ShowViewModel(repo, appView) as T
    }
}
