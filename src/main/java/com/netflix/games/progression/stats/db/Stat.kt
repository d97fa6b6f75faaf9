/*
 * Room row in stats_table, keyed by uniqueKey, holding one named stat value for a profile with its
 * timestamp, retry count and first-sync time.
 */
package com.netflix.games.progression.stats.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Stat entity stored in the stats database.
 */
@Entity(tableName = "stats_table")
data class Stat(
    @PrimaryKey
    val uniqueKey: String,
    val profileGuid: String,
    val name: String,
    val value: Long,
    val timestamp: Long,
    var retries: Int = 0,
    val firstSyncTimestamp: Long = 0L
) {

    /**
     * Renders all seven fields as one pipe-delimited table row.
     */
    override fun toString(): String {
        return "| $uniqueKey | $profileGuid | $name | $value | $timestamp | $retries | $firstSyncTimestamp |"
    }

}
