/*
 * Writes state and patient rows and reads the state list back, over a SQLite database reached
 * through Room. The constructor builds two insertion adapters over the given RoomDatabase, one for
 * the state table and one for the patients table, and each insert method runs its adapter inside a
 * transaction of its own. Both inserts use OR IGNORE, so when a row with that non-zero id already
 * exists, the new row is dropped and the stored row is kept. getAllStates returns LiveData over
 * the state table, rebuilt from a fresh cursor each time that table changes.
 */
package delhi.cnbchospital.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class StateDao_Impl implements StateDao {
  private final RoomDatabase db;

  /**
   * Binds StateModel fields to the four state columns: getState fills state_name and getDistrict
   * fills district_name.
   */
  private final EntityInsertionAdapter<StateModel> __insertionAdapterOfStateModel;

  /**
   * Binds all 41 patient columns. The column list, the placeholder count in createQuery and the
   * bind indexes must stay in step, so a column added in one place has to be added in all three.
   */
  private final EntityInsertionAdapter<PatientModel> __insertionAdapterOfPatientModel;

  public StateDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfStateModel = new EntityInsertionAdapter<StateModel>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE keeps the stored row when the key conflicts, whereas the notifications insert
        // replaces it; nullif(?, 0) gives an id of 0 a new key.
        return "INSERT OR IGNORE INTO `state` (`idState`,`state_name`,`city`,`district_name`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StateModel value) {
        stmt.bindLong(1, value.getIdState());
        // Each nullable state field is bound as NULL when absent, because bindString does not
        // accept null.
        if (value.getState() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getState());
        }
        if (value.getCity() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCity());
        }
        if (value.getDistrict() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDistrict());
        }
      }
    };
    this.__insertionAdapterOfPatientModel = new EntityInsertionAdapter<PatientModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `patients` (`idPatient`,`category`,`isBook`,`title`,`first_name`,`last_name`,`sex`,`height`,`weight`,`head_length`,`dob`,`age`,`blood_group`,`religion`,`nationality`,`relation`,`name_relation`,`department`,`idDoctor`,`doctorName`,`address`,`state`,`city`,`town`,`district`,`pincode`,`country`,`father_contact`,`mother_contact`,`email`,`contact_person`,`phone`,`company_name`,`passport_no`,`issue_at`,`issue_on`,`expiry`,`bookDate`,`uHid`,`aadharNo`,`aadharOf`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PatientModel value) {
        // Index 1 is the patient id, and indexes 2 to 41 follow the column list in order.
        stmt.bindLong(1, value.getIdPatient());
        if (value.getCategory() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategory());
        }
        final int _tmp;
        // SQLite has no boolean type, so isBook is stored as 1 for true and 0 for false, and any
        // reader must map it back the same way.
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
        // Height, weight and head size are bound as text, so any value is written in the form the
        // caller gave it.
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
        // getHeadCircle fills the head_length column.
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
        // Age is bound as its own text next to dob; nothing here derives one from the other.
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
        // This is the last bind, at index 41, and it matches the last placeholder; any placeholder
        // left unbound would be written as NULL.
        if (value.getAadharOf() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getAadharOf());
        }
      }
    };
  }

  @Override
  public void insert(StateModel model) {
    // The method asserts that no suspending transaction is open and then begins its own;
    // endTransaction in finally rolls back if insert throws. A row ignored for a duplicate id
    // throws nothing, so its transaction still counts as successful.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfStateModel.insert(model);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(PatientModel model) {
    // Patient inserts follow the same pattern, and the caller gets no sign of whether the row was
    // stored or ignored.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfPatientModel.insert(model);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public LiveData<List<StateModel>> getAllStates() {
    // Sorted by state name, which is kept in the state_name column.
    final String _sql = "SELECT * from state ORDER BY state_name ASC";
    // The query takes no parameters; its query object is kept for the LiveData's lifetime and
    // reused on each rerun.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only the state table is observed, so patient inserts made through this class do not trigger
    // a reload.
    return db.getInvalidationTracker().createLiveData(new String[]{"state"}, false, new Callable<List<StateModel>>() {
      @Override
      protected void finalize() {
        // The shared query object is released only once the callable that reruns it is finalized.
        _statement.release();
      }

      @Override
      public List<StateModel> call() throws Exception {
        // Each run opens a new cursor and closes it in finally, even if a lookup throws.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // The read side uses the same name mapping: state_name feeds setState and district_name
          // feeds setDistrict.
          final int _cursorIndexOfIdState = CursorUtil.getColumnIndexOrThrow(_cursor, "idState");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state_name");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district_name");
          // The list is presized to the row count, so an empty state table yields an empty list,
          // never null.
          final List<StateModel> _result = new ArrayList<StateModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StateModel _item;
            _item = new StateModel();
            final int _tmpIdState;
            // Rows are added in cursor order, so the list keeps the ascending state_name order;
            // rows with a NULL state_name come first, because SQLite sorts NULL lowest.
            _tmpIdState = _cursor.getInt(_cursorIndexOfIdState);
            _item.setIdState(_tmpIdState);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            _item.setState(_tmpState);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            _item.setCity(_tmpCity);
            final String _tmpDistrict;
            _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
            _item.setDistrict(_tmpDistrict);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
