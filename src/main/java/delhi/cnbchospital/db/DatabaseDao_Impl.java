/*
 * Writes and reads patient records in the SQLite table `patients` through Room, with every column
 * except `idPatient` and `isBook` handled as text. Insert and update each run inside their own
 * transaction on the shared RoomDatabase, and each uses one of two statement adapters built once
 * in the constructor. Both adapters bind the same 41 PatientModel fields to numbered placeholders
 * in one fixed column order. getAllPatients returns LiveData that runs a SELECT, turns each cursor
 * row back into a PatientModel, and runs again when Room reports that `patients` changed. The bind
 * order must match the column list in each SQL string, and the read side must cover the same
 * columns, or fields land in the wrong column or are lost on a round trip.
 */
package delhi.cnbchospital.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DatabaseDao_Impl implements DatabaseDao {
  /**
   * The database that every method here works through: its transaction calls wrap the writes, and
   * its invalidation tracker drives the LiveData from getAllPatients.
   */
  private final RoomDatabase __db;

  /**
   * Runs the INSERT OR IGNORE built below. It is created once per DAO and reused for every insert
   * call.
   */
  private final EntityInsertionAdapter<PatientModel> __insertionAdapterOfPatientModel;

  /**
   * Runs the UPDATE OR ABORT built below. Rows are matched by `idPatient`.
   */
  private final EntityDeletionOrUpdateAdapter<PatientModel> __updateAdapterOfPatientModel;

  public DatabaseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter pairs the SQL text from createQuery with bind, which copies one
    // PatientModel into the statement's 41 placeholders before each execution.
    this.__insertionAdapterOfPatientModel = new EntityInsertionAdapter<PatientModel>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means a row that breaks a table constraint is skipped with no exception, so
        // the caller cannot tell that nothing was written. nullif(?, 0) turns an id of 0 into SQL
        // NULL. With an id of 0 the column gets NULL, which lets SQLite choose the value if
        // `idPatient` is an integer primary key. With an id of 17, the value 17 is stored as
        // given.
        return "INSERT OR IGNORE INTO `patients` (`idPatient`,`category`,`isBook`,`title`,`first_name`,`last_name`,`sex`,`height`,`weight`,`head_length`,`dob`,`age`,`blood_group`,`religion`,`nationality`,`relation`,`name_relation`,`department`,`idDoctor`,`doctorName`,`address`,`state`,`city`,`town`,`district`,`pincode`,`country`,`father_contact`,`mother_contact`,`email`,`contact_person`,`phone`,`company_name`,`passport_no`,`issue_at`,`issue_on`,`expiry`,`bookDate`,`uHid`,`aadharNo`,`aadharOf`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PatientModel value) {
        // Placeholder 1 feeds the nullif above, so the value 0 here carries meaning and is not a
        // real id.
        stmt.bindLong(1, value.getIdPatient());
        // bindString does not accept null, so each nullable text field is checked first and bound
        // as SQL NULL instead. The same pattern repeats for every text column through placeholder
        // 41.
        if (value.getCategory() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategory());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
        // getAllPatients reads any nonzero value back as true.
        _tmp = value.isBook() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastName());
        }
        if (value.getSex() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSex());
        }
        if (value.getHeight() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHeight());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWeight());
        }
        // The head-circle field goes to the column `head_length`. The read side uses the same
        // pairing, so a rename must change both places.
        if (value.getHeadCircle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHeadCircle());
        }
        if (value.getDob() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDob());
        }
        if (value.getAge() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAge());
        }
        if (value.getBloodGroup() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBloodGroup());
        }
        if (value.getReligion() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getReligion());
        }
        if (value.getNationality() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getNationality());
        }
        if (value.getRelation() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getRelation());
        }
        // The relation-name field maps to the column `name_relation`, not to a column named after
        // the getter.
        if (value.getRelationName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getRelationName());
        }
        if (value.getDepartment() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDepartment());
        }
        if (value.getIdDoctor() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getIdDoctor());
        }
        if (value.getDoctorName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDoctorName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getAddress());
        }
        if (value.getState() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getState());
        }
        if (value.getCity() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCity());
        }
        if (value.getTown() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getTown());
        }
        if (value.getDistrict() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getDistrict());
        }
        if (value.getPincode() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPincode());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getCountry());
        }
        // The father and mother contacts go to the columns `father_contact` and `mother_contact`,
        // which are named in the reverse order of the getters.
        if (value.getContactFather() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getContactFather());
        }
        if (value.getContactMother() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getContactMother());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getEmail());
        }
        if (value.getContact_person() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getContact_person());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getPhone());
        }
        if (value.getCompanyName() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getCompanyName());
        }
        if (value.getPassport_no() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getPassport_no());
        }
        if (value.getIssueAt() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getIssueAt());
        }
        if (value.getIssueOn() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getIssueOn());
        }
        if (value.getExpiry() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getExpiry());
        }
        if (value.getBookDate() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getBookDate());
        }
        if (value.getUHid() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getUHid());
        }
        if (value.getAadharNo() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getAadharNo());
        }
        // Placeholder 41 is the last one, and the count matches the 41 columns and 41 question
        // marks in createQuery. Adding a column means updating the SQL string, this method, the
        // update adapter and the cursor mapping together.
        if (value.getAadharOf() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getAadharOf());
        }
      }
    };
    // The update adapter binds the same 41 values plus one more, which is the key for the WHERE
    // clause.
    this.__updateAdapterOfPatientModel = new EntityDeletionOrUpdateAdapter<PatientModel>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation undo this statement and throw. Because update()
        // holds a transaction, that exception skips setTransactionSuccessful, and endTransaction
        // rolls back. The SET list writes `idPatient` back to the same value that the WHERE clause
        // matches, so the key stays the same. If no row has that id, nothing changes and no error
        // is raised.
        return "UPDATE OR ABORT `patients` SET `idPatient` = ?,`category` = ?,`isBook` = ?,`title` = ?,`first_name` = ?,`last_name` = ?,`sex` = ?,`height` = ?,`weight` = ?,`head_length` = ?,`dob` = ?,`age` = ?,`blood_group` = ?,`religion` = ?,`nationality` = ?,`relation` = ?,`name_relation` = ?,`department` = ?,`idDoctor` = ?,`doctorName` = ?,`address` = ?,`state` = ?,`city` = ?,`town` = ?,`district` = ?,`pincode` = ?,`country` = ?,`father_contact` = ?,`mother_contact` = ?,`email` = ?,`contact_person` = ?,`phone` = ?,`company_name` = ?,`passport_no` = ?,`issue_at` = ?,`issue_on` = ?,`expiry` = ?,`bookDate` = ?,`uHid` = ?,`aadharNo` = ?,`aadharOf` = ? WHERE `idPatient` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PatientModel value) {
        // There is no nullif here, so an id of 0 is bound as 0. The update can then only hit a row
        // stored with id 0, not one whose id SQLite chose.
        stmt.bindLong(1, value.getIdPatient());
        if (value.getCategory() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategory());
        }
        final int _tmp;
        _tmp = value.isBook() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastName());
        }
        if (value.getSex() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSex());
        }
        if (value.getHeight() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHeight());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWeight());
        }
        if (value.getHeadCircle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHeadCircle());
        }
        if (value.getDob() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDob());
        }
        if (value.getAge() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAge());
        }
        if (value.getBloodGroup() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBloodGroup());
        }
        if (value.getReligion() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getReligion());
        }
        if (value.getNationality() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getNationality());
        }
        if (value.getRelation() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getRelation());
        }
        if (value.getRelationName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getRelationName());
        }
        if (value.getDepartment() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDepartment());
        }
        if (value.getIdDoctor() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getIdDoctor());
        }
        if (value.getDoctorName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDoctorName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getAddress());
        }
        if (value.getState() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getState());
        }
        if (value.getCity() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCity());
        }
        if (value.getTown() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getTown());
        }
        if (value.getDistrict() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getDistrict());
        }
        if (value.getPincode() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPincode());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getCountry());
        }
        if (value.getContactFather() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getContactFather());
        }
        if (value.getContactMother() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getContactMother());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getEmail());
        }
        if (value.getContact_person() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getContact_person());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getPhone());
        }
        if (value.getCompanyName() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getCompanyName());
        }
        if (value.getPassport_no() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getPassport_no());
        }
        if (value.getIssueAt() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getIssueAt());
        }
        if (value.getIssueOn() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getIssueOn());
        }
        if (value.getExpiry() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getExpiry());
        }
        if (value.getBookDate() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getBookDate());
        }
        if (value.getUHid() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getUHid());
        }
        if (value.getAadharNo() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getAadharNo());
        }
        if (value.getAadharOf() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getAadharOf());
        }
        // Placeholder 42 is the WHERE key. It is bound from the same getter as placeholder 1, so
        // the row is found and rewritten under its own id.
        stmt.bindLong(42, value.getIdPatient());
      }
    };
  }

  /**
   * Inserts one patient in its own transaction, so a failed bind or execute leaves the table
   * unchanged.
   */
  @Override
  public void insert(PatientModel patientModel) {
    // This is Room's guard against calling a blocking DAO method from inside a suspending
    // transaction. beginTransaction also refuses the main thread unless the database was built to
    // allow main-thread queries.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPatientModel.insert(patientModel);
      // This line is reached only if the insert did not throw. endTransaction in the finally block
      // then commits. Without this line it rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the stored row whose `idPatient` equals the model's id with all 41 fields from the
   * model. A null field in the model writes NULL over the stored value.
   */
  @Override
  public void update(PatientModel patientModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, but the value is dropped here. A caller cannot
      // tell an update of a missing id (0 rows) from a successful one (1 row).
      __updateAdapterOfPatientModel.handle(patientModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns an observable list of all patients. The query does not run here; it runs on Room's
   * background executor once the LiveData becomes active.
   */
  @Override
  public LiveData<List<PatientModel>> getAllPatients() {
    // Rows come back sorted by id, smallest first. Observers get the list in this order each time
    // it is refreshed.
    final String _sql = "SELECT * from patients ORDER BY idPatient ASC";
    // 0 is the number of bound arguments, since the SQL has no placeholders. The query object is
    // taken from Room's pool and given back in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The array lists the tables to watch. A write to `patients` through Room marks the LiveData
    // invalid and runs call() again. The false flag means the SELECT is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"patients"}, false, new Callable<List<PatientModel>>() {
      @Override
      public List<PatientModel> call() throws Exception {
        // The false argument tells DBUtil not to copy the cursor into memory first, and null means
        // the query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name because SELECT * returns them in table order, not bind
          // order. A missing column throws here, before any row is read.
          final int _cursorIndexOfIdPatient = CursorUtil.getColumnIndexOrThrow(_cursor, "idPatient");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfIsBook = CursorUtil.getColumnIndexOrThrow(_cursor, "isBook");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfHeadCircle = CursorUtil.getColumnIndexOrThrow(_cursor, "head_length");
          final int _cursorIndexOfDob = CursorUtil.getColumnIndexOrThrow(_cursor, "dob");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfBloodGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "blood_group");
          final int _cursorIndexOfReligion = CursorUtil.getColumnIndexOrThrow(_cursor, "religion");
          final int _cursorIndexOfNationality = CursorUtil.getColumnIndexOrThrow(_cursor, "nationality");
          final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
          final int _cursorIndexOfRelationName = CursorUtil.getColumnIndexOrThrow(_cursor, "name_relation");
          final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
          final int _cursorIndexOfIdDoctor = CursorUtil.getColumnIndexOrThrow(_cursor, "idDoctor");
          final int _cursorIndexOfDoctorName = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorName");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "town");
          final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
          final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "pincode");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfContactFather = CursorUtil.getColumnIndexOrThrow(_cursor, "father_contact");
          final int _cursorIndexOfContactMother = CursorUtil.getColumnIndexOrThrow(_cursor, "mother_contact");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfContactPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_person");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
          final int _cursorIndexOfPassportNo = CursorUtil.getColumnIndexOrThrow(_cursor, "passport_no");
          final int _cursorIndexOfIssueAt = CursorUtil.getColumnIndexOrThrow(_cursor, "issue_at");
          final int _cursorIndexOfIssueOn = CursorUtil.getColumnIndexOrThrow(_cursor, "issue_on");
          final int _cursorIndexOfExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry");
          final int _cursorIndexOfBookDate = CursorUtil.getColumnIndexOrThrow(_cursor, "bookDate");
          final int _cursorIndexOfUHId = CursorUtil.getColumnIndexOrThrow(_cursor, "uHid");
          final int _cursorIndexOfAadharNo = CursorUtil.getColumnIndexOrThrow(_cursor, "aadharNo");
          final int _cursorIndexOfAadharOf = CursorUtil.getColumnIndexOrThrow(_cursor, "aadharOf");
          // The cursor's row count is used as the starting capacity. An empty table gives an empty
          // list, not null.
          final List<PatientModel> _result = new ArrayList<PatientModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PatientModel _item;
            _item = new PatientModel();
            // The id is read as an int. The insert and update paths bind it as a long, so values
            // outside int range would not survive a round trip.
            _item.setIdPatient(_cursor.getInt(_cursorIndexOfIdPatient));
            _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
            final int _tmp;
            // Any nonzero value counts as true. For example, a stored 1 gives true and a stored 0
            // gives false, which mirrors the 1 or 0 written by bind.
            _tmp = _cursor.getInt(_cursorIndexOfIsBook);
            _item.setBook(_tmp != 0);
            // getString returns null for a SQL NULL, so fields that were bound as NULL come back
            // as null.
            _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
            _item.setFirstName(_cursor.getString(_cursorIndexOfFirstName));
            _item.setLastName(_cursor.getString(_cursorIndexOfLastName));
            _item.setSex(_cursor.getString(_cursorIndexOfSex));
            _item.setHeight(_cursor.getString(_cursorIndexOfHeight));
            _item.setWeight(_cursor.getString(_cursorIndexOfWeight));
            // `head_length` is read into the head-circle field, matching the pairing used in bind.
            _item.setHeadCircle(_cursor.getString(_cursorIndexOfHeadCircle));
            _item.setDob(_cursor.getString(_cursorIndexOfDob));
            _item.setAge(_cursor.getString(_cursorIndexOfAge));
            _item.setBloodGroup(_cursor.getString(_cursorIndexOfBloodGroup));
            _item.setReligion(_cursor.getString(_cursorIndexOfReligion));
            _item.setNationality(_cursor.getString(_cursorIndexOfNationality));
            _item.setRelation(_cursor.getString(_cursorIndexOfRelation));
            _item.setRelationName(_cursor.getString(_cursorIndexOfRelationName));
            _item.setDepartment(_cursor.getString(_cursorIndexOfDepartment));
            _item.setIdDoctor(_cursor.getString(_cursorIndexOfIdDoctor));
            _item.setDoctorName(_cursor.getString(_cursorIndexOfDoctorName));
            _item.setAddress(_cursor.getString(_cursorIndexOfAddress));
            _item.setState(_cursor.getString(_cursorIndexOfState));
            _item.setCity(_cursor.getString(_cursorIndexOfCity));
            _item.setTown(_cursor.getString(_cursorIndexOfTown));
            _item.setDistrict(_cursor.getString(_cursorIndexOfDistrict));
            _item.setPincode(_cursor.getString(_cursorIndexOfPincode));
            _item.setCountry(_cursor.getString(_cursorIndexOfCountry));
            _item.setContactFather(_cursor.getString(_cursorIndexOfContactFather));
            _item.setContactMother(_cursor.getString(_cursorIndexOfContactMother));
            _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
            _item.setContact_person(_cursor.getString(_cursorIndexOfContactPerson));
            _item.setPhone(_cursor.getString(_cursorIndexOfPhone));
            _item.setCompanyName(_cursor.getString(_cursorIndexOfCompanyName));
            _item.setPassport_no(_cursor.getString(_cursorIndexOfPassportNo));
            _item.setIssueAt(_cursor.getString(_cursorIndexOfIssueAt));
            _item.setIssueOn(_cursor.getString(_cursorIndexOfIssueOn));
            _item.setExpiry(_cursor.getString(_cursorIndexOfExpiry));
            _item.setBookDate(_cursor.getString(_cursorIndexOfBookDate));
            _item.setUHid(_cursor.getString(_cursorIndexOfUHId));
            _item.setAadharNo(_cursor.getString(_cursorIndexOfAadharNo));
            _item.setAadharOf(_cursor.getString(_cursorIndexOfAadharOf));
            _result.add(_item);
          }
          // A new list is built on every run, so each refresh hands observers a separate list
          // object.
          return _result;
        } finally {
          // The cursor is closed in finally so it is released even when a column lookup or a
          // setter throws.
          _cursor.close();
        }
      }

      // The pooled query is kept for as long as this Callable lives, because every refresh reuses
      // it. It is released to Room's pool only when the Callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
