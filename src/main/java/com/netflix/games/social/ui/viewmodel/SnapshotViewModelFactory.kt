/*
 * Creates SnapshotViewModel instances from the SocialRepo and AppView captured at construction.
 * ViewModelProvider calls create only when its store has no ViewModel cached for the requested
 * key.
 */
package com.netflix.games.social.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo

internal class SnapshotViewModelFactory(
    private val socialRepo: SocialRepo,
    private val view: AppView
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes for SnapshotViewModel or any supertype of it, so the cast to T matches the
        // returned object.
        if (modelClass.isAssignableFrom(SnapshotViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SnapshotViewModel(socialRepo, view) as T
        }
        // Any other requested class throws instead of returning a ViewModel.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
