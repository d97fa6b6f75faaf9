/*
 * Implements every SlotDao query over one RoomDatabase. Each read binds its arguments into a
 * pooled RoomSQLiteQuery and passes it to queryStrings or querySlots, each delete passes its SQL
 * and an argument array to execute, and insertSlot uses a prepared insertion adapter. All of them
 * end in CoroutinesRoom.execute, which runs the Callable on Room's executors and resumes the
 * caller's Continuation with its value. Writes pass true and open their own transaction, while
 * reads pass false. The single flag on the read helpers chooses between returning the whole list
 * and returning only its first element or null.
 */
package com.netflix.nfgsdk.internal.cloudsave.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for slot_table, written in the form Room generates. Every read maps rows to Slot by
 * column name; every write runs in one transaction.
 */
public final class SlotDao_Impl implements SlotDao {
  private final RoomDatabase __db;

  /**
   * Created once in the constructor; Room keeps the compiled INSERT and reuses it for each
   * insertSlot call.
   */
  private final EntityInsertionAdapter<Slot> __insertionAdapterOfSlot;

  public SlotDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSlot = new EntityInsertionAdapter<Slot>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // When a new row clashes with an existing row's unique key, INSERT OR REPLACE removes the
        // old row and stores the new one, so a repeated insert updates instead of failing.
        return "INSERT OR REPLACE INTO `slot_table` (`profile_guid`,`slot_id`,`content`,`state`,`last_snapshot_id`,`request_uuid`,`remote_timestamp`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Slot entity) {
        // Positions follow the column list in createQuery; profile_guid, slot_id and state are
        // bound directly, and only the four other columns go through bindNullable.
        statement.bindString(1, entity.getProfileGuid());
        statement.bindString(2, entity.getSlotId());
        bindNullable(statement, 3, entity.getContent());
        statement.bindLong(4, entity.getState());
        bindNullable(statement, 5, entity.getLastSnapshotId());
        bindNullable(statement, 6, entity.getRequestUuid());
        bindNullable(statement, 7, entity.getRemoteTimestamp());
      }
    };
  }

  /**
   * bindString does not accept null, so a null value becomes an SQL NULL through bindNull.
   */
  private static void bindNullable(final SupportSQLiteStatement statement, final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  @Override
  public Object insertSlot(final Slot slot, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        // If the insert throws, endTransaction runs without setTransactionSuccessful and the row
        // is rolled back; on success the row commits in endTransaction.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSlot.insert(slot);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getSnapshotId(final String profileGuid, final String slotId, final int state,
      final Continuation<? super String> $completion) {
    // There is no LIMIT, so every matching row is read, and queryStrings keeps only the first
    // row's value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT last_snapshot_id FROM slot_table WHERE profile_guid = ? AND slot_id = ? AND state = ?", 3);
    _statement.bindString(1, profileGuid);
    _statement.bindString(2, slotId);
    _statement.bindLong(3, state);
    // single must match the declared return type, because the unchecked Continuation cast would
    // hand a List to a caller expecting a String.
    return queryStrings(_statement, true, $completion);
  }

  @Override
  public Object getAllSlots(final Continuation<? super List<Slot>> $completion) {
    return querySlots(RoomSQLiteQuery.acquire("SELECT * FROM slot_table", 0), false, $completion);
  }

  @Override
  public Object getSlotsForSnapshot(final String profileGuid, final Continuation<? super List<Slot>> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM slot_table WHERE profile_guid = ?", 1);
    _statement.bindString(1, profileGuid);
    return querySlots(_statement, false, $completion);
  }

  @Override
  public Object deleteOtherStateSlot(final String profileGuid, final String slotId, final int state,
      final Continuation<? super Unit> $completion) {
    // state != ? keeps only rows in the given state. Example: rows in states 0, 1 and 2 with state
    // 2 leave only the state-2 row.
    return execute("DELETE FROM slot_table WHERE profile_guid = ? AND slot_id = ? AND state != ?", new Object[] {profileGuid, slotId, state}, $completion);
  }

  @Override
  public Object getSlot(final String profileGuid, final String slotId, final String requestUuid,
      final Continuation<? super Slot> $completion) {
    // request_uuid = ? never matches a row whose request_uuid is NULL, so slots stored without a
    // request uuid are never returned here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM slot_table WHERE profile_guid = ? AND slot_id = ? AND request_uuid = ? LIMIT 1", 3);
    _statement.bindString(1, profileGuid);
    _statement.bindString(2, slotId);
    _statement.bindString(3, requestUuid);
    return querySlots(_statement, true, $completion);
  }

  @Override
  public Object getSlot(final String profileGuid, final String slotId, final List<Integer> states,
      final Continuation<? super Slot> $completion) {
    // The IN list is built at call time with one placeholder per state. Example: states [0, 2]
    // give "state IN (?,?)" with 4 arguments, and the states are bound at positions 3 and 4.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM slot_table WHERE profile_guid = ? AND slot_id = ? AND state IN (");
    // An empty list yields "IN ()", which SQLite treats as matching nothing, so the call returns
    // null.
    StringUtil.appendPlaceholders(_stringBuilder, states.size());
    _stringBuilder.append(") LIMIT 1");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), 2 + states.size());
    _statement.bindString(1, profileGuid);
    _statement.bindString(2, slotId);
    int _argIndex = 3;
    for (Integer _item : states) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // When rows in several listed states exist, LIMIT 1 without ORDER BY returns one of them in no
    // defined order, not by the order of the list.
    return querySlots(_statement, true, $completion);
  }

  @Override
  public Object getSlot(final String profileGuid, final String slotId, final int state,
      final Continuation<? super Slot> $completion) {
    // LIMIT 1 means querySlots sees at most one row, so single yields that Slot or null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM slot_table WHERE profile_guid = ? AND slot_id = ? AND state = ? LIMIT 1", 3);
    _statement.bindString(1, profileGuid);
    _statement.bindString(2, slotId);
    _statement.bindLong(3, state);
    return querySlots(_statement, true, $completion);
  }

  @Override
  public Object deleteSlot(final String profileGuid, final String slotId, final Continuation<? super Unit> $completion) {
    // Without a state or request uuid, every row of the slot is deleted, whatever its state.
    return execute("DELETE FROM slot_table WHERE profile_guid = ? AND slot_id = ?", new Object[] {profileGuid, slotId}, $completion);
  }

  @Override
  public Object deleteSlot(final String profileGuid, final String slotId, final String requestUuid,
      final Continuation<? super Unit> $completion) {
    return execute("DELETE FROM slot_table WHERE profile_guid = ? AND slot_id = ? AND request_uuid = ?", new Object[] {profileGuid, slotId, requestUuid}, $completion);
  }

  @Override
  public Object deleteSlot(final String profileGuid, final String slotId, final int state,
      final Continuation<? super Unit> $completion) {
    return execute("DELETE FROM slot_table WHERE profile_guid = ? AND slot_id = ? AND state = ?", new Object[] {profileGuid, slotId, state}, $completion);
  }

  @Override
  public Object getSlotIds(final String profileGuid, final int state, final Continuation<? super List<String>> $completion) {
    // Without DISTINCT, a slot id appears once per matching row; single is false, so the full list
    // comes back, empty when nothing matches.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT slot_id FROM slot_table WHERE profile_guid = ? AND state = ?", 2);
    _statement.bindString(1, profileGuid);
    _statement.bindLong(2, state);
    return queryStrings(_statement, false, $completion);
  }

  @Override
  public Object getSlotIds(final String profileGuid, final Continuation<? super List<String>> $completion) {
    // Example: rows (s1, state 0), (s1, state 2) and (s2, state 0) give s1 and s2, in no defined
    // order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT DISTINCT slot_id FROM slot_table WHERE profile_guid = ?", 1);
    _statement.bindString(1, profileGuid);
    return queryStrings(_statement, false, $completion);
  }

  // Binds args (String or Integer) in order and runs the statement in one transaction.
  private Object execute(final String sql, final Object[] args, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        final SupportSQLiteStatement _stmt = __db.compileStatement(sql);
        for (int i = 0; i < args.length; i++) {
          // Binding is chosen by runtime type: the int state arrives boxed as an Integer and is
          // bound as a long, and anything else is cast to String, so args may hold only these two
          // types.
          if (args[i] instanceof Integer) {
            _stmt.bindLong(i + 1, (Integer) args[i]);
          } else {
            _stmt.bindString(i + 1, (String) args[i]);
          }
        }
        // The transaction starts after binding. An exception from executeUpdateDelete skips
        // setTransactionSuccessful, so endTransaction rolls the delete back.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Reads column 0 of every row; with single, the first row's value or null.
  @SuppressWarnings("unchecked")
  private Object queryStrings(final RoomSQLiteQuery _statement, final boolean single, final Continuation<?> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means a read takes no transaction of its own. Room runs it on its query executor, or
    // directly when a transaction is already open on the thread.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Object>() {
      @Override
      public Object call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
          }
          // With single set, the result is the first value, or null when there are no rows.
          // Otherwise the whole list is returned, empty rather than null.
          return single ? (_result.isEmpty() ? null : _result.get(0)) : _result;
        } finally {
          // release returns the query to Room's shared pool. It runs after close on every path,
          // and the statement must not be used again afterwards.
          _cursor.close();
          _statement.release();
        }
      }
    }, (Continuation<Object>) $completion);
  }

  // Maps every row to a Slot; with single, the first Slot or null.
  @SuppressWarnings("unchecked")
  private Object querySlots(final RoomSQLiteQuery _statement, final boolean single, final Continuation<?> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Object>() {
      @Override
      public Object call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name, so every query given to querySlots must select all
          // seven columns; a missing column throws IllegalArgumentException before any row is
          // read.
          final int _cursorIndexOfProfileGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid");
          final int _cursorIndexOfSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "slot_id");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfLastSnapshotId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_snapshot_id");
          final int _cursorIndexOfRequestUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "request_uuid");
          final int _cursorIndexOfRemoteTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_timestamp");
          final List<Slot> _result = new ArrayList<Slot>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new Slot(
                _cursor.getString(_cursorIndexOfProfileGuid),
                _cursor.getString(_cursorIndexOfSlotId),
                _cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent),
                _cursor.getInt(_cursorIndexOfState),
                _cursor.isNull(_cursorIndexOfLastSnapshotId) ? null : _cursor.getString(_cursorIndexOfLastSnapshotId),
                _cursor.isNull(_cursorIndexOfRequestUuid) ? null : _cursor.getString(_cursorIndexOfRequestUuid),
                _cursor.isNull(_cursorIndexOfRemoteTimestamp) ? null : _cursor.getString(_cursorIndexOfRemoteTimestamp)));
          }
          // With single set, only the first mapped Slot is returned; the getSlot queries add LIMIT
          // 1, so at most one Slot is built.
          return single ? (_result.isEmpty() ? null : _result.get(0)) : _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, (Continuation<Object>) $completion);
  }

  /**
   * Empty because every column binds as a string, a long or NULL.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
