package com.netflix.games

/**
 * A [NetflixResult] together with the id of the server request that produced it, null when no
 * request id is known.
 */
data class ResultWithRequestId<out T>(
  val result: NetflixResult<T>,
  val requestId: String?
)
