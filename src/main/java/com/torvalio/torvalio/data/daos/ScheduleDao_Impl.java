/*
 * Manages the schedule names held in the schedules table, whose only column is scheduleName:
 * inserting, deleting one or all, renaming, counting and listing them. Each write uses the
 * insertion adapter or a shared statement inside its own transaction and, for shared statements,
 * releases it in a finally block. getSchedules returns LiveData that is recomputed on the
 * database's query executor whenever the schedules table changes. The other reads run
 * synchronously on the calling thread and return a snapshot. No query has an ORDER BY, so row
 * order is whatever SQLite returns.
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
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torvalio.torvalio.data.dataclasses.Schedule;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScheduleDao_Impl implements ScheduleDao {
    private final RoomDatabase db;

    // With OR REPLACE, inserting a name that conflicts with an existing row under the table's
    // uniqueness rules replaces that row instead of failing.
    private final EntityInsertionAdapter __insertionAdapterOfSchedule;

    // Shared statements are compiled once and handed out by acquire; each method releases its
    // statement in finally so the next call can reuse it.
    private final SharedSQLiteStatement __preparedStmtOfDeleteSchedulesWithName;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllSchedules;

    private final SharedSQLiteStatement __preparedStmtOfRenameSchedule;

    public ScheduleDao_Impl(RoomDatabase __db) {
        this.db = __db;
        this.__insertionAdapterOfSchedule = new EntityInsertionAdapter<Schedule>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `schedules`(`scheduleName`) VALUES (?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Schedule value) {
                // There is a single placeholder, which takes the schedule name.
                if (value.getScheduleName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getScheduleName());
                }
            }
        };
        this.__preparedStmtOfDeleteSchedulesWithName = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM schedules WHERE scheduleName = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllSchedules = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM schedules";
                return _query;
            }
        };
        this.__preparedStmtOfRenameSchedule = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE schedules SET scheduleName = ? WHERE scheduleName = ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(Schedule... schedules) {
        // One transaction covers the whole array; if any element throws, none of the batch is
        // kept.
        db.beginTransaction();
        try {
            __insertionAdapterOfSchedule.insert(schedules);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteSchedulesWithName(String name) {
        // The statement is acquired before the transaction and released after endTransaction in
        // finally, even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSchedulesWithName.acquire();
        db.beginTransaction();
        try {
            if (name == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, name);
            }
            // A null name deletes nothing, because scheduleName = NULL matches no row.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            __preparedStmtOfDeleteSchedulesWithName.release(_stmt);
        }
    }

    @Override
    public void deleteAllSchedules() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSchedules.acquire();
        db.beginTransaction();
        try {
            // With no WHERE clause, this empties the table regardless of its contents.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            __preparedStmtOfDeleteAllSchedules.release(_stmt);
        }
    }

    @Override
    public void renameSchedule(String oldName, String newName) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRenameSchedule.acquire();
        db.beginTransaction();
        try {
            // The SQL puts the new name at placeholder 1 and the old name at placeholder 2, the
            // reverse of the parameter order. Example: renameSchedule("Fall", "Spring") binds
            // "Spring" at 1 and "Fall" at 2, so every row named "Fall" becomes "Spring".
            int _argIndex = 1;
            if (newName == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, newName);
            }
            _argIndex = 2;
            if (oldName == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, oldName);
            }
            // If no row has oldName, nothing changes and no error is raised. This UPDATE has no OR
            // REPLACE clause, so a constraint conflict throws, and the transaction is then rolled
            // back instead of replacing a row.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            __preparedStmtOfRenameSchedule.release(_stmt);
        }
    }

    @Override
    public LiveData<List<Schedule>> getSchedules() {
        final String _sql = "SELECT * FROM schedules";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // compute runs on the query executor when the LiveData becomes active and again after each
        // invalidate. The statement has no arguments, so each run reads the whole table.
        return new ComputableLiveData<List<Schedule>>(db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<Schedule> compute() {
                if (_observer == null) {
                    // Any write to schedules, including every write in this class, marks the list
                    // stale and triggers a new compute.
                    _observer = new InvalidationTracker.Observer("schedules") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            invalidate();
                        }
                    };
                    db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = db.query(_statement);
                try {
                    // The column is looked up by name because the query uses SELECT *;
                    // getColumnIndexOrThrow throws if the column is missing.
                    final int _cursorIndexOfScheduleName = _cursor.getColumnIndexOrThrow("scheduleName");
                    final List<Schedule> _result = new ArrayList<Schedule>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Schedule _item;
                        final String _tmpScheduleName;
                        _tmpScheduleName = _cursor.getString(_cursorIndexOfScheduleName);
                        // Each row becomes a Schedule that holds only its name. An empty table
                        // gives an empty list.
                        _item = new Schedule(_tmpScheduleName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query is released only at finalization, because every recompute
                // reuses it.
                _statement.release();
            }
        }.getLiveData();
    }

    @Override
    public List<String> getArrayOfAllSchedules() {
        // Returns a List with one name per row, read once on the calling thread, in no guaranteed
        // order.
        final String _sql = "SELECT scheduleName FROM schedules";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = db.query(_statement);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // Index 0 is the only selected column.
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public String getRandomScheduleName() {
        // LIMIT 1 with no ORDER BY returns whichever row SQLite reads first; this code does no
        // random selection.
        final String _sql = "SELECT scheduleName FROM schedules LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = db.query(_statement);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            } else {
                // An empty table yields null, so callers must handle a null name.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int numberOfSchedules() {
        // Counts every schedule row. COUNT(*) always yields one row, so the zero branch is reached
        // only if the cursor has no row.
        final String _sql = "SELECT COUNT(*) FROM schedules";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = db.query(_statement);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public String checkIfScheduleExists(String name) {
        // Returns the matching name itself as the existence signal, or null when no row matches. A
        // null argument always yields null, because = NULL matches nothing.
        final String _sql = "SELECT scheduleName FROM schedules WHERE scheduleName = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        final Cursor _cursor = db.query(_statement);
        try {
            final String _result;
            // Only the first matching row is read, so duplicate names would not change the result.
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
