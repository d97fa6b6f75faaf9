/*
 * Implements RequestDao so that request_table works as a queue for each blob. insert numbers a new
 * entry one past the highest sequential_id and stores it, getEntry reads the lowest-numbered entry
 * of one profile and slot, and delete removes an entry by its full key. insert runs the
 * interface's default body inside withTransaction, so the numbering read and the write commit or
 * roll back together. insertEntry and delete still open their own transactions, which nest inside
 * an outer one. Reads go through CoroutinesRoom.execute with inTransaction false and release their
 * pooled query when done.
 */
package com.netflix.nfgsdk.internal.cloudsave.queue.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Reads and writes request_table, which works as a queue ordered by sequential_id. Every method
 * finishes through the given Continuation.
 */
public final class RequestDao_Impl implements RequestDao {
  /**
   * CoroutinesRoom checks this database for an open transaction, and every statement and adapter
   * here is bound to it.
   */
  final RoomDatabase database;

  /**
   * Created once; Room caches its compiled INSERT and reuses it across insertEntry calls.
   */
  final EntityInsertionAdapter<RequestEntry> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<RequestEntry> deletionAdapter;

  /**
   * Used by delete. acquire lends out the cached compiled statement, or compiles another while
   * that one is lent, so parallel deletes keep their own bindings.
   */
  final SharedSQLiteStatement deleteStatement;

  /**
   * Builds the two adapters and the shared statement once; none of them compiles its SQL until
   * first used.
   */
  public RequestDao_Impl(@NonNull final RoomDatabase database) {
    this.database = database;
    // With INSERT OR REPLACE, an entry whose (profile_guid, slot_id, request_uuid) already exists
    // overwrites that row, including its sequential_id, instead of failing.
    this.insertionAdapter = new EntityInsertionAdapter<RequestEntry>(database) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `request_table` (`sequential_id`,`profile_guid`,`slot_id`,`content`,`local_system_time_ms`,`request_uuid`,`type`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RequestEntry entity) {
        // Parameter positions must follow the column list in createQuery: 1 sequential_id, 2
        // profile_guid, 3 slot_id, 4 content, 5 local_system_time_ms, 6 request_uuid, 7 type.
        statement.bindLong(1, entity.getSequentialId());
        statement.bindString(2, entity.getProfileGuid());
        statement.bindString(3, entity.getSlotId());
        // content is the only nullable column, so it alone has a null branch.
        if (entity.getBase64Content() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getBase64Content());
        }
        statement.bindLong(5, entity.getLocalSystemTimeMs());
        statement.bindString(6, entity.getRequestUuid());
        // type holds an OperationType ordinal, such as 2 for DELETE.
        statement.bindLong(7, entity.getType());
      }
    };
    // This deletes by the full primary key. The entity's other fields are ignored.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<RequestEntry>(database) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `request_table` WHERE `profile_guid` = ? AND `slot_id` = ? AND `request_uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RequestEntry entity) {
        // Positions follow the WHERE clause: profile, slot, then request uuid.
        statement.bindString(1, entity.getProfileGuid());
        statement.bindString(2, entity.getSlotId());
        statement.bindString(3, entity.getRequestUuid());
      }
    };
    // It uses the same WHERE clause as deletionAdapter but takes three plain strings, so a row can
    // be removed without building an entry.
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM request_table WHERE profile_guid = ? AND slot_id = ? AND request_uuid = ?";
        return _query;
      }
    };
  }

  // Runs the interface's default implementation for this entry.
  private Object insertDefault(final RequestEntry entry, final Continuation continuation) {
    // Runs the default body of RequestDao.insert on this object. It reads getMaxSequentialId, sets
    // sequentialId on the passed entry, which keeps the new value afterwards, and then calls
    // insertEntry, resuming through the continuation that withTransaction supplies.
    return RequestDao.super.insert(entry, continuation);
  }

  @Override
  public Object insert(final RequestEntry entry, final Continuation<? super Unit> $completion) {
    // Both inner calls run inside the transaction that withTransaction opens. insertEntry's own
    // begin and end nest within it, so nothing commits until the outer block finishes. Example:
    // with ids 2 and 3 stored, the entry gets 4; if 3 had been deleted first, it would get 3
    // again.
    return RoomDatabaseKt.withTransaction(database, cont -> insertDefault(entry, cont), $completion);
  }

  @Override
  public Object insertEntry(final RequestEntry entry, final Continuation<? super Unit> $completion) {
    // true marks a write. Room runs it on its transaction executor, or directly when a transaction
    // is already open on the thread, as it is during insert.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        // If insert throws, endTransaction runs without setTransactionSuccessful and the insert is
        // rolled back.
        database.beginTransaction();
        try {
          insertionAdapter.insert(entry);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Counts every queued request across all profiles and slots, not just one blob.
   */
  @Override
  public Object count(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM request_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false for inTransaction means the read runs on Room's query executor and takes no
    // transaction of its own.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() {
        // The cursor is used as returned, without a copy first, and it is closed in finally even
        // if reading it throws.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always yields one row, so the 0 fallback only covers a cursor that
          // unexpectedly has no row.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          // release returns the query to Room's shared pool, so it comes last and the statement is
          // not touched again.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getEntry(final String profileGuid, final String slotId,
      final Continuation<? super RequestEntry> $completion) {
    // Returns the entry with the lowest sequential_id for this profile and slot, or null if there
    // is none. Rows with equal sequential_id come back in no defined order.
    final String _sql = "SELECT * FROM request_table WHERE profile_guid = ? AND slot_id = ? ORDER BY sequential_id LIMIT 1";
    // acquire takes the argument count, so Room can hand out a pooled query sized for two
    // bindings.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, profileGuid);
    _statement.bindString(2, slotId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<RequestEntry>() {
      @Override
      @Nullable
      public RequestEntry call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Indexes are found by name, so the result does not depend on the table's column order;
          // a missing column throws IllegalArgumentException.
          final int _cursorIndexOfSequentialId = CursorUtil.getColumnIndexOrThrow(_cursor, "sequential_id");
          final int _cursorIndexOfProfileGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid");
          final int _cursorIndexOfSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "slot_id");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfLocalSystemTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "local_system_time_ms");
          final int _cursorIndexOfRequestUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "request_uuid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final RequestEntry _result;
          // LIMIT 1 leaves at most one row, so moveToFirst is false only when this blob has no
          // queued request.
          if (_cursor.moveToFirst()) {
            final long _tmpSequentialId;
            _tmpSequentialId = _cursor.getLong(_cursorIndexOfSequentialId);
            final String _tmpProfileGuid;
            _tmpProfileGuid = _cursor.getString(_cursorIndexOfProfileGuid);
            final String _tmpSlotId;
            _tmpSlotId = _cursor.getString(_cursorIndexOfSlotId);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final long _tmpLocalSystemTimeMs;
            _tmpLocalSystemTimeMs = _cursor.getLong(_cursorIndexOfLocalSystemTimeMs);
            final String _tmpRequestUuid;
            _tmpRequestUuid = _cursor.getString(_cursorIndexOfRequestUuid);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _result = new RequestEntry(_tmpSequentialId,_tmpProfileGuid,_tmpSlotId,_tmpContent,_tmpLocalSystemTimeMs,_tmpRequestUuid,_tmpType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getMaxSequentialId(final Continuation<? super Long> $completion) {
    // MAX over an empty table still returns one row holding NULL, so the 0L fallback does not
    // handle the empty case. The result then depends on how getLong treats a NULL column.
    final String _sql = "SELECT MAX(sequential_id) FROM request_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Long _result;
          // The query selects only MAX(sequential_id), so the value sits at column 0 of the one
          // row.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getLong(0);
          } else {
            _result = 0L;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final String profileGuid, final String slotId,
      final String requestUuid, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        // The compiled statement is released in finally after the transaction ends, so it is
        // returned even when the delete throws.
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        // Positions 1 to 3 match the placeholders in deleteStatement's query.
        int _argIndex = 1;
        _stmt.bindString(_argIndex, profileGuid);
        _argIndex = 2;
        _stmt.bindString(_argIndex, slotId);
        _argIndex = 3;
        _stmt.bindString(_argIndex, requestUuid);
        // Deleting a key that is not present changes no rows and still completes normally.
        database.beginTransaction();
        try {
          // The changed-row count is discarded, so the caller cannot tell whether a row was
          // removed.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Only four columns are selected, so content and time are never read into memory here.
   */
  @Override
  public Object getAll(final Continuation<? super List<PendingOperation>> $completion) {
    // Lists every queued request oldest first, leaving out content and timestamps. Equal
    // sequential_id values come back in no defined order.
    final String _sql = "SELECT profile_guid, slot_id, request_uuid, type FROM request_table ORDER BY sequential_id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<PendingOperation>>() {
      @Override
      @NonNull
      public List<PendingOperation> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // The list is sized from the row count. An empty table yields an empty list, never null.
          final List<PendingOperation> _result = new ArrayList<PendingOperation>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpProfileGuid;
            // Columns are read by position, so indexes 0 to 3 must stay in step with the SELECT
            // list: profile_guid, slot_id, request_uuid, type.
            _tmpProfileGuid = _cursor.getString(0);
            final String _tmpSlotId;
            _tmpSlotId = _cursor.getString(1);
            final String _tmpRequestUuid;
            _tmpRequestUuid = _cursor.getString(2);
            final int _tmpType;
            // type is the stored OperationType ordinal, passed on unconverted.
            _tmpType = _cursor.getInt(3);
            _result.add(new PendingOperation(_tmpProfileGuid,_tmpSlotId,_tmpRequestUuid,_tmpType));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Empty because every column maps to a String, a long or an int, so no type converter is needed.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
