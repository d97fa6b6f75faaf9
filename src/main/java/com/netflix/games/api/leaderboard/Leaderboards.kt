/*
 * Declares callback-based leaderboard queries, each keyed by leaderboard name and a
 * LeaderboardOption. Entry lists, info and the player's own entry each get their own callback and
 * result type. Every result type carries a nullable payload, a status and the request's data
 * string.
 */
package com.netflix.games.api.leaderboard

import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.games.progression.leaderboards.LeaderboardOption

/**
 * The game's leaderboards, by name: the top entries, the entries around the player, more entries
 * from a position, the player's own entry and the leaderboard's info. Each call answers its
 * callback once, with a [StatusCode] and the result when there is one.
 */
interface Leaderboards {
  /**
   * size is how many entries to fetch from the top.
   */
  fun fetchTop(leaderboardName: String, size: Int, option: LeaderboardOption, callback: EntriesCallback)

  fun fetchInfo(leaderboardName: String, option: LeaderboardOption, callback: InfoCallback)

  /**
   * size is how many entries to fetch around the player.
   */
  fun fetchAroundUser(leaderboardName: String, size: Int, option: LeaderboardOption, callback: EntriesCallback)

  fun fetchUser(leaderboardName: String, option: LeaderboardOption, callback: UserEntryCallback)

  /**
   * Reads size entries starting from the position string start, in the given direction.
   */
  fun fetchMore(
    leaderboardName: String,
    start: String,
    size: Int,
    direction: FetchDirection,
    option: LeaderboardOption,
    callback: EntriesCallback,
  )

  interface EntriesCallback {
    fun onResult(result: EntriesResult)
  }

  interface InfoCallback {
    fun onResult(result: InfoResult)
  }

  interface UserEntryCallback {
    fun onResult(result: UserEntryResult)
  }

  /** [data] is the string the request returned with its result, null when it failed early. */
  data class EntriesResult(val entries: LeaderboardEntries?, val status: StatusCode, val data: String?)

  data class InfoResult(val info: LeaderboardInfo?, val status: StatusCode, val data: String?)

  data class UserEntryResult(val entry: LeaderboardEntry?, val status: StatusCode, val data: String?)
}
