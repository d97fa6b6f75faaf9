/*
 * Five leaderboard fetch operations, spelled exactly as emitted.
 */
package com.netflix.cl.model.game;

/**
 * CL enum LeaderboardService; its JSON form is the constant name.
 */
public enum LeaderboardService {
    fetchAroundUser,
    fetchInfo,
    fetchMore,
    fetchTop,
    fetchUser
}
