/*
 * Stores and reads class-section rows in the class_sections table through a Room database. The
 * constructor builds three whole-object adapters and seven reusable single-purpose SQL statements.
 * The adapters do insert-or-replace, plus delete and update matched on subjectNumberSection and
 * subdomain. Every write method binds its arguments and runs inside its own transaction that
 * commits only if nothing throws. Reads bind a pooled RoomSQLiteQuery, map cursor columns by name
 * into ClassSection objects, and close the cursor before returning. searchClasses instead returns
 * LiveData that re-runs its query whenever the table changes. Booleans are written as 1 or 0 and
 * read back as "nonzero means true".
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

import com.torvalio.torvalio.data.dataclasses.ClassSection;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The adapter fields are declared without type arguments, so calls such as insert(params) on them
 * are unchecked; this annotation silences those warnings for the whole class.
 */
@SuppressWarnings("unchecked")
public final class ClassSectionDao_Impl implements ClassSectionDao {
  /**
   * The single database every operation runs against; it also supplies the query executor and
   * invalidation tracker that searchClasses relies on.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole ClassSection objects with INSERT OR REPLACE, so on a uniqueness conflict the
   * existing row is removed and the new one inserted instead of the call failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfClassSection;

  /**
   * Deletes whole objects, matching only on subjectNumberSection and subdomain; every other field
   * of the passed object is ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfClassSection;

  /**
   * Rewrites every column of an existing row found by subjectNumberSection and subdomain; objects
   * with no matching row change nothing.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfClassSection;

  /**
   * Each shared statement holds one fixed SQL string and is compiled on demand; methods must
   * acquire it, bind it, execute it and then release it so it can be reused by the next call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteForSchool;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSingleClass;

  private final SharedSQLiteStatement __preparedStmtOfUpdateClassDescription;

  private final SharedSQLiteStatement __preparedStmtOfToggleDisplayOfClassDescription;

  private final SharedSQLiteStatement __preparedStmtOfSetDisplayOfClassDescription;

  /**
   * Writes the bound flag to every row, so passing true shows all descriptions and false hides all
   * of them.
   */
  private final SharedSQLiteStatement __preparedStmtOfMakeAllDescriptionsHidden;

  private final SharedSQLiteStatement __preparedStmtOfSetAllDescriptionsTo;

  /**
   * Only builds the adapters and statements; no SQL runs here, because each createQuery is called
   * later when its statement is first needed.
   */
  public ClassSectionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClassSection = new EntityInsertionAdapter<ClassSection>(__db) {
      public String createQuery() {
        // The column order here fixes the placeholder numbers 1 to 13 that bind() below uses;
        // reordering either one without the other would write values into the wrong columns.
        return "INSERT OR REPLACE INTO `class_sections`(`subjectNumberSection`,`subjectForFiltering`,`crn`,`title`,`days`,`startTime`,`endTime`,`description`,`descriptionShouldBeDisplayed`,`subdomain`,`instructorFirstName`,`instructorLastName`,`instructorRating`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each nullable String is checked first so a null becomes SQL NULL via bindNull instead of
      // being handed to bindString.
      public void bind(SupportSQLiteStatement stmt, ClassSection value) {
        if (value.getSubjectNumberSection() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSubjectNumberSection());
        }
        if (value.getSubjectForFiltering() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSubjectForFiltering());
        }
        if (value.getCrn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCrn());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getDays() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDays());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEndTime());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        // The boolean has no null case and is stored as an integer: true binds 1, false binds 0.
        final int _tmp;
        _tmp = value.getDescriptionShouldBeDisplayed() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.getSubdomain() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSubdomain());
        }
        if (value.getInstructorFirstName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getInstructorFirstName());
        }
        if (value.getInstructorLastName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getInstructorLastName());
        }
        if (value.getInstructorRating() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getInstructorRating());
        }
      }
    };
    // A null key part binds NULL, and in SQL "= NULL" never matches, so an object with a null
    // subjectNumberSection or subdomain deletes nothing.
    this.__deletionAdapterOfClassSection = new EntityDeletionOrUpdateAdapter<ClassSection>(__db) {
      public String createQuery() {
        return "DELETE FROM `class_sections` WHERE `subjectNumberSection` = ? AND `subdomain` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, ClassSection value) {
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
      }
    };
    // OR ABORT makes a constraint violation abort this statement and undo its changes, and the
    // error is thrown to the caller, which then skips the commit in update().
    this.__updateAdapterOfClassSection = new EntityDeletionOrUpdateAdapter<ClassSection>(__db) {
      public String createQuery() {
        return "UPDATE OR ABORT `class_sections` SET `subjectNumberSection` = ?,`subjectForFiltering` = ?,`crn` = ?,`title` = ?,`days` = ?,`startTime` = ?,`endTime` = ?,`description` = ?,`descriptionShouldBeDisplayed` = ?,`subdomain` = ?,`instructorFirstName` = ?,`instructorLastName` = ?,`instructorRating` = ? WHERE `subjectNumberSection` = ? AND `subdomain` = ?";
      }

      // Placeholders 1 to 13 take the new values in the same order as the insert; 14 and 15 take
      // the WHERE key from the same object.
      public void bind(SupportSQLiteStatement stmt, ClassSection value) {
        if (value.getSubjectNumberSection() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSubjectNumberSection());
        }
        if (value.getSubjectForFiltering() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSubjectForFiltering());
        }
        if (value.getCrn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCrn());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getDays() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDays());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEndTime());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        final int _tmp;
        _tmp = value.getDescriptionShouldBeDisplayed() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.getSubdomain() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSubdomain());
        }
        if (value.getInstructorFirstName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getInstructorFirstName());
        }
        if (value.getInstructorLastName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getInstructorLastName());
        }
        if (value.getInstructorRating() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getInstructorRating());
        }
        // The key written by the SET part and the key searched for are read from the same object,
        // so this update can never move a row to a different key.
        if (value.getSubjectNumberSection() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSubjectNumberSection());
        }
        if (value.getSubdomain() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSubdomain());
        }
      }
    };
    this.__preparedStmtOfDeleteForSchool = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        // Removes every section stored under one subdomain in one statement.
        final String _query = "DELETE FROM class_sections WHERE subdomain = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSingleClass = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        // The SQL takes subdomain first and subjectNumberSection second, the reverse of
        // deleteSingleClass's parameter order, so the method binds its second argument to
        // placeholder 1.
        final String _query = "DELETE FROM class_sections WHERE subdomain = ? AND subjectNumberSection = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateClassDescription = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        // SET comes before WHERE, so description is placeholder 1 and the two key columns are 2
        // and 3.
        final String _query = "UPDATE class_sections SET description = ? WHERE subdomain = ? AND subjectNumberSection = ?";
        return _query;
      }
    };
    this.__preparedStmtOfToggleDisplayOfClassDescription = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        // NOT flips a stored 1 to 0 and a 0 to 1, so running it twice restores the original value.
        final String _query = "UPDATE class_sections SET descriptionShouldBeDisplayed = NOT descriptionShouldBeDisplayed WHERE subdomain = ? AND subjectNumberSection = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetDisplayOfClassDescription = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        final String _query = "UPDATE class_sections SET descriptionShouldBeDisplayed = ? WHERE subdomain = ? AND subjectNumberSection = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMakeAllDescriptionsHidden = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        final String _query = "UPDATE class_sections SET descriptionShouldBeDisplayed = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetAllDescriptionsTo = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        // Has no WHERE clause, so it overwrites the description of every row under every
        // subdomain.
        final String _query = "UPDATE class_sections SET description = ?";
        return _query;
      }
    };
  }

  /**
   * All elements are inserted in one transaction. If any insert throws, setTransactionSuccessful
   * is skipped and endTransaction rolls back the whole batch. An empty array commits an empty
   * transaction.
   */
  @Override
  public void insert(ClassSection... params) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfClassSection.insert(params);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handleMultiple runs the delete once per element inside this single transaction; elements
   * matching no row are passed over without error.
   */
  @Override
  public void delete(ClassSection... params) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfClassSection.handleMultiple(params);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Each element is updated separately within one transaction, so a constraint failure on any
   * element rolls back the updates already made to the earlier ones.
   */
  @Override
  public void update(ClassSection... params) {
    __db.beginTransaction();
    try {
      __updateAdapterOfClassSection.handleMultiple(params);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The statement is acquired before the transaction starts and released in finally after
   * endTransaction. It returns to the pool even when execution throws. The affected-row count from
   * executeUpdateDelete is discarded.
   */
  @Override
  public void deleteForSchool(String subdomain) {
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
   * The arguments arrive as (subjectNumberSection, subdomain) but are bound as (subdomain,
   * subjectNumberSection) to match the SQL. For example, deleteSingleClass("X", "s") binds "s" to
   * subdomain and "X" to subjectNumberSection.
   */
  @Override
  public void deleteSingleClass(String subjectNumberSection, String subdomain) {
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
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSingleClass.release(_stmt);
    }
  }

  /**
   * A null description binds NULL and clears the stored text; a null key part matches no row, so
   * nothing changes.
   */
  @Override
  public void updateClassDescription(String subdomain, String subjectNumberSection,
      String description) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateClassDescription.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Bound first because the SET value precedes the WHERE placeholders in the SQL.
      if (description == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, description);
      }
      _argIndex = 2;
      if (subdomain == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, subdomain);
      }
      _argIndex = 3;
      if (subjectNumberSection == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, subjectNumberSection);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateClassDescription.release(_stmt);
    }
  }

  /**
   * Flips the flag on the row matching both key parts; if no row matches, the call succeeds and
   * changes nothing.
   */
  @Override
  public void toggleDisplayOfClassDescription(String subdomain, String subjectNumberSection) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfToggleDisplayOfClassDescription.acquire();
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
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfToggleDisplayOfClassDescription.release(_stmt);
    }
  }

  /**
   * Unlike the toggle, the result does not depend on the current value: passing false always
   * leaves the flag at 0.
   */
  @Override
  public void setDisplayOfClassDescription(String subdomain, String subjectNumberSection,
      boolean descriptionShouldBeDisplayed) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetDisplayOfClassDescription.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      // Booleans are bound as integers, so true becomes 1 and false becomes 0, matching how bind()
      // stores the column.
      _tmp = descriptionShouldBeDisplayed ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      if (subdomain == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, subdomain);
      }
      _argIndex = 3;
      if (subjectNumberSection == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, subjectNumberSection);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetDisplayOfClassDescription.release(_stmt);
    }
  }

  /**
   * The parameter is written as-is to every row of every subdomain. Hiding all descriptions
   * therefore needs false; true would show them all.
   */
  @Override
  public void makeAllDescriptionsHidden(boolean descriptionShouldBeDisplayed) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfMakeAllDescriptionsHidden.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      _tmp = descriptionShouldBeDisplayed ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMakeAllDescriptionsHidden.release(_stmt);
    }
  }

  /**
   * Overwrites the description of every stored section with the same value; passing null clears
   * them all.
   */
  @Override
  public void setAllDescriptionsTo(String description) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAllDescriptionsTo.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (description == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, description);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetAllDescriptionsTo.release(_stmt);
    }
  }

  /**
   * COLLATE NOCASE makes the subdomain match ignore letter case for ASCII letters only, unlike
   * every other key lookup in this class, which compares exactly.
   */
  @Override
  public LiveData<List<ClassSection>> searchClasses(String subdomain) {
    final String _sql = "\n"
        + "        SELECT * FROM class_sections WHERE subdomain = ? COLLATE NOCASE\n"
        + "    ";
    // The query is bound once here and reused for every recompute, so it stays out of the pool
    // until finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (subdomain == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subdomain);
    }
    // ComputableLiveData runs compute() on the database's query executor, first when the LiveData
    // becomes active and again after each invalidate().
    return new ComputableLiveData<List<ClassSection>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<ClassSection> compute() {
        // The observer is created and registered only on the first compute; later runs reuse it.
        // The tracker holds it weakly, so this field is what keeps it reachable while this object
        // lives.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("class_sections") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any change to class_sections, even to rows of another subdomain, marks the result
              // stale and triggers a fresh query.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are located by name, not by position, so their order in the table does not
          // matter; a missing column makes getColumnIndexOrThrow throw.
          final int _cursorIndexOfSubjectNumberSection = _cursor.getColumnIndexOrThrow("subjectNumberSection");
          final int _cursorIndexOfSubjectForFiltering = _cursor.getColumnIndexOrThrow("subjectForFiltering");
          final int _cursorIndexOfCrn = _cursor.getColumnIndexOrThrow("crn");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfDays = _cursor.getColumnIndexOrThrow("days");
          final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
          final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfDescriptionShouldBeDisplayed = _cursor.getColumnIndexOrThrow("descriptionShouldBeDisplayed");
          final int _cursorIndexOfSubdomain = _cursor.getColumnIndexOrThrow("subdomain");
          final int _cursorIndexOfInstructorFirstName = _cursor.getColumnIndexOrThrow("instructorFirstName");
          final int _cursorIndexOfInstructorLastName = _cursor.getColumnIndexOrThrow("instructorLastName");
          final int _cursorIndexOfInstructorRating = _cursor.getColumnIndexOrThrow("instructorRating");
          // Sized to the cursor's row count so the list does not need to grow while rows are
          // added.
          final List<ClassSection> _result = new ArrayList<ClassSection>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ClassSection _item;
            final String _tmpSubjectNumberSection;
            _tmpSubjectNumberSection = _cursor.getString(_cursorIndexOfSubjectNumberSection);
            final String _tmpSubjectForFiltering;
            _tmpSubjectForFiltering = _cursor.getString(_cursorIndexOfSubjectForFiltering);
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
            final boolean _tmpDescriptionShouldBeDisplayed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDescriptionShouldBeDisplayed);
            // Any nonzero integer reads as true, so a stored 1 gives true and 0 gives false.
            _tmpDescriptionShouldBeDisplayed = _tmp != 0;
            final String _tmpSubdomain;
            _tmpSubdomain = _cursor.getString(_cursorIndexOfSubdomain);
            final String _tmpInstructorFirstName;
            _tmpInstructorFirstName = _cursor.getString(_cursorIndexOfInstructorFirstName);
            final String _tmpInstructorLastName;
            _tmpInstructorLastName = _cursor.getString(_cursorIndexOfInstructorLastName);
            final String _tmpInstructorRating;
            _tmpInstructorRating = _cursor.getString(_cursorIndexOfInstructorRating);
            // The argument order must match ClassSection's constructor parameters, since all but
            // one are Strings and a swap would not be caught by the compiler.
            _item = new ClassSection(_tmpSubjectNumberSection,_tmpSubjectForFiltering,_tmpCrn,_tmpTitle,_tmpDays,_tmpStartTime,_tmpEndTime,_tmpDescription,_tmpDescriptionShouldBeDisplayed,_tmpSubdomain,_tmpInstructorFirstName,_tmpInstructorLastName,_tmpInstructorRating);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor in finally frees it even when mapping throws, while the bound query
          // stays reusable for the next recompute.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Runs synchronously on the calling thread with no transaction and no change tracking, unlike
   * searchClasses.
   */
  @Override
  public ClassSection returnSingleClass(String subdomain, String subjectNumberSection) {
    final String _sql = "SELECT * FROM class_sections WHERE subdomain = ? AND subjectNumberSection = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (subdomain == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subdomain);
    }
    _argIndex = 2;
    if (subjectNumberSection == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subjectNumberSection);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSubjectNumberSection = _cursor.getColumnIndexOrThrow("subjectNumberSection");
      final int _cursorIndexOfSubjectForFiltering = _cursor.getColumnIndexOrThrow("subjectForFiltering");
      final int _cursorIndexOfCrn = _cursor.getColumnIndexOrThrow("crn");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfDays = _cursor.getColumnIndexOrThrow("days");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfDescriptionShouldBeDisplayed = _cursor.getColumnIndexOrThrow("descriptionShouldBeDisplayed");
      final int _cursorIndexOfSubdomain = _cursor.getColumnIndexOrThrow("subdomain");
      final int _cursorIndexOfInstructorFirstName = _cursor.getColumnIndexOrThrow("instructorFirstName");
      final int _cursorIndexOfInstructorLastName = _cursor.getColumnIndexOrThrow("instructorLastName");
      final int _cursorIndexOfInstructorRating = _cursor.getColumnIndexOrThrow("instructorRating");
      final ClassSection _result;
      // Only the first row is read; if several rows match, the rest are ignored, and if none match
      // the method returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpSubjectNumberSection;
        _tmpSubjectNumberSection = _cursor.getString(_cursorIndexOfSubjectNumberSection);
        final String _tmpSubjectForFiltering;
        _tmpSubjectForFiltering = _cursor.getString(_cursorIndexOfSubjectForFiltering);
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
        final boolean _tmpDescriptionShouldBeDisplayed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDescriptionShouldBeDisplayed);
        _tmpDescriptionShouldBeDisplayed = _tmp != 0;
        final String _tmpSubdomain;
        _tmpSubdomain = _cursor.getString(_cursorIndexOfSubdomain);
        final String _tmpInstructorFirstName;
        _tmpInstructorFirstName = _cursor.getString(_cursorIndexOfInstructorFirstName);
        final String _tmpInstructorLastName;
        _tmpInstructorLastName = _cursor.getString(_cursorIndexOfInstructorLastName);
        final String _tmpInstructorRating;
        _tmpInstructorRating = _cursor.getString(_cursorIndexOfInstructorRating);
        _result = new ClassSection(_tmpSubjectNumberSection,_tmpSubjectForFiltering,_tmpCrn,_tmpTitle,_tmpDays,_tmpStartTime,_tmpEndTime,_tmpDescription,_tmpDescriptionShouldBeDisplayed,_tmpSubdomain,_tmpInstructorFirstName,_tmpInstructorLastName,_tmpInstructorRating);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor before releasing the query, so the query's bound values are not reused
      // by another caller while the cursor still uses them.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts sections of all subdomains together, not those of a single school.
   */
  @Override
  public int countOfSections() {
    final String _sql = "SELECT COUNT(*) FROM class_sections";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // COUNT(*) yields one row even for an empty table, giving 0; the else branch returns 0 as
      // well if no row comes back.
      if(_cursor.moveToFirst()) {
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

  /**
   * Returns null both when no row matches and when the matching row's description is NULL, so
   * callers cannot tell these two cases apart.
   */
  @Override
  public String getClassDescription(String subdomain, String subjectNumberSection) {
    final String _sql = "SELECT description FROM class_sections WHERE subdomain = ? AND subjectNumberSection = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (subdomain == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subdomain);
    }
    _argIndex = 2;
    if (subjectNumberSection == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subjectNumberSection);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // The query selects only the description column, so index 0 is read directly without a
        // name lookup.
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
