package com.netflix.nfgsdk.internal.cloudsave.queue.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;
import androidx.room.d0_2;
import androidx.room.f0_2;
import androidx.room.i0_2;
import androidx.room.n_2;
import androidx.room.r_2;
import androidx.room.s_2;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import x2.b_2;
import x2.c_2;

/**
 * Reads and writes request_table, which works as a queue ordered by sequential_id. Every method
 * finishes through the given Continuation.
 */
public final class set implements CompositeMetrics {
  final RoomDatabase database;

  final s_2<RequestEntry> insertionAdapter;

  private final r_2<RequestEntry> deletionAdapter;

  final i0_2 deleteStatement;

  public set(@NonNull final RoomDatabase database) {
    this.database = database;
    // With INSERT OR REPLACE, an entry whose (profile_guid, slot_id, request_uuid) already exists
    // overwrites that row, including its sequential_id, instead of failing.
    this.insertionAdapter = new s_2<RequestEntry>(database) {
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
        statement.C(1, entity.putMetric());
        statement.q(2, entity.getMetric());
        statement.q(3, entity.diff());
        // content is the only nullable column, so it alone has a null branch.
        if (entity.CompositeMetrics() == null) {
          statement.a0(4);
        } else {
          statement.q(4, entity.CompositeMetrics());
        }
        statement.C(5, entity.set());
        statement.q(6, entity.setIsValid());
        statement.C(7, entity.isValid());
      }
    };
    // This deletes by the full primary key. The entity's other fields are ignored.
    this.deletionAdapter = new r_2<RequestEntry>(database) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `request_table` WHERE `profile_guid` = ? AND `slot_id` = ? AND `request_uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RequestEntry entity) {
        statement.q(1, entity.getMetric());
        statement.q(2, entity.diff());
        statement.q(3, entity.setIsValid());
      }
    };
    // It uses the same WHERE clause as deletionAdapter but takes three plain strings, so a row can
    // be removed without building an entry.
    this.deleteStatement = new i0_2(database) {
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
    return CompositeMetrics.getMetric.diff(this, entry, continuation);
  }

  @Override
  public Object CompositeMetrics(final RequestEntry entry, final Continuation<? super Unit> $completion) {
    return d0_2.d(database, cont -> insertDefault(entry, cont), $completion);
  }

  @Override
  public Object diff(final RequestEntry entry, final Continuation<? super Unit> $completion) {
    return n_2.c(database, true, new Callable<Unit>() {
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

  @Override
  public Object CompositeMetrics(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM request_table";
    final f0_2 _statement = f0_2.h(_sql, 0);
    final CancellationSignal _cancellationSignal = c_2.a();
    return n_2.b(database, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() {
        final Cursor _cursor = c_2.c(database, _statement, false, null);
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
          _statement.v();
        }
      }
    }, $completion);
  }

  @Override
  public Object diff(final String profileGuid, final String slotId,
      final Continuation<? super RequestEntry> $completion) {
    // Returns the entry with the lowest sequential_id for this profile and slot, or null if there
    // is none. Rows with equal sequential_id come back in no defined order.
    final String _sql = "SELECT * FROM request_table WHERE profile_guid = ? AND slot_id = ? ORDER BY sequential_id LIMIT 1";
    final f0_2 _statement = f0_2.h(_sql, 2);
    _statement.q(1, profileGuid);
    _statement.q(2, slotId);
    final CancellationSignal _cancellationSignal = c_2.a();
    return n_2.b(database, false, _cancellationSignal, new Callable<RequestEntry>() {
      @Override
      @Nullable
      public RequestEntry call() {
        final Cursor _cursor = c_2.c(database, _statement, false, null);
        try {
          final int _cursorIndexOfSequentialId = b_2.d(_cursor, "sequential_id");
          final int _cursorIndexOfProfileGuid = b_2.d(_cursor, "profile_guid");
          final int _cursorIndexOfSlotId = b_2.d(_cursor, "slot_id");
          final int _cursorIndexOfContent = b_2.d(_cursor, "content");
          final int _cursorIndexOfLocalSystemTimeMs = b_2.d(_cursor, "local_system_time_ms");
          final int _cursorIndexOfRequestUuid = b_2.d(_cursor, "request_uuid");
          final int _cursorIndexOfType = b_2.d(_cursor, "type");
          final RequestEntry _result;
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
          _statement.v();
        }
      }
    }, $completion);
  }

  @Override
  public Object diff(final Continuation<? super Long> $completion) {
    // MAX over an empty table still returns one row holding NULL, so the 0L fallback does not
    // handle the empty case. The result then depends on how getLong treats a NULL column.
    final String _sql = "SELECT MAX(sequential_id) FROM request_table";
    final f0_2 _statement = f0_2.h(_sql, 0);
    final CancellationSignal _cancellationSignal = c_2.a();
    return n_2.b(database, false, _cancellationSignal, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() {
        final Cursor _cursor = c_2.c(database, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            _result = _cursor.getLong(0);
          } else {
            _result = 0L;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.v();
        }
      }
    }, $completion);
  }

  @Override
  public Object putMetric(final String profileGuid, final String slotId,
      final String requestUuid, final Continuation<? super Unit> $completion) {
    return n_2.c(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        // The compiled statement is released in finally after the transaction ends, so it is
        // returned even when the delete throws.
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        int _argIndex = 1;
        _stmt.q(_argIndex, profileGuid);
        _argIndex = 2;
        _stmt.q(_argIndex, slotId);
        _argIndex = 3;
        _stmt.q(_argIndex, requestUuid);
        // Deleting a key that is not present changes no rows and still completes normally.
        database.beginTransaction();
        try {
          _stmt.s();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object set(final Continuation<? super List<com.netflix.nfgsdk.internal.cloudsave.queue.db.getMetric>> $completion) {
    // Lists every queued request oldest first, leaving out content and timestamps. Equal
    // sequential_id values come back in no defined order.
    final String _sql = "SELECT profile_guid, slot_id, request_uuid, type FROM request_table ORDER BY sequential_id ASC";
    final f0_2 _statement = f0_2.h(_sql, 0);
    final CancellationSignal _cancellationSignal = c_2.a();
    return n_2.b(database, false, _cancellationSignal, new Callable<List<com.netflix.nfgsdk.internal.cloudsave.queue.db.getMetric>>() {
      @Override
      @NonNull
      public List<com.netflix.nfgsdk.internal.cloudsave.queue.db.getMetric> call() {
        final Cursor _cursor = c_2.c(database, _statement, false, null);
        try {
          // The list is sized from the row count. An empty table yields an empty list, never null.
          final List<com.netflix.nfgsdk.internal.cloudsave.queue.db.getMetric> _result = new ArrayList<com.netflix.nfgsdk.internal.cloudsave.queue.db.getMetric>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpProfileGuid;
            _tmpProfileGuid = _cursor.getString(0);
            final String _tmpSlotId;
            _tmpSlotId = _cursor.getString(1);
            final String _tmpRequestUuid;
            _tmpRequestUuid = _cursor.getString(2);
            final int _tmpType;
            _tmpType = _cursor.getInt(3);
            _result.add(new com.netflix.nfgsdk.internal.cloudsave.queue.db.getMetric(_tmpProfileGuid,_tmpSlotId,_tmpRequestUuid,_tmpType));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.v();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> diff() {
    return Collections.emptyList();
  }
}
