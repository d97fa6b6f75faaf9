/*
 * Holds the Room migration from schema 2 to 3, which rewrites achievement_table state codes in a
 * single UPDATE and is handed out through migration().
 */
package com.netflix.games.progression.achievements.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object AchievementDbMigrations {
    // Rewrites stored state codes into the scaled codes of AchievementState
    private val migration2To3 =
        object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Stored 2 becomes 20 (LOCKED), 7 becomes 70, and 6 alone maps to 100
                // (UNLOCKED_NOTIFIED).
                database.execSQL(
                    """
                    UPDATE achievement_table
                    SET state = CASE state
                        WHEN 6 THEN 100
                        ELSE state * 10
                    END
                    """,
                )
            }
        }

    @JvmStatic
    fun migration(): Migration = migration2To3
}
