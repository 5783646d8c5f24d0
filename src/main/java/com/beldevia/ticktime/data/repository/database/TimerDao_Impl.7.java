/*
 * Reads timer segments and timer records from two SQLite tables and maps each result row into
 * entity objects. Every method follows the same path: build the SQL, bind arguments by position
 * starting at 1, then run a Callable that opens a cursor, resolves column indices by name, copies
 * rows into entities and closes the cursor in finally. One-shot reads hand the Callable to h40.b
 * together with a CancellationSignal and a continuation argument. The repeatable reads return the
 * object built by h40.a or f.c and handle the statement only in finalize. The dynamic_timer_data
 * table holds segments and STATIC_TIMER_DATA holds timers.
 */
package com.beldevia.ticktime.data.repository.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.f;
import com.beldevia.ticktime.data.entity.focus.FocusDataDb;
import com.beldevia.ticktime.data.entity.segment.SegmentsData;
import com.beldevia.ticktime.data.entity.timeline.TimerSegmentWithFocusDb;
import com.beldevia.ticktime.data.entity.timer.TimerDataDb;
import com.beldevia.ticktime.data.entity.todoDb.ToDoDataDb;
import com.beldevia.ticktime.data.model.TimerParentType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import unnamed.c31;
import unnamed.cx3;
import unnamed.h40;
import unnamed.h70;
import unnamed.i30;
import unnamed.la;
import unnamed.n60;
import unnamed.sq3;
import unnamed.vb3;
import unnamed.vo0;
import unnamed.zb3;

public final class TimerDao_Impl implements TimerDao {
  /**
   * Shared by both timer reads: it turns the integer stored in timer_parent_type into a
   * TimerParentType, so the stored numbers must stay valid for parentTypeTo.
   */
  private final TimerTypeConverters __timerTypeConverters = new TimerTypeConverters();
  /**
   * Passed to every query call and Callable below; all reads in this class go through this one
   * handle.
   */
  private final vb3 __db;

  /**
   * Loads the segments whose uuid is in ids, in whatever order SQLite yields them, since the SQL
   * has no ORDER BY. Duplicate ids in the list can't produce duplicate rows, because IN tests
   * membership. The list is read once here to build and bind the SQL, so later changes to it have
   * no effect on the query.
   */
  @Override
  public Object getSegmentsByIds(final List<String> ids,
      final i30<? super List<SegmentsData>> arg1) {
    // The SQL text is built per call because the number of placeholders depends on how many ids
    // are passed.
    final StringBuilder _stringBuilder = cx3.b();
    _stringBuilder.append("SELECT * FROM dynamic_timer_data WHERE uuid in (");
    final int _inputSize = ids.size();
    // cx3.a receives the id count so the text between the parentheses matches the number of
    // arguments bound below; if the two counts differ, binding by position goes wrong.
    cx3.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The count of bound arguments equals the list size, e.g. 3 ids give 3 arguments at positions
    // 1, 2 and 3.
    final int _argCount = 0 + _inputSize;
    final zb3 _statement = zb3.g(_sql, _argCount);
    int _argIndex = 1;
    // Positions are 1-based and advance once per element whether or not it is null, so for ["a",
    // null, "b"] "a" goes to 1, the null to 2 through y0, and "b" to 3.
    for (String _item : ids) {
      if (_item == null) {
        _statement.y0(_argIndex);
      } else {
        _statement.A(_argIndex, _item);
      }
      _argIndex++;
    }
    // Created here and handed to h40.b with the Callable, so the read can be tied to the caller's
    // cancellation.
    final CancellationSignal _cancellationSignal = h70.a();
    return h40.b(__db, false, _cancellationSignal, new Callable<List<SegmentsData>>() {
      @Override
      public List<SegmentsData> call() throws Exception {
        // The cursor is opened inside call(), not when the method runs, so no database work
        // happens until h40.b runs the Callable.
        final Cursor _cursor = h70.c(__db, _statement, false, null);
        try {
          // Each column's cursor index is resolved by name once, before the loop, and the loop
          // reads through those indices; renaming a column means changing these strings.
          final int _cursorIndexOfUuid = n60.e(_cursor, "uuid");
          final int _cursorIndexOfTimerStart = n60.e(_cursor, "timer_start");
          final int _cursorIndexOfTimerStop = n60.e(_cursor, "timer_stop");
          final int _cursorIndexOfTimerUuid = n60.e(_cursor, "timer_uuid");
          final int _cursorIndexOfMood = n60.e(_cursor, "mood");
          final int _cursorIndexOfNote = n60.e(_cursor, "note");
          // The list is sized from the row count up front, so an empty result yields an empty
          // list, never null.
          final List<SegmentsData> _result = new ArrayList<SegmentsData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SegmentsData _item_1;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final long _tmpTimerStart;
            // timer_start is read as a primitive long with no null check, unlike the other
            // columns, so every SegmentsData gets a concrete start value.
            _tmpTimerStart = _cursor.getLong(_cursorIndexOfTimerStart);
            // timer_stop stays null for a segment that has no stop value yet; the range queries
            // below count such a row as still running.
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
            // mood uses the boxed Integer so a missing mood stays null instead of turning into 0.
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
            _item_1 = new SegmentsData(_tmpUuid,_tmpTimerStart,_tmpTimerStop,_tmpTimerUuid,_tmpMood,_tmpNote);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.s();
        }
      }
    }, arg1);
  }

  /**
   * Loads the segments of one timer that overlap the half-open window (start, end): a row matches
   * when it begins before end and either stops after start or has no stop value. Example with
   * start=100 and end=200: a row 50–150 matches; a row 200–300 does not, because 200 is not below
   * 200; a row 20–100 does not, because 100 is not above 100; and a row starting at 180 with a
   * null stop matches.
   */
  @Override
  public Object getSegmentsInRange(final long start, final long end, final String timerUuid,
      final i30<? super List<SegmentsData>> arg2) {
    final String _sql = "SELECT * FROM dynamic_timer_data WHERE timer_uuid = ? AND timer_start < ? AND (timer_stop > ? OR timer_stop is NULL) ";
    final zb3 _statement = zb3.g(_sql, 3);
    int _argIndex = 1;
    if (timerUuid == null) {
      _statement.y0(_argIndex);
    } else {
      _statement.A(_argIndex, timerUuid);
    }
    // The SQL compares timer_start with the second placeholder and timer_stop with the third, so
    // end is bound before start; swapping them turns the overlap test into a different, mostly
    // empty, condition.
    _argIndex = 2;
    _statement.Y(_argIndex, end);
    _argIndex = 3;
    _statement.Y(_argIndex, start);
    final CancellationSignal _cancellationSignal = h70.a();
    return h40.b(__db, false, _cancellationSignal, new Callable<List<SegmentsData>>() {
      @Override
      public List<SegmentsData> call() throws Exception {
        final Cursor _cursor = h70.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = n60.e(_cursor, "uuid");
          final int _cursorIndexOfTimerStart = n60.e(_cursor, "timer_start");
          final int _cursorIndexOfTimerStop = n60.e(_cursor, "timer_stop");
          final int _cursorIndexOfTimerUuid = n60.e(_cursor, "timer_uuid");
          final int _cursorIndexOfMood = n60.e(_cursor, "mood");
          final int _cursorIndexOfNote = n60.e(_cursor, "note");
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
            _item = new SegmentsData(_tmpUuid,_tmpTimerStart,_tmpTimerStop,_tmpTimerUuid,_tmpMood,_tmpNote);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.s();
        }
      }
    }, arg2);
  }

  /**
   * Same overlap query and row mapping as getSegmentsInRange, but returned through h40.a instead
   * of a single result.
   */
  @Override
  public c31<List<SegmentsData>>getSegmentsInRangeFlow(final long start, final long end,
      final String timerUuid) {
    final String _sql = "SELECT * FROM dynamic_timer_data WHERE timer_uuid = ? AND timer_start < ? AND (timer_stop > ? OR timer_stop is NULL) ";
    final zb3 _statement = zb3.g(_sql, 3);
    int _argIndex = 1;
    if (timerUuid == null) {
      _statement.y0(_argIndex);
    } else {
      _statement.A(_argIndex, timerUuid);
    }
    _argIndex = 2;
    _statement.Y(_argIndex, end);
    _argIndex = 3;
    _statement.Y(_argIndex, start);
    // The table name passed next to the Callable is dynamic_timer_data, the only table this SQL
    // reads.
    return h40.a(__db, false, new String[]{"dynamic_timer_data"}, new Callable<List<SegmentsData>>() {
      @Override
      public List<SegmentsData> call() throws Exception {
        final Cursor _cursor = h70.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = n60.e(_cursor, "uuid");
          final int _cursorIndexOfTimerStart = n60.e(_cursor, "timer_start");
          final int _cursorIndexOfTimerStop = n60.e(_cursor, "timer_stop");
          final int _cursorIndexOfTimerUuid = n60.e(_cursor, "timer_uuid");
          final int _cursorIndexOfMood = n60.e(_cursor, "mood");
          final int _cursorIndexOfNote = n60.e(_cursor, "note");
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
            _item = new SegmentsData(_tmpUuid,_tmpTimerStart,_tmpTimerStop,_tmpTimerUuid,_tmpMood,_tmpNote);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Unlike the one-shot reads, finally only closes the cursor and leaves the statement
          // alone, because this one Callable and its bound statement serve every run.
          _cursor.close();
        }
      }

      // The statement call that the one-shot reads make in finally is deferred here, to when this
      // Callable object is finalized.
      @Override
      public void finalize() {
        _statement.s();
      }
    });
  }

  /**
   * Loads every segment of one timer along with its related focus and to-do lists, in two passes
   * over one cursor. The first pass records each segment uuid as a key, then the two fetch calls
   * receive the keyed maps. The second pass builds each TimerSegmentWithFocusDb from the row and
   * the lists stored under its uuid.
   */
  @Override
  public sq3<List<TimerSegmentWithFocusDb>> getSegmentsWithFocusByTimer(final String timerUuid) {
    final String _sql = "SELECT * FROM dynamic_timer_data WHERE timer_uuid = ?";
    final zb3 _statement = zb3.g(_sql, 1);
    int _argIndex = 1;
    if (timerUuid == null) {
      _statement.y0(_argIndex);
    } else {
      _statement.A(_argIndex, timerUuid);
    }
    return f.c(new Callable<List<TimerSegmentWithFocusDb>>() {
      @Override
      public List<TimerSegmentWithFocusDb> call() throws Exception {
        final Cursor _cursor = h70.c(__db, _statement, true, null);
        try {
          final int _cursorIndexOfUuid = n60.e(_cursor, "uuid");
          final int _cursorIndexOfTimerStart = n60.e(_cursor, "timer_start");
          final int _cursorIndexOfTimerStop = n60.e(_cursor, "timer_stop");
          final int _cursorIndexOfTimerUuid = n60.e(_cursor, "timer_uuid");
          final int _cursorIndexOfMood = n60.e(_cursor, "mood");
          final int _cursorIndexOfNote = n60.e(_cursor, "note");
          // Both maps are keyed by segment uuid, so rows with the same uuid share one list instead
          // of getting separate ones.
          final la<String, ArrayList<FocusDataDb>> _collectionFocus = new la<String, ArrayList<FocusDataDb>>();
          final la<String, ArrayList<ToDoDataDb>> _collectionTodo = new la<String, ArrayList<ToDoDataDb>>();
          while (_cursor.moveToNext()) {
            // The key is read with getString and no null check, unlike the mapping in the second
            // pass.
            final String _tmpKey = _cursor.getString(_cursorIndexOfUuid);
            ArrayList<FocusDataDb> _tmpFocusCollection = _collectionFocus.get(_tmpKey);
            // The list is created only when the key is new, so each distinct uuid gets exactly one
            // empty list before the fetch calls run.
            if (_tmpFocusCollection == null) {
              _tmpFocusCollection = new ArrayList<FocusDataDb>();
              _collectionFocus.put(_tmpKey, _tmpFocusCollection);
            }
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfUuid);
            ArrayList<ToDoDataDb> _tmpTodoCollection = _collectionTodo.get(_tmpKey_1);
            if (_tmpTodoCollection == null) {
              _tmpTodoCollection = new ArrayList<ToDoDataDb>();
              _collectionTodo.put(_tmpKey_1, _tmpTodoCollection);
            }
          }
          // Puts the cursor before the first row again so the second moveToNext loop starts from
          // row one; without it the second loop would see no rows.
          _cursor.moveToPosition(-1);
          // Whatever these two calls put into the map lists is what the second pass attaches, so
          // they must run after the key pass and before the build pass.
          __fetchRelationshipdynamicFocusDataAscomBeldeviaTicktimeDataEntityFocusFocusDataDb(_collectionFocus);
          __fetchRelationshipdynamicTodoDataAscomBeldeviaTicktimeDataEntityTodoDbToDoDataDb(_collectionTodo);
          // Sized from the row count, so the result holds exactly one entry per row, including a
          // row whose segment part is null.
          final List<TimerSegmentWithFocusDb> _result = new ArrayList<TimerSegmentWithFocusDb>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TimerSegmentWithFocusDb _item;
            final SegmentsData _tmpDynamic;
            // A SegmentsData is built unless all six columns are null, in which case the entry
            // carries a null segment but still gets its focus and to-do lists.
            if (! (_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfTimerStart) && _cursor.isNull(_cursorIndexOfTimerStop) && _cursor.isNull(_cursorIndexOfTimerUuid) && _cursor.isNull(_cursorIndexOfMood) && _cursor.isNull(_cursorIndexOfNote))) {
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
              _tmpDynamic = new SegmentsData(_tmpUuid,_tmpTimerStart,_tmpTimerStop,_tmpTimerUuid,_tmpMood,_tmpNote);
            } else {
              _tmpDynamic = null;
            }
            final ArrayList<FocusDataDb> _tmpContainFocus;
            // The same uuid string used as a key in the first pass finds the list here, so any
            // change to how keys are read must be made in both passes.
            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfUuid);
            final ArrayList<FocusDataDb> _tmpFocusCollection_1 = _collectionFocus.get(_tmpKey_2);
            if (_tmpFocusCollection_1 != null) {
              _tmpContainFocus = _tmpFocusCollection_1;
            } else {
              // A fresh empty list is the fallback when no list is stored under the key, so the
              // entity never receives null for focus or to-dos.
              _tmpContainFocus = new ArrayList<FocusDataDb>();
            }
            final ArrayList<ToDoDataDb> _tmpContainTodo;
            final String _tmpKey_3 = _cursor.getString(_cursorIndexOfUuid);
            final ArrayList<ToDoDataDb> _tmpTodoCollection_1 = _collectionTodo.get(_tmpKey_3);
            if (_tmpTodoCollection_1 != null) {
              _tmpContainTodo = _tmpTodoCollection_1;
            } else {
              _tmpContainTodo = new ArrayList<ToDoDataDb>();
            }
            _item = new TimerSegmentWithFocusDb(_tmpDynamic,_tmpContainFocus,_tmpContainTodo);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As with the range flow, the statement is handled only when this Callable object is
      // finalized, because it may be run again.
      @Override
      public void finalize() {
        _statement.s();
      }
    });
  }

  /**
   * Returns one page of segments: LIMIT takes limit and OFFSET takes offset, e.g. offset=20 and
   * limit=10 give rows 21 to 30. Without ORDER BY the rows come in SQLite's own order, so pages
   * are only consistent while that order holds; in SQLite a negative LIMIT removes the cap.
   */
  @Override
  public Object getSegmentsWithOffset(final int offset, final int limit,
      final i30<? super List<SegmentsData>> arg2) {
    final String _sql = "SELECT * FROM dynamic_timer_data LIMIT ? OFFSET ?";
    final zb3 _statement = zb3.g(_sql, 2);
    int _argIndex = 1;
    // The SQL puts LIMIT before OFFSET, so limit is bound at position 1 and offset at 2; the
    // method's parameters are declared in the opposite order.
    _statement.Y(_argIndex, limit);
    _argIndex = 2;
    _statement.Y(_argIndex, offset);
    final CancellationSignal _cancellationSignal = h70.a();
    return h40.b(__db, false, _cancellationSignal, new Callable<List<SegmentsData>>() {
      @Override
      public List<SegmentsData> call() throws Exception {
        final Cursor _cursor = h70.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = n60.e(_cursor, "uuid");
          final int _cursorIndexOfTimerStart = n60.e(_cursor, "timer_start");
          final int _cursorIndexOfTimerStop = n60.e(_cursor, "timer_stop");
          final int _cursorIndexOfTimerUuid = n60.e(_cursor, "timer_uuid");
          final int _cursorIndexOfMood = n60.e(_cursor, "mood");
          final int _cursorIndexOfNote = n60.e(_cursor, "note");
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
            _item = new SegmentsData(_tmpUuid,_tmpTimerStart,_tmpTimerStop,_tmpTimerUuid,_tmpMood,_tmpNote);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.s();
        }
      }
    }, arg2);
  }

  /**
   * Loads one timer by uuid through f.c and throws when no row matches; getTimerByIdK does the
   * same read but returns null instead.
   */
  @Override
  public sq3<TimerDataDb> getTimerById(final String id) {
    final String _sql = "SELECT * FROM STATIC_TIMER_DATA WHERE uuid = ?";
    final zb3 _statement = zb3.g(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.y0(_argIndex);
    } else {
      _statement.A(_argIndex, id);
    }
    return f.c(new Callable<TimerDataDb>() {
      @Override
      public TimerDataDb call() throws Exception {
        final Cursor _cursor = h70.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = n60.e(_cursor, "uuid");
          final int _cursorIndexOfTimerName = n60.e(_cursor, "timer_name");
          final int _cursorIndexOfIconColor = n60.e(_cursor, "icon_color");
          final int _cursorIndexOfIndex = n60.e(_cursor, "index");
          final int _cursorIndexOfIconId = n60.e(_cursor, "icon_id");
          final int _cursorIndexOfIcon = n60.e(_cursor, "icon");
          final int _cursorIndexOfIsNotify = n60.e(_cursor, "is_notify");
          final int _cursorIndexOfNotifyTime = n60.e(_cursor, "notify_time");
          final int _cursorIndexOfGoalTime = n60.e(_cursor, "goal_time");
          final int _cursorIndexOfIsGoalSet = n60.e(_cursor, "is_goal_set");
          final int _cursorIndexOfDateCreation = n60.e(_cursor, "date_creation");
          final int _cursorIndexOfDateUpdate = n60.e(_cursor, "date_update");
          final int _cursorIndexOfDateDeleted = n60.e(_cursor, "date_deleted");
          final int _cursorIndexOfTimerParentType = n60.e(_cursor, "timer_parent_type");
          final int _cursorIndexOfParentId = n60.e(_cursor, "parent_id");
          final int _cursorIndexOfIsDeleted = n60.e(_cursor, "is_deleted");
          final int _cursorIndexOfIsAllowComment = n60.e(_cursor, "is_allow_comment");
          final int _cursorIndexOfIsAllowMood = n60.e(_cursor, "is_allow_mood");
          final int _cursorIndexOfIsAllowEditTime = n60.e(_cursor, "is_allow_edit_time");
          final TimerDataDb _result;
          // Only the first row is mapped; uuid is expected to pick at most one row, and any
          // further rows are ignored.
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
            // Numeric columns such as icon_color, index and icon are read as primitives with no
            // null check, unlike the text columns and the two dates that follow.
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
            // Boolean columns are stored as integers and any non-zero value counts as true, e.g. 0
            // gives false while 1 or 2 give true; the same rule applies to every flag below.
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
            // date_update and date_deleted keep null when unset, while date_creation is read as a
            // primitive long.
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
            // The stored integer goes through the shared converter; what it returns for an unknown
            // number is decided inside TimerTypeConverters.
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
            _result = new TimerDataDb(_tmpUuid,_tmpTimerName,_tmpIconColor,_tmpIndex,_tmpIconId,_tmpIcon,_tmpIsNotify,_tmpNotifyTime,_tmpGoalTime,_tmpIsGoalSet,_tmpDateCreation,_tmpDateUpdate,_tmpDateDeleted,_tmpTimerParentType,_tmpParentId,_tmpIsDeleted,_tmpIsAllowComment,_tmpIsAllowMood,_tmpIsAllowEditTime);
          } else {
            _result = null;
          }
          // An empty result ends in vo0 instead of a null return, so subscribers of this read
          // never receive a null timer.
          if (_result == null) {
            throw new vo0("Query returned empty result set: " + _statement.a());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is kept for the life of this Callable and handled only when it is finalized.
      @Override
      public void finalize() {
        _statement.s();
      }
    });
  }

  /**
   * Suspending counterpart of getTimerById with the same SQL and row mapping, run through h40.b
   * with a CancellationSignal. A missing timer results in null rather than an exception.
   */
  @Override
  public Object getTimerByIdK(final String id, final i30<? super TimerDataDb> arg1) {
    final String _sql = "SELECT * FROM STATIC_TIMER_DATA WHERE uuid = ?";
    final zb3 _statement = zb3.g(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.y0(_argIndex);
    } else {
      _statement.A(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = h70.a();
    return h40.b(__db, false, _cancellationSignal, new Callable<TimerDataDb>() {
      @Override
      public TimerDataDb call() throws Exception {
        final Cursor _cursor = h70.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = n60.e(_cursor, "uuid");
          final int _cursorIndexOfTimerName = n60.e(_cursor, "timer_name");
          final int _cursorIndexOfIconColor = n60.e(_cursor, "icon_color");
          final int _cursorIndexOfIndex = n60.e(_cursor, "index");
          final int _cursorIndexOfIconId = n60.e(_cursor, "icon_id");
          final int _cursorIndexOfIcon = n60.e(_cursor, "icon");
          final int _cursorIndexOfIsNotify = n60.e(_cursor, "is_notify");
          final int _cursorIndexOfNotifyTime = n60.e(_cursor, "notify_time");
          final int _cursorIndexOfGoalTime = n60.e(_cursor, "goal_time");
          final int _cursorIndexOfIsGoalSet = n60.e(_cursor, "is_goal_set");
          final int _cursorIndexOfDateCreation = n60.e(_cursor, "date_creation");
          final int _cursorIndexOfDateUpdate = n60.e(_cursor, "date_update");
          final int _cursorIndexOfDateDeleted = n60.e(_cursor, "date_deleted");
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
            final boolean _tmpIsAllowMood;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsAllowMood);
            _tmpIsAllowMood = _tmp_5 != 0;
            final boolean _tmpIsAllowEditTime;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsAllowEditTime);
            _tmpIsAllowEditTime = _tmp_6 != 0;
            _result = new TimerDataDb(_tmpUuid,_tmpTimerName,_tmpIconColor,_tmpIndex,_tmpIconId,_tmpIcon,_tmpIsNotify,_tmpNotifyTime,_tmpGoalTime,_tmpIsGoalSet,_tmpDateCreation,_tmpDateUpdate,_tmpDateDeleted,_tmpTimerParentType,_tmpParentId,_tmpIsDeleted,_tmpIsAllowComment,_tmpIsAllowMood,_tmpIsAllowEditTime);
          } else {
            _result = null;
          }
          // Null here means no timer has that uuid; callers must handle it, since nothing is
          // thrown.
          return _result;
        } finally {
          _cursor.close();
          // Done in finally because this statement serves a single run, unlike the f.c and h40.a
          // variants.
          _statement.s();
        }
      }
    }, arg1);
  }

  /**
   * Returns the uuid of a timer whose parent_id equals the argument, or null when none exists.
   */
  @Override
  public Object getTimerIdWithParent(final String timeUuid, final i30<? super String> arg1) {
    final String _sql = "SELECT uuid FROM static_timer_data WHERE parent_id=?";
    final zb3 _statement = zb3.g(_sql, 1);
    int _argIndex = 1;
    if (timeUuid == null) {
      _statement.y0(_argIndex);
    } else {
      _statement.A(_argIndex, timeUuid);
    }
    final CancellationSignal _cancellationSignal = h70.a();
    return h40.b(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = h70.c(__db, _statement, false, null);
        try {
          final String _result;
          // Only the first row is read, so when several timers share the parent, one uuid is
          // returned and which one is undefined without ORDER BY.
          if (_cursor.moveToFirst()) {
            // A row whose uuid column is null also gives null, so callers can't tell it apart from
            // having no match.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.s();
        }
      }
    }, arg1);
  }

  /**
   * Counts all segment rows synchronously on the calling thread instead of through a Callable.
   */
  @Override
  public int getTimerSegmentsCount() {
    final String _sql = "SELECT COUNT() FROM dynamic_timer_data";
    final zb3 _statement = zb3.g(_sql, 0);
    // Checked before the cursor is opened, so the count query is never started when this check
    // fails.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = h70.c(__db, _statement, false, null);
    try {
      final int _result;
      // In SQL COUNT() over a table always yields one row, so the 0 fallback only matters if the
      // cursor is empty anyway.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.s();
    }
  }

  /**
   * Repeatable version of the segment count, returned through h40.a with dynamic_timer_data as the
   * named table.
   */
  @Override
  public c31<Integer>getTimerSegmentsCountFlow() {
    final String _sql = "SELECT COUNT() FROM dynamic_timer_data";
    final zb3 _statement = zb3.g(_sql, 0);
    return h40.a(__db, false, new String[]{"dynamic_timer_data"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = h70.c(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            // The int is boxed into Integer because the Callable's result type is Integer; the
            // empty-cursor fallback is boxed the same way.
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The count statement binds no arguments and is reused by every run of the Callable, so it
        // is handled only here.
        _statement.s();
      }
    });
  }
}
