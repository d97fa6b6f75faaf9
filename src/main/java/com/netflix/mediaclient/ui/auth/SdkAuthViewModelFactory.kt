/*
 * Builds each SdkAuthViewModel from a new SdkAuthRepository and the SavedStateHandle that the base
 * factory supplies for the requested key.
 */
package com.netflix.mediaclient.ui.auth

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Makes the sign-in screens' [SdkAuthViewModel], scoped to [activity] and kept in its saved state,
 * over the SDK's own [SdkAuthRepository].
 */
class SdkAuthViewModelFactory(activity: FragmentActivity, defaultArgs: Bundle? = null) :
    AbstractSavedStateViewModelFactory(activity, defaultArgs) {
    /**
     * Keeps only the application context, so neither the factory nor the repositories it creates
     * hold the activity.
     */
    private val appContext = activity.applicationContext

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        SdkAuthViewModel(SdkAuthRepository(appContext), handle) as T
}
