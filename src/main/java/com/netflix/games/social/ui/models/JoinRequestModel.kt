package com.netflix.games.social.ui.models

/** A join request row's name for the player it shows. */
typealias JoinRequestModel = SocialPlayer

/** The compiler-lowered box contents' name for a screen's state. */
typealias UiState = com.netflix.games.social.ui.ScreenUiState
