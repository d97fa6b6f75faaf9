package com.netflix.nfgsdk.internal.leaderboard.model

import com.netflix.games.api.leaderboard.LeaderboardEntries
import com.netflix.games.api.leaderboard.StatusCode

/** A leaderboard entries request's outcome: its status, the response's trace id and, when OK, the entries. */
data class LeaderboardEntriesResult(
    val status: StatusCode,
    val data: String?,
    val entries: LeaderboardEntries? = null,
)
