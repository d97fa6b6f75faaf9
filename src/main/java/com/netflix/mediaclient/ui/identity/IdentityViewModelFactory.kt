/*
 * Supplies IdentityViewModel instances to the lifecycle library, all sharing the one repository
 * given at construction.
 */
package com.netflix.mediaclient.ui.identity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes the identity screen's view model over the SDK's [IdentityRepositoryImpl]. */
class IdentityViewModelFactory(
    private val repository: IdentityRepository = IdentityRepositoryImpl(),
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other class fails with IllegalArgumentException. Passing means T is
        // IdentityViewModel or a supertype of it, which makes the unchecked cast hold.
        require(modelClass.isAssignableFrom(IdentityViewModel::class.java)) { "Unknown ViewModel class" }
        return IdentityViewModel(repository) as T
    }
}
