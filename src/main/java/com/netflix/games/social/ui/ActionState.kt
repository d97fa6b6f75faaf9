package com.netflix.games.social.ui

import com.netflix.games.social.db.SocialAction

/**
 * The player rows' name for where an action on a player stands: [LoadState], the state the social
 * list view models keep per player and action. (Its cases are reached through an import alias,
 * `import com.netflix.games.social.ui.LoadState as ActionState`.)
 */
typealias ActionState<T> = LoadState<T>

/** The block sheet's name for where the player or an action stands: [LoadState]. */
typealias AsyncState<T> = LoadState<T>

/** The state of [action], [LoadState.Idle] if the player has none yet (as [resultFor] reads results). */
fun Map<SocialAction, LoadState<Unit>>.stateFor(action: SocialAction): LoadState<Unit> = this[action] ?: LoadState.Idle

/** The invite row's name for [stateFor]. */
fun Map<SocialAction, LoadState<Unit>>.stateOf(action: SocialAction): LoadState<Unit> = stateFor(action)

/**
 * Whether the player's actions may still be chosen: none of them went through yet (as [hasNoSuccess]
 * reads results); true for a player with no actions.
 */
fun areActionsEnabled(states: Map<SocialAction, LoadState<*>>?): Boolean =
    states == null || states.values.none { it is LoadState.Success }

/** Whether none of the player's actions is still under way (as [hasNoLoading] reads results). */
fun areActionsSettled(states: Map<SocialAction, LoadState<*>>?): Boolean =
    states == null || states.values.none { it == LoadState.Loading || it is LoadState.InProgress }

/** The invite row's name for [areActionsEnabled]. */
fun actionsEnabled(states: Map<SocialAction, LoadState<*>>?): Boolean = areActionsEnabled(states)

/**
 * Whether a player sheet takes input: none of the player's actions is still under way (the SDK
 * config's social flags were checked before the sheet opened).
 */
fun isSocialEnabled(states: Map<SocialAction, LoadState<*>>?): Boolean = areActionsSettled(states)

/** Whether the report form takes input: the player's report has not gone through yet. */
fun isReportingEnabled(states: Map<SocialAction, LoadState<*>>?): Boolean = states?.get(SocialAction.REPORT) !is LoadState.Success

/** The player sheet's name for [areActionsSettled]. */
fun allActionsIdle(states: Map<SocialAction, LoadState<*>>?): Boolean = areActionsSettled(states)

/** The player sheet's name for [areActionsEnabled]. */
fun allActionsEnabled(states: Map<SocialAction, LoadState<*>>?): Boolean = areActionsEnabled(states)

/** Whether a player's sheet may be closed ([states]: the player's actions): none is still under way. */
fun Map<SocialAction, LoadState<*>>?.isDismissable(): Boolean = areActionsSettled(this)
