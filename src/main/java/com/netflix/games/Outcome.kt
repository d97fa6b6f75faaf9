/*
 * A two-case result type: because each case fixes its other parameter to Nothing, a Success or a
 * Failure fits any Outcome through covariance.
 */
package com.netflix.games

/**
 * Either a success value of type [A] or a failure value of type [X].
 */
sealed class Outcome<out A, out X> {
  data class Success<out A>(val value: A) : Outcome<A, Nothing>()

  data class Failure<out X>(val value: X) : Outcome<Nothing, X>()
}
