/*
 * Migrates achievement_table from schema 1 to 2 by adding locked_sort_order as a non-null integer
 * defaulting to 0, matching the column Room validates.
 */
package com.netflix.games.progression.achievements.db;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.migration.Migration;

final class AchievementMigration1To2 extends Migration {
    public AchievementMigration1To2() {
        super(1, 2);
    }

    @Override
    public final void migrate(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `achievement_table` ADD COLUMN `locked_sort_order` INTEGER NOT NULL DEFAULT 0");
    }
}
