/*
 * Models an operation's state as idle, loading, success carrying data, or failure carrying an
 * Error. Idle and Loading are singletons typed as Nothing, so through the out variance each fits
 * any OperationResult<T>.
 */
package com.netflix.games.social.ui

import com.netflix.games.Error

sealed interface OperationResult<out T> {
  object Idle : OperationResult<Nothing> {
    override fun equals(other: Any?): Boolean = this === other || other is Idle

    override fun hashCode(): Int = 1278304605

    override fun toString(): String = "CompositeMetrics"
  }

  object Loading : OperationResult<Nothing> {
    override fun equals(other: Any?): Boolean = this === other || other is Loading

    override fun hashCode(): Int = 1464821523

    override fun toString(): String = "set"
  }

  data class Success<T>(val data: T) : OperationResult<T>

  data class Fail(val error: Error) : OperationResult<Nothing>
}
