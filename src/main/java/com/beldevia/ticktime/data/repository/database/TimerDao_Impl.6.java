/*
 * Reads timers, timer segments and focus intervals from three SQLite tables (static_timer_data,
 * dynamic_timer_data and dynamic_focus_data) and turns each cursor row into an entity object.
 * Every method follows the same path: it passes the SQL text and argument count to zb3.g, hands
 * each argument to y0 or A, opens a cursor over __db, calls n60.e once per column name, copies
 * each row's columns into locals and closes the cursor in a finally block. The methods differ only
 * in how the work is started. Two run directly and return lists, three pass a Callable to h40.b
 * with a CancellationSignal and the completion argument, and four wrap a Callable in f.c and
 * return an sq3. The only state shared across calls is the database handle and one
 * TimerTypeConverters instance, which decodes stored integers into FocusState and TimerParentType.
 */
package com.beldevia.ticktime.data.repository.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.f;

import com.beldevia.ticktime.data.FocusState;
import com.beldevia.ticktime.data.entity.focus.FocusDataDb;
import com.beldevia.ticktime.data.entity.segment.SegmentsData;
import com.beldevia.ticktime.data.entity.timer.TimerDataDb;
import com.beldevia.ticktime.data.model.TimerParentType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import unnamed.cx3;
import unnamed.h40;
import unnamed.h70;
import unnamed.i30;
import unnamed.n60;
import unnamed.sq3;
import unnamed.vb3;
import unnamed.vo0;
import unnamed.zb3;

public final class TimerDao_Impl implements TimerDao {
  /**
   * One converter instance shared by every query in the class. It is used only for the state
   * column of dynamic_focus_data and the timer_parent_type column of static_timer_data, so it must
   * not hold per-query state.
   */
  private final TimerTypeConverters __timerTypeConverters = new TimerTypeConverters();
  /**
   * Database handle passed to every h70.c call and, in the three completion-based methods, to
   * h40.b as well. The two synchronous methods also call assertNotSuspendingTransaction on it
   * before opening their cursor.
   */
  private final vb3 __db;

  @Override
  public Object getFocusIntervalById(String uuid, i30<? super FocusDataDb> $completion) {
    final String _sql = "SELECT * FROM dynamic_focus_data WHERE uuid = ?";
    final zb3 _statement = zb3.g(_sql, 1);
    // SQLite parameter positions start at 1, so the single ? in the query is position 1.
    int _argIndex = 1;
    // A null uuid goes to y0 instead of A, so A only ever receives a non-null string here and in
    // every other binding in this class.
    if (uuid == null) {
      _statement.y0(_argIndex);
    } else {
      _statement.A(_argIndex, uuid);
    }
    final CancellationSignal _cancellationSignal = h70.a();
    return h40.b(__db, false, _cancellationSignal, new Callable<FocusDataDb>() {
      @Override
      public FocusDataDb call() throws Exception {
        // The cursor is opened inside call(), so none of the query work happens when
        // getFocusIntervalById itself returns.
        final Cursor _cursor = h70.c(__db, _statement, false, null);
        try {
          // n60.e is called once per column name, before any row is read, and its results are
          // reused for every field. Because the query is SELECT *, columns are located by name
          // rather than by a fixed position.
          final int _cursorIndexOfUuid = n60.e(_cursor, "uuid");
          final int _cursorIndexOfTimerStart = n60.e(_cursor, "timer_start");
          final int _cursorIndexOfTimerStop = n60.e(_cursor, "timer_stop");
          final int _cursorIndexOfSegmentUuid = n60.e(_cursor, "segment_uuid");
          final int _cursorIndexOfMood = n60.e(_cursor, "mood");
          final int _cursorIndexOfNote = n60.e(_cursor, "note");
          final int _cursorIndexOfState = n60.e(_cursor, "state");
          final int _cursorIndexOfTime = n60.e(_cursor, "time");
          final FocusDataDb _result;
          // Only the first row is read. A uuid is expected to match at most one row, and any
          // further rows are ignored without error.
          if (_cursor.moveToFirst()) {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            // timer_start maps to a primitive long and is read without an isNull check. Every
            // other column here maps to a nullable type and is checked with isNull first, so a
            // NULL in the database becomes a Java null.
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
            final Integer _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getInt(_cursorIndexOfState);
            }
            // The raw state integer reaches focusStateFrom only when the column is non-null. A
            // NULL state therefore becomes a null FocusState without the converter ever being
            // called.
            final FocusState _tmpState_1;
            if (_tmpState == null) {
              _tmpState_1 = null;
            } else {
              _tmpState_1 = __timerTypeConverters.focusStateFrom(_tmpState);
            }
            final Long _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            }
            // The eight values must follow FocusDataDb's parameter order. Every focus query in
            // this class uses the same order: uuid, start, stop, segment uuid, mood, note, state,
            // time.
            _result = new FocusDataDb(_tmpUuid,_tmpTimerStart,_tmpTimerStop,_tmpSegmentUuid,_tmpMood,_tmpNote,_tmpState_1,_tmpTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.s();
        }
      }
    }, $completion);
  }

  @Override
  public Object getFocusSegmentByTimerSegment(String segmentUuid,
      i30<? super List<FocusDataDb>> $completion) {
    final String _sql = "SELECT * FROM dynamic_focus_data WHERE segment_uuid = ?";
    final zb3 _statement = zb3.g(_sql, 1);
    int _argIndex = 1;
    if (segmentUuid == null) {
      _statement.y0(_argIndex);
    } else {
      _statement.A(_argIndex, segmentUuid);
    }
    final CancellationSignal _cancellationSignal = h70.a();
    return h40.b(__db, false, _cancellationSignal, new Callable<List<FocusDataDb>>() {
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
          // The list is presized to the cursor's row count. For example, 3 matching rows give an
          // initial capacity of 3, so adding the rows never makes the list grow.
          final List<FocusDataDb> _result = new ArrayList<FocusDataDb>(_cursor.getCount());
          // A new cursor sits before its first row, so moveToNext visits every row exactly once,
          // and the loop body never runs for an empty result.
          while (_cursor.moveToNext()) {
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
            final Integer _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getInt(_cursorIndexOfState);
            }
            // Same null guard as in the single-row lookup: a NULL state column never reaches
            // focusStateFrom.
            final FocusState _tmpState_1;
            if (_tmpState == null) {
              _tmpState_1 = null;
            } else {
              _tmpState_1 = __timerTypeConverters.focusStateFrom(_tmpState);
            }
            final Long _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            }
            _item = new FocusDataDb(_tmpUuid,_tmpTimerStart,_tmpTimerStop,_tmpSegmentUuid,_tmpMood,_tmpNote,_tmpState_1,_tmpTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.s();
        }
      }
    }, $completion);
  }

  @Override
  public List<FocusDataDb> getFocusSegmentsByIds(List<String> ids) {
    // The SQL text is built on every call because the number of placeholders depends on the size
    // of ids, so this statement cannot be a fixed string like the others.
    final StringBuilder _stringBuilder = cx3.b();
    _stringBuilder.append("SELECT * FROM dynamic_focus_data WHERE segment_uuid in (");
    // A null ids list throws a NullPointerException here, before any SQL is built or run.
    final int _inputSize = ids.size();
    // cx3.a receives the builder and the element count between the opening and closing parentheses
    // of the IN clause. The count given to zb3.g below must match the count given here.
    cx3.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size. With ids = ["a", null, "b"] it is 3, and the loop
    // below binds "a" at 1, y0 at 2 and "b" at 3.
    final int _argCount = 0 + _inputSize;
    final zb3 _statement = zb3.g(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are bound in list order. _argIndex advances even for null elements, so later ids
    // keep positions that line up with the placeholders.
    for (String _item : ids) {
      if (_item == null) {
        _statement.y0(_argIndex);
      } else {
        _statement.A(_argIndex, _item);
      }
      _argIndex++;
    }
    // Only this synchronous path and getLastSegmentForTimer check __db this way before opening a
    // cursor. The Callable-based methods leave that to h40.b or f.c.
    __db.assertNotSuspendingTransaction();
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
      // The list is presized from getCount in the same way as the per-segment query above.
      final List<FocusDataDb> _result = new ArrayList<FocusDataDb>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The name _item_1 is used because _item is already the loop variable over ids in this
        // method.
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
        final Integer _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getInt(_cursorIndexOfState);
        }
        final FocusState _tmpState_1;
        if (_tmpState == null) {
          _tmpState_1 = null;
        } else {
          _tmpState_1 = __timerTypeConverters.focusStateFrom(_tmpState);
        }
        final Long _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        _item_1 = new FocusDataDb(_tmpUuid,_tmpTimerStart,_tmpTimerStop,_tmpSegmentUuid,_tmpMood,_tmpNote,_tmpState_1,_tmpTime);
        _result.add(_item_1);
      }
      // Duplicate ids in the input do not produce duplicate rows, because IN matches each table
      // row at most once. Rows also do not come back grouped by input order.
      return _result;
    } finally {
      _cursor.close();
      _statement.s();
    }
  }

  @Override
  public sq3<SegmentsData> getLastActiveSegmentForTimer(String timerUuid) {
    // Ordering by timer_start descending with LIMIT 1 picks the latest start, whether or not
    // timer_stop is set. For example, rows started at 100 (stopped at 200) and at 300 (still open)
    // yield the 300 row. If both are stopped, 300 still wins.
    final String _sql = "SELECT * FROM dynamic_timer_data WHERE timer_uuid=? ORDER BY timer_start DESC LIMIT 1";
    final zb3 _statement = zb3.g(_sql, 1);
    int _argIndex = 1;
    if (timerUuid == null) {
      _statement.y0(_argIndex);
    } else {
      _statement.A(_argIndex, timerUuid);
    }
    return f.c(new Callable<SegmentsData>() {
      @Override
      public SegmentsData call() throws Exception {
        final Cursor _cursor = h70.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = n60.e(_cursor, "uuid");
          final int _cursorIndexOfTimerStart = n60.e(_cursor, "timer_start");
          final int _cursorIndexOfTimerStop = n60.e(_cursor, "timer_stop");
          final int _cursorIndexOfTimerUuid = n60.e(_cursor, "timer_uuid");
          final int _cursorIndexOfMood = n60.e(_cursor, "mood");
          final int _cursorIndexOfNote = n60.e(_cursor, "note");
          final SegmentsData _result;
          if (_cursor.moveToFirst()) {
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
            _result = new SegmentsData(_tmpUuid,_tmpTimerStart,_tmpTimerStop,_tmpTimerUuid,_tmpMood,_tmpNote);
          } else {
            _result = null;
          }
          // When the timer has no segments, call() throws a vo0 whose message starts with "Query
          // returned empty result set" instead of returning null.
          if(_result == null) {
            throw new vo0("Query returned empty result set: " + _statement.a());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // finalize runs only when this Callable is reclaimed by the garbage collector. That means
      // the timing of _statement.s() is not tied to any particular query run.
      @Override
      public void finalize() {
        _statement.s();
      }
    });
  }

  @Override
  public List<SegmentsData> getLastSegmentForTimer(String timerUuid) {
    final String _sql = "SELECT * FROM dynamic_timer_data WHERE timer_uuid = ?";
    final zb3 _statement = zb3.g(_sql, 1);
    int _argIndex = 1;
    if (timerUuid == null) {
      _statement.y0(_argIndex);
    } else {
      _statement.A(_argIndex, timerUuid);
    }
    // The check on __db comes before the cursor is opened, matching getFocusSegmentsByIds, the
    // other synchronous method.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = h70.c(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = n60.e(_cursor, "uuid");
      final int _cursorIndexOfTimerStart = n60.e(_cursor, "timer_start");
      final int _cursorIndexOfTimerStop = n60.e(_cursor, "timer_stop");
      final int _cursorIndexOfTimerUuid = n60.e(_cursor, "timer_uuid");
      final int _cursorIndexOfMood = n60.e(_cursor, "mood");
      final int _cursorIndexOfNote = n60.e(_cursor, "note");
      // Presized from the row count, so a timer with many segments fills the list without
      // regrowth.
      final List<SegmentsData> _result = new ArrayList<SegmentsData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SegmentsData _item;
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final long _tmpTimerStart;
        // timer_start is again read without a null check, because SegmentsData takes it as a
        // primitive long.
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
        // SegmentsData takes six values in this order: uuid, start, stop, timer uuid, mood, note.
        // The same order is used in all three segment readers in this class.
        _item = new SegmentsData(_tmpUuid,_tmpTimerStart,_tmpTimerStop,_tmpTimerUuid,_tmpMood,_tmpNote);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.s();
    }
  }

  @Override
  public sq3<String> getLastSegmentId() {
    final String _sql = "SELECT uuid FROM dynamic_timer_data ORDER BY timer_start DESC LIMIT 1";
    final zb3 _statement = zb3.g(_sql, 0);
    return f.c(new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = h70.c(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            final String _tmp;
            // Column 0 is read by position because the query selects a single column, so n60.e is
            // not needed.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // An empty table and a newest row whose uuid is NULL both reach this throw, because
          // _result is null in either case.
          if(_result == null) {
            throw new vo0("Query returned empty result set: " + _statement.a());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same deferred call as in getLastActiveSegmentForTimer: the statement is left untouched by
      // each run and handled only when this Callable is reclaimed.
      @Override
      public void finalize() {
        _statement.s();
      }
    });
  }

  @Override
  public sq3<TimerDataDb> getLastTimerByIndex() {
    // index is wrapped in backticks because INDEX is an SQLite keyword. If two rows share the
    // highest index, which one LIMIT 1 returns is left to the database.
    final String _sql = "SELECT * FROM static_timer_data ORDER BY `index` DESC LIMIT 1";
    final zb3 _statement = zb3.g(_sql, 0);
    return f.c(new Callable<TimerDataDb>() {
      @Override
      public TimerDataDb call() throws Exception {
        final Cursor _cursor = h70.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = n60.e(_cursor, "uuid");
          final int _cursorIndexOfTimerName = n60.e(_cursor, "timer_name");
          final int _cursorIndexOfIconColor = n60.e(_cursor, "icon_color");
          final int _cursorIndexOfIndex = n60.e(_cursor, "index");
          // The icon_id column is read as a String into _tmpIconIdInt, and the icon column is read
          // as an int into _tmpIconId. The constructor receives them in that order, so swapping
          // these lines would feed the wrong values.
          final int _cursorIndexOfIconIdInt = n60.e(_cursor, "icon_id");
          final int _cursorIndexOfIconId = n60.e(_cursor, "icon");
          final int _cursorIndexOfIsNotify = n60.e(_cursor, "is_notify");
          final int _cursorIndexOfNotifyTime = n60.e(_cursor, "notify_time");
          final int _cursorIndexOfGoalTime = n60.e(_cursor, "goal_time");
          final int _cursorIndexOfIsGoalSet = n60.e(_cursor, "is_goal_set");
          final int _cursorIndexOfDateCreation = n60.e(_cursor, "date_creation");
          final int _cursorIndexOfDateUpdate = n60.e(_cursor, "date_update");
          final int _cursorIndexOfDateDelete = n60.e(_cursor, "date_deleted");
          final int _cursorIndexOfTimerParentType = n60.e(_cursor, "timer_parent_type");
          final int _cursorIndexOfParentId = n60.e(_cursor, "parent_id");
          final int _cursorIndexOfIsDeleted = n60.e(_cursor, "is_deleted");
          final int _cursorIndexOfIsAllowComment = n60.e(_cursor, "is_allow_comment");
          final int _cursorIndexOfIsAllowMood = n60.e(_cursor, "is_allow_mood");
          final int _cursorIndexOfIsAllowEditTime = n60.e(_cursor, "is_allow_edit_time");
          final TimerDataDb _result;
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
            final String _tmpIconIdInt;
            if (_cursor.isNull(_cursorIndexOfIconIdInt)) {
              _tmpIconIdInt = null;
            } else {
              _tmpIconIdInt = _cursor.getString(_cursorIndexOfIconIdInt);
            }
            final int _tmpIconId;
            _tmpIconId = _cursor.getInt(_cursorIndexOfIconId);
            // Booleans are stored as integers, and any nonzero value counts as true. So 0 gives
            // false, and 1 and 2 both give true. The same rule applies to all five flag columns.
            final boolean _tmpIsNotify;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsNotify);
            _tmpIsNotify = _tmp != 0;
            final int _tmpNotifyTime;
            _tmpNotifyTime = _cursor.getInt(_cursorIndexOfNotifyTime);
            final int _tmpGoalTime;
            _tmpGoalTime = _cursor.getInt(_cursorIndexOfGoalTime);
            final boolean _tmpIsGoalSet;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsGoalSet);
            _tmpIsGoalSet = _tmp_1 != 0;
            // date_creation maps to a primitive long and is read without a null check, while
            // date_update and date_deleted are nullable and checked first.
            final long _tmpDateCreation;
            _tmpDateCreation = _cursor.getLong(_cursorIndexOfDateCreation);
            final Long _tmpDateUpdate;
            if (_cursor.isNull(_cursorIndexOfDateUpdate)) {
              _tmpDateUpdate = null;
            } else {
              _tmpDateUpdate = _cursor.getLong(_cursorIndexOfDateUpdate);
            }
            final Long _tmpDateDelete;
            if (_cursor.isNull(_cursorIndexOfDateDelete)) {
              _tmpDateDelete = null;
            } else {
              _tmpDateDelete = _cursor.getLong(_cursorIndexOfDateDelete);
            }
            // timer_parent_type is read as a plain int without an isNull check and is always
            // passed to parentTypeTo. How every stored value, 0 included, maps to a
            // TimerParentType is decided only by the converter.
            final int _tmpTimerParentType_1;
            _tmpTimerParentType_1 = _cursor.getInt(_cursorIndexOfTimerParentType);
            final TimerParentType _tmpTimerParentType;
            _tmpTimerParentType = __timerTypeConverters.parentTypeTo(_tmpTimerParentType_1);
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            final boolean _tmpIsDeleted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_2 != 0;
            final boolean _tmpIsAllowComment;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsAllowComment);
            _tmpIsAllowComment = _tmp_3 != 0;
            final boolean _tmpIsAllowMood;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsAllowMood);
            _tmpIsAllowMood = _tmp_4 != 0;
            final boolean _tmpIsAllowEditTime;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsAllowEditTime);
            _tmpIsAllowEditTime = _tmp_5 != 0;
            // The nineteen arguments follow the column list above. Several neighbours share a type
            // (int, long, boolean), so reordering either side would compile but put values into
            // the wrong fields.
            _result = new TimerDataDb(_tmpUuid,_tmpTimerName,_tmpIconColor,_tmpIndex,_tmpIconIdInt,_tmpIconId,_tmpIsNotify,_tmpNotifyTime,_tmpGoalTime,_tmpIsGoalSet,_tmpDateCreation,_tmpDateUpdate,_tmpDateDelete,_tmpTimerParentType,_tmpParentId,_tmpIsDeleted,_tmpIsAllowComment,_tmpIsAllowMood,_tmpIsAllowEditTime);
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new vo0("Query returned empty result set: " + _statement.a());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Deferred call on the statement, as in the other sq3-returning methods.
      @Override
      public void finalize() {
        _statement.s();
      }
    });
  }

  @Override
  public sq3<TimerDataDb> getRunningTimer() {
    // "is null" is needed because timer_stop = null is never true in SQL. If no segment is open,
    // the subquery yields NULL, no uuid matches and call() throws below. If several are open,
    // SQLite's scalar subquery uses only the first row it produces.
    final String _sql = "SELECT * FROM static_timer_data WHERE uuid = (SELECT timer_uuid FROM dynamic_timer_data WHERE timer_stop is null)";
    final zb3 _statement = zb3.g(_sql, 0);
    return f.c(new Callable<TimerDataDb>() {
      @Override
      public TimerDataDb call() throws Exception {
        // The cursor holds only static_timer_data columns, because the subquery serves only as a
        // filter. The column mapping is therefore identical to getLastTimerByIndex.
        final Cursor _cursor = h70.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = n60.e(_cursor, "uuid");
          final int _cursorIndexOfTimerName = n60.e(_cursor, "timer_name");
          final int _cursorIndexOfIconColor = n60.e(_cursor, "icon_color");
          final int _cursorIndexOfIndex = n60.e(_cursor, "index");
          final int _cursorIndexOfIconIdInt = n60.e(_cursor, "icon_id");
          final int _cursorIndexOfIconId = n60.e(_cursor, "icon");
          final int _cursorIndexOfIsNotify = n60.e(_cursor, "is_notify");
          final int _cursorIndexOfNotifyTime = n60.e(_cursor, "notify_time");
          final int _cursorIndexOfGoalTime = n60.e(_cursor, "goal_time");
          final int _cursorIndexOfIsGoalSet = n60.e(_cursor, "is_goal_set");
          final int _cursorIndexOfDateCreation = n60.e(_cursor, "date_creation");
          final int _cursorIndexOfDateUpdate = n60.e(_cursor, "date_update");
          final int _cursorIndexOfDateDelete = n60.e(_cursor, "date_deleted");
          final int _cursorIndexOfTimerParentType = n60.e(_cursor, "timer_parent_type");
          final int _cursorIndexOfParentId = n60.e(_cursor, "parent_id");
          final int _cursorIndexOfIsDeleted = n60.e(_cursor, "is_deleted");
          final int _cursorIndexOfIsAllowComment = n60.e(_cursor, "is_allow_comment");
          final int _cursorIndexOfIsAllowMood = n60.e(_cursor, "is_allow_mood");
          final int _cursorIndexOfIsAllowEditTime = n60.e(_cursor, "is_allow_edit_time");
          final TimerDataDb _result;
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
            final String _tmpIconIdInt;
            if (_cursor.isNull(_cursorIndexOfIconIdInt)) {
              _tmpIconIdInt = null;
            } else {
              _tmpIconIdInt = _cursor.getString(_cursorIndexOfIconIdInt);
            }
            final int _tmpIconId;
            _tmpIconId = _cursor.getInt(_cursorIndexOfIconId);
            final boolean _tmpIsNotify;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsNotify);
            _tmpIsNotify = _tmp != 0;
            final int _tmpNotifyTime;
            _tmpNotifyTime = _cursor.getInt(_cursorIndexOfNotifyTime);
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
            final Long _tmpDateDelete;
            if (_cursor.isNull(_cursorIndexOfDateDelete)) {
              _tmpDateDelete = null;
            } else {
              _tmpDateDelete = _cursor.getLong(_cursorIndexOfDateDelete);
            }
            // As in getLastTimerByIndex, the parent type integer always reaches parentTypeTo, even
            // when the column is NULL in storage.
            final int _tmpTimerParentType_1;
            _tmpTimerParentType_1 = _cursor.getInt(_cursorIndexOfTimerParentType);
            final TimerParentType _tmpTimerParentType;
            _tmpTimerParentType = __timerTypeConverters.parentTypeTo(_tmpTimerParentType_1);
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            final boolean _tmpIsDeleted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_2 != 0;
            final boolean _tmpIsAllowComment;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsAllowComment);
            _tmpIsAllowComment = _tmp_3 != 0;
            final boolean _tmpIsAllowMood;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsAllowMood);
            _tmpIsAllowMood = _tmp_4 != 0;
            final boolean _tmpIsAllowEditTime;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsAllowEditTime);
            _tmpIsAllowEditTime = _tmp_5 != 0;
            _result = new TimerDataDb(_tmpUuid,_tmpTimerName,_tmpIconColor,_tmpIndex,_tmpIconIdInt,_tmpIconId,_tmpIsNotify,_tmpNotifyTime,_tmpGoalTime,_tmpIsGoalSet,_tmpDateCreation,_tmpDateUpdate,_tmpDateDelete,_tmpTimerParentType,_tmpParentId,_tmpIsDeleted,_tmpIsAllowComment,_tmpIsAllowMood,_tmpIsAllowEditTime);
          } else {
            _result = null;
          }
          // The message text is the same as in the other single-row sq3 queries, so it does not
          // show which method failed.
          if(_result == null) {
            throw new vo0("Query returned empty result set: " + _statement.a());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.s();
      }
    });
  }

  @Override
  public Object getSegmentById(String uuid, i30<? super SegmentsData> $completion) {
    final String _sql = "SELECT * FROM dynamic_timer_data WHERE uuid = ?";
    final zb3 _statement = zb3.g(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.y0(_argIndex);
    } else {
      _statement.A(_argIndex, uuid);
    }
    // A CancellationSignal is created for every call and passed to h40.b alongside the completion
    // argument. The same pattern appears in both focus-interval readers.
    final CancellationSignal _cancellationSignal = h70.a();
    return h40.b(__db, false, _cancellationSignal, new Callable<SegmentsData>() {
      @Override
      public SegmentsData call() throws Exception {
        final Cursor _cursor = h70.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = n60.e(_cursor, "uuid");
          final int _cursorIndexOfTimerStart = n60.e(_cursor, "timer_start");
          final int _cursorIndexOfTimerStop = n60.e(_cursor, "timer_stop");
          final int _cursorIndexOfTimerUuid = n60.e(_cursor, "timer_uuid");
          final int _cursorIndexOfMood = n60.e(_cursor, "mood");
          final int _cursorIndexOfNote = n60.e(_cursor, "note");
          final SegmentsData _result;
          if (_cursor.moveToFirst()) {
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
            // Same six-value constructor order as the other segment readers. A segment whose
            // timer_uuid is NULL still comes back as an object with a null timer uuid.
            _result = new SegmentsData(_tmpUuid,_tmpTimerStart,_tmpTimerStop,_tmpTimerUuid,_tmpMood,_tmpNote);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Here _statement.s() is called in finally right after the single read, because this
          // Callable is built fresh for each getSegmentById call. The sq3-returning methods defer
          // it to finalize instead.
          _cursor.close();
          _statement.s();
        }
      }
    }, $completion);
  }

}
