/*
 * Only two directions exist; a fetchMore call picks exactly one.
 */
package com.netflix.games.progression.leaderboards

/**
 * Which way from the start position fetchMore reads entries.
 */
enum class FetchDirection {
  BEFORE,
  AFTER
}
