/*
 * Builds ValidViewModel instances from the given repository and view for ViewModelProvider, and
 * rejects any other requested class.
 */
package com.netflix.games.social.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo

internal class ValidViewModelFactory(
    private val repo: SocialRepo,
    private val view: AppView,
): ViewModelProvider.Factory{
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        // The unchecked cast holds because this branch is reached only when T accepts a
        // ValidViewModel.
        modelClass.isAssignableFrom(ValidViewModel::class.java) -> ValidViewModel(repo, view) as T
        else -> throw IllegalArgumentException("Unknown ViewModel class")
    }
}
