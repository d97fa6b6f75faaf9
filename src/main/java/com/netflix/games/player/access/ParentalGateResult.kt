/*
 * The two outcomes of a parental gate the game asks to show.
 */
package com.netflix.games.player.access

enum class ParentalGateResult {
  Passed,
  Failed
}
