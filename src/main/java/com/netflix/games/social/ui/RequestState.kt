/*
 * Models a request as idle, loading, successful with data, or failed; Error's status is written
 * fully qualified because the nested Error name shadows the import.
 */
package com.netflix.games.social.ui

import com.netflix.games.Error

/** Where a request of a social screen stands; an error carries the request's [status]. */
sealed interface RequestState<out T> {
    data object Idle : RequestState<Nothing>

    data object Loading : RequestState<Nothing>

    data class Success<T>(val data: T) : RequestState<T>

    data class Error(val status: com.netflix.games.Error) : RequestState<Nothing>
}
