/*
 * Reads timers and timer segments from a SQLite database through Room and turns cursor rows into
 * TimerDataDb and TimerSegmentWithFocusDb objects. Each method fills its SQL placeholders from its
 * arguments and wraps the cursor work in a Callable that it hands, together with __db, to a
 * helper. The query runs only when call() is invoked. Column positions are looked up by name once
 * per call, before any row is read, so the table's column order never matters. The three segment
 * queries share a two-pass shape: record each row's uuid, pass the per-uuid collections to the
 * relationship-fetch methods, rewind, then build one result per row.
 */
package com.beldevia.ticktime.data.repository.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.f;
import com.beldevia.ticktime.data.entity.segment.SegmentsData;
import com.beldevia.ticktime.data.entity.timeline.TimerSegmentWithFocusDb;
import com.beldevia.ticktime.data.entity.timer.TimerDataDb;
import com.beldevia.ticktime.data.model.TimerParentType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import unnamed.c31;
import unnamed.h40;
import unnamed.h70;
import unnamed.i30;
import unnamed.la;
import unnamed.n60;
import unnamed.vb3;
import unnamed.y31;
import unnamed.zb3;

/**
 * Implements TimerDao. Every query here opens its Cursor inside call() and closes it in a finally
 * block, so an exception while mapping a row still closes the cursor.
 */
public final class TimerDao_Impl implements TimerDao {
  /**
   * One converter is shared by every query and is used only to turn the integer timer_parent_type
   * column into a TimerParentType.
   */
  private final TimerTypeConverters __timerTypeConverters = new TimerTypeConverters();

  /**
   * The database handle is shared by every method. It goes both to the helper that receives each
   * Callable and to h70.c, which returns the Cursor that call() reads.
   */
  private final vb3 __db;

  /**
   * Looks up a timer by parent_id. The SQL has no LIMIT, but only the row reached by moveToFirst
   * is mapped, so when several rows match, all but the first are dropped. The result is null when
   * no row matches. The caller's continuation is passed through to h40.b unchanged.
   */
  @Override
  public Object getTimerWithParent(final String parentId,
      i30<? super TimerDataDb> continuation) {
    // SELECT * returns every column of static_timer_data; the name lookups below pick out the
    // nineteen columns that the TimerDataDb constructor needs.
    final String _sql = "SELECT * FROM static_timer_data WHERE parent_id=?";
    // The 1 passed with _sql equals the number of ? placeholders in the SQL.
    final zb3 _statement = zb3.g(_sql, 1);
    int _argIndex = 1;
    // A null parentId goes to _statement.y0 and a non-null one to _statement.A, so A is only ever
    // given a non-null String; both use placeholder index 1.
    if (parentId == null) {
      _statement.y0(_argIndex);
    } else {
      _statement.A(_argIndex, parentId);
    }
    final CancellationSignal _cancellationSignal = h70.a();
    // Nothing is read from the database here: the cursor is opened only inside call(), so the work
    // happens when h40.b invokes the Callable.
    return h40.b(__db, false, _cancellationSignal, new Callable<TimerDataDb>() {
      @Override
      public TimerDataDb call() throws Exception {
        final Cursor _cursor = h70.c(__db, _statement, false, null);
        try {
          // Each index is resolved by column name before the cursor moves, then reused for the
          // row. Some local names differ from their columns: _cursorIndexOfStartTime reads
          // date_creation, _cursorIndexOfFolderType reads timer_parent_type and
          // _cursorIndexOfTimerIcon reads icon_id.
          final int _cursorIndexOfUuid = n60.e(_cursor, "uuid");
          final int _cursorIndexOfTimerName = n60.e(_cursor, "timer_name");
          final int _cursorIndexOfIconColor = n60.e(_cursor, "icon_color");
          final int _cursorIndexOfIndex = n60.e(_cursor, "index");
          final int _cursorIndexOfTimerIcon = n60.e(_cursor, "icon_id");
          final int _cursorIndexOfTimerIconDrawable = n60.e(_cursor, "icon");
          final int _cursorIndexOfIsNotification = n60.e(_cursor, "is_notify");
          final int _cursorIndexOfNotifyTime = n60.e(_cursor, "notify_time");
          final int _cursorIndexOfGoalTime = n60.e(_cursor, "goal_time");
          final int _cursorIndexOfIsGoalSet = n60.e(_cursor, "is_goal_set");
          final int _cursorIndexOfStartTime = n60.e(_cursor, "date_creation");
          final int _cursorIndexOfDateUpdate = n60.e(_cursor, "date_update");
          final int _cursorIndexOfDateDeleted = n60.e(_cursor, "date_deleted");
          final int _cursorIndexOfFolderType = n60.e(_cursor, "timer_parent_type");
          final int _cursorIndexOfParentId = n60.e(_cursor, "parent_id");
          final int _cursorIndexOfIsDeleted = n60.e(_cursor, "is_deleted");
          final int _cursorIndexOfIsAllowComment = n60.e(_cursor, "is_allow_comment");
          final int _cursorIndexOfIsAllowMood = n60.e(_cursor, "is_allow_mood");
          final int _cursorIndexOfIsAllowEditTime = n60.e(_cursor, "is_allow_edit_time");
          final TimerDataDb _result;
          // moveToFirst is false only for an empty result, and that is the single path that leaves
          // _result null.
          if (_cursor.moveToFirst()) {
            final String _tmpUuid;
            // Nullable text columns are tested with isNull first, so SQL NULL becomes Java null
            // and the constructor receives null instead of a value read from an empty cell.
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
            // icon_color goes into a primitive int with no isNull test, so this field has no null
            // state; the same holds for index, icon, notify_time and goal_time.
            _tmpIconColor = _cursor.getInt(_cursorIndexOfIconColor);
            final long _tmpIndex;
            _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
            final String _tmpTimerIcon;
            if (_cursor.isNull(_cursorIndexOfTimerIcon)) {
              _tmpTimerIcon = null;
            } else {
              _tmpTimerIcon = _cursor.getString(_cursorIndexOfTimerIcon);
            }
            final int _tmpTimerIconDrawable;
            _tmpTimerIconDrawable = _cursor.getInt(_cursorIndexOfTimerIconDrawable);
            final boolean _tmpIsNotification;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsNotification);
            // The flag is stored as an integer, and any non-zero value reads as true. For example,
            // 0 gives false, while 1 and 2 both give true.
            _tmpIsNotification = _tmp != 0;
            final int _tmpNotifyTime;
            _tmpNotifyTime = _cursor.getInt(_cursorIndexOfNotifyTime);
            final int _tmpGoalTime;
            _tmpGoalTime = _cursor.getInt(_cursorIndexOfGoalTime);
            final boolean _tmpIsGoalSet;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsGoalSet);
            _tmpIsGoalSet = _tmp_1 != 0;
            final long _tmpDateCreation;
            // date_creation is read as a primitive long, while date_update and date_deleted below
            // are boxed Long so that "not set" stays separate from 0.
            _tmpDateCreation = _cursor.getLong(_cursorIndexOfStartTime);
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
            final int _tmpParentType;
            // timer_parent_type is kept in the table as an int and becomes an enum only through
            // __timerTypeConverters.parentTypeTo on the next statement.
            _tmpParentType = _cursor.getInt(_cursorIndexOfFolderType);
            final TimerParentType _tmpTimerParentType;
            _tmpTimerParentType = __timerTypeConverters.parentTypeTo(_tmpParentType);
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
            // The arguments must follow the order of TimerDataDb's constructor parameters. Adding
            // a column means adding its index lookup, its read and its argument in the matching
            // position, in this method and in getTimersWithOffset.
            _result = new TimerDataDb(_tmpUuid,_tmpTimerName,_tmpIconColor,_tmpIndex,_tmpTimerIcon,_tmpTimerIconDrawable,_tmpIsNotification,_tmpNotifyTime,_tmpGoalTime,_tmpIsGoalSet,_tmpDateCreation,_tmpDateUpdate,_tmpDateDeleted,_tmpTimerParentType,_tmpParentId,_tmpIsDeleted,_tmpIsAllowComment,_tmpIsAllowMood,_tmpIsAllowEditTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and _statement.s() is called on both the return path and the
          // exception path; _statement is created fresh for each call of this method and is not
          // used after this.
          _cursor.close();
          _statement.s();
        }
      }
    }, continuation);
  }

  /**
   * Reads one page of static_timer_data. The SQL has no ORDER BY, so SQL does not fix which rows
   * land on which page. For example, offset 20 with limit 10 skips 20 rows and returns up to the
   * next 10 in whatever order SQLite gives.
   */
  @Override
  public Object getTimersWithOffset(final int offset, final int limit,
      i30<? super List<TimerDataDb>> continuation) {
    // In the SQL, LIMIT's placeholder comes before OFFSET's, so limit binds to index 1 and offset
    // to index 2. That is the reverse of the parameter order in the method signature.
    final String _sql = "SELECT * FROM static_timer_data LIMIT ? OFFSET ?";
    final zb3 _statement = zb3.g(_sql, 2);
    int _argIndex = 1;
    // Swapping these two indexes would swap page size and starting row without any error; for
    // example, offset 100 with limit 10 would turn into ten rows skipped and up to 100 rows
    // returned.
    _statement.Y(_argIndex, limit);
    _argIndex = 2;
    _statement.Y(_argIndex, offset);
    final CancellationSignal _cancellationSignal = h70.a();
    return h40.b(__db, false, _cancellationSignal, new Callable<List<TimerDataDb>>() {
      @Override
      public List<TimerDataDb> call() throws Exception {
        final Cursor _cursor = h70.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = n60.e(_cursor, "uuid");
          final int _cursorIndexOfTimerName = n60.e(_cursor, "timer_name");
          final int _cursorIndexOfIconColor = n60.e(_cursor, "icon_color");
          final int _cursorIndexOfIndex = n60.e(_cursor, "index");
          final int _cursorIndexOfTimerIcon = n60.e(_cursor, "icon_id");
          final int _cursorIndexOfTimerIconDrawable = n60.e(_cursor, "icon");
          final int _cursorIndexOfIsNotification = n60.e(_cursor, "is_notify");
          final int _cursorIndexOfNotifyTime = n60.e(_cursor, "notify_time");
          final int _cursorIndexOfGoalTime = n60.e(_cursor, "goal_time");
          final int _cursorIndexOfIsGoalSet = n60.e(_cursor, "is_goal_set");
          final int _cursorIndexOfStartTime = n60.e(_cursor, "date_creation");
          final int _cursorIndexOfDateUpdate = n60.e(_cursor, "date_update");
          final int _cursorIndexOfDateDeleted = n60.e(_cursor, "date_deleted");
          final int _cursorIndexOfFolderType = n60.e(_cursor, "timer_parent_type");
          final int _cursorIndexOfParentId = n60.e(_cursor, "parent_id");
          final int _cursorIndexOfIsDeleted = n60.e(_cursor, "is_deleted");
          final int _cursorIndexOfIsAllowComment = n60.e(_cursor, "is_allow_comment");
          final int _cursorIndexOfIsAllowMood = n60.e(_cursor, "is_allow_mood");
          final int _cursorIndexOfIsAllowEditTime = n60.e(_cursor, "is_allow_edit_time");
          // The list is pre-sized from getCount. An empty page gives an empty list, never null.
          final List<TimerDataDb> _result = new ArrayList<TimerDataDb>(_cursor.getCount());
          // A new cursor starts before the first row, so moveToNext visits each row exactly once,
          // starting with the first.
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
            final String _tmpTimerIcon;
            if (_cursor.isNull(_cursorIndexOfTimerIcon)) {
              _tmpTimerIcon = null;
            } else {
              _tmpTimerIcon = _cursor.getString(_cursorIndexOfTimerIcon);
            }
            final int _tmpTimerIconDrawable;
            _tmpTimerIconDrawable = _cursor.getInt(_cursorIndexOfTimerIconDrawable);
            final boolean _tmpIsNotification;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsNotification);
            _tmpIsNotification = _tmp != 0;
            final int _tmpNotifyTime;
            _tmpNotifyTime = _cursor.getInt(_cursorIndexOfNotifyTime);
            final int _tmpGoalTime;
            _tmpGoalTime = _cursor.getInt(_cursorIndexOfGoalTime);
            final boolean _tmpIsGoalSet;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsGoalSet);
            _tmpIsGoalSet = _tmp_1 != 0;
            final long _tmpDateCreation;
            _tmpDateCreation = _cursor.getLong(_cursorIndexOfStartTime);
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
            final int _tmpParentType;
            _tmpParentType = _cursor.getInt(_cursorIndexOfFolderType);
            final TimerParentType _tmpTimerParentType;
            _tmpTimerParentType = __timerTypeConverters.parentTypeTo(_tmpParentType);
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
            // The row mapping is the same as in getTimerWithParent, with the same null tests and
            // the same nonzero-is-true rule for flags.
            _item = new TimerDataDb(_tmpUuid,_tmpTimerName,_tmpIconColor,_tmpIndex,_tmpTimerIcon,_tmpTimerIconDrawable,_tmpIsNotification,_tmpNotifyTime,_tmpGoalTime,_tmpIsGoalSet,_tmpDateCreation,_tmpDateUpdate,_tmpDateDeleted,_tmpTimerParentType,_tmpParentId,_tmpIsDeleted,_tmpIsAllowComment,_tmpIsAllowMood,_tmpIsAllowEditTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cleanup matches getTimerWithParent: the cursor is closed and _statement.s() is
          // called even when mapping throws.
          _cursor.close();
          _statement.s();
        }
      }
    }, continuation);
  }

  /**
   * Returns the value built by f.a rather than taking a continuation. f.a receives the names of
   * the three tables that this result reads from: dynamic_focus_data and dynamic_todo_data through
   * the relationship fetches, and dynamic_timer_data directly.
   */
  @Override
  public y31<List<TimerSegmentWithFocusDb>> getTimerSegmentsWithFocus(long startTime,
      long endTime) {
    // Selects segments that overlap the window. A segment matches when it starts before endTime
    // and either stops after startTime or has no stop yet. With the window 100–200, segment 50–150
    // matches, 150 with a NULL stop matches, 200–250 does not because 200 < 200 is false, and
    // 20–100 does not because 100 > 100 is false.
    final String _sql = "SELECT * FROM dynamic_timer_data WHERE timer_start < ? AND (timer_stop > ? OR timer_stop IS NULL) ";
    final zb3 _statement = zb3.g(_sql, 2);
    int _argIndex = 1;
    // endTime fills the first ? because the timer_start comparison comes first in the SQL;
    // startTime fills the second ?, the one compared with timer_stop.
    _statement.Y(_argIndex, endTime);
    _argIndex = 2;
    _statement.Y(_argIndex, startTime);
    return f.a(__db, true, new String[]{"dynamic_focus_data","dynamic_todo_data","dynamic_timer_data"}, new Callable<List<TimerSegmentWithFocusDb>>() {
      @Override
      public List<TimerSegmentWithFocusDb> call() throws Exception {
        // The segment query and both relationship fetches all run between beginTransaction and
        // endTransaction. setTransactionSuccessful is reached only after every item has been
        // built, so an exception anywhere skips it.
        __db.beginTransaction();
        try {
          final Cursor _cursor = h70.c(__db, _statement, true, null);
          try {
            // Only these six columns are mapped; the same indexes are used in both passes over the
            // cursor.
            final int _cursorIndexOfUuid = n60.e(_cursor, "uuid");
            final int _cursorIndexOfTimerStart = n60.e(_cursor, "timer_start");
            final int _cursorIndexOfTimerStop = n60.e(_cursor, "timer_stop");
            final int _cursorIndexOfTimerId = n60.e(_cursor, "timer_uuid");
            final int _cursorIndexOfMood = n60.e(_cursor, "mood");
            final int _cursorIndexOfNote = n60.e(_cursor, "note");
            // Related focus and to-do rows, keyed by segment uuid
            final la _collectionFocusFocusDataDb = new la<>();
            final la _collectionTodoToDoDataDb = new la<>();
            // First pass: builds no results. It only makes sure each distinct uuid has one empty
            // list in each collection. The existence check means repeated uuids share one list
            // instead of replacing it.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfUuid);
              ArrayList _tmpFocusCollection = (ArrayList) _collectionFocusFocusDataDb.get(_tmpKey);
              if (_tmpFocusCollection == null) {
                _tmpFocusCollection = new ArrayList<>();
                _collectionFocusFocusDataDb.put(_tmpKey, _tmpFocusCollection);
              }
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfUuid);
              ArrayList _tmpTodoCollection = (ArrayList) _collectionTodoToDoDataDb.get(_tmpKey_1);
              if (_tmpTodoCollection == null) {
                _tmpTodoCollection = new ArrayList<>();
                _collectionTodoToDoDataDb.put(_tmpKey_1, _tmpTodoCollection);
              }
            }
            // Rewinds the cursor to before the first row. Without this, the second moveToNext loop
            // would start after the last row and _result would stay empty.
            _cursor.moveToPosition(-1);
            // Both collections are passed on only after the first pass has registered every uuid;
            // the second pass reads lists back from them by the same uuid key.
            __fetchRelationshipdynamicFocusDataAscomBeldeviaTicktimeDataEntityFocusFocusDataDb(_collectionFocusFocusDataDb);
            __fetchRelationshipdynamicTodoDataAscomBeldeviaTicktimeDataEntityTodoDbToDoDataDb(_collectionTodoToDoDataDb);
            // Pre-sized from getCount, so the list has exactly one item per selected segment row.
            final List<TimerSegmentWithFocusDb> _result = new ArrayList<TimerSegmentWithFocusDb>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final TimerSegmentWithFocusDb _item;
              final SegmentsData _tmpSegment;
              // The segment is null only when all six mapped columns are NULL. If any one is
              // present, a SegmentsData is built and the NULL columns become null fields.
              if (_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfTimerStart) && _cursor.isNull(_cursorIndexOfTimerStop) && _cursor.isNull(_cursorIndexOfTimerId) && _cursor.isNull(_cursorIndexOfMood) && _cursor.isNull(_cursorIndexOfNote)) {
                _tmpSegment = null;
              } else {
                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                  _tmpUuid = null;
                } else {
                  _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                final long _tmpTimerStart;
                // timer_start is a primitive long with no isNull test, in line with the query's
                // timer_start comparison.
                _tmpTimerStart = _cursor.getLong(_cursorIndexOfTimerStart);
                final Long _tmpTimerStop;
                // A NULL timer_stop stays null. It marks a segment that has not stopped, which is
                // the case the IS NULL clause in the query lets through.
                if (_cursor.isNull(_cursorIndexOfTimerStop)) {
                  _tmpTimerStop = null;
                } else {
                  _tmpTimerStop = _cursor.getLong(_cursorIndexOfTimerStop);
                }
                final String _tmpTimerId;
                if (_cursor.isNull(_cursorIndexOfTimerId)) {
                  _tmpTimerId = null;
                } else {
                  _tmpTimerId = _cursor.getString(_cursorIndexOfTimerId);
                }
                final Integer _tmpMood;
                // mood is a boxed Integer, so a missing mood stays null instead of becoming a
                // number.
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
                _tmpSegment = new SegmentsData(_tmpUuid,_tmpTimerStart,_tmpTimerStop,_tmpTimerId,_tmpMood,_tmpNote);
              }
              final ArrayList _tmpFocusCollection_1;
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(_cursorIndexOfUuid);
              final ArrayList _tmp = (ArrayList) _collectionFocusFocusDataDb.get(_tmpKey_2);
              // Falls back to a new empty list when the uuid has no entry, so every item gets a
              // non-null focus list.
              if (_tmp != null) {
                _tmpFocusCollection_1 = _tmp;
              } else {
                _tmpFocusCollection_1 = new ArrayList<>();
              }
              final ArrayList _tmpTodoCollection_1;
              final String _tmpKey_3;
              _tmpKey_3 = _cursor.getString(_cursorIndexOfUuid);
              final ArrayList _tmp_1 = (ArrayList) _collectionTodoToDoDataDb.get(_tmpKey_3);
              // The same fallback as for focus: each item always gets a non-null to-do list.
              if (_tmp_1 != null) {
                _tmpTodoCollection_1 = _tmp_1;
              } else {
                _tmpTodoCollection_1 = new ArrayList<>();
              }
              // The item takes the lists held in the collections, not copies, so both refer to the
              // same list objects.
              _item = new TimerSegmentWithFocusDb(_tmpSegment,_tmpFocusCollection_1,_tmpTodoCollection_1);
              _result.add(_item);
            }
            // The transaction is marked successful only after the loop has finished without an
            // exception.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // This inner finally closes the cursor before the outer finally calls endTransaction,
            // so the cursor is closed while the transaction is still open.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Here _statement.s() runs only when this Callable is finalized, not at the end of call(),
      // so repeated call() invocations reuse the same bound _statement and its endTime and
      // startTime values.
      @Override
      public void finalize() {
        _statement.s();
      }
    });
  }

  /**
   * Runs the same overlap query and two-pass mapping as getTimerSegmentsWithFocus, but through
   * h40.b with a CancellationSignal and the caller's continuation. It releases _statement at the
   * end of call() rather than in finalize.
   */
  @Override
  public Object getTimerSegmentsWithFocusK(final long startTime, final long endTime,
      i30<? super List<TimerSegmentWithFocusDb>> continuation) {
    // The SQL matches the other segment methods exactly; any change to the overlap rule has to be
    // made in all three.
    final String _sql = "SELECT * FROM dynamic_timer_data WHERE timer_start < ? AND (timer_stop > ? OR timer_stop IS NULL) ";
    final zb3 _statement = zb3.g(_sql, 2);
    int _argIndex = 1;
    // Binding order as before: endTime goes to index 1 and startTime to index 2.
    _statement.Y(_argIndex, endTime);
    _argIndex = 2;
    _statement.Y(_argIndex, startTime);
    // A new CancellationSignal is created for each call and is passed only to h40.b.
    final CancellationSignal _cancellationSignal = h70.a();
    return h40.b(__db, true, _cancellationSignal, new Callable<List<TimerSegmentWithFocusDb>>() {
      @Override
      public List<TimerSegmentWithFocusDb> call() throws Exception {
        // As in the other segment methods, both relationship fetches run inside the same
        // transaction as the segment query.
        __db.beginTransaction();
        try {
          final Cursor _cursor = h70.c(__db, _statement, true, null);
          try {
            final int _cursorIndexOfUuid = n60.e(_cursor, "uuid");
            final int _cursorIndexOfTimerStart = n60.e(_cursor, "timer_start");
            final int _cursorIndexOfTimerStop = n60.e(_cursor, "timer_stop");
            final int _cursorIndexOfTimerId = n60.e(_cursor, "timer_uuid");
            final int _cursorIndexOfMood = n60.e(_cursor, "mood");
            final int _cursorIndexOfNote = n60.e(_cursor, "note");
            final la _collectionFocusFocusDataDb = new la<>();
            final la _collectionTodoToDoDataDb = new la<>();
            // First pass: registers one empty list per distinct uuid in each collection.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfUuid);
              ArrayList _tmpFocusCollection = (ArrayList) _collectionFocusFocusDataDb.get(_tmpKey);
              if (_tmpFocusCollection == null) {
                _tmpFocusCollection = new ArrayList<>();
                _collectionFocusFocusDataDb.put(_tmpKey, _tmpFocusCollection);
              }
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfUuid);
              ArrayList _tmpTodoCollection = (ArrayList) _collectionTodoToDoDataDb.get(_tmpKey_1);
              if (_tmpTodoCollection == null) {
                _tmpTodoCollection = new ArrayList<>();
                _collectionTodoToDoDataDb.put(_tmpKey_1, _tmpTodoCollection);
              }
            }
            // The rewind is required before the second moveToNext loop can see any row again.
            _cursor.moveToPosition(-1);
            __fetchRelationshipdynamicFocusDataAscomBeldeviaTicktimeDataEntityFocusFocusDataDb(_collectionFocusFocusDataDb);
            __fetchRelationshipdynamicTodoDataAscomBeldeviaTicktimeDataEntityTodoDbToDoDataDb(_collectionTodoToDoDataDb);
            final List<TimerSegmentWithFocusDb> _result = new ArrayList<TimerSegmentWithFocusDb>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final TimerSegmentWithFocusDb _item;
              final SegmentsData _tmpSegment;
              // A segment is null only when all six columns are NULL, the same rule as in
              // getTimerSegmentsWithFocus.
              if (_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfTimerStart) && _cursor.isNull(_cursorIndexOfTimerStop) && _cursor.isNull(_cursorIndexOfTimerId) && _cursor.isNull(_cursorIndexOfMood) && _cursor.isNull(_cursorIndexOfNote)) {
                _tmpSegment = null;
              } else {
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
                final String _tmpTimerId;
                if (_cursor.isNull(_cursorIndexOfTimerId)) {
                  _tmpTimerId = null;
                } else {
                  _tmpTimerId = _cursor.getString(_cursorIndexOfTimerId);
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
                _tmpSegment = new SegmentsData(_tmpUuid,_tmpTimerStart,_tmpTimerStop,_tmpTimerId,_tmpMood,_tmpNote);
              }
              final ArrayList _tmpFocusCollection_1;
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(_cursorIndexOfUuid);
              // If the uuid has no entry, a new empty list is used, so focus data is never null in
              // the result.
              final ArrayList _tmp = (ArrayList) _collectionFocusFocusDataDb.get(_tmpKey_2);
              if (_tmp != null) {
                _tmpFocusCollection_1 = _tmp;
              } else {
                _tmpFocusCollection_1 = new ArrayList<>();
              }
              final ArrayList _tmpTodoCollection_1;
              final String _tmpKey_3;
              _tmpKey_3 = _cursor.getString(_cursorIndexOfUuid);
              final ArrayList _tmp_1 = (ArrayList) _collectionTodoToDoDataDb.get(_tmpKey_3);
              if (_tmp_1 != null) {
                _tmpTodoCollection_1 = _tmp_1;
              } else {
                _tmpTodoCollection_1 = new ArrayList<>();
              }
              _item = new TimerSegmentWithFocusDb(_tmpSegment,_tmpFocusCollection_1,_tmpTodoCollection_1);
              _result.add(_item);
            }
            // Marked successful only once every row has been mapped.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // _statement.s() runs here on every call, including when mapping throws, because this
            // statement serves a single call of the method.
            _cursor.close();
            _statement.s();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Despite its name, this runs the same query and builds the same focus-and-to-do items as
   * getTimerSegmentsWithFocus. The differences are that it goes through h40.a and returns c31, and
   * its other inputs are the same table list and a Callable that releases _statement in finalize.
   */
  @Override
  public c31<List<TimerSegmentWithFocusDb>> getTimerSegmentsWithToDoK(long startTime,
      long endTime) {
    // Uses the same overlap rule with strict bounds: starts before endTime, and stops after
    // startTime or has not stopped.
    final String _sql = "SELECT * FROM dynamic_timer_data WHERE timer_start < ? AND (timer_stop > ? OR timer_stop IS NULL) ";
    final zb3 _statement = zb3.g(_sql, 2);
    int _argIndex = 1;
    // endTime binds to index 1 and startTime to index 2, following the placeholder order.
    _statement.Y(_argIndex, endTime);
    _argIndex = 2;
    _statement.Y(_argIndex, startTime);
    // The table list matches getTimerSegmentsWithFocus, since the items also carry rows from the
    // focus and to-do tables.
    return h40.a(__db, true, new String[]{"dynamic_focus_data","dynamic_todo_data","dynamic_timer_data"}, new Callable<List<TimerSegmentWithFocusDb>>() {
      @Override
      public List<TimerSegmentWithFocusDb> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = h70.c(__db, _statement, true, null);
          try {
            final int _cursorIndexOfUuid = n60.e(_cursor, "uuid");
            final int _cursorIndexOfTimerStart = n60.e(_cursor, "timer_start");
            final int _cursorIndexOfTimerStop = n60.e(_cursor, "timer_stop");
            final int _cursorIndexOfTimerId = n60.e(_cursor, "timer_uuid");
            final int _cursorIndexOfMood = n60.e(_cursor, "mood");
            final int _cursorIndexOfNote = n60.e(_cursor, "note");
            final la _collectionFocusFocusDataDb = new la<>();
            final la _collectionTodoToDoDataDb = new la<>();
            // First pass: records each uuid in both collections before the relationship fetches
            // are called.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfUuid);
              ArrayList _tmpFocusCollection = (ArrayList) _collectionFocusFocusDataDb.get(_tmpKey);
              if (_tmpFocusCollection == null) {
                _tmpFocusCollection = new ArrayList<>();
                _collectionFocusFocusDataDb.put(_tmpKey, _tmpFocusCollection);
              }
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfUuid);
              ArrayList _tmpTodoCollection = (ArrayList) _collectionTodoToDoDataDb.get(_tmpKey_1);
              if (_tmpTodoCollection == null) {
                _tmpTodoCollection = new ArrayList<>();
                _collectionTodoToDoDataDb.put(_tmpKey_1, _tmpTodoCollection);
              }
            }
            // Without this rewind, the second loop would produce an empty result.
            _cursor.moveToPosition(-1);
            __fetchRelationshipdynamicFocusDataAscomBeldeviaTicktimeDataEntityFocusFocusDataDb(_collectionFocusFocusDataDb);
            __fetchRelationshipdynamicTodoDataAscomBeldeviaTicktimeDataEntityTodoDbToDoDataDb(_collectionTodoToDoDataDb);
            final List<TimerSegmentWithFocusDb> _result = new ArrayList<TimerSegmentWithFocusDb>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final TimerSegmentWithFocusDb _item;
              final SegmentsData _tmpSegment;
              // All six columns NULL gives a null segment; otherwise a SegmentsData is built with
              // null in place of each NULL column.
              if (_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfTimerStart) && _cursor.isNull(_cursorIndexOfTimerStop) && _cursor.isNull(_cursorIndexOfTimerId) && _cursor.isNull(_cursorIndexOfMood) && _cursor.isNull(_cursorIndexOfNote)) {
                _tmpSegment = null;
              } else {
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
                final String _tmpTimerId;
                if (_cursor.isNull(_cursorIndexOfTimerId)) {
                  _tmpTimerId = null;
                } else {
                  _tmpTimerId = _cursor.getString(_cursorIndexOfTimerId);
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
                _tmpSegment = new SegmentsData(_tmpUuid,_tmpTimerStart,_tmpTimerStop,_tmpTimerId,_tmpMood,_tmpNote);
              }
              final ArrayList _tmpFocusCollection_1;
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(_cursorIndexOfUuid);
              final ArrayList _tmp = (ArrayList) _collectionFocusFocusDataDb.get(_tmpKey_2);
              if (_tmp != null) {
                _tmpFocusCollection_1 = _tmp;
              } else {
                _tmpFocusCollection_1 = new ArrayList<>();
              }
              final ArrayList _tmpTodoCollection_1;
              final String _tmpKey_3;
              _tmpKey_3 = _cursor.getString(_cursorIndexOfUuid);
              // The to-do list is read by the same uuid key as the focus list, and an empty list
              // stands in when there is no entry.
              final ArrayList _tmp_1 = (ArrayList) _collectionTodoToDoDataDb.get(_tmpKey_3);
              if (_tmp_1 != null) {
                _tmpTodoCollection_1 = _tmp_1;
              } else {
                _tmpTodoCollection_1 = new ArrayList<>();
              }
              _item = new TimerSegmentWithFocusDb(_tmpSegment,_tmpFocusCollection_1,_tmpTodoCollection_1);
              _result.add(_item);
            }
            // Reached only after every row has been mapped; an exception leaves the transaction
            // unmarked before endTransaction.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // As in getTimerSegmentsWithFocus, _statement is released only when this Callable is
      // finalized, so every call() reuses the same bound statement.
      @Override
      public void finalize() {
        _statement.s();
      }
    });
  }

}
