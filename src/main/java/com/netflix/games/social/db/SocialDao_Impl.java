/*
 * Reads and writes rows of social_player_table through Room for the one database handed to the
 * constructor, turning each row into a SocialPlayerEntry and back. Each read builds SQL text,
 * binds its arguments into a pooled RoomSQLiteQuery, and then either runs once on a coroutine
 * through CoroutinesRoom.execute or becomes a Flow that reruns whenever the table is invalidated.
 * All reads decode rows with the same column-by-column routine. The one write done here,
 * insertEntry, binds twelve values through an INSERT OR REPLACE adapter inside a blocking
 * transaction. Many members forward to SocialDao default methods, several of them wrapped in a
 * suspending Room transaction.
 */
package com.netflix.games.social.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.netflix.games.social.PresenceStatus;
import com.netflix.games.social.SocialEventHandler;
import com.netflix.games.social.notification.SocialNotification;
import com.netflix.games.social.network.SocialPlayerServerEntry;
import com.netflix.games.social.ui.models.SocialPlayer;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

/**
 * Holds one converter instance and one insertion adapter, both set once in the constructor and
 * never reassigned. It keeps no other state, so every entry lives in the table and two instances
 * over the same database see the same data.
 */
public final class SocialDao_Impl implements SocialDao {
    /**
     * Shared by the insert binder and every row decoder. The integers and strings it produces are
     * exactly what the relationship, notification_state and social_evidences columns hold, so
     * changing an encoding here makes rows stored earlier decode differently or fail.
     */
    final SocialTypeConverters __socialTypeConverters;
    /**
     * Used both to run queries and to open transactions. The flows also register with it so that
     * writes to social_player_table trigger a rerun of their query.
     */
    final RoomDatabase __db;
    /**
     * Prepares the INSERT statement and rebinds it for each entity passed in; only insertEntry
     * uses it.
     */
    private final EntityInsertionAdapter<SocialPlayerEntry> __insertionAdapterOfSocialPlayerEntry;
    
    public SocialDao_Impl(@NonNull final RoomDatabase database) {
        this.__socialTypeConverters = new SocialTypeConverters();
        this.__db = database;
        // The anonymous adapter keeps a reference to the enclosing instance, which is how bind
        // reaches the converters and the presence helper through SocialDao_Impl.this.
        this.__insertionAdapterOfSocialPlayerEntry = new EntityInsertionAdapter<SocialPlayerEntry>(database) {
            @Override
            public void bind(@NonNull final SupportSQLiteStatement supportSQLiteStatement, @NonNull final SocialPlayerEntry socialPlayerEntry) {
                // Bind indexes 1 to 12 follow the column list in createQuery one for one, so
                // adding or reordering a column means renumbering every bind after it. The two id
                // columns are bound without a null check, so an entry must carry both.
                supportSQLiteStatement.bindString(1, socialPlayerEntry.getProfileUcid());
                supportSQLiteStatement.bindString(2, socialPlayerEntry.getUcid());
                // Each nullable text or number column is bound as SQL NULL when the getter returns
                // null; readers restore null by testing isNull before reading the cell.
                if (socialPlayerEntry.getHandle() == null) {
                    supportSQLiteStatement.bindNull(3);
                }
                else {
                    supportSQLiteStatement.bindString(3, socialPlayerEntry.getHandle());
                }
                if (socialPlayerEntry.getAvatarUrl() == null) {
                    supportSQLiteStatement.bindNull(4);
                }
                else {
                    supportSQLiteStatement.bindString(4, socialPlayerEntry.getAvatarUrl());
                }
                // Relationship and notification state are stored as the integers the converters
                // return. Readers decode them with the matching to-methods on the same converter
                // instance, so the mapping in SocialTypeConverters defines the stored values.
                supportSQLiteStatement.bindLong(5, (long)SocialDao_Impl.this.__socialTypeConverters.fromSocialPlayerState(socialPlayerEntry.getRelationship()));
                supportSQLiteStatement.bindLong(6, (long)SocialDao_Impl.this.__socialTypeConverters.fromSocialNotificationState(socialPlayerEntry.getNotificationState()));
                // Presence is stored as the constant's name text rather than its ordinal, so
                // reordering the enum's constants leaves stored rows valid, while renaming one
                // would not.
                supportSQLiteStatement.bindString(7, SocialDao_Impl.this.__PresenceStatus_enumToString(socialPlayerEntry.getPresence()));
                if (socialPlayerEntry.getPresenceLatestTimestamp() == null) {
                    supportSQLiteStatement.bindNull(8);
                }
                else {
                    // The boxed timestamp is unboxed only on this branch, after the null test, so
                    // a null never reaches the unboxing.
                    supportSQLiteStatement.bindLong(8, (long)socialPlayerEntry.getPresenceLatestTimestamp());
                }
                if (socialPlayerEntry.getPresenceAppTitle() == null) {
                    supportSQLiteStatement.bindNull(9);
                }
                else {
                    supportSQLiteStatement.bindString(9, socialPlayerEntry.getPresenceAppTitle());
                }
                if (socialPlayerEntry.getPresenceAppId() == null) {
                    supportSQLiteStatement.bindNull(10);
                }
                else {
                    // The app id is an Integer widened to long for binding; readers take it back
                    // with getInt, so stored values are expected to fit in int range.
                    supportSQLiteStatement.bindLong(10, (long)socialPlayerEntry.getPresenceAppId());
                }
                if (socialPlayerEntry.getPlayerBlockedTimestamp() == null) {
                    supportSQLiteStatement.bindNull(11);
                }
                else {
                    supportSQLiteStatement.bindLong(11, (long)socialPlayerEntry.getPlayerBlockedTimestamp());
                }
                // The evidence list is flattened to one string by the converter and bound with
                // bindString with no null branch, so the converter's result has to be a non-null
                // string.
                supportSQLiteStatement.bindString(12, SocialDao_Impl.this.__socialTypeConverters.toSocialEvidenceList(socialPlayerEntry.getSocialEvidences()));
            }
            
            @NonNull
            @Override
            public String createQuery() {
                // OR REPLACE turns the insert into an upsert: a row that clashes with an existing
                // one on a primary or unique key is removed and the new row written in full. Every
                // column then takes the entity's values, so callers must pass a complete entry,
                // not just the changed fields.
                return "INSERT OR REPLACE INTO `social_player_table` (`profile_ucid`,`ucid`,`handle`,`avatar_url`,`relationship`,`notification_state`,`presence`,`presence_latest_timestamp`,`presence_app_title`,`presence_app_id`,`player_blocked_timestamp`,`social_evidences`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
    }
    
    /**
     * An empty list tells Room that no converter instances need to be supplied when the database
     * is built; SocialTypeConverters is instead created directly in the constructor.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
    
    /**
     * Produces the text stored in the presence column. Only OFFLINE and ONLINE are mapped; any
     * other constant added to PresenceStatus falls to the default branch and throws
     * IllegalArgumentException, which aborts the insert, until a case is added here and a matching
     * case in the reverse helper.
     */
    String __PresenceStatus_enumToString(@NonNull final PresenceStatus presenceStatus) {
        switch (presenceStatus) {
            default: {
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + presenceStatus);
            }
            case OFFLINE: {
                return "OFFLINE";
            }
            case ONLINE: {
                return "ONLINE";
            }
        }
    }
    
    /**
     * Inverse of the helper above, called for every decoded row. Matching is exact and case
     * sensitive, so text such as "online" or anything besides the two names throws
     * IllegalArgumentException, failing the whole read instead of skipping the row. A null string
     * makes the switch itself throw NullPointerException.
     */
    PresenceStatus __PresenceStatus_stringToEnum(@NonNull final String s) {
        switch (s) {
            default: {
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + s);
            }
            case "OFFLINE": {
                return PresenceStatus.OFFLINE;
            }
            case "ONLINE": {
                return PresenceStatus.ONLINE;
            }
        }
    }
    
    /**
     * One-shot suspending read of every stored row across all profiles, with no ORDER BY, so row
     * order is whatever SQLite returns. An empty table gives an empty list, never null.
     */
    @Override
    public final Object getAll(final Continuation<? super List<SocialPlayerEntry>> continuation) {
        // Zero bind arguments. The query object comes from Room's shared pool and has to be
        // returned with release once the read is done, which the finally block below handles.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM social_player_table ", 0);
        // The false argument runs the callable outside a transaction. The cancellation signal
        // created here is tied to the calling coroutine, so cancelling the coroutine can stop the
        // query.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<SocialPlayerEntry>>() {
            @NonNull
            public List<SocialPlayerEntry> call() {
                // The cursor is opened inside call, so the query runs on the thread Room chooses
                // for the callable rather than on the caller's.
                final Cursor query = DBUtil.query(SocialDao_Impl.this.__db, acquire, false, (CancellationSignal)null);
                try {
                    // Column positions are looked up by name once, before the loop, so the order
                    // of columns in the table does not matter. getColumnIndexOrThrow throws if a
                    // name is absent, so a table missing any of these twelve columns makes every
                    // read fail.
                    final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "profile_ucid");
                    final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "ucid");
                    final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "handle");
                    final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "avatar_url");
                    final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "relationship");
                    final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "notification_state");
                    final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "presence");
                    final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "presence_latest_timestamp");
                    final int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "presence_app_title");
                    final int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "presence_app_id");
                    final int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "player_blocked_timestamp");
                    final int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "social_evidences");
                    // Sizing the list with getCount avoids regrowth while rows are added; for an
                    // empty cursor the loop body never runs and the empty list is returned.
                    final ArrayList list = new ArrayList<SocialPlayerEntry>(query.getCount());
                    while (query.moveToNext()) {
                        final String string = query.getString(columnIndexOrThrow);
                        final String string2 = query.getString(columnIndexOrThrow2);
                        String string3;
                        // isNull is tested before each nullable column is read, so a NULL cell
                        // becomes null in the entry instead of a default such as zero.
                        if (query.isNull(columnIndexOrThrow3)) {
                            string3 = null;
                        }
                        else {
                            string3 = query.getString(columnIndexOrThrow3);
                        }
                        String string4;
                        if (query.isNull(columnIndexOrThrow4)) {
                            string4 = null;
                        }
                        else {
                            string4 = query.getString(columnIndexOrThrow4);
                        }
                        // Relationship is required. If the stored integer maps to no relationship,
                        // the converter's null result becomes an IllegalStateException here, which
                        // aborts the entire list, not only this row.
                        final SocialRelationship socialPlayerState = SocialDao_Impl.this.__socialTypeConverters.toSocialPlayerState(query.getInt(columnIndexOrThrow5));
                        if (socialPlayerState == null) {
                            throw new IllegalStateException("Expected non-null com.netflix.games.social.db.SocialRelationship, but it was null.");
                        }
                        // Notification state has no null check, so whatever the converter returns
                        // for the stored integer, null included, is passed into the entry as is.
                        final SocialNotificationState socialNotificationState = SocialDao_Impl.this.__socialTypeConverters.toSocialNotificationState(query.getInt(columnIndexOrThrow6));
                        // The presence text has to be one of the two known names, or the helper
                        // throws and the whole read fails.
                        final PresenceStatus presenceStatus = SocialDao_Impl.this.__PresenceStatus_stringToEnum(query.getString(columnIndexOrThrow7));
                        Long value;
                        if (query.isNull(columnIndexOrThrow8)) {
                            value = null;
                        }
                        else {
                            value = query.getLong(columnIndexOrThrow8);
                        }
                        String string5;
                        if (query.isNull(columnIndexOrThrow9)) {
                            string5 = null;
                        }
                        else {
                            string5 = query.getString(columnIndexOrThrow9);
                        }
                        Integer value2;
                        if (query.isNull(columnIndexOrThrow10)) {
                            value2 = null;
                        }
                        else {
                            value2 = query.getInt(columnIndexOrThrow10);
                        }
                        Long value3;
                        if (query.isNull(columnIndexOrThrow11)) {
                            value3 = null;
                        }
                        else {
                            value3 = query.getLong(columnIndexOrThrow11);
                        }
                        // Constructor arguments follow the column order. The evidence string is
                        // expanded back into a list by fromSocialEvidenceList, the inverse of the
                        // call used when binding the insert.
                        list.add(new SocialPlayerEntry(string, string2, string3, string4, socialPlayerState, socialNotificationState, presenceStatus, value, string5, value2, value3, SocialDao_Impl.this.__socialTypeConverters.fromSocialEvidenceList(query.getString(columnIndexOrThrow12))));
                    }
                    return list;
                }
                finally {
                    // Closing in finally frees the cursor even when decoding throws; releasing
                    // afterwards hands the pooled query back, and a one-shot query is not touched
                    // again after this point.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }
    
    /**
     * Same decoding as getAll, limited to rows whose profile_ucid equals the given id. An id with
     * no rows yields an empty list.
     */
    @Override
    public final Object getAllEntries(final String s, final Continuation<? super List<SocialPlayerEntry>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM social_player_table WHERE profile_ucid = ? ", 1);
        // The id is bound before the callable is created, so the query is fully prepared by the
        // time Room runs it.
        acquire.bindString(1, s);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<SocialPlayerEntry>>() {
            @NonNull
            public List<SocialPlayerEntry> call() {
                final Cursor query = DBUtil.query(SocialDao_Impl.this.__db, acquire, false, (CancellationSignal)null);
                try {
                    final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "profile_ucid");
                    final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "ucid");
                    final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "handle");
                    final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "avatar_url");
                    final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "relationship");
                    final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "notification_state");
                    final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "presence");
                    final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "presence_latest_timestamp");
                    final int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "presence_app_title");
                    final int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "presence_app_id");
                    final int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "player_blocked_timestamp");
                    final int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "social_evidences");
                    // Rows arrive in the order SQLite returns them, since the SQL has no ORDER BY;
                    // callers that need a stable order have to sort the result.
                    final ArrayList list = new ArrayList<SocialPlayerEntry>(query.getCount());
                    while (query.moveToNext()) {
                        final String string = query.getString(columnIndexOrThrow);
                        final String string2 = query.getString(columnIndexOrThrow2);
                        String string3;
                        if (query.isNull(columnIndexOrThrow3)) {
                            string3 = null;
                        }
                        else {
                            string3 = query.getString(columnIndexOrThrow3);
                        }
                        String string4;
                        if (query.isNull(columnIndexOrThrow4)) {
                            string4 = null;
                        }
                        else {
                            string4 = query.getString(columnIndexOrThrow4);
                        }
                        // A stored relationship the converter cannot map stops this read with an
                        // exception, even if every other row for the profile is valid.
                        final SocialRelationship socialPlayerState = SocialDao_Impl.this.__socialTypeConverters.toSocialPlayerState(query.getInt(columnIndexOrThrow5));
                        if (socialPlayerState == null) {
                            throw new IllegalStateException("Expected non-null com.netflix.games.social.db.SocialRelationship, but it was null.");
                        }
                        final SocialNotificationState socialNotificationState = SocialDao_Impl.this.__socialTypeConverters.toSocialNotificationState(query.getInt(columnIndexOrThrow6));
                        final PresenceStatus presenceStatus = SocialDao_Impl.this.__PresenceStatus_stringToEnum(query.getString(columnIndexOrThrow7));
                        Long value;
                        if (query.isNull(columnIndexOrThrow8)) {
                            value = null;
                        }
                        else {
                            value = query.getLong(columnIndexOrThrow8);
                        }
                        String string5;
                        if (query.isNull(columnIndexOrThrow9)) {
                            string5 = null;
                        }
                        else {
                            string5 = query.getString(columnIndexOrThrow9);
                        }
                        Integer value2;
                        if (query.isNull(columnIndexOrThrow10)) {
                            value2 = null;
                        }
                        else {
                            value2 = query.getInt(columnIndexOrThrow10);
                        }
                        Long value3;
                        if (query.isNull(columnIndexOrThrow11)) {
                            value3 = null;
                        }
                        else {
                            value3 = query.getLong(columnIndexOrThrow11);
                        }
                        list.add(new SocialPlayerEntry(string, string2, string3, string4, socialPlayerState, socialNotificationState, presenceStatus, value, string5, value2, value3, SocialDao_Impl.this.__socialTypeConverters.fromSocialEvidenceList(query.getString(columnIndexOrThrow12))));
                    }
                    // The returned list holds only rows for the given profile and may be empty,
                    // but it is not null.
                    return list;
                }
                finally {
                    // The pooled query is released right after the single run, as in every
                    // one-shot read here.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }
    
    /**
     * Returns a profile's rows whose relationship is any of the given values. The SQL is assembled
     * at call time because the number of IN placeholders depends on the list's size, so the text
     * differs between calls with lists of different lengths.
     */
    @Override
    public final Object getEntriesByRelationship(final String s, final List<? extends SocialRelationship> list, final Continuation<? super List<SocialPlayerEntry>> continuation) {
        final StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("SELECT * FROM social_player_table WHERE profile_ucid = ");
        newStringBuilder.append("?");
        newStringBuilder.append(" AND relationship IN (");
        final int size = list.size();
        // appendPlaceholders writes one question mark per element, separated by commas; for two
        // relationships the clause reads IN (?,?).
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(")");
        // Argument count is one for the profile id plus one per relationship, so a two-element
        // list gives a query with 3 arguments.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size + 1);
        acquire.bindString(1, s);
        // Binding starts at index 2 because index 1 already holds the profile id. With
        // relationships [A, B] the loop binds A at 2 and B at 3, in list order. A value repeated
        // in the list only repeats a placeholder; IN still returns each matching row once.
        int n = 2;
        for (final SocialRelationship socialRelationship : list) {
            acquire.bindLong(n, (long)this.__socialTypeConverters.fromSocialPlayerState(socialRelationship));
            ++n;
        }
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<SocialPlayerEntry>>() {
            @NonNull
            public List<SocialPlayerEntry> call() {
                final Cursor query = DBUtil.query(SocialDao_Impl.this.__db, acquire, false, (CancellationSignal)null);
                try {
                    final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "profile_ucid");
                    final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "ucid");
                    final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "handle");
                    final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "avatar_url");
                    final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "relationship");
                    final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "notification_state");
                    final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "presence");
                    final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "presence_latest_timestamp");
                    final int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "presence_app_title");
                    final int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "presence_app_id");
                    final int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "player_blocked_timestamp");
                    final int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "social_evidences");
                    // This list is the result being built; it is separate from the relationship
                    // list passed in, which was consumed while binding.
                    final ArrayList list = new ArrayList<SocialPlayerEntry>(query.getCount());
                    while (query.moveToNext()) {
                        final String string = query.getString(columnIndexOrThrow);
                        final String string2 = query.getString(columnIndexOrThrow2);
                        String string3;
                        if (query.isNull(columnIndexOrThrow3)) {
                            string3 = null;
                        }
                        else {
                            string3 = query.getString(columnIndexOrThrow3);
                        }
                        String string4;
                        if (query.isNull(columnIndexOrThrow4)) {
                            string4 = null;
                        }
                        else {
                            string4 = query.getString(columnIndexOrThrow4);
                        }
                        // Rows returned here already matched one of the requested relationships in
                        // SQL, yet the decoded value is still checked for null, so a stored
                        // integer the converter cannot map still fails the read.
                        final SocialRelationship socialPlayerState = SocialDao_Impl.this.__socialTypeConverters.toSocialPlayerState(query.getInt(columnIndexOrThrow5));
                        if (socialPlayerState == null) {
                            throw new IllegalStateException("Expected non-null com.netflix.games.social.db.SocialRelationship, but it was null.");
                        }
                        final SocialNotificationState socialNotificationState = SocialDao_Impl.this.__socialTypeConverters.toSocialNotificationState(query.getInt(columnIndexOrThrow6));
                        final PresenceStatus presenceStatus = SocialDao_Impl.this.__PresenceStatus_stringToEnum(query.getString(columnIndexOrThrow7));
                        Long value;
                        if (query.isNull(columnIndexOrThrow8)) {
                            value = null;
                        }
                        else {
                            value = query.getLong(columnIndexOrThrow8);
                        }
                        String string5;
                        if (query.isNull(columnIndexOrThrow9)) {
                            string5 = null;
                        }
                        else {
                            string5 = query.getString(columnIndexOrThrow9);
                        }
                        Integer value2;
                        if (query.isNull(columnIndexOrThrow10)) {
                            value2 = null;
                        }
                        else {
                            value2 = query.getInt(columnIndexOrThrow10);
                        }
                        Long value3;
                        if (query.isNull(columnIndexOrThrow11)) {
                            value3 = null;
                        }
                        else {
                            value3 = query.getLong(columnIndexOrThrow11);
                        }
                        list.add(new SocialPlayerEntry(string, string2, string3, string4, socialPlayerState, socialNotificationState, presenceStatus, value, string5, value2, value3, SocialDao_Impl.this.__socialTypeConverters.fromSocialEvidenceList(query.getString(columnIndexOrThrow12))));
                    }
                    return list;
                }
                finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }
    
    /**
     * Flow over a profile's rows with one given relationship. It emits the current list when
     * collected and a fresh list whenever social_player_table is written, for as long as
     * collection continues.
     */
    @Override
    public final Flow<List<SocialPlayerEntry>> getEntriesByRelationshipFlow(final String s, final SocialRelationship socialRelationship) {
        // Fixed SQL with exactly two arguments; the IN with one placeholder matches only the
        // single relationship passed in.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM social_player_table WHERE profile_ucid = ? and relationship IN (?)", 2);
        acquire.bindString(1, s);
        acquire.bindLong(2, (long)this.__socialTypeConverters.fromSocialPlayerState(socialRelationship));
        // The table name array is what Room watches for invalidation, so writes to other tables do
        // not cause a new emission. Each emission is a new list, and a write to an unrelated row
        // in this table can produce a list equal to the previous one.
        return CoroutinesRoom.createFlow(this.__db, false, new String[] { "social_player_table" }, new Callable<List<SocialPlayerEntry>>() {
            @NonNull
            public List<SocialPlayerEntry> call() {
                // call runs once per emission with the same bound query, so the arguments fixed
                // when the flow was created apply to every run.
                final Cursor query = DBUtil.query(SocialDao_Impl.this.__db, acquire, false, (CancellationSignal)null);
                try {
                    final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "profile_ucid");
                    final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "ucid");
                    final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "handle");
                    final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "avatar_url");
                    final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "relationship");
                    final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "notification_state");
                    final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "presence");
                    final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "presence_latest_timestamp");
                    final int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "presence_app_title");
                    final int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "presence_app_id");
                    final int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "player_blocked_timestamp");
                    final int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "social_evidences");
                    final ArrayList list = new ArrayList<SocialPlayerEntry>(query.getCount());
                    while (query.moveToNext()) {
                        final String string = query.getString(columnIndexOrThrow);
                        final String string2 = query.getString(columnIndexOrThrow2);
                        String string3;
                        if (query.isNull(columnIndexOrThrow3)) {
                            string3 = null;
                        }
                        else {
                            string3 = query.getString(columnIndexOrThrow3);
                        }
                        String string4;
                        if (query.isNull(columnIndexOrThrow4)) {
                            string4 = null;
                        }
                        else {
                            string4 = query.getString(columnIndexOrThrow4);
                        }
                        final SocialRelationship socialPlayerState = SocialDao_Impl.this.__socialTypeConverters.toSocialPlayerState(query.getInt(columnIndexOrThrow5));
                        if (socialPlayerState == null) {
                            throw new IllegalStateException("Expected non-null com.netflix.games.social.db.SocialRelationship, but it was null.");
                        }
                        final SocialNotificationState socialNotificationState = SocialDao_Impl.this.__socialTypeConverters.toSocialNotificationState(query.getInt(columnIndexOrThrow6));
                        final PresenceStatus presenceStatus = SocialDao_Impl.this.__PresenceStatus_stringToEnum(query.getString(columnIndexOrThrow7));
                        Long value;
                        if (query.isNull(columnIndexOrThrow8)) {
                            value = null;
                        }
                        else {
                            value = query.getLong(columnIndexOrThrow8);
                        }
                        String string5;
                        if (query.isNull(columnIndexOrThrow9)) {
                            string5 = null;
                        }
                        else {
                            string5 = query.getString(columnIndexOrThrow9);
                        }
                        Integer value2;
                        if (query.isNull(columnIndexOrThrow10)) {
                            value2 = null;
                        }
                        else {
                            value2 = query.getInt(columnIndexOrThrow10);
                        }
                        Long value3;
                        if (query.isNull(columnIndexOrThrow11)) {
                            value3 = null;
                        }
                        else {
                            value3 = query.getLong(columnIndexOrThrow11);
                        }
                        list.add(new SocialPlayerEntry(string, string2, string3, string4, socialPlayerState, socialNotificationState, presenceStatus, value, string5, value2, value3, SocialDao_Impl.this.__socialTypeConverters.fromSocialEvidenceList(query.getString(columnIndexOrThrow12))));
                    }
                    // The list is built fresh on each run, so earlier emissions are not changed by
                    // later ones.
                    return list;
                }
                finally {
                    // Only the cursor is closed here; the query object stays bound because the
                    // next emission runs it again.
                    query.close();
                }
            }
            
            // The query is reused on every emission, so it is released only once the callable is collected
            protected void finalize() {
                acquire.release();
            }
        });
    }
    
    /**
     * One-shot lookup of a single player for a profile by both ids. Returns null when no row
     * matches; if several rows matched, only the first the cursor returns would be used.
     */
    @Override
    public final Object getEntry(final String s, final String s2, final Continuation<? super SocialPlayerEntry> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM social_player_table WHERE profile_ucid = ? and ucid = ?", 2);
        acquire.bindString(1, s);
        acquire.bindString(2, s2);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<SocialPlayerEntry>() {
            @Nullable
            public SocialPlayerEntry call() {
                final Cursor query = DBUtil.query(SocialDao_Impl.this.__db, acquire, false, (CancellationSignal)null);
                // entry starts as null and is set only when moveToFirst finds a row. result copies
                // it so the value is returned after the finally block has closed the cursor and
                // released the query.
                SocialPlayerEntry entry = null;
                SocialPlayerEntry result;
                try {
                    final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "profile_ucid");
                    final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "ucid");
                    final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "handle");
                    final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "avatar_url");
                    final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "relationship");
                    final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "notification_state");
                    final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "presence");
                    final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "presence_latest_timestamp");
                    final int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "presence_app_title");
                    final int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "presence_app_id");
                    final int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "player_blocked_timestamp");
                    final int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "social_evidences");
                    // moveToFirst is false for an empty result, so decoding is skipped and null is
                    // returned.
                    if (query.moveToFirst()) {
                        final String string = query.getString(columnIndexOrThrow);
                        final String string2 = query.getString(columnIndexOrThrow2);
                        String string3;
                        if (query.isNull(columnIndexOrThrow3)) {
                            string3 = null;
                        }
                        else {
                            string3 = query.getString(columnIndexOrThrow3);
                        }
                        String string4;
                        if (query.isNull(columnIndexOrThrow4)) {
                            string4 = null;
                        }
                        else {
                            string4 = query.getString(columnIndexOrThrow4);
                        }
                        // Even a single-row read throws instead of returning null when the stored
                        // relationship cannot be mapped, so a caller cannot tell such a row apart
                        // from a query failure by a null result.
                        final SocialRelationship socialPlayerState = SocialDao_Impl.this.__socialTypeConverters.toSocialPlayerState(query.getInt(columnIndexOrThrow5));
                        if (socialPlayerState == null) {
                            throw new IllegalStateException("Expected non-null com.netflix.games.social.db.SocialRelationship, but it was null.");
                        }
                        final SocialNotificationState socialNotificationState = SocialDao_Impl.this.__socialTypeConverters.toSocialNotificationState(query.getInt(columnIndexOrThrow6));
                        final PresenceStatus presenceStatus = SocialDao_Impl.this.__PresenceStatus_stringToEnum(query.getString(columnIndexOrThrow7));
                        Long value;
                        if (query.isNull(columnIndexOrThrow8)) {
                            value = null;
                        }
                        else {
                            value = query.getLong(columnIndexOrThrow8);
                        }
                        String string5;
                        if (query.isNull(columnIndexOrThrow9)) {
                            string5 = null;
                        }
                        else {
                            string5 = query.getString(columnIndexOrThrow9);
                        }
                        Integer value2;
                        if (query.isNull(columnIndexOrThrow10)) {
                            value2 = null;
                        }
                        else {
                            value2 = query.getInt(columnIndexOrThrow10);
                        }
                        Long value3;
                        if (query.isNull(columnIndexOrThrow11)) {
                            value3 = null;
                        }
                        else {
                            value3 = query.getLong(columnIndexOrThrow11);
                        }
                        entry = new SocialPlayerEntry(string, string2, string3, string4, socialPlayerState, socialNotificationState, presenceStatus, value, string5, value2, value3, SocialDao_Impl.this.__socialTypeConverters.fromSocialEvidenceList(query.getString(columnIndexOrThrow12)));
                    }
                    result = entry;
                }
                finally {
                    query.close();
                    // Released in finally, so the pooled query is handed back on both the found
                    // and the not-found paths, and when decoding throws.
                    acquire.release();
                }
                return result;
            }
        }, continuation);
    }
    
    /**
     * Flow lookup by handle instead of by player id, emitting null while no row matches and a new
     * value after each write to the table. handle is a nullable column and the equals test never
     * matches NULL in SQL, so players stored without a handle cannot be found this way.
     */
    @Override
    public final Flow<SocialPlayerEntry> getEntryByHandleFlow(final String s, final String s2) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM social_player_table WHERE profile_ucid = ? and handle = ?", 2);
        acquire.bindString(1, s);
        // The handle is bound as given; matching is exact, with SQLite's default text comparison.
        acquire.bindString(2, s2);
        return CoroutinesRoom.createFlow(this.__db, false, new String[] { "social_player_table" }, new Callable<SocialPlayerEntry>() {
            @Nullable
            public SocialPlayerEntry call() {
                final Cursor query = DBUtil.query(SocialDao_Impl.this.__db, acquire, false, (CancellationSignal)null);
                try {
                    final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "profile_ucid");
                    final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "ucid");
                    final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "handle");
                    final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "avatar_url");
                    final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "relationship");
                    final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "notification_state");
                    final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "presence");
                    final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "presence_latest_timestamp");
                    final int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "presence_app_title");
                    final int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "presence_app_id");
                    final int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "player_blocked_timestamp");
                    final int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "social_evidences");
                    SocialPlayerEntry entry;
                    // Only the first matching row is decoded; any further rows with the same
                    // handle for this profile are ignored.
                    if (query.moveToFirst()) {
                        final String string = query.getString(columnIndexOrThrow);
                        final String string2 = query.getString(columnIndexOrThrow2);
                        String string3;
                        if (query.isNull(columnIndexOrThrow3)) {
                            string3 = null;
                        }
                        else {
                            string3 = query.getString(columnIndexOrThrow3);
                        }
                        String string4;
                        if (query.isNull(columnIndexOrThrow4)) {
                            string4 = null;
                        }
                        else {
                            string4 = query.getString(columnIndexOrThrow4);
                        }
                        final SocialRelationship socialPlayerState = SocialDao_Impl.this.__socialTypeConverters.toSocialPlayerState(query.getInt(columnIndexOrThrow5));
                        if (socialPlayerState == null) {
                            throw new IllegalStateException("Expected non-null com.netflix.games.social.db.SocialRelationship, but it was null.");
                        }
                        final SocialNotificationState socialNotificationState = SocialDao_Impl.this.__socialTypeConverters.toSocialNotificationState(query.getInt(columnIndexOrThrow6));
                        final PresenceStatus presenceStatus = SocialDao_Impl.this.__PresenceStatus_stringToEnum(query.getString(columnIndexOrThrow7));
                        Long value;
                        if (query.isNull(columnIndexOrThrow8)) {
                            value = null;
                        }
                        else {
                            value = query.getLong(columnIndexOrThrow8);
                        }
                        String string5;
                        if (query.isNull(columnIndexOrThrow9)) {
                            string5 = null;
                        }
                        else {
                            string5 = query.getString(columnIndexOrThrow9);
                        }
                        Integer value2;
                        if (query.isNull(columnIndexOrThrow10)) {
                            value2 = null;
                        }
                        else {
                            value2 = query.getInt(columnIndexOrThrow10);
                        }
                        Long value3;
                        if (query.isNull(columnIndexOrThrow11)) {
                            value3 = null;
                        }
                        else {
                            value3 = query.getLong(columnIndexOrThrow11);
                        }
                        entry = new SocialPlayerEntry(string, string2, string3, string4, socialPlayerState, socialNotificationState, presenceStatus, value, string5, value2, value3, SocialDao_Impl.this.__socialTypeConverters.fromSocialEvidenceList(query.getString(columnIndexOrThrow12)));
                    }
                    else {
                        // A missing row gives an explicit null emission rather than no emission,
                        // so collectors see the player disappear when the row is removed.
                        entry = null;
                    }
                    return entry;
                }
                finally {
                    query.close();
                }
            }
            
            // The pooled query is held until the collector drops this callable and the garbage
            // collector finalizes it, so how long it stays in use follows reachability of the
            // Flow.
            protected void finalize() {
                acquire.release();
            }
        });
    }
    
    /**
     * Flow counterpart of getEntry with the same SQL and the same decoding. It emits null while
     * the player is absent, and because invalidation is per table, it can emit an equal entry
     * again after a write to some other row.
     */
    @Override
    public final Flow<SocialPlayerEntry> getEntryFlow(final String s, final String s2) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM social_player_table WHERE profile_ucid = ? and ucid = ?", 2);
        acquire.bindString(1, s);
        acquire.bindString(2, s2);
        return CoroutinesRoom.createFlow(this.__db, false, new String[] { "social_player_table" }, new Callable<SocialPlayerEntry>() {
            @Nullable
            public SocialPlayerEntry call() {
                final Cursor query = DBUtil.query(SocialDao_Impl.this.__db, acquire, false, (CancellationSignal)null);
                try {
                    final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "profile_ucid");
                    final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "ucid");
                    final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "handle");
                    final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "avatar_url");
                    final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "relationship");
                    final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "notification_state");
                    final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "presence");
                    final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "presence_latest_timestamp");
                    final int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "presence_app_title");
                    final int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "presence_app_id");
                    final int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "player_blocked_timestamp");
                    final int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "social_evidences");
                    SocialPlayerEntry entry;
                    // moveToFirst decides between decoding one row and emitting null; with two ids
                    // in the filter, at most the first match is read.
                    if (query.moveToFirst()) {
                        final String string = query.getString(columnIndexOrThrow);
                        final String string2 = query.getString(columnIndexOrThrow2);
                        String string3;
                        if (query.isNull(columnIndexOrThrow3)) {
                            string3 = null;
                        }
                        else {
                            string3 = query.getString(columnIndexOrThrow3);
                        }
                        String string4;
                        if (query.isNull(columnIndexOrThrow4)) {
                            string4 = null;
                        }
                        else {
                            string4 = query.getString(columnIndexOrThrow4);
                        }
                        final SocialRelationship socialPlayerState = SocialDao_Impl.this.__socialTypeConverters.toSocialPlayerState(query.getInt(columnIndexOrThrow5));
                        if (socialPlayerState == null) {
                            throw new IllegalStateException("Expected non-null com.netflix.games.social.db.SocialRelationship, but it was null.");
                        }
                        final SocialNotificationState socialNotificationState = SocialDao_Impl.this.__socialTypeConverters.toSocialNotificationState(query.getInt(columnIndexOrThrow6));
                        final PresenceStatus presenceStatus = SocialDao_Impl.this.__PresenceStatus_stringToEnum(query.getString(columnIndexOrThrow7));
                        Long value;
                        if (query.isNull(columnIndexOrThrow8)) {
                            value = null;
                        }
                        else {
                            value = query.getLong(columnIndexOrThrow8);
                        }
                        String string5;
                        if (query.isNull(columnIndexOrThrow9)) {
                            string5 = null;
                        }
                        else {
                            string5 = query.getString(columnIndexOrThrow9);
                        }
                        Integer value2;
                        if (query.isNull(columnIndexOrThrow10)) {
                            value2 = null;
                        }
                        else {
                            value2 = query.getInt(columnIndexOrThrow10);
                        }
                        Long value3;
                        if (query.isNull(columnIndexOrThrow11)) {
                            value3 = null;
                        }
                        else {
                            value3 = query.getLong(columnIndexOrThrow11);
                        }
                        entry = new SocialPlayerEntry(string, string2, string3, string4, socialPlayerState, socialNotificationState, presenceStatus, value, string5, value2, value3, SocialDao_Impl.this.__socialTypeConverters.fromSocialEvidenceList(query.getString(columnIndexOrThrow12)));
                    }
                    else {
                        entry = null;
                    }
                    return entry;
                }
                finally {
                    query.close();
                }
            }
            
            protected void finalize() {
                acquire.release();
            }
        });
    }
    
    /**
     * Forwards to the SocialDao default method; no query runs here and no transaction is opened
     * around it.
     */
    @Override
    public final Object getNotifications(final String s, final Continuation<? super List<SocialNotification>> continuation) {
        return SocialDao.super.getNotifications(s, continuation);
    }
    
    /**
     * Forwards to the default method unchanged; whatever Flow it builds comes from SocialDao.
     */
    @Override
    public final Flow<List<SocialNotification>> getNotificationsFlow(final String s) {
        return SocialDao.super.getNotificationsFlow(s);
    }
    
    /**
     * Selects a profile's rows that meet either of two conditions: relationship in the given list
     * together with the first notification state, or relationship equal to the single given value
     * together with the second state. The newlines and indentation are plain whitespace in the SQL
     * and do not affect matching.
     */
    @Override
    public final Object getNotificationsInternal(final String s, final List<? extends SocialRelationship> list, final SocialNotificationState socialNotificationState, final SocialRelationship socialRelationship, final SocialNotificationState socialNotificationState2, final Continuation<? super List<SocialPlayerEntry>> continuation) {
        final StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("\n");
        newStringBuilder.append("        SELECT * FROM social_player_table");
        newStringBuilder.append("\n");
        newStringBuilder.append("        WHERE");
        newStringBuilder.append("\n");
        newStringBuilder.append("        profile_ucid = ");
        newStringBuilder.append("?");
        newStringBuilder.append("\n");
        newStringBuilder.append("        AND");
        newStringBuilder.append("\n");
        newStringBuilder.append("        ((relationship IN (");
        // Only the IN list varies in length; the profile id and the three trailing values are
        // fixed in number.
        final int size = list.size();
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(") AND notification_state = ");
        newStringBuilder.append("?");
        newStringBuilder.append(")");
        newStringBuilder.append("\n");
        newStringBuilder.append("        OR");
        newStringBuilder.append("\n");
        newStringBuilder.append("        (relationship = ");
        newStringBuilder.append("?");
        newStringBuilder.append(" AND notification_state = ");
        newStringBuilder.append("?");
        newStringBuilder.append("))");
        newStringBuilder.append("\n");
        newStringBuilder.append("    ");
        // One profile id, size relationships and three fixed values, hence size + 4 arguments.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size + 4);
        acquire.bindString(1, s);
        // With list [A, B], size is 2: index 1 holds the profile id, 2 and 3 hold A and B, 4 the
        // first notification state, 5 the single relationship, and 6 the second notification
        // state.
        int n2 = 2;
        for (final SocialRelationship socialRelationship2 : list) {
            acquire.bindLong(n2, (long)this.__socialTypeConverters.fromSocialPlayerState(socialRelationship2));
            ++n2;
        }
        // These indexes are derived from size rather than from n2; both give the same positions
        // because the loop leaves n2 at size + 2. Changing one scheme without the other would
        // misalign every trailing argument.
        acquire.bindLong(size + 2, (long)this.__socialTypeConverters.fromSocialNotificationState(socialNotificationState));
        acquire.bindLong(size + 3, (long)this.__socialTypeConverters.fromSocialPlayerState(socialRelationship));
        acquire.bindLong(size + 4, (long)this.__socialTypeConverters.fromSocialNotificationState(socialNotificationState2));
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<SocialPlayerEntry>>() {
            @NonNull
            public List<SocialPlayerEntry> call() {
                final Cursor query = DBUtil.query(SocialDao_Impl.this.__db, acquire, false, (CancellationSignal)null);
                try {
                    final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "profile_ucid");
                    final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "ucid");
                    final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "handle");
                    final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "avatar_url");
                    final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "relationship");
                    final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "notification_state");
                    final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "presence");
                    final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "presence_latest_timestamp");
                    final int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "presence_app_title");
                    final int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "presence_app_id");
                    final int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "player_blocked_timestamp");
                    final int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "social_evidences");
                    final ArrayList list = new ArrayList<SocialPlayerEntry>(query.getCount());
                    while (query.moveToNext()) {
                        final String string = query.getString(columnIndexOrThrow);
                        final String string2 = query.getString(columnIndexOrThrow2);
                        String string3;
                        if (query.isNull(columnIndexOrThrow3)) {
                            string3 = null;
                        }
                        else {
                            string3 = query.getString(columnIndexOrThrow3);
                        }
                        String string4;
                        if (query.isNull(columnIndexOrThrow4)) {
                            string4 = null;
                        }
                        else {
                            string4 = query.getString(columnIndexOrThrow4);
                        }
                        final SocialRelationship socialPlayerState = SocialDao_Impl.this.__socialTypeConverters.toSocialPlayerState(query.getInt(columnIndexOrThrow5));
                        if (socialPlayerState == null) {
                            throw new IllegalStateException("Expected non-null com.netflix.games.social.db.SocialRelationship, but it was null.");
                        }
                        // Inside call this local has the same name as the method parameter but
                        // holds the row's decoded state, not the filter value bound above.
                        final SocialNotificationState socialNotificationState = SocialDao_Impl.this.__socialTypeConverters.toSocialNotificationState(query.getInt(columnIndexOrThrow6));
                        final PresenceStatus presenceStatus = SocialDao_Impl.this.__PresenceStatus_stringToEnum(query.getString(columnIndexOrThrow7));
                        Long value;
                        if (query.isNull(columnIndexOrThrow8)) {
                            value = null;
                        }
                        else {
                            value = query.getLong(columnIndexOrThrow8);
                        }
                        String string5;
                        if (query.isNull(columnIndexOrThrow9)) {
                            string5 = null;
                        }
                        else {
                            string5 = query.getString(columnIndexOrThrow9);
                        }
                        Integer value2;
                        if (query.isNull(columnIndexOrThrow10)) {
                            value2 = null;
                        }
                        else {
                            value2 = query.getInt(columnIndexOrThrow10);
                        }
                        Long value3;
                        if (query.isNull(columnIndexOrThrow11)) {
                            value3 = null;
                        }
                        else {
                            value3 = query.getLong(columnIndexOrThrow11);
                        }
                        list.add(new SocialPlayerEntry(string, string2, string3, string4, socialPlayerState, socialNotificationState, presenceStatus, value, string5, value2, value3, SocialDao_Impl.this.__socialTypeConverters.fromSocialEvidenceList(query.getString(columnIndexOrThrow12))));
                    }
                    return list;
                }
                finally {
                    query.close();
                    // The pooled query is released after its single run, as in the other one-shot
                    // reads.
                    acquire.release();
                }
            }
        }, continuation);
    }
    
    /**
     * Flow counterpart of getNotificationsInternal with identical SQL, argument layout and
     * decoding; it emits a new list each time social_player_table is written while collected.
     */
    @Override
    public final Flow<List<SocialPlayerEntry>> getNotificationsInternalFlow(final String s, final List<? extends SocialRelationship> list, final SocialNotificationState socialNotificationState, final SocialRelationship socialRelationship, final SocialNotificationState socialNotificationState2) {
        final StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("\n");
        newStringBuilder.append("        SELECT * FROM social_player_table");
        newStringBuilder.append("\n");
        newStringBuilder.append("        WHERE");
        newStringBuilder.append("\n");
        newStringBuilder.append("        profile_ucid = ");
        newStringBuilder.append("?");
        newStringBuilder.append("\n");
        newStringBuilder.append("        AND");
        newStringBuilder.append("\n");
        newStringBuilder.append("        ((relationship IN (");
        final int size = list.size();
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(") AND notification_state = ");
        newStringBuilder.append("?");
        newStringBuilder.append(")");
        newStringBuilder.append("\n");
        newStringBuilder.append("        OR");
        newStringBuilder.append("\n");
        newStringBuilder.append("        (relationship = ");
        newStringBuilder.append("?");
        newStringBuilder.append(" AND notification_state = ");
        newStringBuilder.append("?");
        newStringBuilder.append("))");
        newStringBuilder.append("\n");
        newStringBuilder.append("    ");
        // Same layout as the one-shot version: for a two-element list, indexes 1 to 6 hold profile
        // id, two relationships, first state, single relationship and second state.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size + 4);
        acquire.bindString(1, s);
        int n2 = 2;
        for (final SocialRelationship socialRelationship2 : list) {
            acquire.bindLong(n2, (long)this.__socialTypeConverters.fromSocialPlayerState(socialRelationship2));
            ++n2;
        }
        acquire.bindLong(size + 2, (long)this.__socialTypeConverters.fromSocialNotificationState(socialNotificationState));
        acquire.bindLong(size + 3, (long)this.__socialTypeConverters.fromSocialPlayerState(socialRelationship));
        acquire.bindLong(size + 4, (long)this.__socialTypeConverters.fromSocialNotificationState(socialNotificationState2));
        // Room reruns this callable after each change to the table, but the bound arguments, the
        // relationship list included, stay as they were when the flow was created; a different
        // filter needs a new flow.
        return CoroutinesRoom.createFlow(this.__db, false, new String[] { "social_player_table" }, new Callable<List<SocialPlayerEntry>>() {
            @NonNull
            public List<SocialPlayerEntry> call() {
                final Cursor query = DBUtil.query(SocialDao_Impl.this.__db, acquire, false, (CancellationSignal)null);
                try {
                    final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "profile_ucid");
                    final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "ucid");
                    final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "handle");
                    final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "avatar_url");
                    final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "relationship");
                    final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "notification_state");
                    final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "presence");
                    final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "presence_latest_timestamp");
                    final int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "presence_app_title");
                    final int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "presence_app_id");
                    final int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "player_blocked_timestamp");
                    final int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "social_evidences");
                    final ArrayList list = new ArrayList<SocialPlayerEntry>(query.getCount());
                    while (query.moveToNext()) {
                        final String string = query.getString(columnIndexOrThrow);
                        final String string2 = query.getString(columnIndexOrThrow2);
                        String string3;
                        if (query.isNull(columnIndexOrThrow3)) {
                            string3 = null;
                        }
                        else {
                            string3 = query.getString(columnIndexOrThrow3);
                        }
                        String string4;
                        if (query.isNull(columnIndexOrThrow4)) {
                            string4 = null;
                        }
                        else {
                            string4 = query.getString(columnIndexOrThrow4);
                        }
                        final SocialRelationship socialPlayerState = SocialDao_Impl.this.__socialTypeConverters.toSocialPlayerState(query.getInt(columnIndexOrThrow5));
                        if (socialPlayerState == null) {
                            throw new IllegalStateException("Expected non-null com.netflix.games.social.db.SocialRelationship, but it was null.");
                        }
                        final SocialNotificationState socialNotificationState = SocialDao_Impl.this.__socialTypeConverters.toSocialNotificationState(query.getInt(columnIndexOrThrow6));
                        final PresenceStatus presenceStatus = SocialDao_Impl.this.__PresenceStatus_stringToEnum(query.getString(columnIndexOrThrow7));
                        Long value;
                        if (query.isNull(columnIndexOrThrow8)) {
                            value = null;
                        }
                        else {
                            value = query.getLong(columnIndexOrThrow8);
                        }
                        String string5;
                        if (query.isNull(columnIndexOrThrow9)) {
                            string5 = null;
                        }
                        else {
                            string5 = query.getString(columnIndexOrThrow9);
                        }
                        Integer value2;
                        if (query.isNull(columnIndexOrThrow10)) {
                            value2 = null;
                        }
                        else {
                            value2 = query.getInt(columnIndexOrThrow10);
                        }
                        Long value3;
                        if (query.isNull(columnIndexOrThrow11)) {
                            value3 = null;
                        }
                        else {
                            value3 = query.getLong(columnIndexOrThrow11);
                        }
                        list.add(new SocialPlayerEntry(string, string2, string3, string4, socialPlayerState, socialNotificationState, presenceStatus, value, string5, value2, value3, SocialDao_Impl.this.__socialTypeConverters.fromSocialEvidenceList(query.getString(columnIndexOrThrow12))));
                    }
                    return list;
                }
                finally {
                    // Only the cursor is closed per emission; the bound query is kept for the next
                    // run.
                    query.close();
                }
            }
            
            protected void finalize() {
                acquire.release();
            }
        });
    }
    
    /**
     * Forwards to the SocialDao default method without a transaction, so any reads it makes run
     * separately.
     */
    @Override
    public final Object getSocialPlayer(final String s, final String s2, final Continuation<? super SocialPlayer> continuation) {
        return SocialDao.super.getSocialPlayer(s, s2, continuation);
    }
    
    /**
     * Forwards to the default method; the Flow it returns, and how it maps entries, come from
     * SocialDao.
     */
    @Override
    public final Flow<SocialPlayer> getSocialPlayerByHandleFlow(final String s, final String s2) {
        return SocialDao.super.getSocialPlayerByHandleFlow(s, s2);
    }
    
    /**
     * Plain forwarding to the SocialDao default method with the same two ids.
     */
    @Override
    public final Flow<SocialPlayer> getSocialPlayerFlow(final String s, final String s2) {
        return SocialDao.super.getSocialPlayerFlow(s, s2);
    }
    
    /**
     * Forwards the profile id and the relationship to the default method unchanged.
     */
    @Override
    public final Flow<List<SocialPlayer>> getSocialPlayersFlow(final String s, final SocialRelationship socialRelationship) {
        return SocialDao.super.getSocialPlayersFlow(s, socialRelationship);
    }
    
    /**
     * Returns a profile's rows whose notification state equals either of two given states,
     * whatever their relationship. Passing the same state twice is allowed and only makes the OR
     * redundant.
     */
    @Override
    public final Object getUnacknowledgedNotifications(final String s, final SocialNotificationState socialNotificationState, final SocialNotificationState socialNotificationState2, final Continuation<? super List<SocialPlayerEntry>> continuation) {
        // Three fixed arguments: the profile id, then the two states in the order given.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("\n        SELECT * FROM social_player_table\n        WHERE\n        profile_ucid = ?\n        AND\n        (notification_state = ?\n        OR\n        notification_state = ?)\n    ", 3);
        acquire.bindString(1, s);
        acquire.bindLong(2, (long)this.__socialTypeConverters.fromSocialNotificationState(socialNotificationState));
        acquire.bindLong(3, (long)this.__socialTypeConverters.fromSocialNotificationState(socialNotificationState2));
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<SocialPlayerEntry>>() {
            @NonNull
            public List<SocialPlayerEntry> call() {
                final Cursor query = DBUtil.query(SocialDao_Impl.this.__db, acquire, false, (CancellationSignal)null);
                try {
                    final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "profile_ucid");
                    final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "ucid");
                    final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "handle");
                    final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "avatar_url");
                    final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "relationship");
                    final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "notification_state");
                    final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "presence");
                    final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "presence_latest_timestamp");
                    final int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "presence_app_title");
                    final int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "presence_app_id");
                    final int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "player_blocked_timestamp");
                    final int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "social_evidences");
                    final ArrayList list = new ArrayList<SocialPlayerEntry>(query.getCount());
                    while (query.moveToNext()) {
                        final String string = query.getString(columnIndexOrThrow);
                        final String string2 = query.getString(columnIndexOrThrow2);
                        String string3;
                        if (query.isNull(columnIndexOrThrow3)) {
                            string3 = null;
                        }
                        else {
                            string3 = query.getString(columnIndexOrThrow3);
                        }
                        String string4;
                        if (query.isNull(columnIndexOrThrow4)) {
                            string4 = null;
                        }
                        else {
                            string4 = query.getString(columnIndexOrThrow4);
                        }
                        final SocialRelationship socialPlayerState = SocialDao_Impl.this.__socialTypeConverters.toSocialPlayerState(query.getInt(columnIndexOrThrow5));
                        if (socialPlayerState == null) {
                            throw new IllegalStateException("Expected non-null com.netflix.games.social.db.SocialRelationship, but it was null.");
                        }
                        final SocialNotificationState socialNotificationState = SocialDao_Impl.this.__socialTypeConverters.toSocialNotificationState(query.getInt(columnIndexOrThrow6));
                        final PresenceStatus presenceStatus = SocialDao_Impl.this.__PresenceStatus_stringToEnum(query.getString(columnIndexOrThrow7));
                        Long value;
                        if (query.isNull(columnIndexOrThrow8)) {
                            value = null;
                        }
                        else {
                            value = query.getLong(columnIndexOrThrow8);
                        }
                        String string5;
                        if (query.isNull(columnIndexOrThrow9)) {
                            string5 = null;
                        }
                        else {
                            string5 = query.getString(columnIndexOrThrow9);
                        }
                        Integer value2;
                        if (query.isNull(columnIndexOrThrow10)) {
                            value2 = null;
                        }
                        else {
                            value2 = query.getInt(columnIndexOrThrow10);
                        }
                        Long value3;
                        if (query.isNull(columnIndexOrThrow11)) {
                            value3 = null;
                        }
                        else {
                            value3 = query.getLong(columnIndexOrThrow11);
                        }
                        // Rows matching both states appear once each, since the OR is evaluated
                        // per row.
                        list.add(new SocialPlayerEntry(string, string2, string3, string4, socialPlayerState, socialNotificationState, presenceStatus, value, string5, value2, value3, SocialDao_Impl.this.__socialTypeConverters.fromSocialEvidenceList(query.getString(columnIndexOrThrow12))));
                    }
                    return list;
                }
                finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }
    
    /**
     * Reports whether the table holds any row at all, for any profile; it is not limited to one
     * profile.
     */
    @Override
    public final Object hasEntries(final Continuation<? super Boolean> continuation) {
        // EXISTS returns one row holding 1 or 0, so SQLite can stop at the first row found instead
        // of reading the table.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT EXISTS (SELECT 1 FROM social_player_table)", 0);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<Boolean>() {
            @NonNull
            public Boolean call() {
                final Cursor query = DBUtil.query(SocialDao_Impl.this.__db, acquire, false, (CancellationSignal)null);
                try {
                    // Any nonzero value counts as true. The FALSE fallback covers a cursor with no
                    // row, which the EXISTS query is not expected to produce.
                    if (query.moveToFirst()) {
                        return query.getInt(0) != 0;
                    }
                    return Boolean.FALSE;
                }
                finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }
    
    /**
     * Forwards to the default method without opening a transaction here, unlike insertServerEntry
     * and the other wrapped writes, so whether its steps commit together depends on the caller.
     */
    @Override
    public final Object insertAndTriggerOnUpdate(final SocialPlayerEntry socialPlayerEntry, final SocialPlayerEntry socialPlayerEntry2, final SocialEventHandler socialEventHandler, final boolean b, final Function1<? super Continuation<? super Integer>, ?> function1, final Continuation<? super Unit> continuation) {
        return SocialDao.super.insertAndTriggerOnUpdate(socialPlayerEntry, socialPlayerEntry2, socialEventHandler, b, function1, continuation);
    }
    
    /**
     * Blocking upsert of one entry through the INSERT OR REPLACE adapter, run in its own
     * transaction, so it must not be called on a thread where blocking is a problem.
     */
    @Override
    public final void insertEntry(final SocialPlayerEntry socialPlayerEntry) {
        // Room throws here if this blocking method is called from inside a suspending
        // withTransaction block.
        this.__db.assertNotSuspendingTransaction();
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
        // back; endTransaction runs in finally so the transaction is closed on both paths.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfSocialPlayerEntry.insert(socialPlayerEntry);
            this.__db.setTransactionSuccessful();
        }
        finally {
            this.__db.endTransaction();
        }
    }
    
    /**
     * Runs the SocialDao default method inside one suspending Room transaction, so all its reads
     * and writes commit together or, if it throws, roll back together. The continuation given to
     * the lambda is the one Room supplies inside the transaction and is the one passed on.
     */
    @Override
    public final Object insertServerEntry(final SocialPlayerServerEntry socialPlayerServerEntry, final SocialEventHandler socialEventHandler, final Function1<? super Continuation<? super Integer>, ?> function1, final Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(this.__db, continuation1 -> SocialDao.super.insertServerEntry(socialPlayerServerEntry, socialEventHandler, function1, continuation1), continuation);
    }
    
    /**
     * The whole server list is applied in one transaction, so a failure on any element rolls back
     * the changes made for the earlier ones.
     */
    @Override
    public final Object insertServerList(final String s, final List<SocialPlayerServerEntry> list, final SocialEventHandler socialEventHandler, final SocialRelationship socialRelationship, final Function1<? super Continuation<? super Integer>, ?> function1, final Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(this.__db, continuation1 -> SocialDao.super.insertServerList(s, list, socialEventHandler, socialRelationship, function1, continuation1), continuation);
    }
    
    @Override
    public final Object onNotified(final String s, final List<SocialNotification> list, final SocialEventHandler socialEventHandler, final Function1<? super Continuation<? super Integer>, ?> function1, final Continuation<? super Unit> continuation) {
        // Each notification in the list is handled inside the same transaction, so a partial batch
        // is not left in the table if the default method throws.
        return RoomDatabaseKt.withTransaction(this.__db, continuation1 -> SocialDao.super.onNotified(s, list, socialEventHandler, function1, continuation1), continuation);
    }
    
    /**
     * Forwards without a transaction; a write made elsewhere while it runs can land between its
     * reads.
     */
    @Override
    public final Object printAll(final UserProfile userProfile, final Continuation<? super Unit> continuation) {
        return SocialDao.super.printAll(userProfile, continuation);
    }
    
    @Override
    public final Object updateOnNrtsPresenceEvent(final String s, final String s2, final PresenceStatus presenceStatus, final Long n, final Integer n2, final SocialEventHandler socialEventHandler, final Function1<? super Continuation<? super Integer>, ?> function1, final Continuation<? super SocialPlayerEntry> continuation) {
        // The presence update runs in a transaction, so reading the current row and writing the
        // new presence happen as one unit; the entry returned comes from the default method.
        return RoomDatabaseKt.withTransaction(this.__db, continuation1 -> SocialDao.super.updateOnNrtsPresenceEvent(s, s2, presenceStatus, n, n2, socialEventHandler, function1, continuation1), continuation);
    }
    
    @Override
    public final Object updateOnNrtsRelationshipEvent(final String s, final String s2, final SocialRelationship socialRelationship, final SocialEventHandler socialEventHandler, final Function1<? super Continuation<? super Integer>, ?> function1, final Continuation<? super SocialPlayerEntry> continuation) {
        // Same transaction wrapping as the presence update, for a relationship change on one
        // player of one profile.
        return RoomDatabaseKt.withTransaction(this.__db, continuation1 -> SocialDao.super.updateOnNrtsRelationshipEvent(s, s2, socialRelationship, socialEventHandler, function1, continuation1), continuation);
    }
}
