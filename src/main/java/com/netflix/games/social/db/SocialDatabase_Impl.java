/*
 * Sets up a Room database over SQLite with one table of social player rows, keyed jointly by
 * profile_ucid and ucid. createOpenHelper hands Room a delegate that creates, drops, opens and
 * validates schema version 4. When the database opens, onOpen stores it and starts the
 * invalidation tracker, which watches only social_player_table. socialPlayerDao lazily builds the
 * single DAO bound to this instance. clearAllTables wipes the table's rows and must run off the
 * main thread.
 */
package com.netflix.games.social.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class SocialDatabase_Impl extends SocialDatabase {

    /**
     * Holds the lazily created DAO. It is volatile so the unlocked read in socialPlayerDao sees a
     * fully built instance that another thread published.
     */
    private volatile SocialDao _socialDao;

    @Override
    @NonNull
    protected final SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
                    @Override
                    public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
                        // The composite primary key makes a row unique per (profile_ucid, ucid)
                        // pair. The NOT NULL columns here must agree with the notNull flags in
                        // onValidateSchema, or validation fails.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `social_player_table` (`profile_ucid` TEXT NOT NULL, `ucid` TEXT NOT NULL, `handle` TEXT, `avatar_url` TEXT, `relationship` INTEGER NOT NULL, `notification_state` INTEGER NOT NULL, `presence` TEXT NOT NULL, `presence_latest_timestamp` INTEGER, `presence_app_title` TEXT, `presence_app_id` INTEGER, `player_blocked_timestamp` INTEGER, `social_evidences` TEXT NOT NULL, PRIMARY KEY(`profile_ucid`, `ucid`))");
                        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        // INSERT OR REPLACE on a fixed id keeps exactly one identity row, even if
                        // table creation runs again.
                        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1189e79b2e7bedbb4eef31bf5acf21fe')");
                    }

                    @Override
                    public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
                        // Only the data table is dropped; room_master_table stays. Registered
                        // callbacks are then told that a destructive migration happened.
                        _db.execSQL("DROP TABLE IF EXISTS `social_player_table`");
                        List<? extends RoomDatabase.Callback> _callbacks = SocialDatabase_Impl.this.mCallbacks;
                        if (_callbacks != null) {
                            for (RoomDatabase.Callback _callback : _callbacks) {
                                _callback.onDestructiveMigration(_db);
                            }
                        }
                    }

                    @Override
                    public void onCreate(@NonNull SupportSQLiteDatabase _db) {
                        List<? extends RoomDatabase.Callback> _callbacks = SocialDatabase_Impl.this.mCallbacks;
                        if (_callbacks != null) {
                            for (RoomDatabase.Callback _callback : _callbacks) {
                                _callback.onCreate(_db);
                            }
                        }
                    }

                    @Override
                    public void onOpen(@NonNull SupportSQLiteDatabase _db) {
                        // The database is stored before the tracker is initialised, because the
                        // tracker works on it. User callbacks run last, so they see a database
                        // that is fully ready.
                        SocialDatabase_Impl.this.mDatabase = _db;
                        SocialDatabase_Impl.this.internalInitInvalidationTracker(_db);
                        List<? extends RoomDatabase.Callback> _callbacks = SocialDatabase_Impl.this.mCallbacks;
                        if (_callbacks != null) {
                            for (RoomDatabase.Callback _callback : _callbacks) {
                                _callback.onOpen(_db);
                            }
                        }
                    }

                    @Override
                    public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
                        // Room requires the FTS sync triggers to be removed before any migration
                        // changes the schema.
                        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
                    }

                    @Override
                    public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
                    }

                    @Override
                    @NonNull
                    public RoomOpenHelper.ValidationResult onValidateSchema(
                            @NonNull SupportSQLiteDatabase _db) {
                        // Builds the expected table shape. Column arguments are name, SQL type,
                        // notNull, primary key position, default value and origin flag. Positions
                        // 1 and 2 fix the order of the composite key, and 0 marks a column outside
                        // the key.
                        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsSocialPlayerTable = new HashMap<String, androidx.room.util.TableInfo.Column>(12);
                        _columnsSocialPlayerTable.put("profile_ucid", new androidx.room.util.TableInfo.Column("profile_ucid", "TEXT", true, 1, null, 1));
                        _columnsSocialPlayerTable.put("ucid", new androidx.room.util.TableInfo.Column("ucid", "TEXT", true, 2, null, 1));
                        _columnsSocialPlayerTable.put("handle", new androidx.room.util.TableInfo.Column("handle", "TEXT", false, 0, null, 1));
                        _columnsSocialPlayerTable.put("avatar_url", new androidx.room.util.TableInfo.Column("avatar_url", "TEXT", false, 0, null, 1));
                        _columnsSocialPlayerTable.put("relationship", new androidx.room.util.TableInfo.Column("relationship", "INTEGER", true, 0, null, 1));
                        _columnsSocialPlayerTable.put("notification_state", new androidx.room.util.TableInfo.Column("notification_state", "INTEGER", true, 0, null, 1));
                        _columnsSocialPlayerTable.put("presence", new androidx.room.util.TableInfo.Column("presence", "TEXT", true, 0, null, 1));
                        _columnsSocialPlayerTable.put("presence_latest_timestamp", new androidx.room.util.TableInfo.Column("presence_latest_timestamp", "INTEGER", false, 0, null, 1));
                        _columnsSocialPlayerTable.put("presence_app_title", new androidx.room.util.TableInfo.Column("presence_app_title", "TEXT", false, 0, null, 1));
                        _columnsSocialPlayerTable.put("presence_app_id", new androidx.room.util.TableInfo.Column("presence_app_id", "INTEGER", false, 0, null, 1));
                        _columnsSocialPlayerTable.put("player_blocked_timestamp", new androidx.room.util.TableInfo.Column("player_blocked_timestamp", "INTEGER", false, 0, null, 1));
                        _columnsSocialPlayerTable.put("social_evidences", new androidx.room.util.TableInfo.Column("social_evidences", "TEXT", true, 0, null, 1));
                        // Both expected sets are empty, so the table on disk must also have no
                        // foreign keys and no indices to compare equal.
                        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysSocialPlayerTable = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
                        final HashSet<androidx.room.util.TableInfo.Index> _indicesSocialPlayerTable = new HashSet<androidx.room.util.TableInfo.Index>(0);
                        final androidx.room.util.TableInfo _infoSocialPlayerTable = new androidx.room.util.TableInfo("social_player_table", _columnsSocialPlayerTable, _foreignKeysSocialPlayerTable, _indicesSocialPlayerTable);
                        // Reads the real table from the open database. Any difference in columns,
                        // keys or indices returns a failed result with the expected and found
                        // shapes, which RoomOpenHelper reports as an error.
                        final androidx.room.util.TableInfo _existingSocialPlayerTable = androidx.room.util.TableInfo.read(_db, "social_player_table");
                        if (!_infoSocialPlayerTable.equals(_existingSocialPlayerTable)) {
                            return new RoomOpenHelper.ValidationResult(false, "social_player_table(com.netflix.games.social.db.SocialPlayerEntry).\n"
                                    + " Expected:\n" + _infoSocialPlayerTable + "\n"
                                    + " Found:\n" + _existingSocialPlayerTable);
                        }
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }, "1189e79b2e7bedbb4eef31bf5acf21fe", "bd4d0339d275bd5a653f830e47aab697"))
                .build());
    }

    @Override
    @NonNull
    protected final InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables or views, so the tracker observes just the one table, and
        // writes to it invalidate observing queries.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "social_player_table");
    }

    @Override
    public final void clearAllTables() {
        // Throws on the main thread unless the configuration allows main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The DELETE runs in a transaction so it either removes all rows or, if it fails,
            // none.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `social_player_table`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction sits in finally so the transaction is closed even when the DELETE
            // throws. A full WAL checkpoint then flushes the log, and VACUUM reclaims space.
            // VACUUM runs only outside a transaction, because SQLite rejects it inside one.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Maps the DAO class to the converters it needs, so Room can check that they were supplied
        // when the database was built.
        _typeConvertersMap.put(SocialDao.class, SocialDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public final Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Returns an empty set because no auto-migration specs are declared.
        final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    @NonNull
    public final List<androidx.room.migration.Migration> getAutoMigrations(
            @NonNull Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
        // Returns an empty list; schema changes depend on migrations given through the database
        // builder.
        final List<androidx.room.migration.Migration> _autoMigrations = new ArrayList<androidx.room.migration.Migration>();
        return _autoMigrations;
    }

    @Override
    public final SocialDao socialPlayerDao() {
        // Double-checked locking. The fast path skips the lock once the DAO exists, and the
        // re-check under the lock ensures racing threads create only one SocialDao_Impl.
        if (_socialDao != null) {
            return _socialDao;
        } else {
            synchronized (this) {
                if (_socialDao == null) {
                    _socialDao = new SocialDao_Impl(this);
                }
                return _socialDao;
            }
        }
    }
}
