/*
 * Defines the four states a social sheet's body can draw, and maps a LoadState onto them. The
 * Idle, Loading and InProgress loads all show as the spinner. A Failure keeps none of its detail.
 */
package com.netflix.games.social.ui

/**
 * What a social sheet's body shows ([com.netflix.games.social.ui.components.sheet.common.SocialsSheet]):
 * a spinner, the error, nothing to show, or the [value] it shows.
 */
sealed interface UiState<out T> {
    /**
     * The spinner; toUiState also gives it for a load that has not started.
     */
    data object Loading : UiState<Nothing>

    /**
     * Carries no error detail, so every failure shows the same way.
     */
    data object Error : UiState<Nothing>

    /**
     * toUiState never produces this state; an empty list that loaded arrives as Success.
     */
    data object Empty : UiState<Nothing>

    /**
     * The only state that carries data.
     */
    data class Success<T>(val value: T) : UiState<T>
}

/** The sheet body for a load: still loading (or not started), the error, or what was loaded. */
fun <T> LoadState<T>.toUiState(): UiState<T> = when (this) {
    is LoadState.Success -> UiState.Success(data)
    is LoadState.Failure -> UiState.Error
    // Idle comes before any request is made, yet it still draws the spinner rather than Empty.
    LoadState.Idle, LoadState.Loading, is LoadState.InProgress -> UiState.Loading
}
