/*
 * Models a load or an action as one of five states: Idle and Loading are singletons, Success and
 * Failure carry the value or the error, and InProgress may carry partial data.
 */
package com.netflix.games.social.ui

import com.netflix.games.Error

/** Where a load or an action of the social screens stands. */
sealed interface LoadState<out T> {
    data object Idle : LoadState<Nothing>

    data object Loading : LoadState<Nothing>

    data class Success<T>(val data: T) : LoadState<T>

    data class Failure(val error: Error) : LoadState<Nothing>

    /** Still at work after a first answer ([data], if any): the rows and sheets show it as loading. */
    data class InProgress<T>(val data: T? = null) : LoadState<T>
}
