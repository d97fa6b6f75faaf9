package com.netflix.nfgsdk.internal.cloudsave.queue.db;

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
 * Database with a single table, request_table. The CREATE statement, the identity hash and the
 * column checks in onValidateSchema describe the same schema and must change together.
 */
public final class RequestDatabase_Impl extends RequestDatabase {

  /**
   * This field is volatile so the double-checked creation in getMetric hands other threads a fully
   * built instance.
   */
  private volatile CompositeMetrics requestDao;

  @Override
  @NonNull
  protected g_2 createOpenHelper(@NonNull p_2 config) {
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.a_2(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Rows are keyed by (profile_guid, slot_id, request_uuid). sequential_id is not part of
        // the key, so two rows may share a value. content is the only nullable column.
        db.p("CREATE TABLE IF NOT EXISTS `request_table` (`sequential_id` INTEGER NOT NULL, `profile_guid` TEXT NOT NULL, `slot_id` TEXT NOT NULL, `content` TEXT, `local_system_time_ms` INTEGER NOT NULL, `request_uuid` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`profile_guid`, `slot_id`, `request_uuid`))");
        db.p("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row always has id 42. Its hash string matches the first hash passed to the open
        // helper below.
        db.p("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b2f345a1a8e94ee0561c858174baf01c')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.p("DROP TABLE IF EXISTS `request_table`");
        final List<? extends RoomDatabase.b_2> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.b_2 _callback : _callbacks) {
            _callback.b(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.b_2> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.b_2 _callback : _callbacks) {
            _callback.a(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.b_2> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.b_2 _callback : _callbacks) {
            _callback.c(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        x2.c_2.b(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, x2.g_2.a_2> _columnsRequestTable = new HashMap<String, x2.g_2.a_2>(7);
        // The fourth argument follows the primary-key order: profile_guid 1, slot_id 2,
        // request_uuid 3, and 0 for every other column.
        _columnsRequestTable.put("sequential_id", new x2.g_2.a_2("sequential_id", "INTEGER", true, 0, null, 1));
        _columnsRequestTable.put("profile_guid", new x2.g_2.a_2("profile_guid", "TEXT", true, 1, null, 1));
        _columnsRequestTable.put("slot_id", new x2.g_2.a_2("slot_id", "TEXT", true, 2, null, 1));
        _columnsRequestTable.put("content", new x2.g_2.a_2("content", "TEXT", false, 0, null, 1));
        _columnsRequestTable.put("local_system_time_ms", new x2.g_2.a_2("local_system_time_ms", "INTEGER", true, 0, null, 1));
        _columnsRequestTable.put("request_uuid", new x2.g_2.a_2("request_uuid", "TEXT", true, 3, null, 1));
        _columnsRequestTable.put("type", new x2.g_2.a_2("type", "INTEGER", true, 0, null, 1));
        final HashSet<x2.g_2.b_2> _foreignKeysRequestTable = new HashSet<x2.g_2.b_2>(0);
        final HashSet<x2.g_2.d_2> _indicesRequestTable = new HashSet<x2.g_2.d_2>(0);
        final x2.g_2 _infoRequestTable = new x2.g_2("request_table", _columnsRequestTable, _foreignKeysRequestTable, _indicesRequestTable);
        final x2.g_2 _existingRequestTable = x2.g_2.a(db, "request_table");
        // Any difference in columns, types, nullability or key order gives a failed result whose
        // message shows both the expected and the found table.
        if (!_infoRequestTable.equals(_existingRequestTable)) {
          return new RoomOpenHelper.ValidationResult(false, "request_table(com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestEntry).\n"
                  + " Expected:\n" + _infoRequestTable + "\n"
                  + " Found:\n" + _existingRequestTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b2f345a1a8e94ee0561c858174baf01c", "0cf9be40aae0c0f9a490d7497d0b8570");
    final g_2.b_2 _sqliteConfig = g_2.b_2.a(config.b).c(config.c).b(_openHelper).a();
    final g_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected y_2 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only request_table is observed. There are no shadow tables and no views.
    return new y_2(this, _shadowTablesMap, _viewTables, "request_table");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().L();
    try {
      super.beginTransaction();
      _db.p("DELETE FROM `request_table`");
      super.setTransactionSuccessful();
    } finally {
      // VACUUM cannot run inside an open SQLite transaction, so the transaction is ended first.
      // Because these steps sit in finally, the checkpoint and VACUUM also run when the DELETE
      // throws.
      super.endTransaction();
      _db.N("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.e0()) {
        _db.p("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no type converters: set.diff() always returns an empty list.
    _typeConvertersMap.put(CompositeMetrics.class, set.diff());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends w2.a_2>> getRequiredAutoMigrationSpecs() {
    // This is empty, so no auto-migration specs are registered.
    final HashSet<Class<? extends w2.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends w2.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<w2.b_2> getAutoMigrations(
      @NonNull final Map<Class<? extends w2.a_2>, w2.a_2> autoMigrationSpecs) {
    final List<w2.b_2> _autoMigrations = new ArrayList<w2.b_2>();
    return _autoMigrations;
  }

  @Override
  public CompositeMetrics getMetric() {
    // The unlocked read avoids locking once the DAO exists. The second check under the lock keeps
    // two threads from each building one.
    if (requestDao != null) {
      return requestDao;
    } else {
      synchronized(this) {
        if(requestDao == null) {
          requestDao = new set(this);
        }
        return requestDao;
      }
    }
  }
}
