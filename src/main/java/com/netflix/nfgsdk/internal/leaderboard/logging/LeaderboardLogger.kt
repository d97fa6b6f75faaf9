/*
 * Holds no state: each call formats one line with space-separated fields and writes it under the
 * nf_leaderboard tag, so pairing a start with its end relies on callers passing the same
 * requestId.
 */
package com.netflix.nfgsdk.internal.leaderboard.logging

import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.api.leaderboard.StatusCode
import com.netflix.mediaclient.Log

/**
 * The leaderboards API's record of each request: its start, its end with the status, and any
 * error, tied together by the request id. No CL event exists for these; they go to the Android log.
 */
class LeaderboardLogger {
  fun logStart(requestId: String, service: LeaderboardService, leaderboardName: String) {
    Log.d(TAG, "start $requestId $service $leaderboardName")
  }

  /**
   * A null data prints as the word null, and status comes before data.
   */
  fun logEnd(requestId: String, data: String?, service: LeaderboardService, leaderboardName: String, status: String) {
    Log.d(TAG, "end $requestId $service $leaderboardName $status $data")
  }

  fun logError(requestId: String, status: StatusCode, error: Throwable) {
    Log.error(TAG, error, "error $requestId $status")
  }

  private companion object {
    const val TAG = "nf_leaderboard"
  }
}
