/*
 * Builds the SQLite schema for six tables, checks that schema against an existing file after
 * migrations, and hands out one lazily created DAO per table group. createOpenHelper wraps a
 * RoomOpenHelper delegate in the helper made by the configured factory; the delegate creates,
 * drops and validates tables, and on open stores the connection and starts the invalidation
 * tracker, which watches the same six tables. clearAllTables empties every table in one
 * transaction, then checkpoints and vacuums. All six DAO getters lock on this same instance.
 */
package com.torvalio.torvalio.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.torvalio.torvalio.data.daos.ClassSectionDao;
import com.torvalio.torvalio.data.daos.ClassSectionDao_Impl;
import com.torvalio.torvalio.data.daos.MajorSubjectDao;
import com.torvalio.torvalio.data.daos.MajorSubjectDao_Impl;
import com.torvalio.torvalio.data.daos.NotificationEventDao;
import com.torvalio.torvalio.data.daos.NotificationEventDao_Impl;
import com.torvalio.torvalio.data.daos.SavedClassDao;
import com.torvalio.torvalio.data.daos.SavedClassDao_Impl;
import com.torvalio.torvalio.data.daos.ScheduleDao;
import com.torvalio.torvalio.data.daos.ScheduleDao_Impl;
import com.torvalio.torvalio.data.daos.SchoolDao;
import com.torvalio.torvalio.data.daos.SchoolDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TorvalioDatabase_Impl extends TorvalioDatabase {
  // Each DAO field is volatile so that the unlocked null check in its getter sees a fully built
  // instance once another thread has published it under the lock; each stays null until its getter
  // is first called.
  private volatile SchoolDao _schoolDao;

  private volatile ClassSectionDao _classSectionDao;

  private volatile MajorSubjectDao _majorSubjectDao;

  private volatile SavedClassDao _savedClassDao;

  private volatile ScheduleDao _scheduleDao;

  private volatile NotificationEventDao _notificationEventDao;

  // The callback built here decides what happens on first open: create tables for a new file, run
  // migrations and validateMigration for an older version, or just check identity and open.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(16) gives the schema version; the delegate supplies the schema steps, and the
    // RoomOpenHelper wrapping it calls them from the SQLite create, upgrade and open events.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(16) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs only for a new database file; every table's columns and composite key written here
        // must match what validateMigration rebuilds by hand below, so a change to one needs the
        // same change in the other.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `schools` (`subdomain` TEXT NOT NULL, `displayName` TEXT NOT NULL, `fullName` TEXT NOT NULL, `color` INTEGER NOT NULL, `state` TEXT NOT NULL, `supports_notify` INTEGER NOT NULL, `supports_schedule` INTEGER NOT NULL, PRIMARY KEY(`subdomain`))");
        // Rows are keyed by subjectNumberSection and subdomain together, so the same section
        // string can appear once per subdomain.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `class_sections` (`subjectNumberSection` TEXT NOT NULL, `subjectForFiltering` TEXT NOT NULL, `crn` TEXT NOT NULL, `title` TEXT NOT NULL, `days` TEXT NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `description` TEXT NOT NULL, `descriptionShouldBeDisplayed` INTEGER NOT NULL, `subdomain` TEXT NOT NULL, `instructorFirstName` TEXT NOT NULL, `instructorLastName` TEXT NOT NULL, `instructorRating` TEXT NOT NULL, PRIMARY KEY(`subjectNumberSection`, `subdomain`))");
        // Non-unique index on subjectNumberSection alone; validateMigration expects it under
        // exactly this name.
        _db.execSQL("CREATE  INDEX `index_class_sections_subjectNumberSection` ON `class_sections` (`subjectNumberSection`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `major_subjects` (`subdomain` TEXT NOT NULL, `subjectName` TEXT NOT NULL, PRIMARY KEY(`subdomain`, `subjectName`))");
        // The key adds semester, so a section in one subdomain can be saved once for each
        // semester; status is the only column in this table that allows NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `saved_classes` (`subjectNumberSection` TEXT NOT NULL, `crn` TEXT NOT NULL, `title` TEXT NOT NULL, `days` TEXT NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `description` TEXT NOT NULL, `subdomain` TEXT NOT NULL, `semester` TEXT NOT NULL, `status` TEXT, `isTracked` INTEGER NOT NULL, `buildingAndRoom` TEXT NOT NULL, `instructorFirstName` TEXT NOT NULL, `instructorLastName` TEXT NOT NULL, `instructorRating` TEXT NOT NULL, `maxEnrollment` INTEGER NOT NULL, `attributes` TEXT NOT NULL, `credits` INTEGER NOT NULL, `schedulesSavedTo` TEXT NOT NULL, PRIMARY KEY(`subjectNumberSection`, `subdomain`, `semester`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `schedules` (`scheduleName` TEXT NOT NULL, PRIMARY KEY(`scheduleName`))");
        // notificationID is the third key part, so one section in one subdomain can hold several
        // notification rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notification_events` (`subjectNumberSection` TEXT NOT NULL, `subdomain` TEXT NOT NULL, `notificationID` INTEGER NOT NULL, PRIMARY KEY(`subjectNumberSection`, `subdomain`, `notificationID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The literal stored here must equal the first hash passed to RoomOpenHelper at the end of
        // this method, since that helper compares the stored value with it whenever an existing
        // file opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"3847d48188f99ca3141c364309f1207e\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the six entity tables but leaves room_master_table in place; RoomOpenHelper uses
        // this for destructive migration, with createAllTables run afterwards.
        _db.execSQL("DROP TABLE IF EXISTS `schools`");
        _db.execSQL("DROP TABLE IF EXISTS `class_sections`");
        _db.execSQL("DROP TABLE IF EXISTS `major_subjects`");
        _db.execSQL("DROP TABLE IF EXISTS `saved_classes`");
        _db.execSQL("DROP TABLE IF EXISTS `schedules`");
        _db.execSQL("DROP TABLE IF EXISTS `notification_events`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the callbacks registered on the database builder and is null when none
        // were added; each runs after createAllTables has built the tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection in the shared field that queries use, then sets up change
        // tracking on it, both before any registered onOpen callback runs.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Runs after migrations: rebuilds the expected shape of every table and compares it with
        // what TableInfo.read finds in the file, throwing IllegalStateException at the first table
        // that differs.
        final HashMap<String, TableInfo.Column> _columnsSchools = new HashMap<String, TableInfo.Column>(7);
        // The last Column argument is the column's 1-based position in the primary key, 0 for a
        // column outside it; here subdomain alone keys schools.
        _columnsSchools.put("subdomain", new TableInfo.Column("subdomain", "TEXT", true, 1));
        _columnsSchools.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0));
        _columnsSchools.put("fullName", new TableInfo.Column("fullName", "TEXT", true, 0));
        _columnsSchools.put("color", new TableInfo.Column("color", "INTEGER", true, 0));
        _columnsSchools.put("state", new TableInfo.Column("state", "TEXT", true, 0));
        _columnsSchools.put("supports_notify", new TableInfo.Column("supports_notify", "INTEGER", true, 0));
        _columnsSchools.put("supports_schedule", new TableInfo.Column("supports_schedule", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSchools = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSchools = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSchools = new TableInfo("schools", _columnsSchools, _foreignKeysSchools, _indicesSchools);
        final TableInfo _existingSchools = TableInfo.read(_db, "schools");
        // TableInfo equality covers columns, foreign keys and indices, so a missing or renamed
        // index fails here just as a changed column type or nullability does.
        if (! _infoSchools.equals(_existingSchools)) {
          // The message shows both the expected and the found table info, so the differing column
          // or index can be read from the exception.
          throw new IllegalStateException("Migration didn't properly handle schools(com.torvalio.torvalio.data.dataclasses.School).\n"
                  + " Expected:\n" + _infoSchools + "\n"
                  + " Found:\n" + _existingSchools);
        }
        final HashMap<String, TableInfo.Column> _columnsClassSections = new HashMap<String, TableInfo.Column>(13);
        _columnsClassSections.put("subjectNumberSection", new TableInfo.Column("subjectNumberSection", "TEXT", true, 1));
        _columnsClassSections.put("subjectForFiltering", new TableInfo.Column("subjectForFiltering", "TEXT", true, 0));
        _columnsClassSections.put("crn", new TableInfo.Column("crn", "TEXT", true, 0));
        _columnsClassSections.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsClassSections.put("days", new TableInfo.Column("days", "TEXT", true, 0));
        _columnsClassSections.put("startTime", new TableInfo.Column("startTime", "TEXT", true, 0));
        _columnsClassSections.put("endTime", new TableInfo.Column("endTime", "TEXT", true, 0));
        _columnsClassSections.put("description", new TableInfo.Column("description", "TEXT", true, 0));
        _columnsClassSections.put("descriptionShouldBeDisplayed", new TableInfo.Column("descriptionShouldBeDisplayed", "INTEGER", true, 0));
        // Position 2 makes subdomain the second key part after subjectNumberSection, matching
        // PRIMARY KEY(`subjectNumberSection`, `subdomain`) in createAllTables.
        _columnsClassSections.put("subdomain", new TableInfo.Column("subdomain", "TEXT", true, 2));
        _columnsClassSections.put("instructorFirstName", new TableInfo.Column("instructorFirstName", "TEXT", true, 0));
        _columnsClassSections.put("instructorLastName", new TableInfo.Column("instructorLastName", "TEXT", true, 0));
        _columnsClassSections.put("instructorRating", new TableInfo.Column("instructorRating", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClassSections = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClassSections = new HashSet<TableInfo.Index>(1);
        // The expected index must be non-unique, cover only subjectNumberSection and carry the
        // name used in createAllTables.
        _indicesClassSections.add(new TableInfo.Index("index_class_sections_subjectNumberSection", false, Arrays.asList("subjectNumberSection")));
        final TableInfo _infoClassSections = new TableInfo("class_sections", _columnsClassSections, _foreignKeysClassSections, _indicesClassSections);
        final TableInfo _existingClassSections = TableInfo.read(_db, "class_sections");
        if (! _infoClassSections.equals(_existingClassSections)) {
          throw new IllegalStateException("Migration didn't properly handle class_sections(com.torvalio.torvalio.data.dataclasses.ClassSection).\n"
                  + " Expected:\n" + _infoClassSections + "\n"
                  + " Found:\n" + _existingClassSections);
        }
        final HashMap<String, TableInfo.Column> _columnsMajorSubjects = new HashMap<String, TableInfo.Column>(2);
        _columnsMajorSubjects.put("subdomain", new TableInfo.Column("subdomain", "TEXT", true, 1));
        // Both columns form the key, subdomain first, so each subject name is stored once per
        // subdomain.
        _columnsMajorSubjects.put("subjectName", new TableInfo.Column("subjectName", "TEXT", true, 2));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMajorSubjects = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMajorSubjects = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMajorSubjects = new TableInfo("major_subjects", _columnsMajorSubjects, _foreignKeysMajorSubjects, _indicesMajorSubjects);
        final TableInfo _existingMajorSubjects = TableInfo.read(_db, "major_subjects");
        if (! _infoMajorSubjects.equals(_existingMajorSubjects)) {
          throw new IllegalStateException("Migration didn't properly handle major_subjects(com.torvalio.torvalio.data.dataclasses.MajorSubject).\n"
                  + " Expected:\n" + _infoMajorSubjects + "\n"
                  + " Found:\n" + _existingMajorSubjects);
        }
        final HashMap<String, TableInfo.Column> _columnsSavedClasses = new HashMap<String, TableInfo.Column>(19);
        _columnsSavedClasses.put("subjectNumberSection", new TableInfo.Column("subjectNumberSection", "TEXT", true, 1));
        _columnsSavedClasses.put("crn", new TableInfo.Column("crn", "TEXT", true, 0));
        _columnsSavedClasses.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsSavedClasses.put("days", new TableInfo.Column("days", "TEXT", true, 0));
        _columnsSavedClasses.put("startTime", new TableInfo.Column("startTime", "TEXT", true, 0));
        _columnsSavedClasses.put("endTime", new TableInfo.Column("endTime", "TEXT", true, 0));
        _columnsSavedClasses.put("description", new TableInfo.Column("description", "TEXT", true, 0));
        _columnsSavedClasses.put("subdomain", new TableInfo.Column("subdomain", "TEXT", true, 2));
        // Position 3 puts semester last in the three-part key of saved_classes.
        _columnsSavedClasses.put("semester", new TableInfo.Column("semester", "TEXT", true, 3));
        // notNull is false only for status, matching the TEXT column that createAllTables declares
        // without NOT NULL.
        _columnsSavedClasses.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsSavedClasses.put("isTracked", new TableInfo.Column("isTracked", "INTEGER", true, 0));
        _columnsSavedClasses.put("buildingAndRoom", new TableInfo.Column("buildingAndRoom", "TEXT", true, 0));
        _columnsSavedClasses.put("instructorFirstName", new TableInfo.Column("instructorFirstName", "TEXT", true, 0));
        _columnsSavedClasses.put("instructorLastName", new TableInfo.Column("instructorLastName", "TEXT", true, 0));
        _columnsSavedClasses.put("instructorRating", new TableInfo.Column("instructorRating", "TEXT", true, 0));
        _columnsSavedClasses.put("maxEnrollment", new TableInfo.Column("maxEnrollment", "INTEGER", true, 0));
        _columnsSavedClasses.put("attributes", new TableInfo.Column("attributes", "TEXT", true, 0));
        _columnsSavedClasses.put("credits", new TableInfo.Column("credits", "INTEGER", true, 0));
        _columnsSavedClasses.put("schedulesSavedTo", new TableInfo.Column("schedulesSavedTo", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSavedClasses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSavedClasses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSavedClasses = new TableInfo("saved_classes", _columnsSavedClasses, _foreignKeysSavedClasses, _indicesSavedClasses);
        final TableInfo _existingSavedClasses = TableInfo.read(_db, "saved_classes");
        if (! _infoSavedClasses.equals(_existingSavedClasses)) {
          throw new IllegalStateException("Migration didn't properly handle saved_classes(com.torvalio.torvalio.data.dataclasses.SavedClass).\n"
                  + " Expected:\n" + _infoSavedClasses + "\n"
                  + " Found:\n" + _existingSavedClasses);
        }
        final HashMap<String, TableInfo.Column> _columnsSchedules = new HashMap<String, TableInfo.Column>(1);
        // scheduleName alone is the key, so two schedules cannot share a name.
        _columnsSchedules.put("scheduleName", new TableInfo.Column("scheduleName", "TEXT", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSchedules = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSchedules = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSchedules = new TableInfo("schedules", _columnsSchedules, _foreignKeysSchedules, _indicesSchedules);
        final TableInfo _existingSchedules = TableInfo.read(_db, "schedules");
        if (! _infoSchedules.equals(_existingSchedules)) {
          throw new IllegalStateException("Migration didn't properly handle schedules(com.torvalio.torvalio.data.dataclasses.Schedule).\n"
                  + " Expected:\n" + _infoSchedules + "\n"
                  + " Found:\n" + _existingSchedules);
        }
        final HashMap<String, TableInfo.Column> _columnsNotificationEvents = new HashMap<String, TableInfo.Column>(3);
        _columnsNotificationEvents.put("subjectNumberSection", new TableInfo.Column("subjectNumberSection", "TEXT", true, 1));
        _columnsNotificationEvents.put("subdomain", new TableInfo.Column("subdomain", "TEXT", true, 2));
        // notificationID sits third in the key, after subjectNumberSection and subdomain, as in
        // the CREATE statement.
        _columnsNotificationEvents.put("notificationID", new TableInfo.Column("notificationID", "INTEGER", true, 3));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationEvents = new TableInfo("notification_events", _columnsNotificationEvents, _foreignKeysNotificationEvents, _indicesNotificationEvents);
        final TableInfo _existingNotificationEvents = TableInfo.read(_db, "notification_events");
        if (! _infoNotificationEvents.equals(_existingNotificationEvents)) {
          throw new IllegalStateException("Migration didn't properly handle notification_events(com.torvalio.torvalio.data.dataclasses.NotificationEvent).\n"
                  + " Expected:\n" + _infoNotificationEvents + "\n"
                  + " Found:\n" + _existingNotificationEvents);
        }
      }
    }, "3847d48188f99ca3141c364309f1207e", "58ca49e2fac5e3fab98d3355d4392d91");
    // Only the database name from the builder and the callback above are set here; the factory
    // taken from the configuration then makes the actual helper, so the SQLite implementation is
    // chosen by the builder.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Lists every entity table so that writes to any of them reach observers; a table missing from
    // this list would have its changes go unreported.
    return new InvalidationTracker(this, "schools", "class_sections", "major_subjects", "saved_classes", "schedules", "notification_events");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, since the deletes
    // and VACUUM below can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes share one transaction, so if any statement throws,
      // setTransactionSuccessful is never reached and every table keeps its rows.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `schools`");
      _db.execSQL("DELETE FROM `class_sections`");
      _db.execSQL("DELETE FROM `major_subjects`");
      _db.execSQL("DELETE FROM `saved_classes`");
      _db.execSQL("DELETE FROM `schedules`");
      _db.execSQL("DELETE FROM `notification_events`");
      super.setTransactionSuccessful();
    } finally {
      // The finally ends the transaction even after an exception, and the cleanup steps below run
      // in both cases.
      super.endTransaction();
      // A full WAL checkpoint writes the emptied state back into the main database file; the
      // returned cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so when clearAllTables was called within an
      // outer transaction that is still open after endTransaction, the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SchoolDao schoolDao() {
    // Double-checked locking: the fast path returns the cached DAO without locking, and on first
    // use the null check repeats under this instance's lock so two racing threads still build only
    // one SchoolDao_Impl.
    if (_schoolDao != null) {
      return _schoolDao;
    } else {
      synchronized(this) {
        // Another thread may have created the DAO while this one waited for the lock, so null is
        // checked again before creating one.
        if(_schoolDao == null) {
          _schoolDao = new SchoolDao_Impl(this);
        }
        return _schoolDao;
      }
    }
  }

  @Override
  public ClassSectionDao classSectionDao() {
    // Same pattern as schoolDao; because every getter locks on this one instance, first calls to
    // different DAOs also wait on one another.
    if (_classSectionDao != null) {
      return _classSectionDao;
    } else {
      synchronized(this) {
        if(_classSectionDao == null) {
          _classSectionDao = new ClassSectionDao_Impl(this);
        }
        return _classSectionDao;
      }
    }
  }

  @Override
  public MajorSubjectDao majorSubjectDao() {
    // Same lazy, locked creation; the DAO receives this database and is reused for every later
    // call.
    if (_majorSubjectDao != null) {
      return _majorSubjectDao;
    } else {
      synchronized(this) {
        if(_majorSubjectDao == null) {
          _majorSubjectDao = new MajorSubjectDao_Impl(this);
        }
        return _majorSubjectDao;
      }
    }
  }

  @Override
  public SavedClassDao savedClassDao() {
    // Same lazy, locked creation as the other getters, reusing one SavedClassDao_Impl per database
    // instance.
    if (_savedClassDao != null) {
      return _savedClassDao;
    } else {
      synchronized(this) {
        if(_savedClassDao == null) {
          _savedClassDao = new SavedClassDao_Impl(this);
        }
        return _savedClassDao;
      }
    }
  }

  @Override
  public ScheduleDao scheduleDao() {
    // Same lazy, locked creation; the fast path does no locking once the DAO exists.
    if (_scheduleDao != null) {
      return _scheduleDao;
    } else {
      synchronized(this) {
        if(_scheduleDao == null) {
          _scheduleDao = new ScheduleDao_Impl(this);
        }
        return _scheduleDao;
      }
    }
  }

  @Override
  public NotificationEventDao notificationEventDao() {
    // Same lazy, locked creation as the other getters, building NotificationEventDao_Impl on the
    // first call only.
    if (_notificationEventDao != null) {
      return _notificationEventDao;
    } else {
      synchronized(this) {
        if(_notificationEventDao == null) {
          _notificationEventDao = new NotificationEventDao_Impl(this);
        }
        return _notificationEventDao;
      }
    }
  }
}
