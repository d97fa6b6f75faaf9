/*
 * Gives the social list and row code their own names for LoadState, plus a fixed empty selection.
 */
package com.netflix.games.social.ui

import com.netflix.games.social.ui.models.SocialUser

/** The social list screen's name for where a load or an action stands: [LoadState]. */
typealias AsyncResult<T> = LoadState<T>

/** The player rows' name for where an action on a player stands: [LoadState]. */
typealias ActionResult<T> = LoadState<T>

/** The player a list's sheet is open for: none ([None]) until the list selects one. */
object SelectionState {
    // This is the same Idle object every LoadState uses, so it equals any other Idle.
    val None: AsyncResult<SocialUser> = LoadState.Idle
}

/** A player screen's state: the player it shows, as loaded. */
typealias ScreenUiState = LoadState<SocialUser>
