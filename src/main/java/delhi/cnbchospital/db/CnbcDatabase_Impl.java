/*
 * Backs the Room database with three tables, patients, notifications and state, each keyed by an
 * autoincrementing integer id. createOpenHelper builds the SQLite helper, whose callback creates
 * or drops the tables and starts change tracking on open. createInvalidationTracker names the
 * tables whose writes are reported to observers. Each DAO getter builds its implementation on the
 * first call and returns that same instance afterwards.
 */
package delhi.cnbchospital.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

/**
 * Room's implementation of CnbcDatabase, found by name by Room.databaseBuilder: creates the
 * patients, notifications and state tables that the DAO implementations read and write, and hands
 * out one instance of each DAO.
 */
public final class CnbcDatabase_Impl extends CnbcDatabase {
  /**
   * Each DAO field is written once, under the lock in its getter; volatile makes the written
   * instance visible to threads that read it without the lock.
   */
  private volatile DatabaseDao _databaseDao;

  private volatile NotificationDao _notificationDao;

  private volatile StateDao _stateDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 3 and the identity string passed at the end of this call are what
    // RoomOpenHelper checks against the values saved in an existing database file when it opens
    // it.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes this a no-op for tables already present. Besides the key, isBook is
        // the only NOT NULL column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `patients` (`idPatient` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT, `isBook` INTEGER NOT NULL, `title` TEXT, `first_name` TEXT, `last_name` TEXT, `sex` TEXT, `height` TEXT, `weight` TEXT, `head_length` TEXT, `dob` TEXT, `age` TEXT, `blood_group` TEXT, `religion` TEXT, `nationality` TEXT, `relation` TEXT, `name_relation` TEXT, `department` TEXT, `idDoctor` TEXT, `doctorName` TEXT, `address` TEXT, `state` TEXT, `city` TEXT, `town` TEXT, `district` TEXT, `pincode` TEXT, `country` TEXT, `father_contact` TEXT, `mother_contact` TEXT, `email` TEXT, `contact_person` TEXT, `phone` TEXT, `company_name` TEXT, `passport_no` TEXT, `issue_at` TEXT, `issue_on` TEXT, `expiry` TEXT, `bookDate` TEXT, `uHid` TEXT, `aadharNo` TEXT, `aadharOf` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`idNotifications` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `msg` TEXT, `category` TEXT, `time` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `state` (`idState` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `state_name` TEXT, `city` TEXT, `district_name` TEXT)");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `patients`");
        _db.execSQL("DROP TABLE IF EXISTS `notifications`");
        _db.execSQL("DROP TABLE IF EXISTS `state`");
      }

      // Nothing is seeded, so a fresh state table stays empty until Registration fills it from the
      // server.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is kept for the base class, and the tracker is started on it so later
        // writes to the three tables reach observers.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }
    }, "cnbc_gt_patient_v3");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), "patients", "notifications", "state");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed when the database was
    // built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction. If any of them throws, endTransaction runs
      // without the success mark and none of the deletes is kept.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `patients`");
      _db.execSQL("DELETE FROM `notifications`");
      _db.execSQL("DELETE FROM `state`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public DatabaseDao databaseDao() {
    // Checked again inside the lock, so two threads racing here still create only one DAO.
    if (_databaseDao == null) {
      synchronized (this) {
        if (_databaseDao == null) {
          _databaseDao = new DatabaseDao_Impl(this);
        }
      }
    }
    return _databaseDao;
  }

  @Override
  public NotificationDao notificationDao() {
    if (_notificationDao == null) {
      synchronized (this) {
        if (_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
      }
    }
    return _notificationDao;
  }

  @Override
  public StateDao stateDao() {
    if (_stateDao == null) {
      synchronized (this) {
        if (_stateDao == null) {
          _stateDao = new StateDao_Impl(this);
        }
      }
    }
    return _stateDao;
  }
}
