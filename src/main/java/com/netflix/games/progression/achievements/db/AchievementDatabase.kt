/*
 * Room generates the concrete class; its one DAO, achievementDao, reaches the achievement rows.
 */
package com.netflix.games.progression.achievements.db

import androidx.room.RoomDatabase

/** The achievements database (`achievements_db`, version 3); built by [AchievementDatabase_Impl]. */
abstract class AchievementDatabase : RoomDatabase() {
    abstract fun achievementDao(): AchievementDao
}
