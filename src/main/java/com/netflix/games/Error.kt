package com.netflix.games

/**
 * The error of a [NetflixResult]: a negative error code and an optional message.
 */
data class Error @JvmOverloads constructor(
  val code: Int,
  val message: String? = null
)
