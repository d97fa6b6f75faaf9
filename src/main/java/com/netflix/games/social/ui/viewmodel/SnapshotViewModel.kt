package com.netflix.games.social.ui.viewmodel

/** The view model [SnapshotViewModelFactory] makes: the online visibility screen's. */
internal typealias SnapshotViewModel = OnlineVisibilityViewModel
