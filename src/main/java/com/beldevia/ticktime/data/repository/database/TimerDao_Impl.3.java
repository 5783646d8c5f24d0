/*
 * Reads and writes timer data through a RoomDatabase: the timer that is running now, timer
 * segments, and focus and to-do intervals. The two running-timer reads join static_timer_data to
 * dynamic_timer_data through the segment whose timer_stop is null; activeTimer runs once, and
 * activeTimerFlow re-runs whenever either table changes. Each add method wraps its insertion
 * adapter in a transaction, so a batch is stored whole or not at all. The two private fetchers
 * fill caller-built maps, keyed by segment uuid, with child rows from dynamic_focus_data or
 * dynamic_todo_data. They split large key sets into several queries. Reads turn stored ints into
 * booleans, and into enum-like types through one shared converter.
 */
package com.beldevia.ticktime.data.repository.database;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.beldevia.ticktime.data.FocusState;
import com.beldevia.ticktime.data.ToDoState;
import com.beldevia.ticktime.data.entity.focus.FocusDataDb;
import com.beldevia.ticktime.data.entity.segment.SegmentsData;
import com.beldevia.ticktime.data.entity.timer.TimerDataDb;
import com.beldevia.ticktime.data.entity.todoDb.ToDoDataDb;
import com.beldevia.ticktime.data.model.TimerParentType;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class TimerDao_Impl implements TimerDao {
  private final TimerTypeConverters __timerTypeConverters = new TimerTypeConverters();

  /**
   * Every query, flow and transaction in this class runs against this database, so it must be set
   * before any method is called.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TimerDataDb> __insertionAdapterOfTimerDataDb;

  /**
   * Used only by addSegments for list inserts; addSegment uses the separate adapter below.
   */
  private final EntityInsertionAdapter<SegmentsData> __insertionAdapterOfSegmentsData;

  /**
   * Used only by addSegment for single-row inserts.
   */
  private final EntityInsertionAdapter<SegmentsData> __insertionAdapterOfSegmentsData_1;

  private final EntityInsertionAdapter<ToDoDataDb> __insertionAdapterOfToDoDataDb;

  /**
   * Used only by addFocusIntervals for list inserts; addFocusSegment uses the other FocusDataDb
   * adapter below.
   */
  private final EntityInsertionAdapter<FocusDataDb> __insertionAdapterOfFocusDataDb_1;

  private final EntityInsertionAdapter<FocusDataDb> __insertionAdapterOfFocusDataDb;

  /**
   * Returns the timer whose segment is still open (timer_stop null), or null when no segment is
   * open. It blocks the calling thread.
   */
  @Override
  public TimerDataDb activeTimer() {
    // The inner select is a scalar subquery. If several segments have a null timer_stop, SQLite
    // compares uuid against the first timer_uuid it returns. If no segment is open, the subquery
    // yields NULL, and uuid = NULL matches no row.
    final String _sql = "SELECT * FROM static_timer_data WHERE uuid = (SELECT timer_uuid FROM dynamic_timer_data WHERE timer_stop is null)";
    // The query takes no bind arguments, so the statement is acquired with zero slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room rejects this blocking read when it is called from inside a suspending transaction,
    // because it could deadlock that transaction's thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name from SELECT *, and a missing column throws at once.
      // Renaming a column in the entity therefore breaks this method at runtime, not silently.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfTimerName = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_name");
      final int _cursorIndexOfIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_color");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_id");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfIsNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "is_notify");
      final int _cursorIndexOfTimeNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_time");
      final int _cursorIndexOfGoalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "goal_time");
      final int _cursorIndexOfIsGoalSet = CursorUtil.getColumnIndexOrThrow(_cursor, "is_goal_set");
      final int _cursorIndexOfDateCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "date_creation");
      final int _cursorIndexOfDateUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "date_update");
      final int _cursorIndexOfDateDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "date_deleted");
      final int _cursorIndexOfTimerParentType = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_parent_type");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfIsAllowComment = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_comment");
      final int _cursorIndexOfIsAllowSetMood = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_mood");
      final int _cursorIndexOfIsAllowEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_edit_time");
      final TimerDataDb _result;
      // Only the first row is mapped. An empty cursor leads to the null result in the else branch.
      if (_cursor.moveToFirst()) {
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpTimerName;
        if (_cursor.isNull(_cursorIndexOfTimerName)) {
          _tmpTimerName = null;
        } else {
          _tmpTimerName = _cursor.getString(_cursorIndexOfTimerName);
        }
        final int _tmpIconColor;
        _tmpIconColor = _cursor.getInt(_cursorIndexOfIconColor);
        final long _tmpIndex;
        _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
        final String _tmpIconId;
        if (_cursor.isNull(_cursorIndexOfIconId)) {
          _tmpIconId = null;
        } else {
          _tmpIconId = _cursor.getString(_cursorIndexOfIconId);
        }
        final int _tmpIcon;
        _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
        final boolean _tmpIsNotify;
        // SQLite has no boolean type, so flags are stored as integers; any nonzero value reads as
        // true, for example 2 becomes true and 0 becomes false.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNotify);
        _tmpIsNotify = _tmp != 0;
        final int _tmpTimeNotify;
        _tmpTimeNotify = _cursor.getInt(_cursorIndexOfTimeNotify);
        final int _tmpGoalTime;
        _tmpGoalTime = _cursor.getInt(_cursorIndexOfGoalTime);
        final boolean _tmpIsGoalSet;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsGoalSet);
        _tmpIsGoalSet = _tmp_1 != 0;
        final long _tmpDateCreation;
        _tmpDateCreation = _cursor.getLong(_cursorIndexOfDateCreation);
        // Nullable columns are read into boxed Long so that SQL NULL stays null. A primitive
        // getLong would turn it into 0.
        final Long _tmpDateUpdate;
        if (_cursor.isNull(_cursorIndexOfDateUpdate)) {
          _tmpDateUpdate = null;
        } else {
          _tmpDateUpdate = _cursor.getLong(_cursorIndexOfDateUpdate);
        }
        final Long _tmpDateDeleted;
        if (_cursor.isNull(_cursorIndexOfDateDeleted)) {
          _tmpDateDeleted = null;
        } else {
          _tmpDateDeleted = _cursor.getLong(_cursorIndexOfDateDeleted);
        }
        final TimerParentType _tmpTimerParentType;
        final int _tmp_2;
        // The parent type is stored as an int and mapped back by the converter. It is read without
        // a null check, so a NULL cell is read as the int getInt returns.
        _tmp_2 = _cursor.getInt(_cursorIndexOfTimerParentType);
        _tmpTimerParentType = __timerTypeConverters.parentTypeTo(_tmp_2);
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final boolean _tmpIsDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_3 != 0;
        final boolean _tmpIsAllowComment;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsAllowComment);
        _tmpIsAllowComment = _tmp_4 != 0;
        final boolean _tmpIsAllowSetMood;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsAllowSetMood);
        _tmpIsAllowSetMood = _tmp_5 != 0;
        final boolean _tmpIsAllowEditTime;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsAllowEditTime);
        _tmpIsAllowEditTime = _tmp_6 != 0;
        // The arguments are positional and must follow the TimerDataDb constructor order exactly;
        // a swapped pair of same-typed values, such as the int fields, would still compile.
        _result = new TimerDataDb(_tmpUuid,_tmpTimerName,_tmpIconColor,_tmpIndex,_tmpIconId,_tmpIcon,_tmpIsNotify,_tmpTimeNotify,_tmpGoalTime,_tmpIsGoalSet,_tmpDateCreation,_tmpDateUpdate,_tmpDateDeleted,_tmpTimerParentType,_tmpParentId,_tmpIsDeleted,_tmpIsAllowComment,_tmpIsAllowSetMood,_tmpIsAllowEditTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when mapping throws. This one-shot
      // statement is not used after return.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same query as activeTimer, but exposed as a Flow. It emits the current running timer, or null,
   * and emits again after each change to static_timer_data or dynamic_timer_data.
   */
  @Override
  public Flow<TimerDataDb> activeTimerFlow() {
    final String _sql = "SELECT * FROM static_timer_data WHERE uuid = (SELECT timer_uuid FROM dynamic_timer_data WHERE timer_stop is null)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array is what Room watches for invalidation. Both tables are listed, so starting
    // or stopping a segment re-runs the query as well as editing a timer. The false flag means the
    // callable does not run inside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"static_timer_data", "dynamic_timer_data"}, new Callable<TimerDataDb>() {
      @Override
      public TimerDataDb call() throws Exception {
        // Here only the cursor is closed in finally. The statement is reused by every re-run of
        // this callable, so it must stay alive between emissions.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfTimerName = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_name");
          final int _cursorIndexOfIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_color");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_id");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfIsNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "is_notify");
          final int _cursorIndexOfTimeNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_time");
          final int _cursorIndexOfGoalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "goal_time");
          final int _cursorIndexOfIsGoalSet = CursorUtil.getColumnIndexOrThrow(_cursor, "is_goal_set");
          final int _cursorIndexOfDateCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "date_creation");
          final int _cursorIndexOfDateUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "date_update");
          final int _cursorIndexOfDateDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "date_deleted");
          final int _cursorIndexOfTimerParentType = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_parent_type");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfIsAllowComment = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_comment");
          final int _cursorIndexOfIsAllowSetMood = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_mood");
          final int _cursorIndexOfIsAllowEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_edit_time");
          final TimerDataDb _result;
          // As in activeTimer, zero rows produce a null emission, not an empty or missing one.
          if (_cursor.moveToFirst()) {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpTimerName;
            if (_cursor.isNull(_cursorIndexOfTimerName)) {
              _tmpTimerName = null;
            } else {
              _tmpTimerName = _cursor.getString(_cursorIndexOfTimerName);
            }
            final int _tmpIconColor;
            _tmpIconColor = _cursor.getInt(_cursorIndexOfIconColor);
            final long _tmpIndex;
            _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
            final String _tmpIconId;
            if (_cursor.isNull(_cursorIndexOfIconId)) {
              _tmpIconId = null;
            } else {
              _tmpIconId = _cursor.getString(_cursorIndexOfIconId);
            }
            final int _tmpIcon;
            _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
            final boolean _tmpIsNotify;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsNotify);
            _tmpIsNotify = _tmp != 0;
            final int _tmpTimeNotify;
            _tmpTimeNotify = _cursor.getInt(_cursorIndexOfTimeNotify);
            final int _tmpGoalTime;
            _tmpGoalTime = _cursor.getInt(_cursorIndexOfGoalTime);
            final boolean _tmpIsGoalSet;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsGoalSet);
            _tmpIsGoalSet = _tmp_1 != 0;
            final long _tmpDateCreation;
            _tmpDateCreation = _cursor.getLong(_cursorIndexOfDateCreation);
            final Long _tmpDateUpdate;
            if (_cursor.isNull(_cursorIndexOfDateUpdate)) {
              _tmpDateUpdate = null;
            } else {
              _tmpDateUpdate = _cursor.getLong(_cursorIndexOfDateUpdate);
            }
            final Long _tmpDateDeleted;
            if (_cursor.isNull(_cursorIndexOfDateDeleted)) {
              _tmpDateDeleted = null;
            } else {
              _tmpDateDeleted = _cursor.getLong(_cursorIndexOfDateDeleted);
            }
            final TimerParentType _tmpTimerParentType;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfTimerParentType);
            _tmpTimerParentType = __timerTypeConverters.parentTypeTo(_tmp_2);
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            final boolean _tmpIsDeleted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_3 != 0;
            final boolean _tmpIsAllowComment;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsAllowComment);
            _tmpIsAllowComment = _tmp_4 != 0;
            final boolean _tmpIsAllowSetMood;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsAllowSetMood);
            _tmpIsAllowSetMood = _tmp_5 != 0;
            final boolean _tmpIsAllowEditTime;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsAllowEditTime);
            _tmpIsAllowEditTime = _tmp_6 != 0;
            _result = new TimerDataDb(_tmpUuid,_tmpTimerName,_tmpIconColor,_tmpIndex,_tmpIconId,_tmpIcon,_tmpIsNotify,_tmpTimeNotify,_tmpGoalTime,_tmpIsGoalSet,_tmpDateCreation,_tmpDateUpdate,_tmpDateDeleted,_tmpTimerParentType,_tmpParentId,_tmpIsDeleted,_tmpIsAllowComment,_tmpIsAllowSetMood,_tmpIsAllowEditTime);
          } else {
            _result = null;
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

  /**
   * Inserts all focus intervals in one transaction. If any row fails, none of the list is kept.
   */
  @Override
  public void addFocusIntervals(List<FocusDataDb> list) {
    __db.assertNotSuspendingTransaction();
    // The transaction begins after the suspending-transaction check, so a disallowed call never
    // opens a transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFocusDataDb_1.insert(list);
      // Marking success before endTransaction is what commits. If insert throws, this line is
      // skipped and endTransaction rolls everything back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts a single focus row through the second FocusDataDb adapter, inside its own transaction.
   */
  @Override
  public void addFocusSegment(FocusDataDb focusDataDb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFocusDataDb.insert(focusDataDb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts one segment through the single-row segment adapter. A failure rolls back only this
   * row.
   */
  @Override
  public void addSegment(SegmentsData segmentsData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSegmentsData_1.insert(segmentsData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole segment list atomically: either every row is stored or, if one insert
   * throws, none is.
   */
  @Override
  public void addSegments(List<SegmentsData> segmentsDataList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSegmentsData.insert(segmentsDataList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts all timers in one transaction, so a failing timer rolls back the rest of the batch.
   */
  @Override
  public void addTimers(List<TimerDataDb> timerDataDbList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTimerDataDb.insert(timerDataDbList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addToDoSegment(ToDoDataDb toDoDataDb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfToDoDataDb.insert(toDoDataDb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Emits every row of dynamic_timer_data, with no filter or order, each time that table changes.
   * An empty table emits an empty list, never null.
   */
  @Override
  public Flow<List<SegmentsData>> allSegmentsFlow() {
    final String _sql = "SELECT * FROM dynamic_timer_data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only dynamic_timer_data is watched, so edits to the other tables do not re-run this query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"dynamic_timer_data"}, new Callable<List<SegmentsData>>() {
      @Override
      public List<SegmentsData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfTimerStart = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_start");
          final int _cursorIndexOfTimerStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_stop");
          final int _cursorIndexOfTimerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_uuid");
          final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          // The list is sized from the cursor's row count up front, to avoid regrowth while rows
          // are added.
          final List<SegmentsData> _result = new ArrayList<SegmentsData>(_cursor.getCount());
          // moveToNext starts before the first row, so every row is visited once. With no rows the
          // loop body never runs.
          while (_cursor.moveToNext()) {
            final SegmentsData _item;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final long _tmpTimerStart;
            _tmpTimerStart = _cursor.getLong(_cursorIndexOfTimerStart);
            final Long _tmpTimerStop;
            if (_cursor.isNull(_cursorIndexOfTimerStop)) {
              _tmpTimerStop = null;
            } else {
              _tmpTimerStop = _cursor.getLong(_cursorIndexOfTimerStop);
            }
            final String _tmpTimerUuid;
            if (_cursor.isNull(_cursorIndexOfTimerUuid)) {
              _tmpTimerUuid = null;
            } else {
              _tmpTimerUuid = _cursor.getString(_cursorIndexOfTimerUuid);
            }
            // Mood is boxed so that a NULL mood stays null instead of becoming 0.
            final Integer _tmpMood;
            if (_cursor.isNull(_cursorIndexOfMood)) {
              _tmpMood = null;
            } else {
              _tmpMood = _cursor.getInt(_cursorIndexOfMood);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            _item = new SegmentsData(_tmpUuid,_tmpTimerStart,_tmpTimerStop,_tmpTimerUuid,_tmpMood,_tmpNote);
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

  /**
   * Fills the lists already placed in the map with dynamic_focus_data rows whose segment_uuid
   * equals the list's key. The caller builds the map and owns the lists. Rows whose key has no
   * entry are skipped, and keys with no rows keep their list unchanged.
   */
  private void __fetchRelationshipdynamicFocusDataAscomBeldeviaTicktimeDataEntityFocusFocusDataDb(
      final ArrayMap<String, ArrayList<FocusDataDb>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set would build an empty IN () list, so the method returns before any query.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into chunks that fit the SQLite bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each chunk is a fresh map, but it holds the same list objects as the caller's map, so rows
      // found by the recursive calls land in the caller's lists.
      ArrayMap<String, ArrayList<FocusDataDb>> _tmpInnerMap = new ArrayMap<String, ArrayList<FocusDataDb>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // For example, with a limit of 999 and 2100 keys, this fires at 999 and at 1998. The
        // remaining 102 keys are sent by the tail call below.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipdynamicFocusDataAscomBeldeviaTicktimeDataEntityFocusFocusDataDb(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<FocusDataDb>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Keys that remain after the last full chunk still need their own query. _tmpIndex is zero
      // only when the key count is an exact multiple of the limit.
      if (_tmpIndex > 0) {
        __fetchRelationshipdynamicFocusDataAscomBeldeviaTicktimeDataEntityFocusFocusDataDb(_tmpInnerMap);
      }
      // The chunked path has already queried every key, so it must not fall through to the
      // single-query path below.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The columns are listed explicitly, in a fixed order, so the hard-coded indices 0 to 7 below
    // line up with them. Adding or reordering a column here means changing those indices too.
    _stringBuilder.append("SELECT `uuid`,`timer_start`,`timer_stop`,`segment_uuid`,`mood`,`note`,`state`,`time` FROM `dynamic_focus_data` WHERE `segment_uuid` IN (");
    final int _inputSize = __mapKeySet.size();
    // One ? placeholder is appended per key, so three keys give IN (?,?,?). This is why each call
    // stays within the bind limit.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind positions start at 1, not 0.
    int _argIndex = 1;
    // Keys are bound in key-set order. Which key goes in which slot does not matter, because IN
    // only tests membership.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Unlike getColumnIndexOrThrow, this returns -1 for a missing column. The method then
      // returns, leaving every list as it was.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "segment_uuid");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfUuid = 0;
      final int _cursorIndexOfTimerStart = 1;
      final int _cursorIndexOfTimerStop = 2;
      final int _cursorIndexOfSegmentUuid = 3;
      final int _cursorIndexOfMood = 4;
      final int _cursorIndexOfNote = 5;
      final int _cursorIndexOfState = 6;
      final int _cursorIndexOfTime = 7;
      while (_cursor.moveToNext()) {
        // The row's segment_uuid selects the target list. A row whose key has no entry returns
        // null and is dropped below.
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<FocusDataDb> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final FocusDataDb _item_1;
          final String _tmpUuid;
          if (_cursor.isNull(_cursorIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          }
          final long _tmpTimerStart;
          _tmpTimerStart = _cursor.getLong(_cursorIndexOfTimerStart);
          final Long _tmpTimerStop;
          if (_cursor.isNull(_cursorIndexOfTimerStop)) {
            _tmpTimerStop = null;
          } else {
            _tmpTimerStop = _cursor.getLong(_cursorIndexOfTimerStop);
          }
          final String _tmpSegmentUuid;
          if (_cursor.isNull(_cursorIndexOfSegmentUuid)) {
            _tmpSegmentUuid = null;
          } else {
            _tmpSegmentUuid = _cursor.getString(_cursorIndexOfSegmentUuid);
          }
          final Integer _tmpMood;
          if (_cursor.isNull(_cursorIndexOfMood)) {
            _tmpMood = null;
          } else {
            _tmpMood = _cursor.getInt(_cursorIndexOfMood);
          }
          final String _tmpNote;
          if (_cursor.isNull(_cursorIndexOfNote)) {
            _tmpNote = null;
          } else {
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
          }
          final FocusState _tmpState;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfState)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfState);
          }
          // A NULL state stays null. Only a stored int goes through the converter to a FocusState.
          _tmpState = _tmp == null ? null : __timerTypeConverters.focusStateFrom(_tmp);
          final Long _tmpTime;
          if (_cursor.isNull(_cursorIndexOfTime)) {
            _tmpTime = null;
          } else {
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
          }
          _item_1 = new FocusDataDb(_tmpUuid,_tmpTimerStart,_tmpTimerStop,_tmpSegmentUuid,_tmpMood,_tmpNote,_tmpState,_tmpTime);
          // Rows are appended in cursor order, so a list the caller already filled grows rather
          // than being replaced.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  private void __fetchRelationshipdynamicTodoDataAscomBeldeviaTicktimeDataEntityTodoDbToDoDataDb(
      final ArrayMap<String, ArrayList<ToDoDataDb>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into chunks that fit the SQLite bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<ToDoDataDb>> _tmpInnerMap = new ArrayMap<String, ArrayList<ToDoDataDb>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipdynamicTodoDataAscomBeldeviaTicktimeDataEntityTodoDbToDoDataDb(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ToDoDataDb>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipdynamicTodoDataAscomBeldeviaTicktimeDataEntityTodoDbToDoDataDb(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `uuid`,`timer_start`,`timer_stop`,`segment_uuid`,`mood`,`note`,`state`,`time`,`todo_id` FROM `dynamic_todo_data` WHERE `segment_uuid` IN (");
    final int _inputSize = __mapKeySet.size();
    // As in the focus fetcher, the placeholder count equals the key count, which the chunking
    // above keeps within the bind limit.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If segment_uuid is absent from the result, no row can be matched to a list, so the method
      // returns with the lists unchanged.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "segment_uuid");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfUuid = 0;
      final int _cursorIndexOfTimerStart = 1;
      final int _cursorIndexOfTimerStop = 2;
      final int _cursorIndexOfSegmentUuid = 3;
      final int _cursorIndexOfMood = 4;
      final int _cursorIndexOfNote = 5;
      final int _cursorIndexOfState = 6;
      final int _cursorIndexOfTime = 7;
      final int _cursorIndexOfTodoId = 8;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<ToDoDataDb> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ToDoDataDb _item_1;
          final String _tmpUuid;
          if (_cursor.isNull(_cursorIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          }
          final long _tmpTimerStart;
          _tmpTimerStart = _cursor.getLong(_cursorIndexOfTimerStart);
          final Long _tmpTimerStop;
          if (_cursor.isNull(_cursorIndexOfTimerStop)) {
            _tmpTimerStop = null;
          } else {
            _tmpTimerStop = _cursor.getLong(_cursorIndexOfTimerStop);
          }
          final String _tmpSegmentUuid;
          if (_cursor.isNull(_cursorIndexOfSegmentUuid)) {
            _tmpSegmentUuid = null;
          } else {
            _tmpSegmentUuid = _cursor.getString(_cursorIndexOfSegmentUuid);
          }
          final Integer _tmpMood;
          if (_cursor.isNull(_cursorIndexOfMood)) {
            _tmpMood = null;
          } else {
            _tmpMood = _cursor.getInt(_cursorIndexOfMood);
          }
          final String _tmpNote;
          if (_cursor.isNull(_cursorIndexOfNote)) {
            _tmpNote = null;
          } else {
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
          }
          final ToDoState _tmpState;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfState)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfState);
          }
          _tmpState = _tmp == null ? null : __timerTypeConverters.toDoStateFrom(_tmp);
          final Long _tmpTime;
          if (_cursor.isNull(_cursorIndexOfTime)) {
            _tmpTime = null;
          } else {
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
          }
          final String _tmpTodoId;
          if (_cursor.isNull(_cursorIndexOfTodoId)) {
            _tmpTodoId = null;
          } else {
            _tmpTodoId = _cursor.getString(_cursorIndexOfTodoId);
          }
          _item_1 = new ToDoDataDb(_tmpUuid,_tmpTimerStart,_tmpTimerStop,_tmpSegmentUuid,_tmpMood,_tmpNote,_tmpState,_tmpTime,_tmpTodoId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
