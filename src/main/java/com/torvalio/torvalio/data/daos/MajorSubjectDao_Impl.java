/*
 * Stores subject names grouped by subdomain in the major_subjects table and reads them back
 * through a RoomDatabase. Inserts go through a reusable insertion adapter and deletes through a
 * shared statement, each inside its own transaction, so a failure partway through rolls the whole
 * call back. The two list queries return LiveData whose compute step runs on the database's query
 * executor, registers a table observer on its first run, and runs again whenever major_subjects
 * changes. The count query runs synchronously on the calling thread. Every bind step turns a null
 * argument into SQL NULL, and because "= NULL" matches nothing, a null subdomain selects or
 * deletes no rows.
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

import com.torvalio.torvalio.data.dataclasses.MajorSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MajorSubjectDao_Impl implements MajorSubjectDao {
    // Every statement, query and transaction in this class runs against this database; it is set
    // once in the constructor and never replaced.
    private final RoomDatabase db;

    // Compiles the INSERT OR REPLACE statement once and reuses it for every MajorSubject written
    // by insert.
    private final EntityInsertionAdapter __insertionAdapterOfMajorSubject;

    // Reusable delete statement for deleteForSchool; each acquire must be paired with a release so
    // later calls can reuse it.
    private final SharedSQLiteStatement __preparedStmtOfDeleteForSchool;

    public MajorSubjectDao_Impl(RoomDatabase __db) {
        this.db = __db;
        // With OR REPLACE, a new row that conflicts with an existing row under the table's
        // uniqueness rules replaces that row instead of raising an error.
        this.__insertionAdapterOfMajorSubject = new EntityInsertionAdapter<MajorSubject>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `major_subjects`(`subdomain`,`subjectName`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MajorSubject value) {
                // Placeholder 1 takes the subdomain and placeholder 2 the subject name, matching
                // the column order in createQuery.
                if (value.getSubdomain() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getSubdomain());
                }
                if (value.getSubjectName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSubjectName());
                }
            }
        };
        this.__preparedStmtOfDeleteForSchool = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM major_subjects WHERE subdomain = ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(MajorSubject... majors) {
        // One transaction covers the whole varargs batch. If any element throws, endTransaction
        // runs without setTransactionSuccessful and nothing from the batch is kept. An empty array
        // commits an empty transaction.
        db.beginTransaction();
        try {
            __insertionAdapterOfMajorSubject.insert(majors);
            // This marks the transaction for commit only after every insert has succeeded. If this
            // line is skipped, the finally block rolls the work back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteForSchool(String subdomain) {
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it goes back for reuse even when binding or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForSchool.acquire();
        db.beginTransaction();
        try {
            if (subdomain == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, subdomain);
            }
            // Removes every row of that subdomain. The affected-row count is discarded.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            __preparedStmtOfDeleteForSchool.release(_stmt);
        }
    }

    @Override
    public LiveData<List<MajorSubject>> getMajorSubjects(String subdomain) {
        // The query is bound once here, and every later recomputation reuses the same bound
        // statement.
        final String _sql = "SELECT * FROM major_subjects WHERE subdomain = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (subdomain == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, subdomain);
        }
        // compute runs on the database's query executor, first when the LiveData becomes active
        // and again after each invalidate call.
        return new ComputableLiveData<List<MajorSubject>>(db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<MajorSubject> compute() {
                // The observer is created on the first compute and held in this field. Because it
                // is registered as a weak observer, this field reference is what keeps it alive
                // for as long as the LiveData lives.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("major_subjects") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            // Any change to major_subjects triggers a new compute, not only a
                            // change to rows for this subdomain.
                            invalidate();
                        }
                    };
                    db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = db.query(_statement);
                try {
                    // Columns are looked up by name because SELECT * does not fix their positions
                    // in code. getColumnIndexOrThrow throws if a column is missing.
                    final int _cursorIndexOfSubdomain = _cursor.getColumnIndexOrThrow("subdomain");
                    final int _cursorIndexOfSubjectName = _cursor.getColumnIndexOrThrow("subjectName");
                    // The list is sized from the cursor's row count. No matching rows gives an
                    // empty list, never null.
                    final List<MajorSubject> _result = new ArrayList<MajorSubject>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final MajorSubject _item;
                        final String _tmpSubdomain;
                        _tmpSubdomain = _cursor.getString(_cursorIndexOfSubdomain);
                        final String _tmpSubjectName;
                        _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
                        _item = new MajorSubject(_tmpSubdomain, _tmpSubjectName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled query is released only when this object is finalized, because every
            // recompute reuses it.
            @Override
            protected void finalize() {
                _statement.release();
            }
        }.getLiveData();
    }

    @Override
    public LiveData<List<MajorSubject>> searchMajorSubjects(String subdomain, String searchTerm) {
        // The first branch finds names starting with the term and the second finds names ending
        // with it; DISTINCT then drops rows found by both. Example with term "bio": "Biology"
        // comes only from the first branch, "Microbio" only from the second, "Bio" from both but
        // appears once, and "Symbiosis" from neither. A null term makes both LIKE patterns NULL,
        // so nothing matches.
        final String _sql = "SELECT distinct * FROM (SELECT * FROM major_subjects WHERE subdomain = ? AND subjectName LIKE ?||'%' COLLATE NOCASE\n"
                + "            UNION ALL\n"
                + "            SELECT * FROM major_subjects WHERE subdomain = ? AND subjectName LIKE '%'||? COLLATE NOCASE)\n"
                + "            ";
        // Four placeholders: the subdomain goes at 1 and 3 and the term at 2 and 4, in that order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        if (subdomain == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, subdomain);
        }
        _argIndex = 2;
        if (searchTerm == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchTerm);
        }
        _argIndex = 3;
        if (subdomain == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, subdomain);
        }
        _argIndex = 4;
        if (searchTerm == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchTerm);
        }
        // The observation setup is the same as in getMajorSubjects. All four bound values stay
        // fixed for the life of this LiveData.
        return new ComputableLiveData<List<MajorSubject>>(db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<MajorSubject> compute() {
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("major_subjects") {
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
                    final int _cursorIndexOfSubjectName = _cursor.getColumnIndexOrThrow("subjectName");
                    final List<MajorSubject> _result = new ArrayList<MajorSubject>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final MajorSubject _item;
                        final String _tmpSubdomain;
                        _tmpSubdomain = _cursor.getString(_cursorIndexOfSubdomain);
                        final String _tmpSubjectName;
                        _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
                        _item = new MajorSubject(_tmpSubdomain, _tmpSubjectName);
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
    public int getCountOfMajors() {
        // Counts rows across all subdomains, with no filter. The call blocks the calling thread
        // until the query finishes.
        final String _sql = "SELECT COUNT(*) FROM major_subjects";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = db.query(_statement);
        try {
            final int _result;
            // COUNT(*) yields exactly one row, so the zero fallback only covers a cursor that
            // returns no row.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            // The statement is released after the cursor closes, which returns it to the shared
            // pool for later queries.
            _statement.release();
        }
    }
}
