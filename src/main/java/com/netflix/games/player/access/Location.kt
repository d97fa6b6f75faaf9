/*
 * The only placement showNetflixAccessButton accepts.
 */
package com.netflix.games.player.access

/**
 * Where the Netflix access button is shown on the game's screen.
 */
enum class Location {
  TopRight
}
