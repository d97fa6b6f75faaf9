package com.netflix.nfgsdk.internal.leaderboard

/** A failed leaderboard request: which service and leaderboard, with the underlying cause. */
class LeaderboardException(message: String, cause: Throwable) : Exception(message, cause)
