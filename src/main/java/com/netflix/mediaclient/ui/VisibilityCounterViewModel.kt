/*
 * Ties an activity's presence to a shared counter. The count rises when the view model is created
 * and falls when its owner clears it, so configuration changes leave it unchanged.
 */
package com.netflix.mediaclient.ui

import androidx.lifecycle.ViewModel
import com.netflix.mediaclient.Log

class VisibilityCounterViewModel : ViewModel() {
    init {
        Log.d("UiVisibilityManager", "VisibilityCounterViewModel: incrementCounter++")
        UiVisibilityManager.incrementActivityCounter()
    }

    override fun onCleared() {
        super.onCleared()
        Log.d("UiVisibilityManager", "VisibilityCounterViewModel: decrementCounter--")
        UiVisibilityManager.decrementActivityCounter()
    }
}
