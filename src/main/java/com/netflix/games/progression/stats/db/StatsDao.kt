/*
 * A Room DAO with plain, non-suspending methods, so every call blocks its calling thread until the
 * database answers.
 */
package com.netflix.games.progression.stats.db

/** Blocking access to stats_table; implemented by [StatsDao_Impl]. */
interface StatsDao {
    fun insert(stats: Stat)

    fun delete(stats: Stat): Int

    fun getAll(): List<Stat>

    fun getByProfile(profileGuid: String): List<Stat>

    fun deleteAll(stats: List<Stat>)

    /**
     * Sets the retry count and first sync time on the row with uniqueKey.
     */
    fun updateSyncState(uniqueKey: String, retries: Int, firstSyncTimestamp: Long)

    fun getProfileGuids(): List<String>

    /**
     * Returns at most limit rows of that profile.
     */
    fun getFirstByProfile(profileGuid: String, limit: Int): List<Stat>
}
