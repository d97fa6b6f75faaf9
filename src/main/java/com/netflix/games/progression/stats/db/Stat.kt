package com.netflix.games.progression.stats.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Stat entity stored in the stats database.
 */
@Entity
data class Stat(
    val category: String,
    val progressId: String,
    @PrimaryKey
    val id: String,
    val activeProvider: Long,
    val version: Long,
    var exposureId: Int = 0,
    val expiry: Long = 0L
) {

    /**
     * Renders the fields as one pipe-separated table row, in constructor order.
     */
    override fun toString(): String {
        return "| $category | $progressId | $id | $activeProvider | $version | $exposureId | $expiry |"
    }

}
