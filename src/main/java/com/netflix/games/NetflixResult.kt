package com.netflix.games

/**
 * Contains both the resulting data and any potential error in accessing it.
 *
 * @property data contains the data requested by the call or null if there was an error
 * @property error contains the error of the call or null if the action was successful
 */
data class NetflixResult<out T>(
  val data: T?,
  val error: Error?
) {
  companion object {
    /**
     * Success never carries an error, so a null data here means the payload itself was null.
     */
    fun <T : Any?> withData(data: T): NetflixResult<T> = NetflixResult(data, null)
    /**
     * Error results carry no data; T is the data type of the call the error answers.
     */
    fun <T : Any?> withError(code: Int, message: String? = null): NetflixResult<T> =
      NetflixResult(null, Error(code, message))

    fun <T : Any?> withError(error: Error): NetflixResult<T> = NetflixResult(null, error)
  }
}
