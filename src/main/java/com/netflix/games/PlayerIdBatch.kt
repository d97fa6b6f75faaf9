/*
 * Wraps a list of player ids behind a private constructor. The companion's of builds a batch, and
 * ids reads the list back.
 */
package com.netflix.games

import com.netflix.games.player.profiles.PlayerId

/** The players of one lookup. */
class PlayerIdBatch private constructor(private val ids: List<PlayerId>) {
    companion object {
        fun of(ids: List<PlayerId>): PlayerIdBatch = PlayerIdBatch(ids)

        fun ids(batch: PlayerIdBatch): List<PlayerId> = batch.ids
    }
}
