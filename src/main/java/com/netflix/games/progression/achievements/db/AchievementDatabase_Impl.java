/*
 * Implements the Room database for a single table, achievement_table. createOpenHelper supplies a
 * schema-version-3 delegate that creates, drops and validates that table and forwards lifecycle
 * events to registered callbacks. getAutoMigrations gives Room the 1-to-2 migration.
 * clearAllTables deletes every row and compacts the file, and achievementDao lazily builds one DAO
 * shared by all callers. The InvalidationTracker created here watches achievement_table so queries
 * can be told when it changes.
 */
package com.netflix.games.progression.achievements.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AchievementDatabase_Impl extends AchievementDatabase {
    /**
     * Volatile so the unsynchronized read in achievementDao sees a fully constructed DAO once
     * another thread has published it.
     */
    private volatile AchievementDao _achievementDao;

    @Override
    @NonNull
    protected final InvalidationTracker createInvalidationTracker() {
        // Only achievement_table is tracked; the empty maps mean there are no shadow tables or
        // views to map.
        HashMap shadowTablesMap = new HashMap<>(0);
        HashMap viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "achievement_table");
    }

    @Override
    public final void clearAllTables() {
        // Room rejects this call on the main thread, since the delete and VACUUM below block.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction so it either removes every row or none.
            super.beginTransaction();
            db.execSQL("DELETE FROM `achievement_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction ends: a full WAL checkpoint writes pending pages into the
            // main file. VACUUM then shrinks it, but only when no outer transaction is open,
            // because SQLite refuses VACUUM inside a transaction.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap _typeConvertersMap = new HashMap();
        // Maps the DAO class to the type converters its implementation declares, so Room can check
        // they were supplied.
        _typeConvertersMap.put(AchievementDao.class, AchievementDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public final Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration spec classes are needed, so Room gets an empty set.
        return new HashSet();
    }

    @Override
    @NonNull
    public final List<androidx.room.migration.Migration> getAutoMigrations(@NonNull Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> map) {
        List<androidx.room.migration.Migration> _autoMigrations = new ArrayList<>();
        // Only the 1-to-2 step is returned; the incoming spec map is not consulted because the
        // step needs no spec.
        _autoMigrations.add(new AchievementMigration1To2());
        return _autoMigrations;
    }

    @Override
    @NonNull
    protected final SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // Builds the platform open helper with the configured name and a RoomOpenHelper.
        // RoomOpenHelper compares the identity hash stored in the database with the one given here
        // to decide whether the schema matches, needs migration or is invalid.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // The composite primary key allows one row per profile and achievement name.
                // locked_sort_order defaults to 0 to match the column the 1-to-2 migration adds.
                db.execSQL("CREATE TABLE IF NOT EXISTS `achievement_table` (`profile_guid` TEXT NOT NULL, `name` TEXT NOT NULL, `title` TEXT, `locked_description` TEXT, `unlocked_description` TEXT, `locked_icon_url` TEXT, `unlocked_icon_url` TEXT, `unlock_timestamp` INTEGER, `notification_timestamp` INTEGER, `remote_create_timestamp` INTEGER, `achievement_type` INTEGER NOT NULL, `stat_name` TEXT, `stat_threshold_value` INTEGER NOT NULL, `state` INTEGER NOT NULL, `unlock_retry_count` INTEGER NOT NULL, `notify_retry_count` INTEGER NOT NULL, `locked_sort_order` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`profile_guid`, `name`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores this schema's identity hash in a fixed row, replacing any previous one,
                // so later opens can compare it.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '623e9f6e7588ea785c174e051d3c9510')");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                // After the table is dropped, each registered callback is told about the
                // destructive migration with the same database.
                db.execSQL("DROP TABLE IF EXISTS `achievement_table`");
                List callbacks = AchievementDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback onDestructiveMigration : (List<RoomDatabase.Callback>) callbacks) {
                        onDestructiveMigration.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                // Forwards first creation to each registered callback; with no callbacks list
                // nothing happens.
                List callbacks = AchievementDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback onCreate : (List<RoomDatabase.Callback>) callbacks) {
                        onCreate.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // The database reference and invalidation tracker are set before user callbacks
                // run, so queries made in onOpen callbacks use this connection and tracking.
                AchievementDatabase_Impl.this.mDatabase = db;
                AchievementDatabase_Impl.this.internalInitInvalidationTracker(db);
                List callbacks = AchievementDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback onOpen : (List<RoomDatabase.Callback>) callbacks) {
                        onOpen.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
                // Room removes its FTS sync triggers before any migration runs.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Expected schema: 17 columns, with profile_guid and name at primary key positions
                // 1 and 2 and all others at 0. Not-null flags match the CREATE TABLE statement,
                // and locked_sort_order has default "0".
                HashMap _columnsAchievementTable = new HashMap<>(17);
                _columnsAchievementTable.put("profile_guid", new androidx.room.util.TableInfo.Column("profile_guid", "TEXT", true, 1, null, 1));
                _columnsAchievementTable.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 2, null, 1));
                _columnsAchievementTable.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsAchievementTable.put("locked_description", new androidx.room.util.TableInfo.Column("locked_description", "TEXT", false, 0, null, 1));
                _columnsAchievementTable.put("unlocked_description", new androidx.room.util.TableInfo.Column("unlocked_description", "TEXT", false, 0, null, 1));
                _columnsAchievementTable.put("locked_icon_url", new androidx.room.util.TableInfo.Column("locked_icon_url", "TEXT", false, 0, null, 1));
                _columnsAchievementTable.put("unlocked_icon_url", new androidx.room.util.TableInfo.Column("unlocked_icon_url", "TEXT", false, 0, null, 1));
                _columnsAchievementTable.put("unlock_timestamp", new androidx.room.util.TableInfo.Column("unlock_timestamp", "INTEGER", false, 0, null, 1));
                _columnsAchievementTable.put("notification_timestamp", new androidx.room.util.TableInfo.Column("notification_timestamp", "INTEGER", false, 0, null, 1));
                _columnsAchievementTable.put("remote_create_timestamp", new androidx.room.util.TableInfo.Column("remote_create_timestamp", "INTEGER", false, 0, null, 1));
                _columnsAchievementTable.put("achievement_type", new androidx.room.util.TableInfo.Column("achievement_type", "INTEGER", true, 0, null, 1));
                _columnsAchievementTable.put("stat_name", new androidx.room.util.TableInfo.Column("stat_name", "TEXT", false, 0, null, 1));
                _columnsAchievementTable.put("stat_threshold_value", new androidx.room.util.TableInfo.Column("stat_threshold_value", "INTEGER", true, 0, null, 1));
                _columnsAchievementTable.put("state", new androidx.room.util.TableInfo.Column("state", "INTEGER", true, 0, null, 1));
                _columnsAchievementTable.put("unlock_retry_count", new androidx.room.util.TableInfo.Column("unlock_retry_count", "INTEGER", true, 0, null, 1));
                _columnsAchievementTable.put("notify_retry_count", new androidx.room.util.TableInfo.Column("notify_retry_count", "INTEGER", true, 0, null, 1));
                _columnsAchievementTable.put("locked_sort_order", new androidx.room.util.TableInfo.Column("locked_sort_order", "INTEGER", true, 0, "0", 1));
                HashSet _foreignKeysAchievementTable = new HashSet(0);
                HashSet _indicesAchievementTable = new HashSet(0);
                androidx.room.util.TableInfo _infoAchievementTable = new androidx.room.util.TableInfo("achievement_table", _columnsAchievementTable, _foreignKeysAchievementTable, _indicesAchievementTable);
                // The live table is read back and compared with the expected description; any
                // difference in columns, keys or indices fails validation.
                androidx.room.util.TableInfo _existingAchievementTable = androidx.room.util.TableInfo.read(db, "achievement_table");
                if (_infoAchievementTable.equals(_existingAchievementTable)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // The failure message shows the expected and found table descriptions side by
                // side, and an invalid result stops Room from opening the database.
                return new RoomOpenHelper.ValidationResult(false, "achievement_table(com.netflix.games.progression.achievements.db.AchievementEntry).\n Expected:\n" + _infoAchievementTable + "\n Found:\n" + _existingAchievementTable);
            }
        }, "623e9f6e7588ea785c174e051d3c9510", "ac85299d28aad988f08749e1c2654a53")).build());
    }

    @Override
    public final AchievementDao achievementDao() {
        // Double-checked locking: the first non-null read returns without locking. Otherwise the
        // DAO is created at most once inside the monitor and returned from a local copy.
        AchievementDao metric;
        if (this._achievementDao != null) {
            return this._achievementDao;
        }
        synchronized (this) {
            if (this._achievementDao == null) {
                this._achievementDao = new AchievementDao_Impl(this);
            }
            metric = this._achievementDao;
        }
        return metric;
    }
}
