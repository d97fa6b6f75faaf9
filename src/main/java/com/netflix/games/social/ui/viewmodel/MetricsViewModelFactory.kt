/*
 * Creates MetricsViewModel instances that hold the WebViewRepo given at construction, for a
 * ViewModelProvider to use. Requests for any other class fail with an exception.
 */
package com.netflix.games.social.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.netflix.games.social.ui.webview.WebViewRepo

internal class MetricsViewModelFactory(
    private val webViewRepo: WebViewRepo
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes such as ViewModel, and the new object is an
        // instance of each of them, so the unchecked cast holds.
        if (modelClass.isAssignableFrom(MetricsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return MetricsViewModel(webViewRepo) as T
        }

        // Reached for any class that MetricsViewModel cannot be assigned to.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
