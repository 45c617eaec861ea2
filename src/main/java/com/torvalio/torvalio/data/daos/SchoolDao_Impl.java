/*
 * Room data-access implementation for the schools table, with one insert path and four reads. Each
 * School is written through an EntityInsertionAdapter that binds its seven fields to numbered
 * placeholders, inside a transaction owned by insert. searchSchools and getSchools return LiveData
 * that is recomputed on the database's query executor after the invalidation tracker reports a
 * change to schools; they keep their prepared statements until the holder is finalized.
 * getSchoolFromSubdomain and getDisplayName run once on the calling thread, read at most the first
 * row, and release their statements straight after.
 */
package com.torvalio.torvalio.data.daos;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torvalio.torvalio.data.dataclasses.School;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SchoolDao_Impl implements SchoolDao {
    // Every method here uses this shared handle for transactions, queries, the query executor and
    // the invalidation tracker.
    private final RoomDatabase db;

    // Built once in the constructor and reused by each insert call. It prepares the INSERT
    // statement and calls bind for each School.
    private final EntityInsertionAdapter __insertionAdapterOfSchool;

    public SchoolDao_Impl(RoomDatabase __db) {
        this.db = __db;
        this.__insertionAdapterOfSchool = new EntityInsertionAdapter<School>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that collides on a uniqueness constraint get deleted and
                // replaced instead of failing the insert. The column order here fixes the
                // placeholder numbers 1 to 7 used in bind.
                return "INSERT OR REPLACE INTO `schools`(`subdomain`,`displayName`,`fullName`,`color`,`state`,`supports_notify`,`supports_schedule`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, School value) {
                // Null String fields are bound with bindNull; whether the table accepts NULL is
                // decided by its schema.
                if (value.getSubdomain() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getSubdomain());
                }
                if (value.getDisplayName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDisplayName());
                }
                if (value.getFullName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getFullName());
                }
                // color and the two supports_ values are plain ints, so they are always bound as
                // numbers through bindLong, widened without change.
                stmt.bindLong(4, value.getColor());
                if (value.getState() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getState());
                }
                stmt.bindLong(6, value.getSupports_notify());
                stmt.bindLong(7, value.getSupports_schedule());
            }
        };
    }

    // All given schools go in one transaction, and endTransaction commits only if
    // setTransactionSuccessful was reached. An exception on any row therefore rolls back the rows
    // before it too. With no arguments, an empty transaction is opened and committed.
    @Override
    public void insert(School... school) {
        db.beginTransaction();
        try {
            __insertionAdapterOfSchool.insert(school);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public LiveData<List<School>> searchSchools(String search) {
        // The one :search parameter appears twice, so it is bound at 1 and 2.
        final String _sql = "SELECT * FROM schools WHERE fullName LIKE ? OR displayName LIKE ? COLLATE NOCASE";
        // The search text is matched as given, so wildcards must come from the caller. "tech"
        // matches only a name equal to it (LIKE ignores ASCII case), while "%tech%" matches any
        // name containing it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null search binds NULL, and LIKE NULL is never true, so the query yields an empty
        // list.
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        _argIndex = 2;
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        // ComputableLiveData runs compute on the database's query executor rather than the calling
        // thread, and getLiveData hands out the LiveData it fills.
        return new ComputableLiveData<List<School>>(db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<School> compute() {
                // The observer is created and registered on the first compute only. The tracker
                // holds it weakly, so the _observer field is what keeps it alive for as long as
                // this object lives.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("schools") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            // A change to the schools table marks the data stale, so compute runs
                            // again and delivers a fresh list.
                            invalidate();
                        }
                    };
                    db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // The same statement is queried on every recompute, which is why it is released in
                // finalize instead of after each query.
                final Cursor _cursor = db.query(_statement);
                try {
                    // Column positions are looked up by name once per run; a missing column throws
                    // IllegalArgumentException.
                    final int _cursorIndexOfSubdomain = _cursor.getColumnIndexOrThrow("subdomain");
                    final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
                    final int _cursorIndexOfFullName = _cursor.getColumnIndexOrThrow("fullName");
                    final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
                    final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
                    final int _cursorIndexOfSupportsNotify = _cursor.getColumnIndexOrThrow("supports_notify");
                    final int _cursorIndexOfSupportsSchedule = _cursor.getColumnIndexOrThrow("supports_schedule");
                    // An empty table, or no matches, gives an empty list, never null.
                    final List<School> _result = new ArrayList<School>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final School _item;
                        final String _tmpSubdomain;
                        _tmpSubdomain = _cursor.getString(_cursorIndexOfSubdomain);
                        final String _tmpDisplayName;
                        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                        final String _tmpFullName;
                        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
                        final int _tmpColor;
                        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
                        final String _tmpState;
                        _tmpState = _cursor.getString(_cursorIndexOfState);
                        final int _tmpSupports_notify;
                        _tmpSupports_notify = _cursor.getInt(_cursorIndexOfSupportsNotify);
                        final int _tmpSupports_schedule;
                        _tmpSupports_schedule = _cursor.getInt(_cursorIndexOfSupportsSchedule);
                        _item = new School(_tmpSubdomain,_tmpDisplayName,_tmpFullName,_tmpColor,_tmpState,_tmpSupports_notify,_tmpSupports_schedule);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when reading a row throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the statement to Room's pool when this holder is garbage collected;
                // nothing here releases it earlier.
                _statement.release();
            }
        }.getLiveData();
    }

    @Override
    public LiveData<List<School>> getSchools() {
        // The query takes no parameters, so the statement is acquired with 0 arguments; otherwise
        // this follows searchSchools, including lazy observer registration.
        final String _sql = "SELECT * FROM schools";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new ComputableLiveData<List<School>>(db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<School> compute() {
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("schools") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            invalidate();
                        }
                    };
                    db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = db.query(_statement);
                try {
                    final int _cursorIndexOfSubdomain = _cursor.getColumnIndexOrThrow("subdomain");
                    final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
                    final int _cursorIndexOfFullName = _cursor.getColumnIndexOrThrow("fullName");
                    final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
                    final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
                    final int _cursorIndexOfSupportsNotify = _cursor.getColumnIndexOrThrow("supports_notify");
                    final int _cursorIndexOfSupportsSchedule = _cursor.getColumnIndexOrThrow("supports_schedule");
                    final List<School> _result = new ArrayList<School>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final School _item;
                        final String _tmpSubdomain;
                        _tmpSubdomain = _cursor.getString(_cursorIndexOfSubdomain);
                        final String _tmpDisplayName;
                        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                        final String _tmpFullName;
                        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
                        final int _tmpColor;
                        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
                        final String _tmpState;
                        _tmpState = _cursor.getString(_cursorIndexOfState);
                        final int _tmpSupports_notify;
                        _tmpSupports_notify = _cursor.getInt(_cursorIndexOfSupportsNotify);
                        final int _tmpSupports_schedule;
                        _tmpSupports_schedule = _cursor.getInt(_cursorIndexOfSupportsSchedule);
                        _item = new School(_tmpSubdomain,_tmpDisplayName,_tmpFullName,_tmpColor,_tmpState,_tmpSupports_notify,_tmpSupports_schedule);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        }.getLiveData();
    }

    @Override
    public School getSchoolFromSubdomain(String subdomainToSearchFor) {
        final String _sql = "SELECT * FROM schools WHERE subdomain = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (subdomainToSearchFor == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, subdomainToSearchFor);
        }
        // Runs synchronously on the calling thread, unlike the two LiveData queries.
        final Cursor _cursor = db.query(_statement);
        try {
            final int _cursorIndexOfSubdomain = _cursor.getColumnIndexOrThrow("subdomain");
            final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
            final int _cursorIndexOfFullName = _cursor.getColumnIndexOrThrow("fullName");
            final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
            final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
            final int _cursorIndexOfSupportsNotify = _cursor.getColumnIndexOrThrow("supports_notify");
            final int _cursorIndexOfSupportsSchedule = _cursor.getColumnIndexOrThrow("supports_schedule");
            // Only the first row is read, so if several rows share the subdomain, the rest are
            // ignored.
            final School _result;
            // Returns null when no school has this subdomain.
            if (_cursor.moveToFirst()) {
                final String _tmpSubdomain;
                _tmpSubdomain = _cursor.getString(_cursorIndexOfSubdomain);
                final String _tmpDisplayName;
                _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                final String _tmpFullName;
                _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
                final int _tmpColor;
                _tmpColor = _cursor.getInt(_cursorIndexOfColor);
                final String _tmpState;
                _tmpState = _cursor.getString(_cursorIndexOfState);
                final int _tmpSupports_notify;
                _tmpSupports_notify = _cursor.getInt(_cursorIndexOfSupportsNotify);
                final int _tmpSupports_schedule;
                _tmpSupports_schedule = _cursor.getInt(_cursorIndexOfSupportsSchedule);
                _result = new School(_tmpSubdomain,_tmpDisplayName,_tmpFullName,_tmpColor,_tmpState,_tmpSupports_notify,_tmpSupports_schedule);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // The statement is used once, so it is released in the same finally block that closes
            // the cursor.
            _statement.release();
        }
    }

    @Override
    public String getDisplayName(String subdomainToSearchFor) {
        // Only displayName is selected, so it is read at column index 0.
        final String _sql = "SELECT displayName FROM schools WHERE subdomain = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (subdomainToSearchFor == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, subdomainToSearchFor);
        }
        final Cursor _cursor = db.query(_statement);
        try {
            final String _result;
            // moveToFirst is false when no school has this subdomain, which gives a null result.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
