/*
 * Room-style data access object for timers, focus segments and segments, built on a shared
 * RoomDatabase, with deletion adapters and two shared prepared statements created elsewhere and
 * held in final fields. Reads run a SQL query, find each needed column by name once, then walk the
 * cursor and build one entity per row, turning 0/1 integers into booleans and raw integers into
 * enums through TimerTypeConverters. The same timer mapping is written out four times, for a Flow,
 * an Rx Single, a plain blocking call and a suspending call, so a change to the timer columns or
 * the TimerDataDb constructor must be made in all four. Deletes are blocking and each runs inside
 * its own transaction, so a failure partway through leaves no rows removed.
 */
package com.beldevia.ticktime.data.repository.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.beldevia.ticktime.data.FocusState;
import com.beldevia.ticktime.data.entity.focus.FocusDataDb;
import com.beldevia.ticktime.data.entity.segment.SegmentsData;
import com.beldevia.ticktime.data.entity.timer.TimerDataDb;
import com.beldevia.ticktime.data.model.TimerParentType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings("unchecked")
public final class TimerDao_Impl implements TimerDao {
  /**
   * Database that owns every query, transaction and statement in this class; each method calls
   * into it directly and keeps no state of its own between calls.
   */
  private final RoomDatabase __db;

  /**
   * Deletes TimerDataDb rows by binding an entity into the adapter's own delete statement; used by
   * deleteTimer and deleteTimers.
   */
  private final EntityDeletionOrUpdateAdapter<TimerDataDb> __deletionAdapterOfTimerDataDb;

  /**
   * Deletion adapter for FocusDataDb rows; both deleteFocusSegment and deleteFocusSegments send
   * their entities through it.
   */
  private final EntityDeletionOrUpdateAdapter<FocusDataDb> __deletionAdapterOfFocusDataDb;

  /**
   * Deletion adapter for SegmentsData rows, used by deleteSegment and deleteSegments.
   */
  private final EntityDeletionOrUpdateAdapter<SegmentsData> __deletionAdapterOfSegmentsData;

  /**
   * One converter instance shared by all read methods: parentTypeTo maps the stored
   * timer_parent_type integer to TimerParentType, and focusStateFrom maps the stored state integer
   * to FocusState.
   */
  private final TimerTypeConverters __timerTypeConverters = new TimerTypeConverters();

  /**
   * Reusable one-argument statement used by deleteSegmentById; each call must acquire it and
   * release it, or the next caller cannot reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSegmentById;

  /**
   * Reusable one-argument statement used by deleteFocusSegmentsById, following the same
   * acquire-then-release rule as the segment statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFocusSegmentsById;

  /**
   * Emits the list of timers not marked deleted, and emits it again whenever static_timer_data
   * changes, so collectors always see the current non-deleted set.
   */
  @Override
  @NotNull
  public Flow<List<TimerDataDb>> allTimersFlow() {
    // Only rows with is_deleted = 0 pass; soft-deleted timers stay in the table but are left out
    // here, unlike in fetchAll and fetchAllK.
    final String _sql = "SELECT * FROM static_timer_data WHERE is_deleted = 0";
    // Zero bind arguments because the SQL has no placeholders; the same statement object is reused
    // for every re-run of the Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array is what ties the Flow to invalidation: a write to static_timer_data
    // triggers a new run of call(), and false means the query does not run inside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"static_timer_data"}, new Callable<List<TimerDataDb>>() {
      @Override
      @NotNull
      public List<TimerDataDb> call() throws Exception {
        // A fresh cursor is opened on every emission and closed in the finally block below, while
        // the statement itself lives as long as this Callable.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run rather than per row; getColumnIndexOrThrow
          // throws if a column is absent, so a renamed column fails here instead of producing bad
          // entities.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfTimerName = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_name");
          final int _cursorIndexOfIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_color");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_id");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfIsNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "is_notify");
          final int _cursorIndexOfNotifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_time");
          final int _cursorIndexOfGoalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "goal_time");
          final int _cursorIndexOfIsGoalSet = CursorUtil.getColumnIndexOrThrow(_cursor, "is_goal_set");
          final int _cursorIndexOfDateCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "date_creation");
          final int _cursorIndexOfDateUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "date_update");
          final int _cursorIndexOfDateDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "date_deleted");
          final int _cursorIndexOfTimerParentType = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_parent_type");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfIsAllowComment = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_comment");
          final int _cursorIndexOfIsAllowMood = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_mood");
          final int _cursorIndexOfIsAllowEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_edit_time");
          // The list is sized to the row count up front; an empty table yields an empty list, not
          // null.
          final List<TimerDataDb> _result = new ArrayList<TimerDataDb>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TimerDataDb _item;
            final String _tmpUuid;
            // Text columns are checked with isNull first so a SQL NULL becomes a Java null instead
            // of a value read from an empty cell.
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
            // Primitive fields such as icon_color and index are read without a null check, because
            // the entity takes int and long values here rather than boxed ones.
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
            // Booleans are stored as integers and any non-zero value counts as true, e.g.
            // is_notify 1 gives true, 0 gives false and 2 would also give true.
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
            // date_update and date_deleted are nullable Long, so a NULL stays null here, while
            // date_creation above is a plain long read directly.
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
            final int _tmpTimerParentType;
            _tmpTimerParentType = _cursor.getInt(_cursorIndexOfTimerParentType);
            final TimerParentType _tmpParentType;
            // The stored integer is handed to the converter, so the mapping from numbers to
            // TimerParentType lives only in TimerTypeConverters and must stay in step with
            // whatever wrote the column.
            _tmpParentType = __timerTypeConverters.parentTypeTo(_tmpTimerParentType);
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
            // Argument order must match the TimerDataDb constructor exactly; adding or reordering
            // a column means changing this line and its three twins in the other timer reads.
            _item = new TimerDataDb(_tmpUuid,_tmpTimerName,_tmpIconColor,_tmpIndex,_tmpIconId,_tmpIcon,_tmpIsNotify,_tmpNotifyTime,_tmpGoalTime,_tmpIsGoalSet,_tmpDateCreation,_tmpDateUpdate,_tmpDateDeleted,_tmpParentType,_tmpParentId,_tmpIsDeleted,_tmpIsAllowComment,_tmpIsAllowMood,_tmpIsAllowEditTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if a column lookup or a converter throws
          // mid-loop.
          _cursor.close();
        }
      }

      // The statement is released only when this Callable is garbage collected, because the Flow
      // may run the same query many times and needs the statement for each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Removes one focus entry through the deletion adapter, inside its own transaction.
   */
  @Override
  public void deleteFocusSegment(@NotNull final FocusDataDb focusSegment) {
    // Guards against calling this blocking method from inside a suspending transaction, where it
    // could block that transaction's thread.
    __db.assertNotSuspendingTransaction();
    // Transaction pattern used by every delete: begin, do the work, mark success, and always end
    // in finally, so an exception skips setTransactionSuccessful and the work is rolled back.
    __db.beginTransaction();
    try {
      // The adapter binds this entity into its delete statement and runs it; an entity that
      // matches no row simply deletes nothing.
      __deletionAdapterOfFocusDataDb.handle(focusSegment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes a list of focus entries in a single transaction, so either all of them are removed or,
   * on an exception, none are.
   */
  @Override
  public void deleteFocusSegments(@NotNull final List<FocusDataDb> focusData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple walks the list and runs the delete once per entity; an empty list runs no
      // statement but still commits an empty transaction.
      __deletionAdapterOfFocusDataDb.handleMultiple(focusData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes focus rows through the shared statement with its single argument bound to segmentUuid.
   */
  @Override
  public void deleteFocusSegmentsById(@NotNull final String segmentUuid) {
    __db.assertNotSuspendingTransaction();
    // Acquiring borrows the shared statement; it must be handed back in the finally block below
    // whether or not the delete succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFocusSegmentsById.acquire();
    // The null branch binds SQL NULL, which under SQL comparison rules matches no row in an
    // equality test.
    if (segmentUuid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, segmentUuid);
    }
    // Binding happens before the transaction starts; only the execution is inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the statement is returned for reuse even when
      // executeUpdateDelete throws.
      __preparedStmtOfDeleteFocusSegmentsById.release(_stmt);
    }
  }

  /**
   * Deletes every dynamic_focus_data row whose segment_uuid is one of the given values, in one
   * statement and one transaction.
   */
  @Override
  public void deleteFocusSegmentsByIds(@NotNull final List<String> segmentUuid) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built per call because the number of placeholders depends on the list size, so no
    // shared statement can be reused here.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM dynamic_focus_data WHERE segment_uuid in (");
    final int _inputSize = segmentUuid.size();
    // One question mark per element, comma-separated: a list of 3 gives "in (?,?,?)", and an empty
    // list gives "in ()" with nothing bound.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled before the transaction begins; any SQL error surfaces here before a transaction is
    // opened.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Placeholders are 1-based, so the first element binds to index 1 and the third to index 3;
    // duplicate values are bound as given and simply match the same rows again.
    for (String _item : segmentUuid) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Running the single IN statement inside a transaction keeps the whole multi-row delete
    // atomic.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes one SegmentsData row through its adapter in a transaction of its own.
   */
  @Override
  public void deleteSegment(@NotNull final SegmentsData segment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with the other adapters, a segment that matches no row changes nothing and the
      // transaction still commits.
      __deletionAdapterOfSegmentsData.handle(segment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same acquire, bind, execute and release sequence as deleteFocusSegmentsById, but on the
   * segment statement.
   */
  @Override
  public void deleteSegmentById(@NotNull final String segmentUuid) {
    __db.assertNotSuspendingTransaction();
    // Borrowed from the shared statement field; the finally block returns it so later calls can
    // reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSegmentById.acquire();
    if (segmentUuid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, segmentUuid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released even on failure; skipping this step would leave the shared statement unavailable
      // for the next call.
      __preparedStmtOfDeleteSegmentById.release(_stmt);
    }
  }

  /**
   * Deletes all given segments together, so an exception on one entity rolls back the removal of
   * every other entity in the list.
   */
  @Override
  public void deleteSegments(@NotNull final List<SegmentsData> segments) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One adapter run per element, all within the surrounding transaction.
      __deletionAdapterOfSegmentsData.handleMultiple(segments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes one timer row; any related focus or segment rows are not touched by this method.
   */
  @Override
  public void deleteTimer(@NotNull final TimerDataDb timerData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter decides which row to delete from the entity's bound values, not from a
      // separate id argument.
      __deletionAdapterOfTimerDataDb.handle(timerData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Bulk timer delete in one transaction, mirroring deleteSegments and deleteFocusSegments.
   */
  @Override
  public void deleteTimers(@NotNull final List<TimerDataDb> timerData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An empty list does no deletes but still opens and commits a transaction.
      __deletionAdapterOfTimerDataDb.handleMultiple(timerData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every timer row once per subscription, including rows marked deleted, as an Rx Single.
   */
  @Override
  @NotNull
  public Single<List<TimerDataDb>> fetchAll() {
    // No is_deleted filter here, so unlike allTimersFlow this result also holds soft-deleted
    // timers.
    final String _sql = "SELECT * FROM static_timer_data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs only when the Single is subscribed, and each subscription runs call() again
    // against the same statement.
    return RxRoom.createSingle(new Callable<List<TimerDataDb>>() {
      @Override
      @NotNull
      public List<TimerDataDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfTimerName = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_name");
          final int _cursorIndexOfIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_color");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_id");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfIsNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "is_notify");
          final int _cursorIndexOfNotifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_time");
          final int _cursorIndexOfGoalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "goal_time");
          final int _cursorIndexOfIsGoalSet = CursorUtil.getColumnIndexOrThrow(_cursor, "is_goal_set");
          final int _cursorIndexOfDateCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "date_creation");
          final int _cursorIndexOfDateUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "date_update");
          final int _cursorIndexOfDateDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "date_deleted");
          final int _cursorIndexOfTimerParentType = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_parent_type");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfIsAllowComment = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_comment");
          final int _cursorIndexOfIsAllowMood = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_mood");
          final int _cursorIndexOfIsAllowEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_edit_time");
          final List<TimerDataDb> _result = new ArrayList<TimerDataDb>(_cursor.getCount());
          while (_cursor.moveToNext()) {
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
            final int _tmpTimerParentType;
            _tmpTimerParentType = _cursor.getInt(_cursorIndexOfTimerParentType);
            final TimerParentType _tmpParentType;
            _tmpParentType = __timerTypeConverters.parentTypeTo(_tmpTimerParentType);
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
            _item = new TimerDataDb(_tmpUuid,_tmpTimerName,_tmpIconColor,_tmpIndex,_tmpIconId,_tmpIcon,_tmpIsNotify,_tmpNotifyTime,_tmpGoalTime,_tmpIsGoalSet,_tmpDateCreation,_tmpDateUpdate,_tmpDateDeleted,_tmpParentType,_tmpParentId,_tmpIsDeleted,_tmpIsAllowComment,_tmpIsAllowMood,_tmpIsAllowEditTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released when the Callable is collected rather than after one call, so
      // repeated subscriptions can keep using it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking lookup of timers whose uuid is in the given list, returned directly on the calling
   * thread.
   */
  @Override
  @NotNull
  public List<TimerDataDb> fetchAllByIds(@NotNull final List<String> timerIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // As in deleteFocusSegmentsByIds, the IN list is sized to the input: 2 ids give "in (?,?)".
    _stringBuilder.append("SELECT * FROM static_timer_data WHERE uuid in (");
    final int _inputSize = timerIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The fixed SQL has no other arguments, so the bind count equals the list size; for 2 ids it
    // is 2.
    final int _argCount = 0 + _inputSize;
    // A pooled query object is sized to the argument count, so it is released in the finally block
    // rather than left to garbage collection.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in list order starting at 1; a null entry binds SQL NULL, which matches no
    // uuid.
    for (String _item : timerIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Checked after binding and before the query runs, so calling this from a suspending
    // transaction fails before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    // Runs at once on the caller's thread, so calling code must avoid the main thread if the
    // database forbids main-thread queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfTimerName = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_name");
      final int _cursorIndexOfIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_color");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_id");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfIsNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "is_notify");
      final int _cursorIndexOfNotifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_time");
      final int _cursorIndexOfGoalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "goal_time");
      final int _cursorIndexOfIsGoalSet = CursorUtil.getColumnIndexOrThrow(_cursor, "is_goal_set");
      final int _cursorIndexOfDateCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "date_creation");
      final int _cursorIndexOfDateUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "date_update");
      final int _cursorIndexOfDateDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "date_deleted");
      final int _cursorIndexOfTimerParentType = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_parent_type");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfIsAllowComment = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_comment");
      final int _cursorIndexOfIsAllowMood = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_mood");
      final int _cursorIndexOfIsAllowEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_edit_time");
      final List<TimerDataDb> _result = new ArrayList<TimerDataDb>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Named _item_1 because _item is already used by the binding loop above.
        final TimerDataDb _item_1;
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
        final int _tmpTimerParentType;
        _tmpTimerParentType = _cursor.getInt(_cursorIndexOfTimerParentType);
        final TimerParentType _tmpParentType;
        _tmpParentType = __timerTypeConverters.parentTypeTo(_tmpTimerParentType);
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
        _item_1 = new TimerDataDb(_tmpUuid,_tmpTimerName,_tmpIconColor,_tmpIndex,_tmpIconId,_tmpIcon,_tmpIsNotify,_tmpNotifyTime,_tmpGoalTime,_tmpIsGoalSet,_tmpDateCreation,_tmpDateUpdate,_tmpDateDeleted,_tmpParentType,_tmpParentId,_tmpIsDeleted,_tmpIsAllowComment,_tmpIsAllowMood,_tmpIsAllowEditTime);
        _result.add(_item_1);
      }
      // Rows come back in the database's order, not the order of timerIds; ids with no row are
      // absent, and a repeated id still yields that row only once, since IN tests membership.
      return _result;
    } finally {
      _cursor.close();
      // Released right after the cursor closes, because this method runs its query once and does
      // not need the statement again.
      _statement.release();
    }
  }

  /**
   * Returns all focus entries as an Rx Single, reading nullable columns into boxed types so NULLs
   * survive as nulls.
   */
  @Override
  @NotNull
  public Single<List<FocusDataDb>> fetchAllFocusSegments() {
    // No filter and no ORDER BY, so every row is returned in the database's order.
    final String _sql = "SELECT * FROM dynamic_focus_data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<FocusDataDb>>() {
      @Override
      @NotNull
      public List<FocusDataDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfTimerStart = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_start");
          final int _cursorIndexOfTimerStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_stop");
          final int _cursorIndexOfSegmentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "segment_uuid");
          final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          // state is nullable in this table, and its stored integer is turned into FocusState only
          // when present.
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final List<FocusDataDb> _result = new ArrayList<FocusDataDb>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FocusDataDb _item;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            // timer_start is read as a plain long, while timer_stop below stays a nullable Long.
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
            // mood is read as a boxed Integer so a NULL mood stays null instead of being read as a
            // number.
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
            // The state value goes through a nullable Integer first so a NULL can be told apart
            // from a stored value before conversion.
            final FocusState _tmpState;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfState);
            }
            // The converter is called only for non-null values; a NULL state gives a null
            // FocusState and never reaches focusStateFrom.
            _tmpState = _tmp == null ? null : __timerTypeConverters.focusStateFrom(_tmp);
            final Long _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            }
            // Argument order must follow the FocusDataDb constructor: uuid, start, stop, segment
            // uuid, mood, note, state, time.
            _item = new FocusDataDb(_tmpUuid,_tmpTimerStart,_tmpTimerStop,_tmpSegmentUuid,_tmpMood,_tmpNote,_tmpState,_tmpTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released on collection of the Callable so that each subscription of the Single can reuse
      // the statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Suspending form of fetchAll: the Continuation parameter and Object return let Kotlin callers
   * await the full timer list, soft-deleted rows included.
   */
  @Override
  @Nullable
  public Object fetchAllK(@NotNull final Continuation<? super List<TimerDataDb>> $completion) {
    // Same SQL as fetchAll, so the result is also unfiltered by is_deleted.
    final String _sql = "SELECT * FROM static_timer_data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is handed to execute so the query can be tied to the caller's coroutine and
    // stopped if that coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction wraps the read; execute runs call() off the caller's thread and
    // resumes $completion with the list or the exception.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TimerDataDb>>() {
      @Override
      @NotNull
      public List<TimerDataDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfTimerName = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_name");
          final int _cursorIndexOfIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_color");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_id");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfIsNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "is_notify");
          final int _cursorIndexOfNotifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_time");
          final int _cursorIndexOfGoalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "goal_time");
          final int _cursorIndexOfIsGoalSet = CursorUtil.getColumnIndexOrThrow(_cursor, "is_goal_set");
          final int _cursorIndexOfDateCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "date_creation");
          final int _cursorIndexOfDateUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "date_update");
          final int _cursorIndexOfDateDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "date_deleted");
          final int _cursorIndexOfTimerParentType = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_parent_type");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfIsAllowComment = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_comment");
          final int _cursorIndexOfIsAllowMood = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_mood");
          final int _cursorIndexOfIsAllowEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_edit_time");
          final List<TimerDataDb> _result = new ArrayList<TimerDataDb>(_cursor.getCount());
          while (_cursor.moveToNext()) {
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
            final int _tmpTimerParentType;
            _tmpTimerParentType = _cursor.getInt(_cursorIndexOfTimerParentType);
            final TimerParentType _tmpParentType;
            _tmpParentType = __timerTypeConverters.parentTypeTo(_tmpTimerParentType);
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
            _item = new TimerDataDb(_tmpUuid,_tmpTimerName,_tmpIconColor,_tmpIndex,_tmpIconId,_tmpIcon,_tmpIsNotify,_tmpNotifyTime,_tmpGoalTime,_tmpIsGoalSet,_tmpDateCreation,_tmpDateUpdate,_tmpDateDeleted,_tmpParentType,_tmpParentId,_tmpIsDeleted,_tmpIsAllowComment,_tmpIsAllowMood,_tmpIsAllowEditTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released inside call() because this statement serves a single execution; unlike the
          // Flow and Single versions, call() is never re-run here.
          _statement.release();
        }
      }
    }, $completion);
  }
}
