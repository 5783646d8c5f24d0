package com.beldevia.ticktime.data.repository.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.f;

import com.beldevia.ticktime.data.FocusState;
import com.beldevia.ticktime.data.ToDoState;
import com.beldevia.ticktime.data.entity.focus.FocusDataDb;
import com.beldevia.ticktime.data.entity.segment.SegmentsData;
import com.beldevia.ticktime.data.entity.todoDb.ToDoDataDb;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import unnamed.c31;
import unnamed.h40;
import unnamed.h70;
import unnamed.i30;
import unnamed.l92;
import unnamed.n60;
import unnamed.sq3;
import unnamed.vb3;
import unnamed.zb3;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TimerDao_Impl implements TimerDao {
  // One converter instance is shared by every method of this object. It only ever receives
  // non-null ints, because each caller checks the state column for NULL first and skips the
  // conversion when it is NULL.
  private final TimerTypeConverters __timerTypeConverters = new TimerTypeConverters();
  // Every cursor in this class is opened against this database. getActiveSegment also calls
  // assertNotSuspendingTransaction on it before its direct read.
  private final vb3 __db;

  // Returns every row of dynamic_timer_data as a list of SegmentsData, wrapped by f.c. There is no
  // WHERE or ORDER BY, so all segments come back in whatever order the database yields them.
  @Override
  public sq3<List<SegmentsData>> fetchAllSegments() {
    // The query has no placeholders, so the argument count is 0. The statement is built once here
    // and captured by the Callable, so every run of call() reuses this same object.
    final zb3 _statement = zb3.g("SELECT * FROM dynamic_timer_data", 0);
    return f.c(new Callable<List<SegmentsData>>() {
      @Override
      public List<SegmentsData> call() throws Exception {
        // A fresh cursor is opened on each run of call(). The finally block closes it even when
        // mapping a row throws, so no cursor outlives a single run.
        final Cursor _cursor = h70.c(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before any row is read. The loop
          // then indexes by int and does not depend on the order in which SELECT * lists the
          // columns.
          final int _cursorIndexOfUuid = n60.e(_cursor, "uuid");
          final int _cursorIndexOfStart = n60.e(_cursor, "timer_start");
          final int _cursorIndexOfStop = n60.e(_cursor, "timer_stop");
          final int _cursorIndexOfTimerUUID = n60.e(_cursor, "timer_uuid");
          final int _cursorIndexOfMood = n60.e(_cursor, "mood");
          final int _cursorIndexOfNote = n60.e(_cursor, "note");
          // getCount serves only as the list's initial capacity. An empty table yields an empty
          // list, never null.
          final List<SegmentsData> _result = new ArrayList<SegmentsData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SegmentsData _item;
            final String _tmpUuid;
            // Each nullable column is checked with isNull before it is read, so a stored NULL
            // reaches the SegmentsData as a Java null.
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final long _tmpStart;
            // timer_start is the one column read without a NULL check, into a primitive long, so
            // this mapping treats it as always present.
            _tmpStart = _cursor.getLong(_cursorIndexOfStart);
            // The value is boxed as a Long so that a segment without a stop time keeps its null.
            // The rows that getActiveSegments selects all carry this null.
            final Long _tmpStop;
            if (_cursor.isNull(_cursorIndexOfStop)) {
              _tmpStop = null;
            } else {
              _tmpStop = _cursor.getLong(_cursorIndexOfStop);
            }
            final String _tmpTimerUUID;
            if (_cursor.isNull(_cursorIndexOfTimerUUID)) {
              _tmpTimerUUID = null;
            } else {
              _tmpTimerUUID = _cursor.getString(_cursorIndexOfTimerUUID);
            }
            // Mood is boxed into an Integer only when the column holds a value; otherwise it stays
            // null.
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
            // Values are passed by position in this order: uuid, start, stop, timer uuid, mood,
            // note. Every SegmentsData mapping in this class uses the same order, so a change to
            // the constructor must be made in all of them.
            _item = new SegmentsData(_tmpUuid,_tmpStart,_tmpStop,_tmpTimerUUID,_tmpMood,_tmpNote);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Observable queries release their statement only when the callable is collected.
      @Override public void finalize() {
        _statement.s();
      }
    });
  }

  // Yields at most one FocusDataDb: the dynamic_focus_data row with the largest timer_start, or
  // null when the table is empty. The choice ignores timer_stop, so a stopped row is returned if
  // it started last.
  @Override
  public c31<FocusDataDb> getActiveFocusSegment() {
    // Example: rows starting at 100, 300 and 200 sort as 300, 200, 100, and LIMIT 1 keeps only the
    // 300 row. Rows that tie on the largest start have no further ordering.
    final zb3 _statement = zb3.g("SELECT * FROM dynamic_focus_data ORDER BY timer_start DESC LIMIT 1", 0);
    // The array names dynamic_focus_data, the table this query reads. Keep it in step with the
    // FROM clause if the query ever changes.
    return h40.a(__db, false, new String[]{"dynamic_focus_data"}, new Callable<FocusDataDb>() {
      @Override
      public FocusDataDb call() throws Exception {
        // Like the other wrapped queries, each run opens its own cursor from the shared statement
        // and closes it before returning.
        final Cursor _cursor = h70.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = n60.e(_cursor, "uuid");
          final int _cursorIndexOfStart = n60.e(_cursor, "timer_start");
          final int _cursorIndexOfStop = n60.e(_cursor, "timer_stop");
          final int _cursorIndexOfSegmentUuid = n60.e(_cursor, "segment_uuid");
          final int _cursorIndexOfMood = n60.e(_cursor, "mood");
          final int _cursorIndexOfNote = n60.e(_cursor, "note");
          final int _cursorIndexOfState = n60.e(_cursor, "state");
          // The time column is fetched by name together with the others, even though the focus
          // rows add state and time after the six columns that segments share.
          final int _cursorIndexOfTime = n60.e(_cursor, "time");
          final FocusDataDb _result;
          // When moveToFirst returns false, the table has no rows at all, and null is returned
          // instead of an object.
          if(_cursor.moveToFirst()) {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final long _tmpStart;
            // As in the segment mappings, the start time is read without an isNull check.
            _tmpStart = _cursor.getLong(_cursorIndexOfStart);
            final Long _tmpStop;
            if (_cursor.isNull(_cursorIndexOfStop)) {
              _tmpStop = null;
            } else {
              _tmpStop = _cursor.getLong(_cursorIndexOfStop);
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
            // state is first read into a boxed Integer, so that a NULL can be told apart from a
            // stored 0 before any conversion runs.
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfState);
            }
            final FocusState _tmpState;
            // focusStateFrom is called only for a non-null number; a NULL state leaves the
            // FocusState null.
            if (_tmp == null) {
              _tmpState = null;
            } else {
              _tmpState = __timerTypeConverters.focusStateFrom(_tmp.intValue());
            }
            // time is nullable, like stop, and stays null when the column is NULL.
            final Long _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            }
            // Eight values are passed by position: uuid, start, stop, segment uuid, mood, note,
            // state, time. getAllFocusSegments builds FocusDataDb in the same order.
            _result = new FocusDataDb(_tmpUuid,_tmpStart,_tmpStop,_tmpSegmentUuid,_tmpMood,_tmpNote,_tmpState,_tmpTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in fetchAllSegments, s() waits for finalize, because the statement belongs to this
      // Callable for as long as it lives.
      @Override public void finalize() {
        _statement.s();
      }
    });
  }

  // The only method here that opens its cursor directly instead of inside a Callable. The
  // statement is built, bound, queried and passed to s() within this one call. It returns the
  // matching row with the latest timer_start, or null when no row matches.
  @Override
  public SegmentsData getActiveSegment(final Long timerStop) {
    // There is one placeholder, so the argument count is 1, and the bound index is 1 because
    // SQLite placeholders count from 1.
    final zb3 _statement = zb3.g("SELECT * FROM dynamic_timer_data WHERE timer_stop = ? ORDER BY timer_start DESC LIMIT 1", 1);
    int _argIndex = 1;
    // A null timerStop is bound through y0 and a non-null one through Y, so the boxed Long is
    // never unboxed while it is null.
    if (timerStop == null) {
      _statement.y0(_argIndex);
    } else {
      _statement.Y(_argIndex, timerStop);
    }
    // This call on __db comes before the cursor is opened. No other method in this class makes it.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = h70.c(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = n60.e(_cursor, "uuid");
      final int _cursorIndexOfStart = n60.e(_cursor, "timer_start");
      final int _cursorIndexOfStop = n60.e(_cursor, "timer_stop");
      final int _cursorIndexOfTimerUUID = n60.e(_cursor, "timer_uuid");
      final int _cursorIndexOfMood = n60.e(_cursor, "mood");
      final int _cursorIndexOfNote = n60.e(_cursor, "note");
      final SegmentsData _result;
      // LIMIT 1 allows at most one row, so a single moveToFirst is the only move needed.
      if(_cursor.moveToFirst()) {
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final long _tmpStart;
        _tmpStart = _cursor.getLong(_cursorIndexOfStart);
        final Long _tmpStop;
        if (_cursor.isNull(_cursorIndexOfStop)) {
          _tmpStop = null;
        } else {
          _tmpStop = _cursor.getLong(_cursorIndexOfStop);
        }
        final String _tmpTimerUUID;
        if (_cursor.isNull(_cursorIndexOfTimerUUID)) {
          _tmpTimerUUID = null;
        } else {
          _tmpTimerUUID = _cursor.getString(_cursorIndexOfTimerUUID);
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
        _result = new SegmentsData(_tmpUuid,_tmpStart,_tmpStop,_tmpTimerUUID,_tmpMood,_tmpNote);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // s() runs right after the cursor is closed, because nothing holds this statement once the
      // method returns.
      _cursor.close();
      _statement.s();
    }
  }

  // Suspending form. Hands a one-shot Callable, a fresh CancellationSignal and the caller's
  // continuation to h40.b, and returns whatever h40.b gives back as an Object. The rows are every
  // dynamic_timer_data segment whose timer_stop is NULL, in no set order.
  @Override
  public Object getActiveSegments(i30<? super List<SegmentsData>> continuation) {
    // IS NULL matches rows with no stop time. The result may hold several open segments, exactly
    // one, or none.
    final zb3 _statement = zb3.g("SELECT * FROM dynamic_timer_data WHERE timer_stop is null", 0);
    // A new signal is made on every call and passed only to h40.b; the Callable itself never reads
    // it.
    final CancellationSignal _cancellationSignal = h70.a();
    return h40.b(__db, false, _cancellationSignal, new Callable<List<SegmentsData>>() {
      @Override
      public List<SegmentsData> call() throws Exception {
        // The statement has no bound arguments, so the cursor runs the fixed SQL as written.
        final Cursor _cursor = h70.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = n60.e(_cursor, "uuid");
          final int _cursorIndexOfStart = n60.e(_cursor, "timer_start");
          final int _cursorIndexOfStop = n60.e(_cursor, "timer_stop");
          final int _cursorIndexOfTimerUUID = n60.e(_cursor, "timer_uuid");
          final int _cursorIndexOfMood = n60.e(_cursor, "mood");
          final int _cursorIndexOfNote = n60.e(_cursor, "note");
          // With no open segments, this is an empty list rather than null.
          final List<SegmentsData> _result = new ArrayList<SegmentsData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SegmentsData _item;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final long _tmpStart;
            _tmpStart = _cursor.getLong(_cursorIndexOfStart);
            final Long _tmpStop;
            // Every row that reaches here matched IS NULL, so this branch always takes the null
            // path for this query.
            if (_cursor.isNull(_cursorIndexOfStop)) {
              _tmpStop = null;
            } else {
              _tmpStop = _cursor.getLong(_cursorIndexOfStop);
            }
            final String _tmpTimerUUID;
            if (_cursor.isNull(_cursorIndexOfTimerUUID)) {
              _tmpTimerUUID = null;
            } else {
              _tmpTimerUUID = _cursor.getString(_cursorIndexOfTimerUUID);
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
            _item = new SegmentsData(_tmpUuid,_tmpStart,_tmpStop,_tmpTimerUUID,_tmpMood,_tmpNote);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // s() runs in finally after this single run, so this Callable must not be run a second
          // time. No finalize override is present here because s() has already been called.
          _statement.s();
        }
      }
    }, continuation);
  }

  // Runs the same open-segment query as getActiveSegments, but returns it as a c31 built by h40.a,
  // with dynamic_timer_data named in the table array. The Callable keeps its statement and calls
  // s() only from finalize.
  @Override
  public c31<List<SegmentsData>> getActiveSegmentsFlow() {
    final zb3 _statement = zb3.g("SELECT * FROM dynamic_timer_data WHERE timer_stop is null", 0);
    // The table array must name dynamic_timer_data for as long as the query reads that table.
    return h40.a(__db, false, new String[]{"dynamic_timer_data"}, new Callable<List<SegmentsData>>() {
      @Override
      public List<SegmentsData> call() throws Exception {
        final Cursor _cursor = h70.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = n60.e(_cursor, "uuid");
          final int _cursorIndexOfStart = n60.e(_cursor, "timer_start");
          final int _cursorIndexOfStop = n60.e(_cursor, "timer_stop");
          final int _cursorIndexOfTimerUUID = n60.e(_cursor, "timer_uuid");
          final int _cursorIndexOfMood = n60.e(_cursor, "mood");
          final int _cursorIndexOfNote = n60.e(_cursor, "note");
          // An empty list, not null, means no segment is currently open.
          final List<SegmentsData> _result = new ArrayList<SegmentsData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SegmentsData _item;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final long _tmpStart;
            _tmpStart = _cursor.getLong(_cursorIndexOfStart);
            final Long _tmpStop;
            if (_cursor.isNull(_cursorIndexOfStop)) {
              _tmpStop = null;
            } else {
              _tmpStop = _cursor.getLong(_cursorIndexOfStop);
            }
            final String _tmpTimerUUID;
            if (_cursor.isNull(_cursorIndexOfTimerUUID)) {
              _tmpTimerUUID = null;
            } else {
              _tmpTimerUUID = _cursor.getString(_cursorIndexOfTimerUUID);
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
            // Same positional order as every other SegmentsData mapping in this class.
            _item = new SegmentsData(_tmpUuid,_tmpStart,_tmpStop,_tmpTimerUUID,_tmpMood,_tmpNote);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is not touched in finally, so it stays usable for every run until this
      // Callable is collected.
      @Override public void finalize() {
        _statement.s();
      }
    });
  }

  @Override
  public c31<ToDoDataDb> getActiveToDoSegment() {
    final zb3 _statement = zb3.g("SELECT * FROM dynamic_todo_data ORDER BY timer_start DESC LIMIT 1", 0);
    // The table array names dynamic_todo_data, matching the FROM clause above.
    return h40.a(__db, false, new String[]{"dynamic_todo_data"}, new Callable<ToDoDataDb>() {
      @Override
      public ToDoDataDb call() throws Exception {
        final Cursor _cursor = h70.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = n60.e(_cursor, "uuid");
          final int _cursorIndexOfStart = n60.e(_cursor, "timer_start");
          final int _cursorIndexOfStop = n60.e(_cursor, "timer_stop");
          final int _cursorIndexOfSegmentUuid = n60.e(_cursor, "segment_uuid");
          final int _cursorIndexOfMood = n60.e(_cursor, "mood");
          final int _cursorIndexOfNote = n60.e(_cursor, "note");
          final int _cursorIndexOfState = n60.e(_cursor, "state");
          final int _cursorIndexOfTime = n60.e(_cursor, "time");
          final int _cursorIndexOfToDoUuid = n60.e(_cursor, "todo_id");
          final ToDoDataDb _result;
          // Only the first row is read; LIMIT 1 ensures no more exist.
          if(_cursor.moveToFirst()) {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final long _tmpStart;
            _tmpStart = _cursor.getLong(_cursorIndexOfStart);
            final Long _tmpStop;
            if (_cursor.isNull(_cursorIndexOfStop)) {
              _tmpStop = null;
            } else {
              _tmpStop = _cursor.getLong(_cursorIndexOfStop);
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
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfState);
            }
            final ToDoState _tmpState;
            if (_tmp == null) {
              _tmpState = null;
            } else {
              _tmpState = __timerTypeConverters.toDoStateFrom(_tmp.intValue());
            }
            final Long _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            }
            final String _tmpToDoUuid;
            if (_cursor.isNull(_cursorIndexOfToDoUuid)) {
              _tmpToDoUuid = null;
            } else {
              _tmpToDoUuid = _cursor.getString(_cursorIndexOfToDoUuid);
            }
            _result = new ToDoDataDb(_tmpUuid,_tmpStart,_tmpStop,_tmpSegmentUuid,_tmpMood,_tmpNote,_tmpState,_tmpTime,_tmpToDoUuid);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same deferral of s() as the other wrapped queries.
      @Override public void finalize() {
        _statement.s();
      }
    });
  }

  // Suspending read of every dynamic_focus_data row, unordered, with the same per-column handling
  // as getActiveFocusSegment. An empty table gives an empty list.
  @Override
  public Object getAllFocusSegments(i30<? super List<FocusDataDb>> continuation) {
    final zb3 _statement = zb3.g("SELECT * FROM dynamic_focus_data", 0);
    // A fresh signal is made per call, as in the other suspending methods.
    final CancellationSignal _cancellationSignal = h70.a();
    return h40.b(__db, false, _cancellationSignal, new Callable<List<FocusDataDb>>() {
      @Override
      public List<FocusDataDb> call() throws Exception {
        final Cursor _cursor = h70.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = n60.e(_cursor, "uuid");
          final int _cursorIndexOfStart = n60.e(_cursor, "timer_start");
          final int _cursorIndexOfStop = n60.e(_cursor, "timer_stop");
          final int _cursorIndexOfSegmentUuid = n60.e(_cursor, "segment_uuid");
          final int _cursorIndexOfMood = n60.e(_cursor, "mood");
          final int _cursorIndexOfNote = n60.e(_cursor, "note");
          final int _cursorIndexOfState = n60.e(_cursor, "state");
          final int _cursorIndexOfTime = n60.e(_cursor, "time");
          // Capacity comes from the row count; the list grows only if the count was low.
          final List<FocusDataDb> _result = new ArrayList<FocusDataDb>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FocusDataDb _item;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final long _tmpStart;
            _tmpStart = _cursor.getLong(_cursorIndexOfStart);
            final Long _tmpStop;
            if (_cursor.isNull(_cursorIndexOfStop)) {
              _tmpStop = null;
            } else {
              _tmpStop = _cursor.getLong(_cursorIndexOfStop);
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
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfState);
            }
            final FocusState _tmpState;
            if (_tmp == null) {
              _tmpState = null;
            } else {
              // The conversion is skipped for a NULL state, so the FocusState of such a row stays
              // null.
              _tmpState = __timerTypeConverters.focusStateFrom(_tmp.intValue());
            }
            final Long _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            }
            _item = new FocusDataDb(_tmpUuid,_tmpStart,_tmpStop,_tmpSegmentUuid,_tmpMood,_tmpNote,_tmpState,_tmpTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is used for this one run only, so s() follows the cursor close in the
          // same finally.
          _statement.s();
        }
      }
    }, continuation);
  }

  // Returns, through f.c, every dynamic_timer_data row whose timer_uuid equals timerUuid, with no
  // ordering.
  @Override
  public sq3<List<SegmentsData>> getAllSegmentsForTimer(final String timerUuid) {
    final zb3 _statement = zb3.g("SELECT * FROM dynamic_timer_data WHERE timer_uuid = ?", 1);
    // The argument is bound here, before the Callable exists, so every run of the returned object
    // uses the value given to this call. Querying another timer needs a new call.
    int _argIndex = 1;
    // A null timerUuid is bound through y0, and a non-null one as a string through A.
    if (timerUuid == null) {
      _statement.y0(_argIndex);
    } else {
      _statement.A(_argIndex, timerUuid);
    }
    return f.c(new Callable<List<SegmentsData>>() {
      @Override
      public List<SegmentsData> call() throws Exception {
        // The cursor reads the statement with the uuid already bound, so call() itself does no
        // binding.
        final Cursor _cursor = h70.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = n60.e(_cursor, "uuid");
          final int _cursorIndexOfStart = n60.e(_cursor, "timer_start");
          final int _cursorIndexOfStop = n60.e(_cursor, "timer_stop");
          final int _cursorIndexOfTimerUUID = n60.e(_cursor, "timer_uuid");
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
            final long _tmpStart;
            _tmpStart = _cursor.getLong(_cursorIndexOfStart);
            final Long _tmpStop;
            if (_cursor.isNull(_cursorIndexOfStop)) {
              _tmpStop = null;
            } else {
              _tmpStop = _cursor.getLong(_cursorIndexOfStop);
            }
            final String _tmpTimerUUID;
            if (_cursor.isNull(_cursorIndexOfTimerUUID)) {
              _tmpTimerUUID = null;
            } else {
              _tmpTimerUUID = _cursor.getString(_cursorIndexOfTimerUUID);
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
            // Same positional order as the other SegmentsData mappings.
            _item = new SegmentsData(_tmpUuid,_tmpStart,_tmpStop,_tmpTimerUUID,_tmpMood,_tmpNote);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound statement lives as long as this Callable, and s() is left to finalize.
      @Override public void finalize() {
        _statement.s();
      }
    });
  }

  @Override
  public Object getAllToDoSegments(i30<? super List<ToDoDataDb>> continuation) {
    final zb3 _statement = zb3.g("SELECT * FROM dynamic_todo_data", 0);
    // A fresh signal is made per call and passed along with the continuation.
    final CancellationSignal _cancellationSignal = h70.a();
    return h40.b(__db, false, _cancellationSignal, new Callable<List<ToDoDataDb>>() {
      @Override
      public List<ToDoDataDb> call() throws Exception {
        final Cursor _cursor = h70.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = n60.e(_cursor, "uuid");
          final int _cursorIndexOfStart = n60.e(_cursor, "timer_start");
          final int _cursorIndexOfStop = n60.e(_cursor, "timer_stop");
          final int _cursorIndexOfSegmentUuid = n60.e(_cursor, "segment_uuid");
          final int _cursorIndexOfMood = n60.e(_cursor, "mood");
          final int _cursorIndexOfNote = n60.e(_cursor, "note");
          final int _cursorIndexOfState = n60.e(_cursor, "state");
          final int _cursorIndexOfTime = n60.e(_cursor, "time");
          final int _cursorIndexOfToDoUuid = n60.e(_cursor, "todo_id");
          final List<ToDoDataDb> _result = new ArrayList<ToDoDataDb>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ToDoDataDb _item;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final long _tmpStart;
            _tmpStart = _cursor.getLong(_cursorIndexOfStart);
            final Long _tmpStop;
            if (_cursor.isNull(_cursorIndexOfStop)) {
              _tmpStop = null;
            } else {
              _tmpStop = _cursor.getLong(_cursorIndexOfStop);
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
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfState);
            }
            final ToDoState _tmpState;
            if (_tmp == null) {
              _tmpState = null;
            } else {
              _tmpState = __timerTypeConverters.toDoStateFrom(_tmp.intValue());
            }
            final Long _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            }
            final String _tmpToDoUuid;
            if (_cursor.isNull(_cursorIndexOfToDoUuid)) {
              _tmpToDoUuid = null;
            } else {
              _tmpToDoUuid = _cursor.getString(_cursorIndexOfToDoUuid);
            }
            _item = new ToDoDataDb(_tmpUuid,_tmpStart,_tmpStop,_tmpSegmentUuid,_tmpMood,_tmpNote,_tmpState,_tmpTime,_tmpToDoUuid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // This is a one-shot run: the cursor closes first, then s() is called.
          _statement.s();
        }
      }
    }, continuation);
  }

  // Suspending read of the icon_color column from every static_timer_data row. It yields one
  // Integer per row in cursor order and keeps duplicates, since the query has no DISTINCT.
  @Override
  public Object getColors(i30<? super List<Integer>> continuation) {
    final zb3 _statement = zb3.g("SELECT icon_color FROM static_timer_data", 0);
    // A fresh signal is made per call, as elsewhere.
    final CancellationSignal _cancellationSignal = h70.a();
    return h40.b(__db, false, _cancellationSignal, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = h70.c(__db, _statement, false, null);
        try {
          // The query selects a single column, so the value is always read at index 0 and no name
          // lookup is needed.
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Integer _item;
            // The int from getInt is autoboxed into the Integer that is stored in the list.
            _item = _cursor.getInt(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // s() is called here after the single run, as in the other suspending methods.
          _statement.s();
        }
      }
    }, continuation);
  }

  // Finds the dynamic_timer_data row with the smallest timer_start and returns it through l92.d,
  // or null when no row matches.
  @Override
  public l92<SegmentsData> getFirstTimerSegment() {
    // The subquery computes MIN(timer_start), and the outer query keeps the rows equal to it.
    // Example: starts of 500, 200 and 200 give a minimum of 200 and two matching rows, of which
    // only the first one the cursor yields is mapped. On an empty table MIN is NULL, no row equals
    // it, and the result is null.
    final zb3 _statement = zb3.g("SELECT * FROM dynamic_timer_data WHERE timer_start=(SELECT MIN(timer_start) FROM dynamic_timer_data)", 0);
    return l92.d(new Callable<SegmentsData>() {
      @Override
      public SegmentsData call() throws Exception {
        // A new cursor is opened on each run of the returned object, so each run sees the table as
        // it is at that moment.
        final Cursor _cursor = h70.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = n60.e(_cursor, "uuid");
          final int _cursorIndexOfStart = n60.e(_cursor, "timer_start");
          final int _cursorIndexOfStop = n60.e(_cursor, "timer_stop");
          final int _cursorIndexOfTimerUUID = n60.e(_cursor, "timer_uuid");
          final int _cursorIndexOfMood = n60.e(_cursor, "mood");
          final int _cursorIndexOfNote = n60.e(_cursor, "note");
          final SegmentsData _result;
          // Tied rows are not ordered, so which of them moveToFirst lands on is left to the
          // database.
          if(_cursor.moveToFirst()) {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final long _tmpStart;
            _tmpStart = _cursor.getLong(_cursorIndexOfStart);
            final Long _tmpStop;
            if (_cursor.isNull(_cursorIndexOfStop)) {
              _tmpStop = null;
            } else {
              _tmpStop = _cursor.getLong(_cursorIndexOfStop);
            }
            final String _tmpTimerUUID;
            if (_cursor.isNull(_cursorIndexOfTimerUUID)) {
              _tmpTimerUUID = null;
            } else {
              _tmpTimerUUID = _cursor.getString(_cursorIndexOfTimerUUID);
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
            // Same positional order as the other SegmentsData mappings.
            _result = new SegmentsData(_tmpUuid,_tmpStart,_tmpStop,_tmpTimerUUID,_tmpMood,_tmpNote);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement stays with this Callable, and s() waits for finalize, as in the other
      // wrapped queries.
      @Override public void finalize() {
        _statement.s();
      }
    });
  }
}
