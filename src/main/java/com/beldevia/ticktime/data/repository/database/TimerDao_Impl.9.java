/*
 * Reads and writes timer records and their time segments, focus segments and to-do segments,
 * turning each result row into an entity object one column at a time. One-shot reads build a
 * statement, hand a Callable to h40.b together with a cancellation signal and the caller's
 * continuation, and close the cursor and call s() on the statement inside that Callable. Observed
 * reads pass the Callable with a table-name array to f.a or h40.a, so the cursor is closed per
 * call and s() waits for finalize. Writes run an adapter inside an explicit begin,
 * mark-successful, end transaction sequence. All methods share the same __db handle and one
 * converter instance for state and parent-type columns.
 */
package com.beldevia.ticktime.data.repository.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.f;

import com.beldevia.ticktime.data.FocusState;
import com.beldevia.ticktime.data.ToDoState;
import com.beldevia.ticktime.data.entity.focus.FocusDataDb;
import com.beldevia.ticktime.data.entity.segment.SegmentsData;
import com.beldevia.ticktime.data.entity.timer.TimerDataDb;
import com.beldevia.ticktime.data.entity.todoDb.ToDoDataDb;
import com.beldevia.ticktime.data.model.TimerParentType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import unnamed.aq0;
import unnamed.c31;
import unnamed.h40;
import unnamed.h70;
import unnamed.i30;
import unnamed.n60;
import unnamed.vb3;
import unnamed.y31;
import unnamed.zb3;
import unnamed.zp0;

/**
 * Every method works through the single __db field, and every row mapper reads columns in a fixed
 * pattern: a nullable column is checked with isNull before it is read, while columns held in
 * primitive fields are read directly.
 */
public final class TimerDao_Impl implements TimerDao {
  /**
   * Shared by every query and write below, both as the target of each cursor request and as the
   * object whose transaction is begun and ended in the update methods.
   */
  private final vb3 __db;

  /**
   * Used only by updateSegments, which calls insert on it with a whole list inside a transaction.
   */
  private final aq0<SegmentsData> __insertionAdapterOfSegmentsData;

  private final TimerTypeConverters __timerTypeConverters = new TimerTypeConverters();

  /**
   * Used only by updateTimer, which calls handle on it for one TimerDataDb.
   */
  private final zp0<TimerDataDb> __updateAdapterOfTimerDataDb;

  /**
   * Used only by updateSegment, which calls handle on it for one SegmentsData.
   */
  private final zp0<SegmentsData> __updateAdapterOfSegmentsData;

  /**
   * Shared by updateFocusSegment, which calls handle for one item, and updateFocusSegments, which
   * calls handleMultiple for a list.
   */
  private final zp0<FocusDataDb> __updateAdapterOfFocusDataDb;

  @Override
  public Object getToDoIntervalById(final String todoId,
      i30<? super ToDoDataDb> continuation) {
    final String _sql = "SELECT * FROM dynamic_todo_data WHERE todo_id = ?";
    // The statement is created with a count of 1, matching the single ? in the SQL. Adding a
    // placeholder to the query means raising this count and filling the new index as well.
    final zb3 _statement = zb3.g(_sql, 1);
    int _argIndex = 1;
    if (todoId == null) {
      _statement.y0(_argIndex);
    } else {
      _statement.A(_argIndex, todoId);
    }
    // The signal is passed to h40.b together with the Callable, so the query and its cancellation
    // travel as one unit with the continuation.
    final CancellationSignal _cancellationSignal = h70.a();
    return h40.b(__db, false, _cancellationSignal, new Callable<ToDoDataDb>() {
      @Override
      public ToDoDataDb call() throws Exception {
        // The cursor is opened inside call(), not in the outer method, so no database read happens
        // until h40.b runs the Callable.
        final Cursor _cursor = h70.c(__db, _statement, false, null);
        try {
          // All nine column positions are resolved by name once, before any row is read. Because
          // of this, a change in the physical column order of dynamic_todo_data does not affect
          // the mapping.
          final int _cursorIndexOfUuid = n60.e(_cursor, "uuid");
          final int _cursorIndexOfTimerStart = n60.e(_cursor, "timer_start");
          final int _cursorIndexOfTimerStop = n60.e(_cursor, "timer_stop");
          final int _cursorIndexOfSegmentUuid = n60.e(_cursor, "segment_uuid");
          final int _cursorIndexOfMood = n60.e(_cursor, "mood");
          final int _cursorIndexOfNote = n60.e(_cursor, "note");
          final int _cursorIndexOfState = n60.e(_cursor, "state");
          final int _cursorIndexOfTime = n60.e(_cursor, "time");
          final int _cursorIndexOfTodoId = n60.e(_cursor, "todo_id");
          final ToDoDataDb _result;
          if (_cursor.moveToFirst()) {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final long _tmpTimerStart;
            // timer_start is read straight into a primitive long with no isNull check, unlike
            // every other column here, so the mapper assumes that column always holds a value.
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
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfState);
            }
            if (_tmp_1 == null) {
              _tmpState = null;
            } else {
              _tmpState = __timerTypeConverters.toDoStateFrom(_tmp_1);
            }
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
            _result = new ToDoDataDb(_tmpUuid,_tmpTimerStart,_tmpTimerStop,_tmpSegmentUuid,_tmpMood,_tmpNote,_tmpState,_tmpTime,_tmpTodoId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.s();
        }
      }
    }, continuation);
  }

  /**
   * Returns every to-do row whose segment_uuid equals the argument, as a list. The list may be
   * empty but is never null.
   */
  @Override
  public Object getToDoSegmentByTimerSegment(final String segmentUuid,
      i30<? super List<ToDoDataDb>> continuation) {
    final String _sql = "SELECT * FROM dynamic_todo_data WHERE segment_uuid = ?";
    // Binding follows the same rule as getToDoIntervalById: one placeholder at index 1, filled
    // through y0 for a null segmentUuid and through A otherwise.
    final zb3 _statement = zb3.g(_sql, 1);
    int _argIndex = 1;
    if (segmentUuid == null) {
      _statement.y0(_argIndex);
    } else {
      _statement.A(_argIndex, segmentUuid);
    }
    final CancellationSignal _cancellationSignal = h70.a();
    return h40.b(__db, false, _cancellationSignal, new Callable<List<ToDoDataDb>>() {
      @Override
      public List<ToDoDataDb> call() throws Exception {
        final Cursor _cursor = h70.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = n60.e(_cursor, "uuid");
          final int _cursorIndexOfTimerStart = n60.e(_cursor, "timer_start");
          final int _cursorIndexOfTimerStop = n60.e(_cursor, "timer_stop");
          final int _cursorIndexOfSegmentUuid = n60.e(_cursor, "segment_uuid");
          final int _cursorIndexOfMood = n60.e(_cursor, "mood");
          final int _cursorIndexOfNote = n60.e(_cursor, "note");
          final int _cursorIndexOfState = n60.e(_cursor, "state");
          final int _cursorIndexOfTime = n60.e(_cursor, "time");
          final int _cursorIndexOfTodoId = n60.e(_cursor, "todo_id");
          // The list is presized with getCount so that adding one item per row does not grow the
          // backing array. For a cursor of 0 rows this gives an empty list, which is returned as
          // is.
          final List<ToDoDataDb> _result = new ArrayList<ToDoDataDb>(_cursor.getCount());
          // A fresh cursor starts before the first row, so moveToNext visits row 0 first and
          // returns false once the last row has been mapped. With 3 matching rows, the loop runs
          // exactly 3 times.
          while(_cursor.moveToNext()) {
            final ToDoDataDb _item;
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
            if (_tmp == null) {
              _tmpState = null;
            } else {
              _tmpState = __timerTypeConverters.toDoStateFrom(_tmp);
            }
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
            _item = new ToDoDataDb(_tmpUuid,_tmpTimerStart,_tmpTimerStop,_tmpSegmentUuid,_tmpMood,_tmpNote,_tmpState,_tmpTime,_tmpTodoId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Like the single-row read, this releases both cursor and statement before the
          // continuation receives the list.
          _statement.s();
        }
      }
    }, continuation);
  }

  /**
   * Reads the largest index in static_timer_data. The result is null when the table has no rows,
   * so callers that add 1 to it must treat null separately.
   */
  @Override
  public Object maxTimerIndex(i30<? super Long> continuation) {
    // index is wrapped in backquotes because INDEX is an SQL keyword. Without the quoting, the
    // statement would not parse.
    final String _sql = "SELECT MAX(`index`) FROM static_timer_data";
    final zb3 _statement = zb3.g(_sql, 0);
    final CancellationSignal _cancellationSignal = h70.a();
    return h40.b(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = h70.c(__db, _statement, false, null);
        try {
          final Long _result;
          // An aggregate without GROUP BY always yields exactly one row, so the else branch is a
          // guard. The actual empty-table case shows up as a NULL in column 0.
          if (_cursor.moveToFirst()) {
            // MAX over an empty table is NULL in SQL, and this check turns it into a null Long.
            // With stored indexes 0, 3 and 7, the result would be 7.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released here because the Callable runs once per call of
          // maxTimerIndex.
          _statement.s();
        }
      }
    }, continuation);
  }

  /**
   * Returns a y31 that re-reads all of static_timer_data. Because f.a receives the table name, the
   * query is tied to changes in that one table.
   */
  @Override
  public y31<List<TimerDataDb>> observeAll() {
    final String _sql = "SELECT * FROM static_timer_data";
    final zb3 _statement = zb3.g(_sql, 0);
    // The array names exactly the tables the query reads. Changing the SQL to join another table
    // means adding that table's name here too, or changes to it would not be tied to this result.
    return f.a(__db, false, new String[]{"static_timer_data"}, new Callable<List<TimerDataDb>>() {
      @Override
      public List<TimerDataDb> call() throws Exception {
        // This Callable can run more than once for the same statement, so only the cursor is
        // closed in finally, and s() is left to finalize further down.
        final Cursor _cursor = h70.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = n60.e(_cursor, "uuid");
          final int _cursorIndexOfTimerName = n60.e(_cursor, "timer_name");
          final int _cursorIndexOfIconColor = n60.e(_cursor, "icon_color");
          // The column named index is looked up by its plain name. Only the SQL text needs
          // backquotes for it.
          final int _cursorIndexOfIndex = n60.e(_cursor, "index");
          final int _cursorIndexOfIconId = n60.e(_cursor, "icon_id");
          final int _cursorIndexOfIcon = n60.e(_cursor, "icon");
          final int _cursorIndexOfNotify = n60.e(_cursor, "is_notify");
          final int _cursorIndexOfNotifyTime = n60.e(_cursor, "notify_time");
          final int _cursorIndexOfGoalTime = n60.e(_cursor, "goal_time");
          final int _cursorIndexOfGoalSet = n60.e(_cursor, "is_goal_set");
          final int _cursorIndexOfDateCreation = n60.e(_cursor, "date_creation");
          final int _cursorIndexOfDateUpdated = n60.e(_cursor, "date_update");
          final int _cursorIndexOfDateDeleted = n60.e(_cursor, "date_deleted");
          final int _cursorIndexOfTimerParentType = n60.e(_cursor, "timer_parent_type");
          final int _cursorIndexOfParentId = n60.e(_cursor, "parent_id");
          final int _cursorIndexOfIsDeleted = n60.e(_cursor, "is_deleted");
          final int _cursorIndexOfIsAllowComment = n60.e(_cursor, "is_allow_comment");
          final int _cursorIndexOfIsAllowMood = n60.e(_cursor, "is_allow_mood");
          final int _cursorIndexOfIsAllowEditTime = n60.e(_cursor, "is_allow_edit_time");
          // Every row of static_timer_data is mapped, including rows whose is_deleted flag is set.
          // Filtering deleted timers is left to the caller.
          final List<TimerDataDb> _result = new ArrayList<TimerDataDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TimerDataDb _item;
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
            // Color, index, icon, notify time, goal time, creation date and parent type are read
            // into primitives with no isNull check, so those columns are expected never to be
            // NULL.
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
            _tmp = _cursor.getInt(_cursorIndexOfNotify);
            // Each boolean column is stored as an integer and mapped as value != 0. A stored 0
            // becomes false, while 1, or any other non-zero value such as 2, becomes true.
            _tmpIsNotify = _tmp != 0;
            final int _tmpNotifyTime;
            _tmpNotifyTime = _cursor.getInt(_cursorIndexOfNotifyTime);
            final int _tmpGoalTime;
            _tmpGoalTime = _cursor.getInt(_cursorIndexOfGoalTime);
            final boolean _tmpIsGoalSet;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfGoalSet);
            _tmpIsGoalSet = _tmp_1 != 0;
            final long _tmpDateCreation;
            _tmpDateCreation = _cursor.getLong(_cursorIndexOfDateCreation);
            final Long _tmpDateUpdated;
            if (_cursor.isNull(_cursorIndexOfDateUpdated)) {
              _tmpDateUpdated = null;
            } else {
              _tmpDateUpdated = _cursor.getLong(_cursorIndexOfDateUpdated);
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
            // Unlike the state columns elsewhere, timer_parent_type has no null branch. The raw
            // int always goes to parentTypeTo.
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
            final boolean _tmpIsAllowMood;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsAllowMood);
            _tmpIsAllowMood = _tmp_5 != 0;
            final boolean _tmpIsAllowEditTime;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsAllowEditTime);
            _tmpIsAllowEditTime = _tmp_6 != 0;
            // The argument list is 19 values long and must stay in TimerDataDb's constructor
            // order. Two adjacent ints or booleans swapped here would still compile but would
            // silently mix up fields.
            _item = new TimerDataDb(_tmpUuid,_tmpTimerName,_tmpIconColor,_tmpIndex,_tmpIconId,_tmpIcon,_tmpIsNotify,_tmpNotifyTime,_tmpGoalTime,_tmpIsGoalSet,_tmpDateCreation,_tmpDateUpdated,_tmpDateDeleted,_tmpTimerParentType,_tmpParentId,_tmpIsDeleted,_tmpIsAllowComment,_tmpIsAllowMood,_tmpIsAllowEditTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per call, because the statement must stay usable for the
          // next run of call().
          _cursor.close();
        }
      }

      // The statement outlives any single call() and is released with s() only when this Callable
      // object is finalized.
      @Override
      public void finalize() {
        _statement.s();
      }
    });
  }

  /**
   * Observes every row of dynamic_focus_data as FocusDataDb objects. The query is tied to that
   * table name in the same way as observeAll.
   */
  @Override
  public y31<List<FocusDataDb>> observeAllFocusSegments() {
    final String _sql = "SELECT * FROM dynamic_focus_data";
    final zb3 _statement = zb3.g(_sql, 0);
    return f.a(__db, false, new String[]{"dynamic_focus_data"}, new Callable<List<FocusDataDb>>() {
      @Override
      public List<FocusDataDb> call() throws Exception {
        final Cursor _cursor = h70.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = n60.e(_cursor, "uuid");
          final int _cursorIndexOfTimerStart = n60.e(_cursor, "timer_start");
          final int _cursorIndexOfTimerStop = n60.e(_cursor, "timer_stop");
          final int _cursorIndexOfSegmentUuid = n60.e(_cursor, "segment_uuid");
          final int _cursorIndexOfMood = n60.e(_cursor, "mood");
          final int _cursorIndexOfNote = n60.e(_cursor, "note");
          final int _cursorIndexOfState = n60.e(_cursor, "state");
          final int _cursorIndexOfTime = n60.e(_cursor, "time");
          final List<FocusDataDb> _result = new ArrayList<FocusDataDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FocusDataDb _item;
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
            if (_tmp == null) {
              _tmpState = null;
            } else {
              _tmpState = __timerTypeConverters.focusStateFrom(_tmp);
            }
            final Long _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            }
            // The eight values are passed in FocusDataDb's constructor order. timer_start again
            // arrives as a primitive, and every other value may be null.
            _item = new FocusDataDb(_tmpUuid,_tmpTimerStart,_tmpTimerStop,_tmpSegmentUuid,_tmpMood,_tmpNote,_tmpState,_tmpTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in observeAll, s() is deferred to finalize so repeated calls can reuse the statement.
      @Override
      public void finalize() {
        _statement.s();
      }
    });
  }

  /**
   * Observes all rows of dynamic_timer_data as SegmentsData objects, tied to that one table.
   */
  @Override
  public y31<List<SegmentsData>> observeAllSegments() {
    final String _sql = "SELECT * FROM dynamic_timer_data";
    final zb3 _statement = zb3.g(_sql, 0);
    return f.a(__db, false, new String[]{"dynamic_timer_data"}, new Callable<List<SegmentsData>>() {
      @Override
      public List<SegmentsData> call() throws Exception {
        final Cursor _cursor = h70.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = n60.e(_cursor, "uuid");
          final int _cursorIndexOfTimerStart = n60.e(_cursor, "timer_start");
          final int _cursorIndexOfTimerStop = n60.e(_cursor, "timer_stop");
          // Timer segments link to their timer through timer_uuid, whereas focus and to-do rows
          // carry a segment_uuid. The mapper reads whichever column the table defines.
          final int _cursorIndexOfTimerUuid = n60.e(_cursor, "timer_uuid");
          final int _cursorIndexOfMood = n60.e(_cursor, "mood");
          final int _cursorIndexOfNote = n60.e(_cursor, "note");
          final List<SegmentsData> _result = new ArrayList<SegmentsData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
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
            // SegmentsData takes six values: uuid, start, nullable stop, timer_uuid, mood and
            // note, in that order.
            _item = new SegmentsData(_tmpUuid,_tmpTimerStart,_tmpTimerStop,_tmpTimerUuid,_tmpMood,_tmpNote);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only through finalize, matching the other observed reads.
      @Override
      public void finalize() {
        _statement.s();
      }
    });
  }

  /**
   * Counts all rows of static_timer_data, deleted or not, and delivers the count through the
   * continuation.
   */
  @Override
  public Object timersCount(i30<? super Integer> continuation) {
    // COUNT() always produces exactly one row, and an empty table yields 0 in that row rather than
    // NULL.
    final String _sql = "SELECT COUNT() FROM static_timer_data";
    final zb3 _statement = zb3.g(_sql, 0);
    final CancellationSignal _cancellationSignal = h70.a();
    return h40.b(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = h70.c(__db, _statement, false, null);
        try {
          final Integer _result;
          // Column 0 is read directly as an int without an isNull check. This is consistent with
          // COUNT never returning NULL.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            // The 0 fallback keeps the result non-null even if the cursor unexpectedly has no row.
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.s();
        }
      }
    }, continuation);
  }

  /**
   * Counts timers with no parent that are not marked deleted. With rows (parent null, deleted 0),
   * (parent null, deleted 1) and (parent set, deleted 0), the result is 1.
   */
  @Override
  public Object timersWithoutParentCount(i30<? super Integer> continuation) {
    // parent_id uses IS NULL because = NULL never matches in SQL. is_deleted = 0 matches the 0
    // that the mappers read as false.
    final String _sql = "SELECT COUNT() FROM static_timer_data WHERE parent_id is NULL AND is_deleted = 0";
    final zb3 _statement = zb3.g(_sql, 0);
    final CancellationSignal _cancellationSignal = h70.a();
    return h40.b(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = h70.c(__db, _statement, false, null);
        try {
          final Integer _result;
          // The single aggregate row is read the same way as in timersCount, and the same 0
          // fallback applies.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.s();
        }
      }
    }, continuation);
  }

  /**
   * Streams the timers whose parent_id is NULL as a c31 built by h40.a. Unlike
   * timersWithoutParentCount, the SQL does not filter on is_deleted, so deleted root timers appear
   * here but are not counted there.
   */
  @Override
  public c31<List<TimerDataDb>> timersWithoutParentFlow() {
    final String _sql = "SELECT * FROM static_timer_data WHERE parent_id is NULL";
    final zb3 _statement = zb3.g(_sql, 0);
    // The single table name ties this stream to static_timer_data only. Changes to segment tables
    // are not tied to it.
    return h40.a(__db, false, new String[]{"static_timer_data"}, new Callable<List<TimerDataDb>>() {
      @Override
      public List<TimerDataDb> call() throws Exception {
        final Cursor _cursor = h70.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = n60.e(_cursor, "uuid");
          final int _cursorIndexOfTimerName = n60.e(_cursor, "timer_name");
          final int _cursorIndexOfIconColor = n60.e(_cursor, "icon_color");
          final int _cursorIndexOfIndex = n60.e(_cursor, "index");
          final int _cursorIndexOfIconId = n60.e(_cursor, "icon_id");
          final int _cursorIndexOfIcon = n60.e(_cursor, "icon");
          final int _cursorIndexOfNotify = n60.e(_cursor, "is_notify");
          final int _cursorIndexOfNotifyTime = n60.e(_cursor, "notify_time");
          final int _cursorIndexOfGoalTime = n60.e(_cursor, "goal_time");
          final int _cursorIndexOfGoalSet = n60.e(_cursor, "is_goal_set");
          final int _cursorIndexOfDateCreation = n60.e(_cursor, "date_creation");
          final int _cursorIndexOfDateUpdated = n60.e(_cursor, "date_update");
          final int _cursorIndexOfDateDeleted = n60.e(_cursor, "date_deleted");
          final int _cursorIndexOfTimerParentType = n60.e(_cursor, "timer_parent_type");
          final int _cursorIndexOfParentId = n60.e(_cursor, "parent_id");
          final int _cursorIndexOfIsDeleted = n60.e(_cursor, "is_deleted");
          final int _cursorIndexOfIsAllowComment = n60.e(_cursor, "is_allow_comment");
          final int _cursorIndexOfIsAllowMood = n60.e(_cursor, "is_allow_mood");
          final int _cursorIndexOfIsAllowEditTime = n60.e(_cursor, "is_allow_edit_time");
          final List<TimerDataDb> _result = new ArrayList<TimerDataDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TimerDataDb _item;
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
            _tmp = _cursor.getInt(_cursorIndexOfNotify);
            _tmpIsNotify = _tmp != 0;
            final int _tmpNotifyTime;
            _tmpNotifyTime = _cursor.getInt(_cursorIndexOfNotifyTime);
            final int _tmpGoalTime;
            _tmpGoalTime = _cursor.getInt(_cursorIndexOfGoalTime);
            final boolean _tmpIsGoalSet;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfGoalSet);
            _tmpIsGoalSet = _tmp_1 != 0;
            final long _tmpDateCreation;
            _tmpDateCreation = _cursor.getLong(_cursorIndexOfDateCreation);
            final Long _tmpDateUpdated;
            if (_cursor.isNull(_cursorIndexOfDateUpdated)) {
              _tmpDateUpdated = null;
            } else {
              _tmpDateUpdated = _cursor.getLong(_cursorIndexOfDateUpdated);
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
            // The parent type is decoded from the raw int exactly as in observeAll, so both reads
            // yield the same TimerParentType for the same row.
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
            final boolean _tmpIsAllowMood;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsAllowMood);
            _tmpIsAllowMood = _tmp_5 != 0;
            final boolean _tmpIsAllowEditTime;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsAllowEditTime);
            _tmpIsAllowEditTime = _tmp_6 != 0;
            _item = new TimerDataDb(_tmpUuid,_tmpTimerName,_tmpIconColor,_tmpIndex,_tmpIconId,_tmpIcon,_tmpIsNotify,_tmpNotifyTime,_tmpGoalTime,_tmpIsGoalSet,_tmpDateCreation,_tmpDateUpdated,_tmpDateDeleted,_tmpTimerParentType,_tmpParentId,_tmpIsDeleted,_tmpIsAllowComment,_tmpIsAllowMood,_tmpIsAllowEditTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Finalize releases the statement with s(), since call() may run repeatedly for this stream.
      @Override
      public void finalize() {
        _statement.s();
      }
    });
  }

  /**
   * Writes one focus segment through the update adapter inside its own transaction, and returns
   * only after the transaction has ended.
   */
  @Override
  public void updateFocusSegment(final FocusDataDb focus) {
    // The assertion runs before the transaction starts, so a call from inside a suspending
    // transaction fails before any row is touched.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If handle throws, setTransactionSuccessful is skipped, so endTransaction closes a
      // transaction that was never marked successful.
      __updateAdapterOfFocusDataDb.handle(focus);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is always closed. This holds whether the
      // adapter succeeds or throws, and ensures no transaction is left open on __db.
      __db.endTransaction();
    }
  }

  /**
   * Applies handleMultiple to the whole list inside one transaction, so the list is committed
   * together or not at all.
   */
  @Override
  public void updateFocusSegments(final List<FocusDataDb> focus) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFocusDataDb.handleMultiple(focus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transaction sequence as updateFocusSegment, applied to one SegmentsData through its
   * update adapter.
   */
  @Override
  public void updateSegment(final SegmentsData segment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSegmentsData.handle(segment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the list write in a single transaction, so a failure partway through the list leaves the
   * transaction unmarked.
   */
  @Override
  public void updateSegments(final List<SegmentsData> segments) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This write goes through the insertion adapter's insert with the whole list, not through
      // __updateAdapterOfSegmentsData.
      __insertionAdapterOfSegmentsData.insert(segments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes one TimerDataDb through its update adapter, following the same begin, mark and end
   * order as the other writes.
   */
  @Override
  public void updateTimer(final TimerDataDb timerData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTimerDataDb.handle(timerData);
      __db.setTransactionSuccessful();
    } finally {
      // As in every write here, the transaction ends in finally, so __db is never left inside a
      // transaction when this method returns or throws.
      __db.endTransaction();
    }
  }
}
