/*
 * Implements a Room database over one table, slot_table, whose rows are keyed by profile_guid,
 * slot_id and state together. createOpenHelper builds a RoomOpenHelper delegate at schema version
 * 2 that creates, drops, validates and opens that table. Its onOpen stores the database handle and
 * starts the invalidation tracker for slot_table. A version 1 file is brought to version 2 by the
 * SlotMigration1To2 that getAutoMigrations returns. slotDao builds at most one SlotDao_Impl per
 * database instance, and clearAllTables blocks on disk work, so it is refused on the main thread.
 */
package com.netflix.nfgsdk.internal.cloudsave.db;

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

public final class CloudSaveDatabase_Impl extends CloudSaveDatabase {
  /**
   * Volatile so the unlocked read in slotDao sees a fully built DAO.
   */
  private volatile SlotDao _slotDao;

  @SuppressWarnings("deprecation")
  @Override
  public final void clearAllTables() {
    // Throws when called on the main thread, because the delete, checkpoint and VACUUM below block
    // on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a transaction so it commits as one step; endTransaction sits in
      // finally so a failed delete rolls back instead of leaving the transaction open.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `slot_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint moves logged pages into the main file first, so VACUUM can then
      // reclaim the space the deleted rows used.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when a caller's outer transaction
      // is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views, so slot_table
    // is the only table the tracker watches.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "slot_table");
  }

  @Override
  @NonNull
  protected final SupportSQLiteOpenHelper createOpenHelper(
      @NonNull DatabaseConfiguration config) {
    // The 2 passed here is the current schema version and must equal the end version of
    // SlotMigration1To2.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // The primary key spans three columns, so one profile and slot can hold several rows, for
        // example one with state 0 and one with state 1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `slot_table` (`profile_guid` TEXT NOT NULL, `slot_id` TEXT NOT NULL, `content` TEXT, `state` INTEGER NOT NULL, `last_snapshot_id` TEXT, `request_uuid` TEXT, `remote_timestamp` TEXT, PRIMARY KEY(`profile_guid`, `slot_id`, `state`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored identity hash is compared with the expected hash passed below on every open,
        // which catches a schema change made without a version bump.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '603113b7625e5dcd2fc2f983f5485f0d')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // After the drop, each registered callback is told that a destructive migration wiped the
        // data.
        _db.execSQL("DROP TABLE IF EXISTS `slot_table`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase _db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
                _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker and callbacks run, so they see the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase _db) {
        // Room's FTS sync triggers are removed before any migration step changes tables.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase _db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase _db) {
        // Primary key positions 1, 2 and 3 follow the PRIMARY KEY column order in the create
        // statement, and 0 marks a column outside the key.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsSlotTable = new HashMap<String, androidx.room.util.TableInfo.Column>(7);
        _columnsSlotTable.put("profile_guid", new androidx.room.util.TableInfo.Column("profile_guid", "TEXT", true, 1, null, 1));
        _columnsSlotTable.put("slot_id", new androidx.room.util.TableInfo.Column("slot_id", "TEXT", true, 2, null, 1));
        _columnsSlotTable.put("content", new androidx.room.util.TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsSlotTable.put("state", new androidx.room.util.TableInfo.Column("state", "INTEGER", true, 3, null, 1));
        _columnsSlotTable.put("last_snapshot_id", new androidx.room.util.TableInfo.Column("last_snapshot_id", "TEXT", false, 0, null, 1));
        _columnsSlotTable.put("request_uuid", new androidx.room.util.TableInfo.Column("request_uuid", "TEXT", false, 0, null, 1));
        _columnsSlotTable.put("remote_timestamp", new androidx.room.util.TableInfo.Column("remote_timestamp", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysSlotTable = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesSlotTable = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoSlotTable = new androidx.room.util.TableInfo("slot_table", _columnsSlotTable, _foreignKeysSlotTable, _indicesSlotTable);
        final androidx.room.util.TableInfo _existingSlotTable = androidx.room.util.TableInfo.read(_db, "slot_table");
        // Any difference in columns, types, nullability or key order fails validation, and the
        // message lists the expected and found table descriptions side by side.
        if (!_infoSlotTable.equals(_existingSlotTable)) {
          return new RoomOpenHelper.ValidationResult(false, "slot_table(com.netflix.nfgsdk.internal.cloudsave.db.Slot).\n"
              + " Expected:\n" + _infoSlotTable + "\n"
              + " Found:\n" + _existingSlotTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "603113b7625e5dcd2fc2f983f5485f0d", "7508e5f0513f35e4afd80e70a6e6135b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The helper factory from the configuration opens the file named in config, with the callback
    // above handling create, upgrade and open.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public final List<androidx.room.migration.Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    final List<androidx.room.migration.Migration> _autoMigrations = new ArrayList<androidx.room.migration.Migration>();
    // This is the only migration, so it covers the one upgrade path from version 1 to 2.
    _autoMigrations.add(new SlotMigration1To2());
    return _autoMigrations;
  }

  @Override
  @NonNull
  public final Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    // The set is empty because SlotMigration1To2 needs no AutoMigrationSpec.
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The converter classes that SlotDao_Impl needs are registered under the DAO interface.
    _typeConvertersMap.put(SlotDao.class, SlotDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public final SlotDao slotDao() {
    // The fast path reads the volatile field without taking the lock. The second null check inside
    // the lock keeps two racing threads from each building a DAO.
    if (_slotDao != null) {
      return _slotDao;
    } else {
      synchronized(this) {
        if(_slotDao == null) {
          _slotDao = new SlotDao_Impl(this);
        }
        return _slotDao;
      }
    }
  }
}
