/*
 * Keeps notification IDs keyed by a class section and subdomain in the notification_events table,
 * with methods to add, look up and remove them. Inserts and the delete each run in their own
 * transaction. The lookup runs synchronously on the caller's thread and returns a one-time list
 * rather than LiveData, so it does not follow later table changes. The delete and the lookup
 * filter on the same two columns, in the same placeholder order, so they address the same set of
 * rows.
 */
package com.torvalio.torvalio.data.daos;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torvalio.torvalio.data.dataclasses.NotificationEvent;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationEventDao_Impl implements NotificationEventDao {
    private final RoomDatabase db;

    // Reused INSERT OR REPLACE statement for NotificationEvent rows. A conflicting row under the
    // table's uniqueness rules is replaced rather than rejected.
    private final EntityInsertionAdapter __insertionAdapterOfNotificationEvent;

    // Shared delete statement used by clearNotifications; it must be released after each use.
    private final SharedSQLiteStatement __preparedStmtOfClearNotifications;

    public NotificationEventDao_Impl(RoomDatabase __db) {
        this.db = __db;
        this.__insertionAdapterOfNotificationEvent = new EntityInsertionAdapter<NotificationEvent>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `notification_events`(`subjectNumberSection`,`subdomain`,`notificationID`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NotificationEvent value) {
                if (value.getSubjectNumberSection() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getSubjectNumberSection());
                }
                if (value.getSubdomain() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSubdomain());
                }
                // getNotificationID is bound with bindLong and has no null branch, unlike the two
                // string columns.
                stmt.bindLong(3, value.getNotificationID());
            }
        };
        this.__preparedStmtOfClearNotifications = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM notification_events WHERE subjectNumberSection = ? AND subdomain = ? ";
                return _query;
            }
        };
    }

    @Override
    public void insert(NotificationEvent... notificationEvents) {
        db.beginTransaction();
        try {
            // The whole array shares one transaction, so an exception on any element rolls back
            // all of them.
            __insertionAdapterOfNotificationEvent.insert(notificationEvents);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public int clearNotifications(String subjectNumberSection, String subdomain) {
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it is returned even if binding or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearNotifications.acquire();
        db.beginTransaction();
        try {
            int _argIndex = 1;
            if (subjectNumberSection == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, subjectNumberSection);
            }
            _argIndex = 2;
            if (subdomain == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, subdomain);
            }
            // executeUpdateDelete reports how many rows were removed, and that count becomes the
            // return value. A result of 0 means nothing matched, which is always the case when
            // either argument is null.
            final int _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
            __preparedStmtOfClearNotifications.release(_stmt);
        }
    }

    @Override
    public List<Integer> getNotificationIDsForClass(String subjectNumberSection, String subdomain) {
        final String _sql = "SELECT notificationID FROM notification_events WHERE subjectNumberSection = ? AND subdomain = ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (subjectNumberSection == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, subjectNumberSection);
        }
        _argIndex = 2;
        if (subdomain == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, subdomain);
        }
        final Cursor _cursor = db.query(_statement);
        try {
            // No matching rows gives an empty list, never null.
            final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Integer _item;
                // A NULL in the column becomes a null Integer element rather than 0, so callers
                // unboxing the elements must allow for null.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getInt(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
