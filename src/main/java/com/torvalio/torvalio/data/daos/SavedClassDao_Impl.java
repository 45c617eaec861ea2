/*
 * Persists SavedClass objects in the saved_classes table of a Room database and reads them back.
 * The constructor builds three entity adapters and nine shared statements; it runs no SQL. Every
 * write method binds its arguments into one of these and runs it inside its own transaction, which
 * commits only when the statement returns without throwing. Every read maps each cursor row into a
 * SavedClass through the same nineteen named columns. getSavedClasses and getSavedClassLiveData
 * return LiveData that re-queries when the invalidation tracker reports a change to saved_classes;
 * the other reads run once, on the calling thread.
 */
package com.torvalio.torvalio.data.daos;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torvalio.torvalio.data.dataclasses.SavedClass;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Silences unchecked-conversion warnings for the whole class; it has no effect at run time.
 */
@SuppressWarnings("unchecked")
public final class SavedClassDao_Impl implements SavedClassDao {
  /**
   * The one database that every adapter and statement below is bound to. It also supplies the
   * transactions, the query executor for LiveData and the invalidation tracker.
   */
  private final RoomDatabase __db;

  /**
   * Writes all nineteen columns with INSERT OR REPLACE. When the new row clashes with an existing
   * row's unique key, SQLite deletes the old row and stores the new one instead of failing, so
   * inserting a class again overwrites it.
   */
  private final EntityInsertionAdapter<SavedClass> __insertionAdapterOfSavedClass;

  /**
   * Finds rows by subjectNumberSection, subdomain and semester together. Every other field of the
   * object passed in is ignored when deleting.
   */
  private final EntityDeletionOrUpdateAdapter<SavedClass> __deletionAdapterOfSavedClass;

  /**
   * Rewrites all nineteen columns of the row matched by the same three columns the deletion
   * adapter uses.
   */
  private final EntityDeletionOrUpdateAdapter<SavedClass> __updateAdapterOfSavedClass;

  /**
   * Each shared statement is compiled when it is first acquired, then handed out again after
   * release, and backs the one DAO method with the matching name. Here only isTracked changes, for
   * rows matched by section and semester.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateTrackedStatus;

  /**
   * Changes only the status column, for rows matched by section and semester. Unlike the entity
   * adapters, subdomain is not part of the match.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateEnrollmentStatus;

  /**
   * Sets schedulesSavedTo for one row matched by section, semester and subdomain. The statement at
   * the end of this list sets the same column without the subdomain condition.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSavedSchedules;

  /**
   * Removes every row of one subdomain, across all semesters.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteForSchool;

  /**
   * Removes rows matched by all three of subdomain, section and semester.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSingleClass;

  /**
   * Unconditional delete that empties the table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSavedClasses;

  /**
   * Overwrites five detail columns for rows matched by section and semester.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateClassDetailAttributes;

  /**
   * Overwrites thirteen columns for rows matched by section and semester. It leaves subdomain,
   * semester, status, isTracked and schedulesSavedTo as they were.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateClassSectionAndClassDetailAttributes;

  /**
   * Sets schedulesSavedTo for rows matched by section and semester in any subdomain.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSchedules;

  /**
   * Only creates the adapter and statement objects. createQuery on each one is called later, when
   * a method first acquires its statement.
   */
  public SavedClassDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter whose bind fills the nineteen placeholders from one SavedClass. insert
    // calls bind once per element of the array.
    this.__insertionAdapterOfSavedClass = new EntityInsertionAdapter<SavedClass>(__db) {
      @Override
      public String createQuery() {
        // Column order in this list fixes the placeholder positions 1 to 19 used by bind.
        // Reordering the columns without renumbering the binds would shift values into the wrong
        // columns.
        return "INSERT OR REPLACE INTO `saved_classes`(`subjectNumberSection`,`crn`,`title`,`days`,`startTime`,`endTime`,`description`,`subdomain`,`semester`,`status`,`isTracked`,`buildingAndRoom`,`instructorFirstName`,`instructorLastName`,`instructorRating`,`maxEnrollment`,`attributes`,`credits`,`schedulesSavedTo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavedClass value) {
        // Each nullable String column follows the same pattern. A null field is stored as SQL NULL
        // through bindNull; any other value is bound as text at the position of its column in the
        // list.
        if (value.getSubjectNumberSection() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSubjectNumberSection());
        }
        if (value.getCrn() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCrn());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getDays() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDays());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEndTime());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        if (value.getSubdomain() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSubdomain());
        }
        if (value.getSemester() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSemester());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStatus());
        }
        // The boolean is stored as 1 or 0. That matches the isTracked = 1 filters in the reads and
        // the != 0 test used when mapping rows back.
        final int _tmp;
        _tmp = value.isTracked() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        if (value.getBuildingAndRoom() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBuildingAndRoom());
        }
        if (value.getInstructorFirstName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getInstructorFirstName());
        }
        if (value.getInstructorLastName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getInstructorLastName());
        }
        if (value.getInstructorRating() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getInstructorRating());
        }
        // maxEnrollment is bound as a number straight from its getter, with no null branch.
        stmt.bindLong(16, value.getMaxEnrollment());
        if (value.getAttributes() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAttributes());
        }
        // credits is handled the same way as maxEnrollment, at position 18.
        stmt.bindLong(18, value.getCredits());
        if (value.getSchedulesSavedTo() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSchedulesSavedTo());
        }
      }
    };
    // Anonymous adapter that fills the three key placeholders from one SavedClass. delete calls it
    // once per element.
    this.__deletionAdapterOfSavedClass = new EntityDeletionOrUpdateAdapter<SavedClass>(__db) {
      @Override
      public String createQuery() {
        // A null in any of the three fields binds NULL. Because column = NULL is never true in
        // SQL, that object deletes nothing.
        return "DELETE FROM `saved_classes` WHERE `subjectNumberSection` = ? AND `subdomain` = ? AND `semester` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavedClass value) {
        // Positions 1 to 3 follow the WHERE clause order: section, then subdomain, then semester.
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
        if (value.getSemester() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSemester());
        }
      }
    };
    // Anonymous adapter that binds nineteen new values followed by the three key values.
    // Twenty-two placeholders in all.
    this.__updateAdapterOfSavedClass = new EntityDeletionOrUpdateAdapter<SavedClass>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement. Because update
        // never reaches setTransactionSuccessful in that case, the rows already updated in the
        // same call are rolled back as well.
        return "UPDATE OR ABORT `saved_classes` SET `subjectNumberSection` = ?,`crn` = ?,`title` = ?,`days` = ?,`startTime` = ?,`endTime` = ?,`description` = ?,`subdomain` = ?,`semester` = ?,`status` = ?,`isTracked` = ?,`buildingAndRoom` = ?,`instructorFirstName` = ?,`instructorLastName` = ?,`instructorRating` = ?,`maxEnrollment` = ?,`attributes` = ?,`credits` = ?,`schedulesSavedTo` = ? WHERE `subjectNumberSection` = ? AND `subdomain` = ? AND `semester` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavedClass value) {
        // Positions 1 to 19 are the SET values, in the same order as the insert column list.
        if (value.getSubjectNumberSection() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSubjectNumberSection());
        }
        if (value.getCrn() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCrn());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getDays() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDays());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEndTime());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        if (value.getSubdomain() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSubdomain());
        }
        if (value.getSemester() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSemester());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStatus());
        }
        final int _tmp;
        _tmp = value.isTracked() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        if (value.getBuildingAndRoom() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBuildingAndRoom());
        }
        if (value.getInstructorFirstName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getInstructorFirstName());
        }
        if (value.getInstructorLastName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getInstructorLastName());
        }
        if (value.getInstructorRating() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getInstructorRating());
        }
        stmt.bindLong(16, value.getMaxEnrollment());
        if (value.getAttributes() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAttributes());
        }
        stmt.bindLong(18, value.getCredits());
        if (value.getSchedulesSavedTo() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSchedulesSavedTo());
        }
        // Positions 20 to 22 take the key from the same object, so the key columns are written
        // back unchanged. An object whose key matches no row changes nothing and does not throw.
        if (value.getSubjectNumberSection() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSubjectNumberSection());
        }
        if (value.getSubdomain() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSubdomain());
        }
        if (value.getSemester() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSemester());
        }
      }
    };
    // The WHERE clause has two placeholders, section and semester. If two subdomains hold the same
    // section in the same semester, both rows are changed.
    this.__preparedStmtOfUpdateTrackedStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE saved_classes SET isTracked = ? WHERE subjectNumberSection = ? AND semester = ?";
        return _query;
      }
    };
    // Same match as the tracked-status statement, with the new status bound first because SET
    // precedes WHERE.
    this.__preparedStmtOfUpdateEnrollmentStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE saved_classes SET status = ? WHERE subjectNumberSection = ? AND semester = ?";
        return _query;
      }
    };
    // Four placeholders: the new schedulesSavedTo value, then section, semester and subdomain.
    this.__preparedStmtOfUpdateSavedSchedules = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE saved_classes SET schedulesSavedTo = ? WHERE subjectNumberSection = ? AND semester = ? AND subdomain = ?";
        return _query;
      }
    };
    // One placeholder; a null subdomain binds NULL and deletes no row.
    this.__preparedStmtOfDeleteForSchool = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM saved_classes WHERE subdomain = ?";
        return _query;
      }
    };
    // Placeholder order here is subdomain, section, semester. deleteSingleClass must bind in this
    // order, not in the order of its own parameters.
    this.__preparedStmtOfDeleteSingleClass = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM saved_classes WHERE subdomain = ? AND subjectNumberSection = ? AND semester = ?";
        return _query;
      }
    };
    // No placeholders, so the method that uses it binds nothing.
    this.__preparedStmtOfDeleteAllSavedClasses = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM saved_classes";
        return _query;
      }
    };
    // Seven placeholders: five SET values, then section and semester.
    this.__preparedStmtOfUpdateClassDetailAttributes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE saved_classes SET description = ?, buildingAndRoom = ?, maxEnrollment = ?, attributes = ?, credits = ? WHERE subjectNumberSection = ? AND semester = ?";
        return _query;
      }
    };
    // Fifteen placeholders: thirteen SET values in the order listed, then section and semester.
    this.__preparedStmtOfUpdateClassSectionAndClassDetailAttributes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE saved_classes SET crn = ?, title = ?, days = ?, startTime = ?, endTime = ?, description = ?, buildingAndRoom = ?, instructorFirstName = ?, instructorLastName = ?, instructorRating = ?, maxEnrollment = ?, attributes = ?, credits = ? WHERE subjectNumberSection = ? AND semester = ?";
        return _query;
      }
    };
    // Three placeholders: the new value, then section and semester.
    this.__preparedStmtOfUpdateSchedules = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE saved_classes SET schedulesSavedTo = ? WHERE subjectNumberSection = ? AND semester = ?";
        return _query;
      }
    };
  }

  /**
   * Wraps the whole batch in one transaction, so either every element is written or, if one
   * throws, none of them stays. An empty array opens and commits an empty transaction.
   */
  @Override
  public void insert(final SavedClass... savedClasses) {
    __db.beginTransaction();
    try {
      // Binds and executes the compiled insert once per element. A later element with the same key
      // replaces the row written by an earlier one.
      __insertionAdapterOfSavedClass.insert(savedClasses);
      // Placed after the write, so only a batch that returned normally is marked to commit. The
      // commit itself happens in endTransaction.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both paths. Without the success flag it rolls the transaction back, and the
      // exception then propagates to the caller.
      __db.endTransaction();
    }
  }

  /**
   * Deletes each element by its three key columns inside one transaction. Elements that match no
   * row are skipped silently, and the affected-row count is discarded.
   */
  @Override
  public void delete(final SavedClass... savedClasses) {
    __db.beginTransaction();
    try {
      // handleMultiple binds and executes the delete statement once for each array element.
      __deletionAdapterOfSavedClass.handleMultiple(savedClasses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each element inside one transaction. A constraint failure on any element aborts and
   * rolls back the whole batch.
   */
  @Override
  public void update(final SavedClass... savedClasses) {
    __db.beginTransaction();
    try {
      __updateAdapterOfSavedClass.handleMultiple(savedClasses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Follows the pattern used by every shared-statement method: acquire, begin, bind, execute, mark
   * success, then end and release in finally. Example: updateTrackedStatus("A", "B", true) binds
   * 1, "A" and "B", then sets isTracked to 1 on each row with section "A" and semester "B".
   */
  @Override
  public void updateTrackedStatus(final String subjectNumberSection, final String semester,
      final boolean isTracked) {
    // Acquired before the transaction starts. The finally block releases it after endTransaction,
    // so the statement returns for reuse even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTrackedStatus.acquire();
    __db.beginTransaction();
    try {
      // Positions follow the SQL text, not the parameter list: isTracked is the third parameter
      // but binds first.
      int _argIndex = 1;
      final int _tmp;
      // true becomes 1 and false becomes 0. A row set to false therefore drops out of the
      // isTracked = 1 queries and the count.
      _tmp = isTracked ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      if (subjectNumberSection == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, subjectNumberSection);
      }
      _argIndex = 3;
      if (semester == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, semester);
      }
      // Returns the number of changed rows, which is discarded; matching no row is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing lets the next call reuse the same compiled statement. It happens after
      // endTransaction so the transaction is closed first.
      __preparedStmtOfUpdateTrackedStatus.release(_stmt);
    }
  }

  /**
   * status is the second parameter but binds at position 1, because SET comes before WHERE. A null
   * status stores NULL in matching rows.
   */
  @Override
  public void updateEnrollmentStatus(final String subjectNumberSection, final String status,
      final String semester) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEnrollmentStatus.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (status == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, status);
      }
      _argIndex = 2;
      if (subjectNumberSection == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, subjectNumberSection);
      }
      _argIndex = 3;
      if (semester == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, semester);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateEnrollmentStatus.release(_stmt);
    }
  }

  /**
   * Binds the new value first, then section, semester and subdomain, following the SQL rather than
   * the parameter order. Only the row of that one subdomain changes.
   */
  @Override
  public void updateSavedSchedules(final String subjectNumberSection, final String semester,
      final String subdomain, final String schedulesSavedTo) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSavedSchedules.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (schedulesSavedTo == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, schedulesSavedTo);
      }
      _argIndex = 2;
      if (subjectNumberSection == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, subjectNumberSection);
      }
      _argIndex = 3;
      if (semester == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, semester);
      }
      _argIndex = 4;
      if (subdomain == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, subdomain);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSavedSchedules.release(_stmt);
    }
  }

  /**
   * Deletes every row whose subdomain equals the argument, across all semesters. A null argument
   * matches nothing, because subdomain = NULL is never true.
   */
  @Override
  public void deleteForSchool(final String subdomain) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForSchool.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (subdomain == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, subdomain);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteForSchool.release(_stmt);
    }
  }

  /**
   * The parameters arrive as section, subdomain, semester, but subdomain binds at position 1 to
   * match the SQL. Swapping these binds would compare the section against the subdomain column and
   * delete nothing.
   */
  @Override
  public void deleteSingleClass(final String subjectNumberSection, final String subdomain,
      final String semester) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSingleClass.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (subdomain == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, subdomain);
      }
      _argIndex = 2;
      if (subjectNumberSection == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, subjectNumberSection);
      }
      _argIndex = 3;
      if (semester == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, semester);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSingleClass.release(_stmt);
    }
  }

  /**
   * Runs the unconditional delete in one statement. The table change is then reported to the
   * invalidation tracker, so getSavedClasses LiveData recomputes to an empty list.
   */
  @Override
  public void deleteAllSavedClasses() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSavedClasses.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSavedClasses.release(_stmt);
    }
  }

  /**
   * maxEnrollment and credits arrive here as strings and are bound with bindString, while insert
   * and update bind them as numbers from the entity getters. The other columns of the matched rows
   * keep their values.
   */
  @Override
  public void updateClassDetailAttributes(final String subjectNumberSection, final String semester,
      final String description, final String buildingAndRoom, final String maxEnrollment,
      final String attributes, final String credits) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateClassDetailAttributes.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Positions 1 to 5 follow the SET clause order: description, buildingAndRoom, maxEnrollment,
      // attributes, credits. A null argument writes NULL rather than leaving the column unchanged.
      if (description == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, description);
      }
      _argIndex = 2;
      if (buildingAndRoom == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, buildingAndRoom);
      }
      _argIndex = 3;
      if (maxEnrollment == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, maxEnrollment);
      }
      _argIndex = 4;
      if (attributes == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, attributes);
      }
      _argIndex = 5;
      if (credits == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, credits);
      }
      _argIndex = 6;
      if (subjectNumberSection == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, subjectNumberSection);
      }
      _argIndex = 7;
      if (semester == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, semester);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateClassDetailAttributes.release(_stmt);
    }
  }

  /**
   * Binds crn through credits at positions 1 to 13 in SET order, then section and semester at 14
   * and 15. description is the third parameter but binds at position 6, so parameter order and
   * bind order differ throughout.
   */
  @Override
  public void updateClassSectionAndClassDetailAttributes(final String subjectNumberSection,
      final String semester, final String description, final String crn, final String title,
      final String days, final String startTime, final String endTime,
      final String buildingAndRoom, final String instructorFirstName,
      final String instructorLastName, final String instructorRating, final String maxEnrollment,
      final String attributes, final String credits) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateClassSectionAndClassDetailAttributes.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Each null argument writes NULL into its column, so callers pass every value they want
      // kept.
      if (crn == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, crn);
      }
      _argIndex = 2;
      if (title == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, title);
      }
      _argIndex = 3;
      if (days == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, days);
      }
      _argIndex = 4;
      if (startTime == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, startTime);
      }
      _argIndex = 5;
      if (endTime == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, endTime);
      }
      _argIndex = 6;
      if (description == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, description);
      }
      _argIndex = 7;
      if (buildingAndRoom == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, buildingAndRoom);
      }
      _argIndex = 8;
      if (instructorFirstName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, instructorFirstName);
      }
      _argIndex = 9;
      if (instructorLastName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, instructorLastName);
      }
      _argIndex = 10;
      if (instructorRating == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, instructorRating);
      }
      _argIndex = 11;
      if (maxEnrollment == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, maxEnrollment);
      }
      _argIndex = 12;
      if (attributes == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, attributes);
      }
      _argIndex = 13;
      if (credits == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, credits);
      }
      _argIndex = 14;
      if (subjectNumberSection == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, subjectNumberSection);
      }
      _argIndex = 15;
      if (semester == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, semester);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateClassSectionAndClassDetailAttributes.release(_stmt);
    }
  }

  /**
   * Like updateSavedSchedules without the subdomain condition. A section saved in the same
   * semester under several subdomains has every such row rewritten.
   */
  @Override
  public void updateSchedules(final String subjectNumberSection, final String semester,
      final String schedulesSavedTo) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSchedules.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (schedulesSavedTo == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, schedulesSavedTo);
      }
      _argIndex = 2;
      if (subjectNumberSection == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, subjectNumberSection);
      }
      _argIndex = 3;
      if (semester == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, semester);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSchedules.release(_stmt);
    }
  }

  /**
   * The query object is acquired once and reused by every recompute of the returned LiveData. For
   * that reason it is released in finalize rather than after each query.
   */
  @Override
  public LiveData<List<SavedClass>> getSavedClasses() {
    final String _sql = "SELECT * FROM saved_classes";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // ComputableLiveData runs compute on the query executor when the LiveData becomes active and
    // again after each invalidate. getLiveData at the end hands out that LiveData.
    return new ComputableLiveData<List<SavedClass>>(__db.getQueryExecutor()) {
      // Stored in a field because addWeakObserver keeps only a weak reference to it. Without this
      // strong reference the observer could be garbage collected and refreshes would stop.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<SavedClass> compute() {
        // Registers the table observer on the first compute only; later recomputes reuse it.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("saved_classes") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Marks the data stale; a new compute runs on the executor while the LiveData has
              // active observers.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Runs without an explicit transaction. Each recompute reads the table as it is at that
        // moment.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indexes are resolved by name once per query, so the column order of SELECT *
          // does not matter. A missing column makes getColumnIndexOrThrow throw
          // IllegalArgumentException.
          final int _cursorIndexOfSubjectNumberSection = _cursor.getColumnIndexOrThrow("subjectNumberSection");
          final int _cursorIndexOfCrn = _cursor.getColumnIndexOrThrow("crn");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfDays = _cursor.getColumnIndexOrThrow("days");
          final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
          final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfSubdomain = _cursor.getColumnIndexOrThrow("subdomain");
          final int _cursorIndexOfSemester = _cursor.getColumnIndexOrThrow("semester");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfIsTracked = _cursor.getColumnIndexOrThrow("isTracked");
          final int _cursorIndexOfBuildingAndRoom = _cursor.getColumnIndexOrThrow("buildingAndRoom");
          final int _cursorIndexOfInstructorFirstName = _cursor.getColumnIndexOrThrow("instructorFirstName");
          final int _cursorIndexOfInstructorLastName = _cursor.getColumnIndexOrThrow("instructorLastName");
          final int _cursorIndexOfInstructorRating = _cursor.getColumnIndexOrThrow("instructorRating");
          final int _cursorIndexOfMaxEnrollment = _cursor.getColumnIndexOrThrow("maxEnrollment");
          final int _cursorIndexOfAttributes = _cursor.getColumnIndexOrThrow("attributes");
          final int _cursorIndexOfCredits = _cursor.getColumnIndexOrThrow("credits");
          final int _cursorIndexOfSchedulesSavedTo = _cursor.getColumnIndexOrThrow("schedulesSavedTo");
          // Presized to the row count. An empty table yields an empty list, never null.
          final List<SavedClass> _result = new ArrayList<SavedClass>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SavedClass _item;
            final String _tmpSubjectNumberSection;
            _tmpSubjectNumberSection = _cursor.getString(_cursorIndexOfSubjectNumberSection);
            final String _tmpCrn;
            _tmpCrn = _cursor.getString(_cursorIndexOfCrn);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDays;
            _tmpDays = _cursor.getString(_cursorIndexOfDays);
            final String _tmpStartTime;
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            final String _tmpEndTime;
            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpSubdomain;
            _tmpSubdomain = _cursor.getString(_cursorIndexOfSubdomain);
            final String _tmpSemester;
            _tmpSemester = _cursor.getString(_cursorIndexOfSemester);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final boolean _tmpIsTracked;
            final int _tmp;
            // Any nonzero stored value reads as true: 0 gives false, while 1 or 2 give true.
            _tmp = _cursor.getInt(_cursorIndexOfIsTracked);
            _tmpIsTracked = _tmp != 0;
            final String _tmpBuildingAndRoom;
            _tmpBuildingAndRoom = _cursor.getString(_cursorIndexOfBuildingAndRoom);
            final String _tmpInstructorFirstName;
            _tmpInstructorFirstName = _cursor.getString(_cursorIndexOfInstructorFirstName);
            final String _tmpInstructorLastName;
            _tmpInstructorLastName = _cursor.getString(_cursorIndexOfInstructorLastName);
            final String _tmpInstructorRating;
            _tmpInstructorRating = _cursor.getString(_cursorIndexOfInstructorRating);
            final int _tmpMaxEnrollment;
            // maxEnrollment and credits are read with getInt. Android's cursor returns 0 for a
            // NULL value, so a NULL column becomes 0 in the object.
            _tmpMaxEnrollment = _cursor.getInt(_cursorIndexOfMaxEnrollment);
            final String _tmpAttributes;
            _tmpAttributes = _cursor.getString(_cursorIndexOfAttributes);
            final int _tmpCredits;
            _tmpCredits = _cursor.getInt(_cursorIndexOfCredits);
            final String _tmpSchedulesSavedTo;
            _tmpSchedulesSavedTo = _cursor.getString(_cursorIndexOfSchedulesSavedTo);
            // The constructor takes its nineteen arguments by position, in the same order as the
            // insert column list.
            _item = new SavedClass(_tmpSubjectNumberSection,_tmpCrn,_tmpTitle,_tmpDays,_tmpStartTime,_tmpEndTime,_tmpDescription,_tmpSubdomain,_tmpSemester,_tmpStatus,_tmpIsTracked,_tmpBuildingAndRoom,_tmpInstructorFirstName,_tmpInstructorLastName,_tmpInstructorRating,_tmpMaxEnrollment,_tmpAttributes,_tmpCredits,_tmpSchedulesSavedTo);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when mapping a row throws.
          _cursor.close();
        }
      }

      // Releases the pooled query only when this LiveData source is garbage collected, because
      // every compute reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Runs once on the calling thread and returns every row of one subdomain, across all semesters.
   * A null subdomain binds NULL and yields an empty list.
   */
  @Override
  public List<SavedClass> getSavedClassesAtSchool(final String schoolSubdomain) {
    final String _sql = "SELECT * FROM saved_classes WHERE subdomain = ?";
    // The second argument, 1, is the number of placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (schoolSubdomain == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, schoolSubdomain);
    }
    // Executes the query synchronously.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSubjectNumberSection = _cursor.getColumnIndexOrThrow("subjectNumberSection");
      final int _cursorIndexOfCrn = _cursor.getColumnIndexOrThrow("crn");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfDays = _cursor.getColumnIndexOrThrow("days");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfSubdomain = _cursor.getColumnIndexOrThrow("subdomain");
      final int _cursorIndexOfSemester = _cursor.getColumnIndexOrThrow("semester");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfIsTracked = _cursor.getColumnIndexOrThrow("isTracked");
      final int _cursorIndexOfBuildingAndRoom = _cursor.getColumnIndexOrThrow("buildingAndRoom");
      final int _cursorIndexOfInstructorFirstName = _cursor.getColumnIndexOrThrow("instructorFirstName");
      final int _cursorIndexOfInstructorLastName = _cursor.getColumnIndexOrThrow("instructorLastName");
      final int _cursorIndexOfInstructorRating = _cursor.getColumnIndexOrThrow("instructorRating");
      final int _cursorIndexOfMaxEnrollment = _cursor.getColumnIndexOrThrow("maxEnrollment");
      final int _cursorIndexOfAttributes = _cursor.getColumnIndexOrThrow("attributes");
      final int _cursorIndexOfCredits = _cursor.getColumnIndexOrThrow("credits");
      final int _cursorIndexOfSchedulesSavedTo = _cursor.getColumnIndexOrThrow("schedulesSavedTo");
      // Presized to the row count; no matching rows gives an empty list.
      final List<SavedClass> _result = new ArrayList<SavedClass>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SavedClass _item;
        final String _tmpSubjectNumberSection;
        _tmpSubjectNumberSection = _cursor.getString(_cursorIndexOfSubjectNumberSection);
        final String _tmpCrn;
        _tmpCrn = _cursor.getString(_cursorIndexOfCrn);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpDays;
        _tmpDays = _cursor.getString(_cursorIndexOfDays);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpSubdomain;
        _tmpSubdomain = _cursor.getString(_cursorIndexOfSubdomain);
        final String _tmpSemester;
        _tmpSemester = _cursor.getString(_cursorIndexOfSemester);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final boolean _tmpIsTracked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTracked);
        _tmpIsTracked = _tmp != 0;
        final String _tmpBuildingAndRoom;
        _tmpBuildingAndRoom = _cursor.getString(_cursorIndexOfBuildingAndRoom);
        final String _tmpInstructorFirstName;
        _tmpInstructorFirstName = _cursor.getString(_cursorIndexOfInstructorFirstName);
        final String _tmpInstructorLastName;
        _tmpInstructorLastName = _cursor.getString(_cursorIndexOfInstructorLastName);
        final String _tmpInstructorRating;
        _tmpInstructorRating = _cursor.getString(_cursorIndexOfInstructorRating);
        final int _tmpMaxEnrollment;
        _tmpMaxEnrollment = _cursor.getInt(_cursorIndexOfMaxEnrollment);
        final String _tmpAttributes;
        _tmpAttributes = _cursor.getString(_cursorIndexOfAttributes);
        final int _tmpCredits;
        _tmpCredits = _cursor.getInt(_cursorIndexOfCredits);
        final String _tmpSchedulesSavedTo;
        _tmpSchedulesSavedTo = _cursor.getString(_cursorIndexOfSchedulesSavedTo);
        _item = new SavedClass(_tmpSubjectNumberSection,_tmpCrn,_tmpTitle,_tmpDays,_tmpStartTime,_tmpEndTime,_tmpDescription,_tmpSubdomain,_tmpSemester,_tmpStatus,_tmpIsTracked,_tmpBuildingAndRoom,_tmpInstructorFirstName,_tmpInstructorLastName,_tmpInstructorRating,_tmpMaxEnrollment,_tmpAttributes,_tmpCredits,_tmpSchedulesSavedTo);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor, then returns the query object to its pool. Both steps run on every
      // path, including after an exception.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Filters by subdomain and by whatever semester string the caller passes; nothing here decides
   * which semester is current. Placeholders bind in the order subdomain, semester.
   */
  @Override
  public List<SavedClass> getSavedClassesAtSchoolDuringCurrentSemester(final String subdomain,
      final String semester) {
    final String _sql = "SELECT * FROM saved_classes WHERE subdomain = ? AND semester = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (subdomain == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subdomain);
    }
    _argIndex = 2;
    if (semester == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, semester);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSubjectNumberSection = _cursor.getColumnIndexOrThrow("subjectNumberSection");
      final int _cursorIndexOfCrn = _cursor.getColumnIndexOrThrow("crn");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfDays = _cursor.getColumnIndexOrThrow("days");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfSubdomain = _cursor.getColumnIndexOrThrow("subdomain");
      final int _cursorIndexOfSemester = _cursor.getColumnIndexOrThrow("semester");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfIsTracked = _cursor.getColumnIndexOrThrow("isTracked");
      final int _cursorIndexOfBuildingAndRoom = _cursor.getColumnIndexOrThrow("buildingAndRoom");
      final int _cursorIndexOfInstructorFirstName = _cursor.getColumnIndexOrThrow("instructorFirstName");
      final int _cursorIndexOfInstructorLastName = _cursor.getColumnIndexOrThrow("instructorLastName");
      final int _cursorIndexOfInstructorRating = _cursor.getColumnIndexOrThrow("instructorRating");
      final int _cursorIndexOfMaxEnrollment = _cursor.getColumnIndexOrThrow("maxEnrollment");
      final int _cursorIndexOfAttributes = _cursor.getColumnIndexOrThrow("attributes");
      final int _cursorIndexOfCredits = _cursor.getColumnIndexOrThrow("credits");
      final int _cursorIndexOfSchedulesSavedTo = _cursor.getColumnIndexOrThrow("schedulesSavedTo");
      final List<SavedClass> _result = new ArrayList<SavedClass>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SavedClass _item;
        final String _tmpSubjectNumberSection;
        _tmpSubjectNumberSection = _cursor.getString(_cursorIndexOfSubjectNumberSection);
        final String _tmpCrn;
        _tmpCrn = _cursor.getString(_cursorIndexOfCrn);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpDays;
        _tmpDays = _cursor.getString(_cursorIndexOfDays);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpSubdomain;
        _tmpSubdomain = _cursor.getString(_cursorIndexOfSubdomain);
        final String _tmpSemester;
        _tmpSemester = _cursor.getString(_cursorIndexOfSemester);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final boolean _tmpIsTracked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTracked);
        _tmpIsTracked = _tmp != 0;
        final String _tmpBuildingAndRoom;
        _tmpBuildingAndRoom = _cursor.getString(_cursorIndexOfBuildingAndRoom);
        final String _tmpInstructorFirstName;
        _tmpInstructorFirstName = _cursor.getString(_cursorIndexOfInstructorFirstName);
        final String _tmpInstructorLastName;
        _tmpInstructorLastName = _cursor.getString(_cursorIndexOfInstructorLastName);
        final String _tmpInstructorRating;
        _tmpInstructorRating = _cursor.getString(_cursorIndexOfInstructorRating);
        final int _tmpMaxEnrollment;
        _tmpMaxEnrollment = _cursor.getInt(_cursorIndexOfMaxEnrollment);
        final String _tmpAttributes;
        _tmpAttributes = _cursor.getString(_cursorIndexOfAttributes);
        final int _tmpCredits;
        _tmpCredits = _cursor.getInt(_cursorIndexOfCredits);
        final String _tmpSchedulesSavedTo;
        _tmpSchedulesSavedTo = _cursor.getString(_cursorIndexOfSchedulesSavedTo);
        _item = new SavedClass(_tmpSubjectNumberSection,_tmpCrn,_tmpTitle,_tmpDays,_tmpStartTime,_tmpEndTime,_tmpDescription,_tmpSubdomain,_tmpSemester,_tmpStatus,_tmpIsTracked,_tmpBuildingAndRoom,_tmpInstructorFirstName,_tmpInstructorLastName,_tmpInstructorRating,_tmpMaxEnrollment,_tmpAttributes,_tmpCredits,_tmpSchedulesSavedTo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Matches on section alone, across every subdomain and semester. When several rows match, the
   * LiveData carries whichever row SQLite returns first, since there is no ORDER BY.
   */
  @Override
  public LiveData<SavedClass> getSavedClassLiveData(final String subjectNumberSection) {
    final String _sql = "SELECT * FROM saved_classes WHERE subjectNumberSection = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (subjectNumberSection == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subjectNumberSection);
    }
    return new ComputableLiveData<SavedClass>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected SavedClass compute() {
        // Same lazy, one-time observer registration as in getSavedClasses.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("saved_classes") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfSubjectNumberSection = _cursor.getColumnIndexOrThrow("subjectNumberSection");
          final int _cursorIndexOfCrn = _cursor.getColumnIndexOrThrow("crn");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfDays = _cursor.getColumnIndexOrThrow("days");
          final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
          final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfSubdomain = _cursor.getColumnIndexOrThrow("subdomain");
          final int _cursorIndexOfSemester = _cursor.getColumnIndexOrThrow("semester");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfIsTracked = _cursor.getColumnIndexOrThrow("isTracked");
          final int _cursorIndexOfBuildingAndRoom = _cursor.getColumnIndexOrThrow("buildingAndRoom");
          final int _cursorIndexOfInstructorFirstName = _cursor.getColumnIndexOrThrow("instructorFirstName");
          final int _cursorIndexOfInstructorLastName = _cursor.getColumnIndexOrThrow("instructorLastName");
          final int _cursorIndexOfInstructorRating = _cursor.getColumnIndexOrThrow("instructorRating");
          final int _cursorIndexOfMaxEnrollment = _cursor.getColumnIndexOrThrow("maxEnrollment");
          final int _cursorIndexOfAttributes = _cursor.getColumnIndexOrThrow("attributes");
          final int _cursorIndexOfCredits = _cursor.getColumnIndexOrThrow("credits");
          final int _cursorIndexOfSchedulesSavedTo = _cursor.getColumnIndexOrThrow("schedulesSavedTo");
          final SavedClass _result;
          // moveToFirst returns false on an empty cursor, so the LiveData emits null when no row
          // matches, for example after the row is deleted.
          if(_cursor.moveToFirst()) {
            final String _tmpSubjectNumberSection;
            _tmpSubjectNumberSection = _cursor.getString(_cursorIndexOfSubjectNumberSection);
            final String _tmpCrn;
            _tmpCrn = _cursor.getString(_cursorIndexOfCrn);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDays;
            _tmpDays = _cursor.getString(_cursorIndexOfDays);
            final String _tmpStartTime;
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            final String _tmpEndTime;
            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpSubdomain;
            _tmpSubdomain = _cursor.getString(_cursorIndexOfSubdomain);
            final String _tmpSemester;
            _tmpSemester = _cursor.getString(_cursorIndexOfSemester);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final boolean _tmpIsTracked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsTracked);
            _tmpIsTracked = _tmp != 0;
            final String _tmpBuildingAndRoom;
            _tmpBuildingAndRoom = _cursor.getString(_cursorIndexOfBuildingAndRoom);
            final String _tmpInstructorFirstName;
            _tmpInstructorFirstName = _cursor.getString(_cursorIndexOfInstructorFirstName);
            final String _tmpInstructorLastName;
            _tmpInstructorLastName = _cursor.getString(_cursorIndexOfInstructorLastName);
            final String _tmpInstructorRating;
            _tmpInstructorRating = _cursor.getString(_cursorIndexOfInstructorRating);
            final int _tmpMaxEnrollment;
            _tmpMaxEnrollment = _cursor.getInt(_cursorIndexOfMaxEnrollment);
            final String _tmpAttributes;
            _tmpAttributes = _cursor.getString(_cursorIndexOfAttributes);
            final int _tmpCredits;
            _tmpCredits = _cursor.getInt(_cursorIndexOfCredits);
            final String _tmpSchedulesSavedTo;
            _tmpSchedulesSavedTo = _cursor.getString(_cursorIndexOfSchedulesSavedTo);
            _result = new SavedClass(_tmpSubjectNumberSection,_tmpCrn,_tmpTitle,_tmpDays,_tmpStartTime,_tmpEndTime,_tmpDescription,_tmpSubdomain,_tmpSemester,_tmpStatus,_tmpIsTracked,_tmpBuildingAndRoom,_tmpInstructorFirstName,_tmpInstructorLastName,_tmpInstructorRating,_tmpMaxEnrollment,_tmpAttributes,_tmpCredits,_tmpSchedulesSavedTo);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query when the LiveData source is collected, for the same reuse reason
      // as in getSavedClasses.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns one row matched by section and semester, or null when none matches. If the same pair
   * exists under several subdomains, the first row SQLite returns is used and the rest are
   * ignored.
   */
  @Override
  public SavedClass getSavedClass(final String subjectNumberSection, final String semester) {
    final String _sql = "SELECT * FROM saved_classes WHERE subjectNumberSection = ? AND semester = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (subjectNumberSection == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subjectNumberSection);
    }
    _argIndex = 2;
    if (semester == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, semester);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSubjectNumberSection = _cursor.getColumnIndexOrThrow("subjectNumberSection");
      final int _cursorIndexOfCrn = _cursor.getColumnIndexOrThrow("crn");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfDays = _cursor.getColumnIndexOrThrow("days");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfSubdomain = _cursor.getColumnIndexOrThrow("subdomain");
      final int _cursorIndexOfSemester = _cursor.getColumnIndexOrThrow("semester");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfIsTracked = _cursor.getColumnIndexOrThrow("isTracked");
      final int _cursorIndexOfBuildingAndRoom = _cursor.getColumnIndexOrThrow("buildingAndRoom");
      final int _cursorIndexOfInstructorFirstName = _cursor.getColumnIndexOrThrow("instructorFirstName");
      final int _cursorIndexOfInstructorLastName = _cursor.getColumnIndexOrThrow("instructorLastName");
      final int _cursorIndexOfInstructorRating = _cursor.getColumnIndexOrThrow("instructorRating");
      final int _cursorIndexOfMaxEnrollment = _cursor.getColumnIndexOrThrow("maxEnrollment");
      final int _cursorIndexOfAttributes = _cursor.getColumnIndexOrThrow("attributes");
      final int _cursorIndexOfCredits = _cursor.getColumnIndexOrThrow("credits");
      final int _cursorIndexOfSchedulesSavedTo = _cursor.getColumnIndexOrThrow("schedulesSavedTo");
      final SavedClass _result;
      // Only the first row is mapped; any further matching rows are left unread.
      if(_cursor.moveToFirst()) {
        final String _tmpSubjectNumberSection;
        _tmpSubjectNumberSection = _cursor.getString(_cursorIndexOfSubjectNumberSection);
        final String _tmpCrn;
        _tmpCrn = _cursor.getString(_cursorIndexOfCrn);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpDays;
        _tmpDays = _cursor.getString(_cursorIndexOfDays);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpSubdomain;
        _tmpSubdomain = _cursor.getString(_cursorIndexOfSubdomain);
        final String _tmpSemester;
        _tmpSemester = _cursor.getString(_cursorIndexOfSemester);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final boolean _tmpIsTracked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTracked);
        _tmpIsTracked = _tmp != 0;
        final String _tmpBuildingAndRoom;
        _tmpBuildingAndRoom = _cursor.getString(_cursorIndexOfBuildingAndRoom);
        final String _tmpInstructorFirstName;
        _tmpInstructorFirstName = _cursor.getString(_cursorIndexOfInstructorFirstName);
        final String _tmpInstructorLastName;
        _tmpInstructorLastName = _cursor.getString(_cursorIndexOfInstructorLastName);
        final String _tmpInstructorRating;
        _tmpInstructorRating = _cursor.getString(_cursorIndexOfInstructorRating);
        final int _tmpMaxEnrollment;
        _tmpMaxEnrollment = _cursor.getInt(_cursorIndexOfMaxEnrollment);
        final String _tmpAttributes;
        _tmpAttributes = _cursor.getString(_cursorIndexOfAttributes);
        final int _tmpCredits;
        _tmpCredits = _cursor.getInt(_cursorIndexOfCredits);
        final String _tmpSchedulesSavedTo;
        _tmpSchedulesSavedTo = _cursor.getString(_cursorIndexOfSchedulesSavedTo);
        _result = new SavedClass(_tmpSubjectNumberSection,_tmpCrn,_tmpTitle,_tmpDays,_tmpStartTime,_tmpEndTime,_tmpDescription,_tmpSubdomain,_tmpSemester,_tmpStatus,_tmpIsTracked,_tmpBuildingAndRoom,_tmpInstructorFirstName,_tmpInstructorLastName,_tmpInstructorRating,_tmpMaxEnrollment,_tmpAttributes,_tmpCredits,_tmpSchedulesSavedTo);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns tracked rows of one subdomain across all semesters. The filter is isTracked = 1
   * exactly, which matches what the writes store for true.
   */
  @Override
  public List<SavedClass> getTrackedClassesAtSchool(final String subdomain) {
    final String _sql = "SELECT * FROM saved_classes WHERE subdomain = ? AND isTracked = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (subdomain == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subdomain);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSubjectNumberSection = _cursor.getColumnIndexOrThrow("subjectNumberSection");
      final int _cursorIndexOfCrn = _cursor.getColumnIndexOrThrow("crn");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfDays = _cursor.getColumnIndexOrThrow("days");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfSubdomain = _cursor.getColumnIndexOrThrow("subdomain");
      final int _cursorIndexOfSemester = _cursor.getColumnIndexOrThrow("semester");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfIsTracked = _cursor.getColumnIndexOrThrow("isTracked");
      final int _cursorIndexOfBuildingAndRoom = _cursor.getColumnIndexOrThrow("buildingAndRoom");
      final int _cursorIndexOfInstructorFirstName = _cursor.getColumnIndexOrThrow("instructorFirstName");
      final int _cursorIndexOfInstructorLastName = _cursor.getColumnIndexOrThrow("instructorLastName");
      final int _cursorIndexOfInstructorRating = _cursor.getColumnIndexOrThrow("instructorRating");
      final int _cursorIndexOfMaxEnrollment = _cursor.getColumnIndexOrThrow("maxEnrollment");
      final int _cursorIndexOfAttributes = _cursor.getColumnIndexOrThrow("attributes");
      final int _cursorIndexOfCredits = _cursor.getColumnIndexOrThrow("credits");
      final int _cursorIndexOfSchedulesSavedTo = _cursor.getColumnIndexOrThrow("schedulesSavedTo");
      final List<SavedClass> _result = new ArrayList<SavedClass>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SavedClass _item;
        final String _tmpSubjectNumberSection;
        _tmpSubjectNumberSection = _cursor.getString(_cursorIndexOfSubjectNumberSection);
        final String _tmpCrn;
        _tmpCrn = _cursor.getString(_cursorIndexOfCrn);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpDays;
        _tmpDays = _cursor.getString(_cursorIndexOfDays);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpSubdomain;
        _tmpSubdomain = _cursor.getString(_cursorIndexOfSubdomain);
        final String _tmpSemester;
        _tmpSemester = _cursor.getString(_cursorIndexOfSemester);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final boolean _tmpIsTracked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTracked);
        _tmpIsTracked = _tmp != 0;
        final String _tmpBuildingAndRoom;
        _tmpBuildingAndRoom = _cursor.getString(_cursorIndexOfBuildingAndRoom);
        final String _tmpInstructorFirstName;
        _tmpInstructorFirstName = _cursor.getString(_cursorIndexOfInstructorFirstName);
        final String _tmpInstructorLastName;
        _tmpInstructorLastName = _cursor.getString(_cursorIndexOfInstructorLastName);
        final String _tmpInstructorRating;
        _tmpInstructorRating = _cursor.getString(_cursorIndexOfInstructorRating);
        final int _tmpMaxEnrollment;
        _tmpMaxEnrollment = _cursor.getInt(_cursorIndexOfMaxEnrollment);
        final String _tmpAttributes;
        _tmpAttributes = _cursor.getString(_cursorIndexOfAttributes);
        final int _tmpCredits;
        _tmpCredits = _cursor.getInt(_cursorIndexOfCredits);
        final String _tmpSchedulesSavedTo;
        _tmpSchedulesSavedTo = _cursor.getString(_cursorIndexOfSchedulesSavedTo);
        _item = new SavedClass(_tmpSubjectNumberSection,_tmpCrn,_tmpTitle,_tmpDays,_tmpStartTime,_tmpEndTime,_tmpDescription,_tmpSubdomain,_tmpSemester,_tmpStatus,_tmpIsTracked,_tmpBuildingAndRoom,_tmpInstructorFirstName,_tmpInstructorLastName,_tmpInstructorRating,_tmpMaxEnrollment,_tmpAttributes,_tmpCredits,_tmpSchedulesSavedTo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * In SQLite, LIKE ignores ASCII case by default, so a stored "ab" also matches the key "AB". A %
   * or _ inside the key acts as a wildcard. Rows whose schedulesSavedTo is NULL never match,
   * because NULL LIKE anything is not true.
   */
  @Override
  public List<SavedClass> getAllSavedClassesInSchedule(final String scheduleNameWithQuotes) {
    // The key may sit anywhere inside schedulesSavedTo, with any text before or after it. A key
    // that also occurs inside a longer stored value therefore matches that row too. A null
    // scheduleNameWithQuotes makes the whole pattern NULL, and LIKE NULL matches no row, so the result is an
    // empty list.
    final String _sql = "SELECT * FROM saved_classes WHERE schedulesSavedTo LIKE '%' || ? || '%'";
    // One placeholder, the key, which the SQL wraps in % on both sides.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (scheduleNameWithQuotes == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, scheduleNameWithQuotes);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSubjectNumberSection = _cursor.getColumnIndexOrThrow("subjectNumberSection");
      final int _cursorIndexOfCrn = _cursor.getColumnIndexOrThrow("crn");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfDays = _cursor.getColumnIndexOrThrow("days");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfSubdomain = _cursor.getColumnIndexOrThrow("subdomain");
      final int _cursorIndexOfSemester = _cursor.getColumnIndexOrThrow("semester");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfIsTracked = _cursor.getColumnIndexOrThrow("isTracked");
      final int _cursorIndexOfBuildingAndRoom = _cursor.getColumnIndexOrThrow("buildingAndRoom");
      final int _cursorIndexOfInstructorFirstName = _cursor.getColumnIndexOrThrow("instructorFirstName");
      final int _cursorIndexOfInstructorLastName = _cursor.getColumnIndexOrThrow("instructorLastName");
      final int _cursorIndexOfInstructorRating = _cursor.getColumnIndexOrThrow("instructorRating");
      final int _cursorIndexOfMaxEnrollment = _cursor.getColumnIndexOrThrow("maxEnrollment");
      final int _cursorIndexOfAttributes = _cursor.getColumnIndexOrThrow("attributes");
      final int _cursorIndexOfCredits = _cursor.getColumnIndexOrThrow("credits");
      final int _cursorIndexOfSchedulesSavedTo = _cursor.getColumnIndexOrThrow("schedulesSavedTo");
      final List<SavedClass> _result = new ArrayList<SavedClass>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SavedClass _item;
        final String _tmpSubjectNumberSection;
        _tmpSubjectNumberSection = _cursor.getString(_cursorIndexOfSubjectNumberSection);
        final String _tmpCrn;
        _tmpCrn = _cursor.getString(_cursorIndexOfCrn);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpDays;
        _tmpDays = _cursor.getString(_cursorIndexOfDays);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpSubdomain;
        _tmpSubdomain = _cursor.getString(_cursorIndexOfSubdomain);
        final String _tmpSemester;
        _tmpSemester = _cursor.getString(_cursorIndexOfSemester);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final boolean _tmpIsTracked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTracked);
        _tmpIsTracked = _tmp != 0;
        final String _tmpBuildingAndRoom;
        _tmpBuildingAndRoom = _cursor.getString(_cursorIndexOfBuildingAndRoom);
        final String _tmpInstructorFirstName;
        _tmpInstructorFirstName = _cursor.getString(_cursorIndexOfInstructorFirstName);
        final String _tmpInstructorLastName;
        _tmpInstructorLastName = _cursor.getString(_cursorIndexOfInstructorLastName);
        final String _tmpInstructorRating;
        _tmpInstructorRating = _cursor.getString(_cursorIndexOfInstructorRating);
        final int _tmpMaxEnrollment;
        _tmpMaxEnrollment = _cursor.getInt(_cursorIndexOfMaxEnrollment);
        final String _tmpAttributes;
        _tmpAttributes = _cursor.getString(_cursorIndexOfAttributes);
        final int _tmpCredits;
        _tmpCredits = _cursor.getInt(_cursorIndexOfCredits);
        final String _tmpSchedulesSavedTo;
        _tmpSchedulesSavedTo = _cursor.getString(_cursorIndexOfSchedulesSavedTo);
        _item = new SavedClass(_tmpSubjectNumberSection,_tmpCrn,_tmpTitle,_tmpDays,_tmpStartTime,_tmpEndTime,_tmpDescription,_tmpSubdomain,_tmpSemester,_tmpStatus,_tmpIsTracked,_tmpBuildingAndRoom,_tmpInstructorFirstName,_tmpInstructorLastName,_tmpInstructorRating,_tmpMaxEnrollment,_tmpAttributes,_tmpCredits,_tmpSchedulesSavedTo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * COUNT(*) of tracked rows for one subdomain and semester. Example: three rows of that subdomain
   * and semester with isTracked 1 and one with 0 give 3.
   */
  @Override
  public int numTrackedClassesAtSchool(final String subdomain, final String semester) {
    // COUNT(*) yields a single row even when nothing matches, holding 0.
    final String _sql = "SELECT COUNT(*) FROM saved_classes WHERE subdomain = ? AND isTracked = 1 AND semester = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (subdomain == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subdomain);
    }
    _argIndex = 2;
    if (semester == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, semester);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // The else branch is a fallback for an empty cursor; it reports 0, the same as a count that
      // matched no row.
      if(_cursor.moveToFirst()) {
        // Index 0 is the only column the COUNT query returns.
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
}
