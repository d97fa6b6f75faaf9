/*
 * Gives SocialViewModel the property names the sections screen reads, each a getter that calls a
 * view model method on every read. The two handler properties build new wrappers each time:
 * uiEventHandler wraps getUiEventHandler() in playerSheetEvents, and clEventHandler sends
 * PlayerClEvent to clLogger through logTo and every other CL event to clEventHandler(). firstPair
 * and secondPair are the block and report sheet flows, each pairing an AppView with a LoadState of
 * the player.
 */
package com.netflix.games.social.ui.screen

import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.ScreenUiState
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.events.player.PlayerClEvent
import com.netflix.games.social.ui.events.player.logTo
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.viewmodel.SocialViewModel
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import ia.d_2
import kotlinx.coroutines.flow.StateFlow

// The sections screen's names for its view model's members (`SocialListBaseViewModel`).

/** The screen the sheets were opened on. */
val SocialViewModel.appView: AppView
    get() = view

/** The header section's state: the player with the relationship's actions. */
val SocialViewModel.screenState: StateFlow<ScreenUiState>
    get() = playerState()

/** The primary pair section's state: the block sheet (the screen it was opened from, the player). */
val SocialViewModel.firstPair: StateFlow<Pair<AppView, LoadState<SocialPlayer>>>
    get() = blockSheetState()

/** The secondary pair section's state: the report sheet. */
val SocialViewModel.secondPair: StateFlow<Pair<AppView, LoadState<SocialPlayer>>>
    get() = reportSheetState()

/** The state every section reads: each player's actions and where each stands. */
val SocialViewModel.sharedState: StateFlow<d_2<String, d_2<SocialAction, LoadState<Unit>>>>
    get() = actionStates()

/**
 * Member functions win over extensions, so the getter's errorState() call is the view model's own
 * method, not this property, and it returns the same error flow.
 */
val SocialViewModel.errorState: StateFlow<ShowError>
    get() = errorState()

/** The sections' events: the panels speak their own events; the view model hears them as its list events ([playerSheetEvents]). */
val SocialViewModel.uiEventHandler: UiEventHandler
    get() = playerSheetEvents(getUiEventHandler())

/** The sections' CL events: the sheets' player events go to the social CL logger. */
val SocialViewModel.clEventHandler: ClEventHandler
    get() = ClEventHandler { event -> if (event is PlayerClEvent) event.logTo(clLogger) else clEventHandler().onClEvent(event) }
