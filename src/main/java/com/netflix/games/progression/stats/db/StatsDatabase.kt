/*
 * Room generates the concrete database; statsDao() hands out its DAO.
 */
package com.netflix.games.progression.stats.db

import androidx.room.RoomDatabase

/** The stats database (`stats_db`); built by [StatsDatabase_Impl]. */
abstract class StatsDatabase : RoomDatabase() {
    abstract fun statsDao(): StatsDao
}
