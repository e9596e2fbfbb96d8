/*
 * Stores and reads notification rows in the notifications table of a SQLite database reached
 * through Room. The constructor builds one insertion adapter and two reusable delete statements
 * over the given RoomDatabase. The insert and the two deletes each run their write in a
 * transaction of their own. Both reads copy every cursor row into a new NotificationModel: the
 * no-argument read returns LiveData that reruns its query whenever the table changes, and the
 * two-argument read runs once on the calling thread. The model's creation time goes in and comes
 * out through the time column.
 */
package delhi.cnbchospital.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class NotificationDao_Impl implements NotificationDao {
  private final RoomDatabase db;

  /**
   * Maps one NotificationModel onto the five placeholders of the insert statement, so the bind
   * order must follow the column list in createQuery.
   */
  private final EntityInsertionAdapter<NotificationModel> __insertionAdapterOfNotificationModel;

  /**
   * The shared statements are compiled once and lent out by acquire; each caller hands its
   * statement back with release so that a later call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNotification;

  public NotificationDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfNotificationModel = new EntityInsertionAdapter<NotificationModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new key to an unsaved
        // model. OR REPLACE means a row with a repeated non-zero id takes the place of the old one.
        return "INSERT OR REPLACE INTO `notifications` (`idNotifications`,`title`,`msg`,`category`,`time`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationModel value) {
        stmt.bindLong(1, value.getIdNotifications());
        // Each nullable string is bound as SQL NULL when absent, because bindString does not
        // accept null.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getMsg() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMsg());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategory());
        }
        // getCreationtime fills the time column, which both reads sort on and the two-argument
        // read filters on.
        if (value.getCreationtime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreationtime());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notifications";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNotification = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notifications WHERE idNotifications = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(NotificationModel model) {
    // The method fails at once if called inside a suspending transaction, then begins its own
    // transaction; because endTransaction runs in finally, an insert that throws before
    // setTransactionSuccessful is rolled back.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Because of OR REPLACE, a duplicate id overwrites the stored row.
      __insertionAdapterOfNotificationModel.insert(model);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released only after endTransaction, so
    // no other caller can reuse it while it runs.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteNotification(String id) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotification.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and idNotifications = NULL is never true in SQL, so a null id deletes
    // nothing.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteNotification.release(_stmt);
    }
  }

  @Override
  public LiveData<List<NotificationModel>> getAllNotification() {
    // Newest first by the creation time, which is kept in the time column.
    final String _sql = "SELECT * from notifications ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The invalidation tracker reruns call() whenever the notifications table is written, and the
    // LiveData then delivers the new list; false means the query is not wrapped in a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"notifications"}, false, new Callable<List<NotificationModel>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<NotificationModel> call() throws Exception {
        // The cursor is closed in finally even if a column lookup or a row read throws.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run; a missing column throws rather than
          // reading the wrong field.
          final int _cursorIndexOfIdNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "idNotifications");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfCreationtime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          // The list is presized to the row count, so an empty table yields an empty list, never
          // null.
          final List<NotificationModel> _result = new ArrayList<NotificationModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NotificationModel _item;
            _item = new NotificationModel();
            final int _tmpIdNotifications;
            _tmpIdNotifications = _cursor.getInt(_cursorIndexOfIdNotifications);
            _item.setIdNotifications(_tmpIdNotifications);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpMsg;
            _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
            _item.setMsg(_tmpMsg);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            _item.setCategory(_tmpCategory);
            final String _tmpCreationtime;
            _tmpCreationtime = _cursor.getString(_cursorIndexOfCreationtime);
            _item.setCreationtime(_tmpCreationtime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public List<NotificationModel> getAllNotification(String start, String end) {
    // The creation times between end and start, as the interface declares: start is the upper
    // bound and end the lower one.
    final String _sql = "SELECT * from notifications WHERE time <= ? AND time >= ? ORDER BY time DESC";
    // Two parameters: index 1 takes start as the upper bound and index 2 takes end as the lower
    // bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (start == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, start);
    }
    _argIndex = 2;
    // A comparison against NULL is never true, so a null start or a null end returns an empty
    // list.
    if (end == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, end);
    }
    // Unlike the LiveData overload, this query runs synchronously on the caller's thread.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfIdNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "idNotifications");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfCreationtime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final List<NotificationModel> _result = new ArrayList<NotificationModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationModel _item;
        _item = new NotificationModel();
        final int _tmpIdNotifications;
        _tmpIdNotifications = _cursor.getInt(_cursorIndexOfIdNotifications);
        _item.setIdNotifications(_tmpIdNotifications);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpMsg;
        _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        _item.setMsg(_tmpMsg);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final String _tmpCreationtime;
        _tmpCreationtime = _cursor.getString(_cursorIndexOfCreationtime);
        _item.setCreationtime(_tmpCreationtime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query serves only this one call, so it is released together with the cursor.
      _statement.release();
    }
  }
}
