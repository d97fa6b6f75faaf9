/*
 * Backs a Room database holding one table, request_table, of queued cloud-save requests keyed by
 * profile, slot and request UUID. createOpenHelper builds a RoomOpenHelper whose delegate creates,
 * drops, validates and opens the schema at version 1. It then hands that delegate to the
 * configured SQLite helper factory. The invalidation tracker watches request_table, clearAllTables
 * empties it inside a transaction, and requestDao lazily builds a single DAO bound to this
 * database and shared by later callers.
 */
package com.netflix.nfgsdk.internal.cloudsave.queue.db;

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

public final class RequestDatabase_Impl extends RequestDatabase {

  /**
   * This field is volatile so the double-checked creation in requestDao hands other threads a fully
   * built instance.
   */
  private volatile RequestDao requestDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    // The schema version is 1, and the first hash string passed here is the same one written into
    // room_master_table in createAllTables, so Room can compare the stored identity with the
    // expected one on open.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // With the composite primary key, two rows clash only when profile_guid, slot_id and
        // request_uuid all match; content is the only column allowed to be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `request_table` (`sequential_id` INTEGER NOT NULL, `profile_guid` TEXT NOT NULL, `slot_id` TEXT NOT NULL, `content` TEXT, `local_system_time_ms` INTEGER NOT NULL, `request_uuid` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`profile_guid`, `slot_id`, `request_uuid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single identity row, so running creation again
        // overwrites the stored hash instead of adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b2f345a1a8e94ee0561c858174baf01c')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `request_table`");
        // The callback list is read into a local once, so the null check and the loop see the same
        // list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // After the table is dropped, each registered callback is told that a destructive
            // migration happened.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The open database is stored and the invalidation tracker is set up before the registered
        // onOpen callbacks run, so those callbacks find this instance ready.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Any FTS sync triggers are removed before migrating; request_table declares no FTS, so
        // there is nothing else to prepare.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsRequestTable = new HashMap<String, androidx.room.util.TableInfo.Column>(7);
        // The boolean marks NOT NULL, and the number after it is the column's position in the
        // primary key: profile_guid 1, slot_id 2, request_uuid 3, and 0 for columns outside the
        // key.
        _columnsRequestTable.put("sequential_id", new androidx.room.util.TableInfo.Column("sequential_id", "INTEGER", true, 0, null, 1));
        _columnsRequestTable.put("profile_guid", new androidx.room.util.TableInfo.Column("profile_guid", "TEXT", true, 1, null, 1));
        _columnsRequestTable.put("slot_id", new androidx.room.util.TableInfo.Column("slot_id", "TEXT", true, 2, null, 1));
        _columnsRequestTable.put("content", new androidx.room.util.TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsRequestTable.put("local_system_time_ms", new androidx.room.util.TableInfo.Column("local_system_time_ms", "INTEGER", true, 0, null, 1));
        _columnsRequestTable.put("request_uuid", new androidx.room.util.TableInfo.Column("request_uuid", "TEXT", true, 3, null, 1));
        _columnsRequestTable.put("type", new androidx.room.util.TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysRequestTable = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesRequestTable = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoRequestTable = new androidx.room.util.TableInfo("request_table", _columnsRequestTable, _foreignKeysRequestTable, _indicesRequestTable);
        // The expected table is compared with what is actually on disk; any difference, such as
        // content being declared NOT NULL there, returns a failed result carrying both
        // descriptions.
        final androidx.room.util.TableInfo _existingRequestTable = androidx.room.util.TableInfo.read(db, "request_table");
        if (!_infoRequestTable.equals(_existingRequestTable)) {
          return new RoomOpenHelper.ValidationResult(false, "request_table(com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestEntry).\n"
                  + " Expected:\n" + _infoRequestTable + "\n"
                  + " Found:\n" + _existingRequestTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b2f345a1a8e94ee0561c858174baf01c", "0cf9be40aae0c0f9a490d7497d0b8570");
    // The Room helper is installed as the SQLite callback, so its delegate receives the create,
    // open and migrate events for the file named in config.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The shadow-table and view maps are empty, so request_table is the only table observed for
    // changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "request_table");
  }

  @Override
  public void clearAllTables() {
    // Clearing runs blocking SQL, so it asserts that it is not on the main thread before touching
    // the database.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `request_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete is committed, a full WAL checkpoint moves the log into the main file, and
      // VACUUM runs only when no outer transaction is still open, because SQLite refuses VACUUM
      // inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no type converters: getRequiredConverters() always returns an empty list.
    _typeConvertersMap.put(RequestDao.class, RequestDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    // No auto-migrations exist at version 1, so this set and the list below both stay empty.
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<androidx.room.migration.Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    final List<androidx.room.migration.Migration> _autoMigrations = new ArrayList<androidx.room.migration.Migration>();
    return _autoMigrations;
  }

  @Override
  public RequestDao requestDao() {
    // The unsynchronized read lets calls after the first skip the lock; the second null check
    // inside the lock keeps two racing threads from each creating a DAO.
    if (requestDao != null) {
      return requestDao;
    } else {
      synchronized(this) {
        if(requestDao == null) {
          requestDao = new RequestDao_Impl(this);
        }
        return requestDao;
      }
    }
  }
}
