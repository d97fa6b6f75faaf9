/*
 * Upgrades slot_table from schema version 1 to 2 by adding a nullable remote_timestamp TEXT
 * column, so existing rows keep their data and read NULL there.
 */
package com.netflix.nfgsdk.internal.cloudsave.db;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.migration.Migration;

final class SlotMigration1To2 extends Migration {

    public SlotMigration1To2() {
        super(1, 2);
    }

    @Override
    public final void migrate(@NonNull SupportSQLiteDatabase database) {
        String addColumnSql = "ALTER TABLE `slot_table` ADD COLUMN `remote_timestamp` TEXT DEFAULT NULL";
        database.execSQL(addColumnSql);
    }
}
