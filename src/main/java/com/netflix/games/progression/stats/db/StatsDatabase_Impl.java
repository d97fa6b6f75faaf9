/*
 * Sets up the Room database that holds stats_table and hands out one shared StatsDao_Impl for it.
 * createOpenHelper gives Room a delegate for schema version 1 that creates the table, drops it
 * when Room rebuilds the database, checks an existing table against the expected columns and
 * forwards lifecycle events to registered callbacks. The invalidation tracker watches stats_table
 * only, and clearAllTables deletes its rows and then compacts the file. The lists of type
 * converters and migrations it reports are empty.
 */
package com.netflix.games.progression.stats.db;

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

public final class StatsDatabase_Impl extends StatsDatabase {

    /**
     * Marked volatile so that the lock-free read in statsDao() sees a fully built DAO created by
     * another thread.
     */
    private volatile StatsDao statsDao;

    @Override
    @NonNull
    protected final SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
        // Version 1 is the schema version; the identity string passed after the delegate must
        // equal the one written into room_master_table below, so changing the schema means
        // updating both places together.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(
                    @NonNull
                    SupportSQLiteDatabase _db) {
                // unique_key is the primary key, which is what lets the DAO's INSERT OR REPLACE
                // overwrite an existing row; every column is NOT NULL, so a Stat with a null
                // string field fails when written.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `stats_table` (`unique_key` TEXT NOT NULL, `profile_guid` TEXT NOT NULL, `name` TEXT NOT NULL, `value` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `retries` INTEGER NOT NULL, `first_sync_timestamp` INTEGER NOT NULL, PRIMARY KEY(`unique_key`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4bf17d3603585a1a7129a49bcbb56a1e')");
            }

            @Override
            public void dropAllTables(
                    @NonNull
                    SupportSQLiteDatabase _db) {
                // Deletes all stored stats; callbacks are then told a destructive migration took
                // place.
                _db.execSQL("DROP TABLE IF EXISTS `stats_table`");
                List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(
                    @NonNull
                    SupportSQLiteDatabase _db) {
                List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(
                    @NonNull
                    SupportSQLiteDatabase _db) {
                // The database reference and the invalidation tracker are set before callbacks
                // run, so a callback can already use the database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(
                    @NonNull
                    SupportSQLiteDatabase _db) {
                androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(
                    @NonNull
                    SupportSQLiteDatabase _db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    @NonNull
                    SupportSQLiteDatabase _db) {
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsStats_table = new HashMap<String, androidx.room.util.TableInfo.Column>(7);
                // Column arguments are name, declared type, not-null, primary-key position,
                // default value and a created-from flag; only unique_key has a nonzero primary-key
                // position.
                _columnsStats_table.put("unique_key", new androidx.room.util.TableInfo.Column("unique_key", "TEXT", true, 1, null, 1));
                _columnsStats_table.put("profile_guid", new androidx.room.util.TableInfo.Column("profile_guid", "TEXT", true, 0, null, 1));
                _columnsStats_table.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsStats_table.put("value", new androidx.room.util.TableInfo.Column("value", "INTEGER", true, 0, null, 1));
                _columnsStats_table.put("timestamp", new androidx.room.util.TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                _columnsStats_table.put("retries", new androidx.room.util.TableInfo.Column("retries", "INTEGER", true, 0, null, 1));
                _columnsStats_table.put("first_sync_timestamp", new androidx.room.util.TableInfo.Column("first_sync_timestamp", "INTEGER", true, 0, null, 1));
                final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysStats_table = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
                final HashSet<androidx.room.util.TableInfo.Index> _indicesStats_table = new HashSet<androidx.room.util.TableInfo.Index>(0);
                final androidx.room.util.TableInfo _infoStats_table = new androidx.room.util.TableInfo("stats_table", _columnsStats_table, _foreignKeysStats_table, _indicesStats_table);
                final androidx.room.util.TableInfo _existingStats_table = androidx.room.util.TableInfo.read(_db, "stats_table");
                // A table whose columns differ in name, type, nullability or key position makes
                // opening fail with a message showing the expected and the found layout side by
                // side.
                if (! _infoStats_table.equals(_existingStats_table)) {
                    return new RoomOpenHelper.ValidationResult(false, "stats_table(com.netflix.games.progression.stats.db.Stat).\n"
                            + " Expected:\n" + _infoStats_table + "\n"
                            + " Found:\n" + _existingStats_table);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "4bf17d3603585a1a7129a49bcbb56a1e", "eb503a03c2d8c4c6701a6420b4d53d22");
        final SupportSQLiteOpenHelper.Configuration _sqLiteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(_sqLiteConfig);
    }

    @Override
    @NonNull
    protected final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only stats_table is watched; there are no shadow tables or views to map.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "stats_table");
    }

    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread, since deleting rows and running VACUUM block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `stats_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even if the delete failed, flushing the write-ahead log into the main file
            // before compaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while any transaction
            // is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO needs no converters, so the map holds one entry with an empty list.
        _typeConvertersMap.put(StatsDao.class, StatsDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public final Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    @NonNull
    public final List<androidx.room.migration.Migration> getAutoMigrations(
            @NonNull
            final Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
        final List<androidx.room.migration.Migration> _autoMigrations = new ArrayList<androidx.room.migration.Migration>();
        return _autoMigrations;
    }

    /**
     * Double-checked locking: the first caller builds the DAO under the lock and later callers
     * reuse it without locking, so there is one StatsDao_Impl per database.
     */
    @Override
    public final StatsDao statsDao() {
        if (statsDao != null) {
            return statsDao;
        } else {
            synchronized(this) {
                if(statsDao == null) {
                    statsDao = new StatsDao_Impl(this);
                }
                return statsDao;
            }
        }
    }
}
