/*
 * Names the online visibility activity's view model and factory, and the events it handles.
 */
package com.netflix.games.social.ui.visibility

import com.netflix.games.social.ui.viewmodel.SnapshotViewModelFactory

// The online visibility screen's view model and its factory, under the activity's names.
internal typealias OnlineVisibilityViewModel = com.netflix.games.social.ui.viewmodel.OnlineVisibilityViewModel

internal typealias OnlineVisibilityViewModelFactory = SnapshotViewModelFactory

/** What the online visibility screen's view model asks of its activity. */
enum class OnlineVisibilityEvent {
    Idle,
    NavigateBack,
    /**
     * What BaseViewModel.uiEvents gives for BackToGame.
     */
    Ignored,
    /**
     * What it gives for RetryConnectivity.
     */
    Refresh,
}
