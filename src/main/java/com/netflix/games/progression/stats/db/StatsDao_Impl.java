/*
 * Stores and reads Stat rows in the SQLite table stats_table through Room, one row per unique key,
 * with the table's seven columns mapped in a fixed order to the Stat constructor. The constructor
 * compiles an insert-or-replace adapter, a delete-by-key adapter and a reusable update statement
 * once, and every write method later reuses them. Each write runs inside its own database
 * transaction. Each read acquires a pooled query, binds its arguments, walks the cursor into a new
 * list and then closes the cursor and releases the query in a finally block, so nothing leaks if
 * mapping a row throws. No method here may be called inside a coroutine-based Room transaction,
 * because each one calls assertNotSuspendingTransaction first.
 */
package com.netflix.games.progression.stats.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Implements StatsDao on top of one RoomDatabase; every method works on that database and that
 * table.
 */
public final class StatsDao_Impl implements StatsDao {
    /**
     * Database that owns the connection and the transactions used by every method below.
     */
    private final RoomDatabase __db;

    /**
     * Writes a whole Stat; because of OR REPLACE, inserting a key that already exists replaces
     * that row, including its retries and first_sync_timestamp, instead of failing on the primary
     * key.
     */
    private final EntityInsertionAdapter<Stat> __insertionAdapterOfStats_2;

    /**
     * Deletes by unique_key; handle() reports how many rows were removed.
     */
    private final EntityDeletionOrUpdateAdapter<Stat> __deletionAdapterOfStats_2;

    /**
     * Reused UPDATE that changes only the two sync-state columns of one row; acquire() and
     * release() around each use let calls share one compiled statement.
     */
    private final SharedSQLiteStatement __updateAdapterOfStat_2;

    public StatsDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfStats_2 = new EntityInsertionAdapter<Stat>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // The value column receives getValue() as a long, and retries is bound with
                // bindLong, so an int retry count is widened before it is stored.
                return "INSERT OR REPLACE INTO `stats_table` (`unique_key`,`profile_guid`,`name`,`value`,`timestamp`,`retries`,`first_sync_timestamp`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                                final Stat value) {
                // Bind positions follow the column list in the query. Reordering either side
                // silently stores values in the wrong columns.
                statement.bindString(1, value.getUniqueKey());
                statement.bindString(2, value.getProfileGuid());
                statement.bindString(3, value.getName());
                statement.bindLong(4, value.getValue());
                statement.bindLong(5, value.getTimestamp());
                statement.bindLong(6, value.getRetries());
                statement.bindLong(7, value.getFirstSyncTimestamp());
            }
        };
        this.__deletionAdapterOfStats_2 = new EntityDeletionOrUpdateAdapter<Stat>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM `stats_table` WHERE `unique_key` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                                final Stat value) {
                // Rows are matched by unique key alone, the same getUniqueKey() value that insert writes,
                // so other fields of the Stat do not affect which row is deleted.
                statement.bindString(1, value.getUniqueKey());
            }
        };
        this.__updateAdapterOfStat_2 = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "UPDATE stats_table SET retries = ?, first_sync_timestamp = ? WHERE unique_key = ?";
                return _query;
            }
        };
    }

    /**
     * Writes one Stat; for example, inserting key "a" with retries 0 and then again with retries 3
     * leaves a single row with retries 3.
     */
    @Override
    public final void insert(final Stat stats) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfStats_2.insert(stats);
            // Marking success before endTransaction commits the write; if insert throws, this line
            // is skipped and the transaction rolls back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns the number of rows removed, 0 when no row has that key and at most 1 otherwise,
     * because unique_key is the primary key.
     */
    @Override
    public final int delete(final Stat stats) {
        int _total = 0;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            _total += this.__deletionAdapterOfStats_2.handle(stats);
            this.__db.setTransactionSuccessful();
            return _total;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns every row in ascending timestamp order, or an empty list when the table is empty;
     * rows with equal timestamps have no defined order between them.
     */
    @Override
    public final List<Stat> getAll() {
        final String _sql = "SELECT * FROM stats_table ORDER BY timestamp";
        // The second argument is the number of bind parameters, which is zero here because the SQL
        // has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are found by name rather than by position, so a column missing from the
            // result throws instead of reading the wrong data.
            final int _cursorIndexOfUniqueKey = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_key");
            final int _cursorIndexOfProfileGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfMatrix = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "retries");
            final int _cursorIndexOfFirstSyncTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "first_sync_timestamp");
            // getCount() only sizes the list ahead of time; the loop below still adds one Stat per
            // row.
            final List<Stat> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Stat _item;
                final String _tmpUniqueKey;
                _tmpUniqueKey = _cursor.getString(_cursorIndexOfUniqueKey);
                final String _tmpProfileGuid;
                _tmpProfileGuid = _cursor.getString(_cursorIndexOfProfileGuid);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final long _tmpMatrix;
                _tmpMatrix = _cursor.getLong(_cursorIndexOfMatrix);
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final int _tmpRetries;
                _tmpRetries = _cursor.getInt(_cursorIndexOfRetries);
                final long _tmpFirstSyncTimestamp;
                _tmpFirstSyncTimestamp = _cursor.getLong(_cursorIndexOfFirstSyncTimestamp);
                // The argument order must match the Stat constructor, with value read into
                // _tmpMatrix passed fourth.
                _item = new Stat(_tmpUniqueKey, _tmpProfileGuid, _tmpName, _tmpMatrix, _tmpTimestamp, _tmpRetries, _tmpFirstSyncTimestamp);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and then releasing the query returns both resources even when a
            // getter or the constructor throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same mapping as getAll, restricted to rows whose profile_guid equals the argument; an
     * unknown profile yields an empty list.
     */
    @Override
    public final List<Stat> getByProfile(final String profileGuid) {
        final String _sql = "SELECT * FROM stats_table WHERE profile_guid = ? ORDER BY timestamp";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, profileGuid);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUniqueKey = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_key");
            final int _cursorIndexOfProfileGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfMatrix = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "retries");
            final int _cursorIndexOfFirstSyncTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "first_sync_timestamp");
            final List<Stat> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Stat _item;
                final String _tmpUniqueKey;
                _tmpUniqueKey = _cursor.getString(_cursorIndexOfUniqueKey);
                final String _tmpProfileGuid;
                _tmpProfileGuid = _cursor.getString(_cursorIndexOfProfileGuid);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final long _tmpMatrix;
                _tmpMatrix = _cursor.getLong(_cursorIndexOfMatrix);
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final int _tmpRetries;
                _tmpRetries = _cursor.getInt(_cursorIndexOfRetries);
                final long _tmpFirstSyncTimestamp;
                _tmpFirstSyncTimestamp = _cursor.getLong(_cursorIndexOfFirstSyncTimestamp);
                _item = new Stat(_tmpUniqueKey, _tmpProfileGuid, _tmpName, _tmpMatrix, _tmpTimestamp, _tmpRetries, _tmpFirstSyncTimestamp);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Removes each listed Stat by unique key in one transaction, so a failure part way through
     * rolls back the deletions already done; keys that match no row are skipped, and an empty list
     * commits nothing.
     */
    @Override
    public final void deleteAll(final List<Stat> stats) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfStats_2.handleMultiple(stats);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Sets retries and first_sync_timestamp for the row with uniqueKey and leaves the other
     * columns unchanged; if no row has that key, nothing changes and no error is raised, since the
     * affected-row count is discarded.
     */
    @Override
    public final void updateSyncState(final String uniqueKey, final int retries, final long firstSyncTimestamp) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__updateAdapterOfStat_2.acquire();
        int _argIndex = 1;
        // Indexes 1 and 2 fill the SET placeholders in query order and index 3 fills the WHERE
        // key, so reordering the SQL means renumbering these binds.
        _stmt.bindLong(_argIndex, retries);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, firstSyncTimestamp);
        _argIndex = 3;
        _stmt.bindString(_argIndex, uniqueKey);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // The statement is released only after the transaction ends, so it stays in use until
            // the update has committed or rolled back.
            this.__updateAdapterOfStat_2.release(_stmt);
        }
    }

    /**
     * Lists each profile that has at least one row, once each; the query has no ORDER BY, so the
     * order of the list is not defined.
     */
    @Override
    public final List<String> getProfileGuids() {
        final String _sql = "SELECT DISTINCT profile_guid FROM stats_table";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // Index 0 is safe because the query selects exactly one column.
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns up to limit of the oldest rows for one profile, ordered by ascending timestamp; with
     * five rows and limit 2 it returns the two earliest, a limit of 0 returns an empty list, and
     * in SQLite a negative LIMIT removes the cap.
     */
    @Override
    public final List<Stat> getFirstByProfile(final String profileGuid, final int limit) {
        final String _sql = "SELECT * FROM stats_table WHERE profile_guid = ? ORDER BY timestamp ASC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, profileGuid);
        _argIndex = 2;
        _statement.bindLong(_argIndex, limit);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUniqueKey = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_key");
            final int _cursorIndexOfProfileGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfMatrix = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "retries");
            final int _cursorIndexOfFirstSyncTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "first_sync_timestamp");
            final List<Stat> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Stat _item;
                final String _tmpUniqueKey;
                _tmpUniqueKey = _cursor.getString(_cursorIndexOfUniqueKey);
                final String _tmpProfileGuid;
                _tmpProfileGuid = _cursor.getString(_cursorIndexOfProfileGuid);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final long _tmpMatrix;
                _tmpMatrix = _cursor.getLong(_cursorIndexOfMatrix);
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final int _tmpRetries;
                _tmpRetries = _cursor.getInt(_cursorIndexOfRetries);
                final long _tmpFirstSyncTimestamp;
                _tmpFirstSyncTimestamp = _cursor.getLong(_cursorIndexOfFirstSyncTimestamp);
                _item = new Stat(_tmpUniqueKey, _tmpProfileGuid, _tmpName, _tmpMatrix, _tmpTimestamp, _tmpRetries, _tmpFirstSyncTimestamp);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an empty list because no column here needs a type converter; StatsDatabase_Impl
     * reports this list for StatsDao.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
