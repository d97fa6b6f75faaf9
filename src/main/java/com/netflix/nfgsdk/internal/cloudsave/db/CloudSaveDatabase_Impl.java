package com.netflix.nfgsdk.internal.cloudsave.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.p_2;
import androidx.room.y_2;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import z2.g_2;

/**
 * Schema, version and migrations here must stay in step with the Slot entity, SlotDao_Impl and
 * SlotMigration1To2.
 */
public final class CloudSaveDatabase_Impl extends CloudSaveDatabase {
  /**
   * Volatile so the unlocked read in putMetric sees a fully built DAO.
   */
  private volatile SlotDao _slotDao;

  @SuppressWarnings("deprecation")
  @Override
  public final void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().L();
    try {
      // The delete runs in one transaction, so other readers see either every row or none.
      super.beginTransaction();
      _db.p("DELETE FROM `slot_table`");
      super.setTransactionSuccessful();
    } finally {
      // SQLite cannot VACUUM inside an open transaction, so cleanup runs after the transaction
      // ends. It sits in finally, so it also runs after a failed delete. The full WAL checkpoint
      // writes the delete into the main file before space is reclaimed.
      super.endTransaction();
      _db.N("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.e0()) {
        _db.p("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected final y_2 createInvalidationTracker() {
    // Only slot_table is watched. It has no shadow tables or dependent views, so both maps stay
    // empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new y_2(this, _shadowTablesMap, _viewTables, "slot_table");
  }

  @Override
  @NonNull
  protected final g_2 createOpenHelper(
      @NonNull p_2 config) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.a_2(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // State is part of the primary key, so one profile and slot can hold several rows, one per
        // state. Columns and nullability must match onValidateSchema.
        _db.p("CREATE TABLE IF NOT EXISTS `slot_table` (`profile_guid` TEXT NOT NULL, `slot_id` TEXT NOT NULL, `content` TEXT, `state` INTEGER NOT NULL, `last_snapshot_id` TEXT, `request_uuid` TEXT, `remote_timestamp` TEXT, PRIMARY KEY(`profile_guid`, `slot_id`, `state`))");
        _db.p("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This literal equals the first hash passed to RoomOpenHelper below. The two must stay
        // equal.
        _db.p("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '603113b7625e5dcd2fc2f983f5485f0d')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
        _db.p("DROP TABLE IF EXISTS `slot_table`");
        final List<? extends RoomDatabase.b_2> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.b_2 _callback : _callbacks) {
            _callback.b(_db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase _db) {
        final List<? extends RoomDatabase.b_2> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.b_2 _callback : _callbacks) {
                _callback.a(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        final List<? extends RoomDatabase.b_2> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.b_2 _callback : _callbacks) {
            _callback.c(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase _db) {
        x2.c_2.b(_db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase _db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase _db) {
        // Expected version 2 shape of slot_table, mirroring the CREATE TABLE above. The values 1
        // to 3 follow the PRIMARY KEY order, and 0 marks non-key columns.
        final HashMap<String, x2.g_2.a_2> _columnsSlotTable = new HashMap<String, x2.g_2.a_2>(7);
        _columnsSlotTable.put("profile_guid", new x2.g_2.a_2("profile_guid", "TEXT", true, 1, null, 1));
        _columnsSlotTable.put("slot_id", new x2.g_2.a_2("slot_id", "TEXT", true, 2, null, 1));
        _columnsSlotTable.put("content", new x2.g_2.a_2("content", "TEXT", false, 0, null, 1));
        _columnsSlotTable.put("state", new x2.g_2.a_2("state", "INTEGER", true, 3, null, 1));
        _columnsSlotTable.put("last_snapshot_id", new x2.g_2.a_2("last_snapshot_id", "TEXT", false, 0, null, 1));
        _columnsSlotTable.put("request_uuid", new x2.g_2.a_2("request_uuid", "TEXT", false, 0, null, 1));
        _columnsSlotTable.put("remote_timestamp", new x2.g_2.a_2("remote_timestamp", "TEXT", false, 0, null, 1));
        final HashSet<x2.g_2.b_2> _foreignKeysSlotTable = new HashSet<x2.g_2.b_2>(0);
        final HashSet<x2.g_2.d_2> _indicesSlotTable = new HashSet<x2.g_2.d_2>(0);
        final x2.g_2 _infoSlotTable = new x2.g_2("slot_table", _columnsSlotTable, _foreignKeysSlotTable, _indicesSlotTable);
        final x2.g_2 _existingSlotTable = x2.g_2.a(_db, "slot_table");
        // Any difference, such as a missing remote_timestamp column, fails validation. The message
        // shows both table descriptions.
        if (!_infoSlotTable.equals(_existingSlotTable)) {
          return new RoomOpenHelper.ValidationResult(false, "slot_table(com.netflix.nfgsdk.internal.cloudsave.db.Slot).\n"
              + " Expected:\n" + _infoSlotTable + "\n"
              + " Found:\n" + _existingSlotTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "603113b7625e5dcd2fc2f983f5485f0d", "7508e5f0513f35e4afd80e70a6e6135b");
    final g_2.b_2 _sqliteConfig = g_2.b_2.a(config.b)
        .c(config.c)
        .b(_openCallback)
        .a();
    final g_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public final List<w2.b_2> getAutoMigrations(
      @NonNull final Map<Class<? extends w2.a_2>, w2.a_2> autoMigrationSpecs) {
    final List<w2.b_2> _autoMigrations = new ArrayList<w2.b_2>();
    // Takes version 1 databases to version 2 by adding remote_timestamp.
    _autoMigrations.add(new SlotMigration1To2());
    return _autoMigrations;
  }

  @Override
  @NonNull
  public final Set<Class<? extends w2.a_2>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends w2.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends w2.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SlotDao.class, SlotDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public final SlotDao putMetric() {
    // Double-checked locking. The common path reads without locking, and the second null check
    // stops two threads from each building a SlotDao_Impl.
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
