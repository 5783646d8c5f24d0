package com.beldevia.ticktime.data.repository.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.beldevia.ticktime.data.entity.todo.ToDoDataModelDb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityInsertionAdapter;
import kotlinx.coroutines.flow.Flow;
import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;
import kotlin.coroutines.Continuation;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

/**
 * Each write statement is compiled lazily by its holder and reused across calls. Each read builds
 * its own RoomSQLiteQuery per call.
 */
public final class ToDoDao_Impl implements ToDoDao {
  /**
   * Handle used for transactions, cursor queries and Flow invalidation. Every statement below is
   * bound to this same instance.
   */
  private final RoomDatabase database;

  private final EntityInsertionAdapter<ToDoDataModelDb> insertionAdapterOfToDoDataModelDb;

  /**
   * Reusable single-argument delete keyed by id. It must be acquired and released around each use
   * so the compiled statement can be shared.
   */
  private final SharedSQLiteStatement deleteTaskStatement;

  /**
   * Sets is_completed to 1 for one id. It pairs with markAsNonCompletedTaskStatement, which writes
   * 0, and the read path turns any nonzero value back into true.
   */
  private final SharedSQLiteStatement markAsCompletedTaskStatement;

  private final SharedSQLiteStatement markAsNonCompletedTaskStatement;

  public ToDoDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapterOfToDoDataModelDb = new EntityInsertionAdapter<ToDoDataModelDb>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE means inserting a task whose id already exists overwrites that row instead of
        // failing. The column order here fixes the placeholder indices 1 to 7 used in bind below.
        return "INSERT OR REPLACE INTO `todo_data` (`id`,`todo_name`,`todo_timer`,`is_completed`,`date_creation`,`date_repeat`,`date_notification`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ToDoDataModelDb value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getTimerUUID() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTimerUUID());
        }
        // SQLite has no boolean type, so completion is stored as an integer: true becomes 1 and
        // false becomes 0.
        final int _tmp = value.isCompleted() ? 1 : 0;
        statement.bindLong(4, _tmp);
        // date_creation is a primitive long and is bound without a null check. date_repeat and
        // date_notification below are boxed Longs and may be NULL.
        statement.bindLong(5, value.getDateCreation());
        if (value.getDateRepeat() == null) {
          statement.bindNull(6);
        } else {
          // The boxed Long is unboxed only after the null check, so a task with no repeat date
          // stores NULL in column 6 instead of throwing.
          statement.bindLong(6, value.getDateRepeat());
        }
        if (value.getDateNotification() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, value.getDateNotification());
        }
      }
    };
    // Built with the database but not compiled until the first acquire. Later acquires reuse the
    // compiled statement when it is free.
    this.deleteTaskStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM todo_data WHERE id=?";
        return _query;
      }
    };
    this.markAsCompletedTaskStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE todo_data SET is_completed = 1 WHERE id=?";
        return _query;
      }
    };
    this.markAsNonCompletedTaskStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE todo_data SET is_completed = 0 WHERE id=?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one task. The Continuation-based signature lets Kotlin callers suspend
   * until the write finishes.
   */
  @Override
  public Object addTask(final ToDoDataModelDb task, final Continuation<? super Unit> continuation) {
    // Passing true asks Room to run the Callable on its transaction executor, which keeps writes
    // off the caller's thread.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The insert is wrapped in an explicit transaction. If insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the change back.
        database.beginTransaction();
        try {
          insertionAdapterOfToDoDataModelDb.insert(task);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteTask(final String taskId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The acquired statement is shared with other deleteTask calls, so it is bound fresh on
        // each call and released in the finally block below.
        final SupportSQLiteStatement _stmt = deleteTaskStatement.acquire();
        int _argIndex = 1;
        // A null id is bound as NULL. In SQL, id=NULL is never true, so a null taskId deletes no
        // rows.
        if (taskId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, taskId);
        }
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          // Release comes after endTransaction so the statement is handed back only once the
          // transaction is closed, even when executeUpdateDelete throws.
          deleteTaskStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object markAsCompletedTask(final String taskId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = markAsCompletedTaskStatement.acquire();
        int _argIndex = 1;
        if (taskId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, taskId);
        }
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          markAsCompletedTaskStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object markAsNonCompletedTask(final String taskId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = markAsNonCompletedTaskStatement.acquire();
        int _argIndex = 1;
        if (taskId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, taskId);
        }
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          markAsNonCompletedTaskStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Resolves to the first matching task, or to null when no row has this id, including when taskId
   * is null.
   */
  @Override
  public Object getTaskById(final String taskId, final Continuation<? super ToDoDataModelDb> continuation) {
    // The query is created and bound once per call, outside the Callable. It is released in the
    // Callable's finally block, so each RoomSQLiteQuery serves a single lookup.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM todo_data WHERE id = ?", 1);
    int _argIndex = 1;
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    // Lets Room cancel the running query if the calling coroutine is cancelled before the cursor
    // is read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false means no transaction is opened for this single read.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<ToDoDataModelDb>() {
      @Override
      public ToDoDataModelDb call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up by name once per query. A missing column throws instead
          // of reading a wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "todo_name");
          final int _cursorIndexOfTimerUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "todo_timer");
          final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_completed");
          final int _cursorIndexOfDateCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "date_creation");
          final int _cursorIndexOfDateRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "date_repeat");
          final int _cursorIndexOfDateNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "date_notification");
          final ToDoDataModelDb _result;
          // Only the first row is read. Any further rows the query matched are ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpTimerUUID;
            if (_cursor.isNull(_cursorIndexOfTimerUUID)) {
              _tmpTimerUUID = null;
            } else {
              _tmpTimerUUID = _cursor.getString(_cursorIndexOfTimerUUID);
            }
            final boolean _tmpIsCompleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCompleted);
            // Any nonzero stored value counts as completed. For example, 1 maps to true and 0 maps
            // to false.
            _tmpIsCompleted = _tmp != 0;
            final long _tmpDateCreation;
            // Read as a primitive long with no null check, matching how addTask always binds a
            // value for date_creation.
            _tmpDateCreation = _cursor.getLong(_cursorIndexOfDateCreation);
            final Long _tmpDateRepeat;
            // A NULL date_repeat stays null in the model, so a row inserted with no repeat date
            // reads back the same way.
            if (_cursor.isNull(_cursorIndexOfDateRepeat)) {
              _tmpDateRepeat = null;
            } else {
              _tmpDateRepeat = _cursor.getLong(_cursorIndexOfDateRepeat);
            }
            final Long _tmpDateNotification;
            if (_cursor.isNull(_cursorIndexOfDateNotification)) {
              _tmpDateNotification = null;
            } else {
              _tmpDateNotification = _cursor.getLong(_cursorIndexOfDateNotification);
            }
            _result = new ToDoDataModelDb(_tmpId,_tmpName,_tmpTimerUUID,_tmpIsCompleted,_tmpDateCreation,_tmpDateRepeat,_tmpDateNotification);
          } else {
            // An empty cursor, such as an unknown or null id, yields null instead of an exception.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<ToDoDataModelDb>> observeTasksByTimer(final String timerUUID) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM todo_data WHERE todo_timer = ?", 1);
    int _argIndex = 1;
    if (timerUUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, timerUUID);
    }
    // The table array tells Room which invalidations rerun this Callable. Any write by the methods
    // above, even to an unrelated row, triggers a fresh query and a new list.
    return CoroutinesRoom.createFlow(database, false, new String[]{"todo_data"}, new Callable<List<ToDoDataModelDb>>() {
      @Override
      public List<ToDoDataModelDb> call() throws Exception {
        // The query is rerun on each emission with the same bound statement. That is why it is not
        // released after the first call, unlike in getTaskById.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "todo_name");
          final int _cursorIndexOfTimerUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "todo_timer");
          final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_completed");
          final int _cursorIndexOfDateCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "date_creation");
          final int _cursorIndexOfDateRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "date_repeat");
          final int _cursorIndexOfDateNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "date_notification");
          // The list is presized to the cursor's row count. moveToNext starts before the first
          // row, so an empty table gives an empty list.
          final List<ToDoDataModelDb> _result = new ArrayList<ToDoDataModelDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ToDoDataModelDb _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpTimerUUID;
            if (_cursor.isNull(_cursorIndexOfTimerUUID)) {
              _tmpTimerUUID = null;
            } else {
              _tmpTimerUUID = _cursor.getString(_cursorIndexOfTimerUUID);
            }
            final boolean _tmpIsCompleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCompleted);
            _tmpIsCompleted = _tmp != 0;
            final long _tmpDateCreation;
            _tmpDateCreation = _cursor.getLong(_cursorIndexOfDateCreation);
            final Long _tmpDateRepeat;
            if (_cursor.isNull(_cursorIndexOfDateRepeat)) {
              _tmpDateRepeat = null;
            } else {
              _tmpDateRepeat = _cursor.getLong(_cursorIndexOfDateRepeat);
            }
            final Long _tmpDateNotification;
            if (_cursor.isNull(_cursorIndexOfDateNotification)) {
              _tmpDateNotification = null;
            } else {
              _tmpDateNotification = _cursor.getLong(_cursorIndexOfDateNotification);
            }
            _item = new ToDoDataModelDb(_tmpId,_tmpName,_tmpTimerUUID,_tmpIsCompleted,_tmpDateCreation,_tmpDateRepeat,_tmpDateNotification);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is handed back when the Callable object is finalized, since the Flow may
      // call it any number of times before that.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<ToDoDataModelDb>> observeAllTasks() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM todo_data", 0);
    return CoroutinesRoom.createFlow(database, false, new String[]{"todo_data"}, new Callable<List<ToDoDataModelDb>>() {
      @Override
      public List<ToDoDataModelDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "todo_name");
          final int _cursorIndexOfTimerUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "todo_timer");
          final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_completed");
          final int _cursorIndexOfDateCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "date_creation");
          final int _cursorIndexOfDateRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "date_repeat");
          final int _cursorIndexOfDateNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "date_notification");
          // Same row mapping as observeTasksByTimer. A row with NULL id, name or timer becomes a
          // model with null fields rather than being skipped.
          final List<ToDoDataModelDb> _result = new ArrayList<ToDoDataModelDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ToDoDataModelDb _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpTimerUUID;
            if (_cursor.isNull(_cursorIndexOfTimerUUID)) {
              _tmpTimerUUID = null;
            } else {
              _tmpTimerUUID = _cursor.getString(_cursorIndexOfTimerUUID);
            }
            final boolean _tmpIsCompleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCompleted);
            _tmpIsCompleted = _tmp != 0;
            final long _tmpDateCreation;
            _tmpDateCreation = _cursor.getLong(_cursorIndexOfDateCreation);
            final Long _tmpDateRepeat;
            if (_cursor.isNull(_cursorIndexOfDateRepeat)) {
              _tmpDateRepeat = null;
            } else {
              _tmpDateRepeat = _cursor.getLong(_cursorIndexOfDateRepeat);
            }
            final Long _tmpDateNotification;
            if (_cursor.isNull(_cursorIndexOfDateNotification)) {
              _tmpDateNotification = null;
            } else {
              _tmpDateNotification = _cursor.getLong(_cursorIndexOfDateNotification);
            }
            _item = new ToDoDataModelDb(_tmpId,_tmpName,_tmpTimerUUID,_tmpIsCompleted,_tmpDateCreation,_tmpDateRepeat,_tmpDateNotification);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<ToDoDataModelDb>> observeTasksByDate() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM todo_data", 0);
    return CoroutinesRoom.createFlow(database, false, new String[]{"todo_data"}, new Callable<List<ToDoDataModelDb>>() {
      @Override
      public List<ToDoDataModelDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "todo_name");
          final int _cursorIndexOfTimerUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "todo_timer");
          final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_completed");
          final int _cursorIndexOfDateCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "date_creation");
          final int _cursorIndexOfDateRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "date_repeat");
          final int _cursorIndexOfDateNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "date_notification");
          final List<ToDoDataModelDb> _result = new ArrayList<ToDoDataModelDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ToDoDataModelDb _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpTimerUUID;
            if (_cursor.isNull(_cursorIndexOfTimerUUID)) {
              _tmpTimerUUID = null;
            } else {
              _tmpTimerUUID = _cursor.getString(_cursorIndexOfTimerUUID);
            }
            final boolean _tmpIsCompleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCompleted);
            _tmpIsCompleted = _tmp != 0;
            final long _tmpDateCreation;
            _tmpDateCreation = _cursor.getLong(_cursorIndexOfDateCreation);
            final Long _tmpDateRepeat;
            if (_cursor.isNull(_cursorIndexOfDateRepeat)) {
              _tmpDateRepeat = null;
            } else {
              _tmpDateRepeat = _cursor.getLong(_cursorIndexOfDateRepeat);
            }
            final Long _tmpDateNotification;
            if (_cursor.isNull(_cursorIndexOfDateNotification)) {
              _tmpDateNotification = null;
            } else {
              _tmpDateNotification = _cursor.getLong(_cursorIndexOfDateNotification);
            }
            _item = new ToDoDataModelDb(_tmpId,_tmpName,_tmpTimerUUID,_tmpIsCompleted,_tmpDateCreation,_tmpDateRepeat,_tmpDateNotification);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
