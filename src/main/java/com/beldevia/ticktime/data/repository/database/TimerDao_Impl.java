/*
 * Implements TimerDao over a Room database that stores timers, timer segments, focus segments and
 * to-do items. It holds one RoomDatabase together with, for each entity type, insertion adapters
 * and deletion-or-update adapters that map entity objects to table rows. It also keeps shared
 * prepared statements for targeted or bulk changes, such as deleting segments of a timer, marking
 * a timer deleted, clearing tables and stopping active segments.
 */
package com.beldevia.ticktime.data.repository.database;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.beldevia.ticktime.data.FocusState;
import com.beldevia.ticktime.data.ToDoState;
import com.beldevia.ticktime.data.entity.focus.FocusDataDb;
import com.beldevia.ticktime.data.entity.segment.SegmentsData;
import com.beldevia.ticktime.data.entity.timeline.TimerSegmentWithFocusDb;
import com.beldevia.ticktime.data.entity.timer.TimerDataDb;
import com.beldevia.ticktime.data.entity.todoDb.ToDoDataDb;
import com.beldevia.ticktime.data.model.TimerParentType;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;


@SuppressWarnings({"unchecked", "deprecation"})
public final class TimerDao_Impl implements TimerDao {
    /**
     * Converts field values between their entity types and the column types stored in the
     * database.
     */
    /**
     * One converter instance is shared by every bind method below. It turns the parent type into the
     * timer_parent_type value and turns focus or to-do states into the integer state column.
     */
    /**
     * One converter instance shared by all read methods: parentTypeTo maps the stored
     * timer_parent_type integer to TimerParentType, and focusStateFrom maps the stored state integer
     * to FocusState.
     */
    // One converter instance is shared by every method of this object. It only ever receives
    // non-null ints, because each caller checks the state column for NULL first and skips the
    // conversion when it is NULL.
    /**
     * One converter instance shared by every query in the class. It is used only for the state
     * column of dynamic_focus_data and the timer_parent_type column of static_timer_data, so it must
     * not hold per-query state.
     */
    /**
     * Shared by both timer reads: it turns the integer stored in timer_parent_type into a
     * TimerParentType, so the stored numbers must stay valid for parentTypeTo.
     */
    /**
     * One converter is shared by every query and is used only to turn the integer timer_parent_type
     * column into a TimerParentType.
     */
    private final TimerTypeConverters __timerTypeConverters = new TimerTypeConverters();

    /**
     * The database that every adapter and prepared statement in this class is bound to.
     */
    /**
     * Every adapter and statement object is constructed with this same handle, so they all target
     * one database.
     */
    /**
     * Every query, flow and transaction in this class runs against this database, so it must be set
     * before any method is called.
     */
    /**
     * Database that owns every query, transaction and statement in this class; each method calls
     * into it directly and keeps no state of its own between calls.
     */
    // Every cursor in this class is opened against this database. getActiveSegment also calls
    // assertNotSuspendingTransaction on it before its direct read.
    /**
     * Database handle passed to every DBUtil.query call and, in the three completion-based methods, to
     * CoroutinesRoom.execute as well. The two synchronous methods also call assertNotSuspendingTransaction on it
     * before opening their cursor.
     */
    /**
     * Passed to every query call and Callable below; all reads in this class go through this one
     * handle.
     */
    /**
     * The database handle is shared by every method. It goes both to the helper that receives each
     * Callable and to DBUtil.query, which returns the Cursor that call() reads.
     */
    /**
     * Shared by every query and write below, both as the target of each cursor request and as the
     * object whose transaction is begun and ended in the update methods.
     */
    /**
     * Shared by every method here: each Callable and the synchronous updateTimers begin, mark and
     * end their transactions on it, and the query's cursor is opened through it.
     */
    private final RoomDatabase __db;

    /**
     * The SegmentsData adapter here uses INSERT OR REPLACE, while the one in
     * __insertionAdapterOfSegmentsData_1 uses INSERT OR ABORT. Otherwise their bind code is
     * identical, and the two differ only in how a key conflict is resolved.
     */
    /**
     * Used only by addSegments for list inserts; addSegment uses the separate adapter below.
     */
    /**
     * Used only by updateSegments, which calls insert on it with a whole list inside a transaction.
     */
    private final EntityInsertionAdapter<SegmentsData> __insertionAdapterOfSegmentsData;

    /**
     * Used in two ways: updateTimers inserts a whole list with it, and addTimer inserts a single
     * record.
     */
    private final EntityInsertionAdapter<TimerDataDb> __insertionAdapterOfTimerDataDb;

    /**
     * A second, separate insertion adapter for the same SegmentsData entity, kept as its own
     * instance.
     */
    /**
     * Used only by addSegment for single-row inserts.
     */
    private final EntityInsertionAdapter<SegmentsData> __insertionAdapterOfSegmentsData_1;

    private final EntityInsertionAdapter<FocusDataDb> __insertionAdapterOfFocusDataDb;

    private final EntityInsertionAdapter<ToDoDataDb> __insertionAdapterOfToDoDataDb;

    /**
     * Likewise a second, distinct insertion adapter for FocusDataDb.
     */
    /**
     * Used only by addFocusIntervals for list inserts; addFocusSegment uses the other FocusDataDb
     * adapter below.
     */
    /**
     * Insertion adapter for focus rows, used only by addFocusSegments.
     */
    private final EntityInsertionAdapter<FocusDataDb> __insertionAdapterOfFocusDataDb_1;

    /**
     * The deletion adapters read nothing but the entity's uuid, so any other field values on the
     * passed object do not matter.
     */
    /**
     * Deletion adapter for SegmentsData rows, used by deleteSegment and deleteSegments.
     */
    private final EntityDeletionOrUpdateAdapter<SegmentsData> __deletionAdapterOfSegmentsData;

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
     * The update adapters write every column and then repeat the uuid for the WHERE clause, so the
     * row that changes is the one whose uuid equals the entity's current uuid.
     */
    /**
     * Used only by updateTimer, which calls handle on it for one TimerDataDb.
     */
    private final EntityDeletionOrUpdateAdapter<TimerDataDb> __updateAdapterOfTimerDataDb;

    /**
     * Used only by updateSegment, which calls handle on it for one SegmentsData.
     */
    /**
     * Update adapters for the three segment kinds. Each is driven by one of the methods ending in
     * K, with one entity per call inside that call's own transaction.
     */
    private final EntityDeletionOrUpdateAdapter<SegmentsData> __updateAdapterOfSegmentsData;

    /**
     * Shared by updateFocusSegment, which calls handle for one item, and updateFocusSegments, which
     * calls handleMultiple for a list.
     */
    private final EntityDeletionOrUpdateAdapter<FocusDataDb> __updateAdapterOfFocusDataDb;

    private final EntityDeletionOrUpdateAdapter<ToDoDataDb> __updateAdapterOfToDoDataDb;

    /**
     * Each SharedSQLiteStatement keeps a compiled statement that can be reused across calls, so
     * its SQL is not recompiled every time.
     */
    /**
     * The statements from here on have no bind method in this class. Whoever runs them must supply
     * the parameters in the order of the ? marks in each query string.
     */
    /**
     * Each cached statement from here down is acquired at the start of a call and released in
     * finally after endTransaction, so it returns to its field even when execution throws. The
     * bind positions in each method must match the placeholders of the statement its field holds.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteSegmentsByTimerId;

    private final SharedSQLiteStatement __preparedStmtOfDeleteFocusSegmentsByTimerId;

    private final SharedSQLiteStatement __preparedStmtOfDeleteTimerFromUUID;

    /**
     * Unlike __preparedStmtOfDeleteTimerFromUUID, this leaves the timer row in place and only sets
     * is_deleted to 1.
     */
    private final SharedSQLiteStatement __preparedStmtOfMarkAsDeletedTimer;

    /**
     * Reusable one-argument statement used by deleteSegmentById; each call must acquire it and
     * release it, or the next caller cannot reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteSegmentById;

    private final SharedSQLiteStatement __preparedStmtOfUpdateFocusComment;

    /**
     * Reusable one-argument statement used by deleteFocusSegmentsById, following the same
     * acquire-then-release rule as the segment statement.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteFocusSegmentsById;

    /**
     * Rewrites the start of open segments, meaning those with a NULL timer_stop.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateStartTimeForActiveSegment;

    private final SharedSQLiteStatement __preparedStmtOfClearTimers;

    private final SharedSQLiteStatement __preparedStmtOfClearSegments;

    private final SharedSQLiteStatement __preparedStmtOfClearFocusSegments;

    private final SharedSQLiteStatement __preparedStmtOfStopAllActiveSegments;

    private final SharedSQLiteStatement __preparedStmtOfStopAllActiveFocusSegments;


  /*
   * Builds the SQL statement objects for four tables, all sharing one database handle: timers in
   * static_timer_data, their segments in dynamic_timer_data, focus records in dynamic_focus_data and
   * to-do records in dynamic_todo_data. Each entity-based object pairs a fixed SQL string from
   * createQuery with a bind method that copies entity fields into the numbered placeholders, so the
   * column order in the string and the index order in bind must change together. The fixed-SQL
   * objects carry only a query string. No query is run by anything shown here.
   */
  /**
   * TimerDao implementation. Sets up the insert, delete, update and prepared
   * statement helpers used for timers, segments, focus data and to-do data.
   */
  /**
   * Creates every adapter and statement up front, so each query string is fixed for the life of
   * this instance.
   */
  public TimerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSegmentsData = new EntityInsertionAdapter<SegmentsData>(__db) {
      @Override
      public String createQuery() {
        // In SQLite, OR REPLACE removes the existing row that conflicts on a unique key and
        // inserts the new one in its place, instead of failing.
        return "INSERT OR REPLACE INTO `dynamic_timer_data` (`uuid`,`timer_start`,`timer_stop`,`timer_uuid`,`mood`,`note`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SegmentsData value) {
        // Every nullable field goes through this same test to pick one of two calls. The start
        // time further down is passed with no check, while the stop time is checked, which fits
        // the open-segment queries that look for a NULL timer_stop.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        // Indices 1 to 6 line up with the six columns named in the INSERT above: uuid, start,
        // stop, timer uuid, mood, note.
        stmt.bindLong(2, value.getSegmentStart());
        if (value.getSegmentStop() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getSegmentStop());
        }
        if (value.getTimerUUID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTimerUUID());
        }
        if (value.getMood() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getMood());
        }
        if (value.getNote() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNote());
        }
      }
    };
    this.__insertionAdapterOfTimerDataDb = new EntityInsertionAdapter<TimerDataDb>(__db) {
      @Override
      public String createQuery() {
        // Nineteen columns map to placeholders 1 to 19 in bind. Adding a column means editing this
        // list, the count of ? marks and the bind indices together.
        return "INSERT OR REPLACE INTO `static_timer_data` (`uuid`,`timer_name`,`icon_color`,`index`,`icon_id`,`icon`,`is_notify`,`notify_time`,`goal_time`,`is_goal_set`,`date_creation`,`date_update`,`date_deleted`,`timer_parent_type`,`parent_id`,`is_deleted`,`is_allow_comment`,`is_allow_mood`,`is_allow_edit_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimerDataDb value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getIconColor());
        stmt.bindLong(4, value.getIndex());
        if (value.getIconId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIconId());
        }
        stmt.bindLong(6, value.getIcon());
        final int _tmp;
        // Boolean flags are stored as integers: true becomes 1 and false becomes 0. The same
        // conversion is used for the goal, deleted and allow-* flags below.
        _tmp = value.isNotify() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        // The notify_time and goal_time columns are filled from the minute-index getters, not from
        // clock values.
        stmt.bindLong(8, value.getNotifyMinuteIndex());
        stmt.bindLong(9, value.getGoalMinuteIndex());
        final int _tmp_1;
        _tmp_1 = value.isGoalSet() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        stmt.bindLong(11, value.getDateCreation());
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getUpdatedAt());
        }
        if (value.getDeletedAt() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getDeletedAt());
        }
        // The parent type is not null-checked; the converter's result is bound as is. Its value
        // decides which rows survive the clear-timers statement, which keeps rows whose
        // timer_parent_type is 2.
        stmt.bindLong(14, __timerTypeConverters.parentTypeFrom(value.getParentType()));
        if (value.getParentId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getParentId());
        }
        final int _tmp_2;
        _tmp_2 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isAllowComment() ? 1 : 0;
        stmt.bindLong(17, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isAllowMood() ? 1 : 0;
        stmt.bindLong(18, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isAllowEditTime() ? 1 : 0;
        stmt.bindLong(19, _tmp_5);
      }
    };
    this.__insertionAdapterOfSegmentsData_1 = new EntityInsertionAdapter<SegmentsData>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a conflicting uuid fails the statement and the existing row stays
        // unchanged. This is the opposite of the replacing SegmentsData insert above.
        return "INSERT OR ABORT INTO `dynamic_timer_data` (`uuid`,`timer_start`,`timer_stop`,`timer_uuid`,`mood`,`note`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SegmentsData value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        stmt.bindLong(2, value.getSegmentStart());
        if (value.getSegmentStop() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getSegmentStop());
        }
        if (value.getTimerUUID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTimerUUID());
        }
        if (value.getMood() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getMood());
        }
        if (value.getNote() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNote());
        }
      }
    };
    this.__insertionAdapterOfFocusDataDb = new EntityInsertionAdapter<FocusDataDb>(__db) {
      @Override
      public String createQuery() {
        // Focus rows point to a segment through segment_uuid. They add state and time columns to
        // the six fields that segment rows have.
        return "INSERT OR ABORT INTO `dynamic_focus_data` (`uuid`,`timer_start`,`timer_stop`,`segment_uuid`,`mood`,`note`,`state`,`time`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FocusDataDb value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        stmt.bindLong(2, value.getSegmentStart());
        if (value.getSegmentStop() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getSegmentStop());
        }
        if (value.getSegmentUUID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSegmentUUID());
        }
        if (value.getMood() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getMood());
        }
        if (value.getNote() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNote());
        }
        // State is converted in two steps. A null state skips the converter and leaves _tmp null.
        // A non-null state is converted, and the Integer result is checked for null again before
        // it is bound at index 7.
        final Integer _tmp;
        if (value.getState() == null) {
          _tmp = null;
        } else {
          _tmp = __timerTypeConverters.focusStateTo(value.getState());
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.getTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTime());
        }
      }
    };
    this.__insertionAdapterOfToDoDataDb = new EntityInsertionAdapter<ToDoDataDb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `dynamic_todo_data` (`uuid`,`timer_start`,`timer_stop`,`segment_uuid`,`mood`,`note`,`state`,`time`,`todo_id`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ToDoDataDb value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        stmt.bindLong(2, value.getSegmentStart());
        if (value.getSegmentStop() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getSegmentStop());
        }
        if (value.getSegmentUUID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSegmentUUID());
        }
        if (value.getMood() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getMood());
        }
        if (value.getNote() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNote());
        }
        final Integer _tmp;
        if (value.getState() == null) {
          _tmp = null;
        } else {
          _tmp = __timerTypeConverters.toDoStateTo(value.getState());
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.getTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTime());
        }
        if (value.getTodoId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTodoId());
        }
      }
    };
    this.__insertionAdapterOfFocusDataDb_1 = new EntityInsertionAdapter<FocusDataDb>(__db) {
      @Override
      public String createQuery() {
        // This is the replacing variant for focus rows. Its bind body matches the aborting focus
        // insert field for field.
        return "INSERT OR REPLACE INTO `dynamic_focus_data` (`uuid`,`timer_start`,`timer_stop`,`segment_uuid`,`mood`,`note`,`state`,`time`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FocusDataDb value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        stmt.bindLong(2, value.getSegmentStart());
        if (value.getSegmentStop() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getSegmentStop());
        }
        if (value.getSegmentUUID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSegmentUUID());
        }
        if (value.getMood() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getMood());
        }
        if (value.getNote() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNote());
        }
        final Integer _tmp;
        if (value.getState() == null) {
          _tmp = null;
        } else {
          _tmp = __timerTypeConverters.focusStateTo(value.getState());
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.getTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTime());
        }
      }
    };
    this.__deletionAdapterOfSegmentsData = new EntityDeletionOrUpdateAdapter<SegmentsData>(__db) {
      @Override
      public String createQuery() {
        // The row is chosen by uuid alone, so two objects with the same uuid remove the same row.
        return "DELETE FROM `dynamic_timer_data` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SegmentsData value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
    this.__deletionAdapterOfTimerDataDb = new EntityDeletionOrUpdateAdapter<TimerDataDb>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `static_timer_data` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimerDataDb value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
    this.__deletionAdapterOfFocusDataDb = new EntityDeletionOrUpdateAdapter<FocusDataDb>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `dynamic_focus_data` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FocusDataDb value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
    this.__updateAdapterOfTimerDataDb = new EntityDeletionOrUpdateAdapter<TimerDataDb>(__db) {
      @Override
      public String createQuery() {
        // There are twenty placeholders: nineteen in the SET list and one in the WHERE clause. OR
        // ABORT makes a constraint conflict fail the update instead of replacing another row.
        return "UPDATE OR ABORT `static_timer_data` SET `uuid` = ?,`timer_name` = ?,`icon_color` = ?,`index` = ?,`icon_id` = ?,`icon` = ?,`is_notify` = ?,`notify_time` = ?,`goal_time` = ?,`is_goal_set` = ?,`date_creation` = ?,`date_update` = ?,`date_deleted` = ?,`timer_parent_type` = ?,`parent_id` = ?,`is_deleted` = ?,`is_allow_comment` = ?,`is_allow_mood` = ?,`is_allow_edit_time` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimerDataDb value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getIconColor());
        stmt.bindLong(4, value.getIndex());
        if (value.getIconId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIconId());
        }
        stmt.bindLong(6, value.getIcon());
        final int _tmp;
        _tmp = value.isNotify() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getNotifyMinuteIndex());
        stmt.bindLong(9, value.getGoalMinuteIndex());
        final int _tmp_1;
        _tmp_1 = value.isGoalSet() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        stmt.bindLong(11, value.getDateCreation());
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getUpdatedAt());
        }
        if (value.getDeletedAt() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getDeletedAt());
        }
        stmt.bindLong(14, __timerTypeConverters.parentTypeFrom(value.getParentType()));
        if (value.getParentId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getParentId());
        }
        final int _tmp_2;
        _tmp_2 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isAllowComment() ? 1 : 0;
        stmt.bindLong(17, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isAllowMood() ? 1 : 0;
        stmt.bindLong(18, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isAllowEditTime() ? 1 : 0;
        stmt.bindLong(19, _tmp_5);
        // The uuid is bound a second time, at index 20 for the WHERE clause. SET therefore writes
        // the key back to its own value, and an entity cannot move its row to a new uuid through
        // this adapter.
        if (value.getUuid() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUuid());
        }
      }
    };
    this.__updateAdapterOfSegmentsData = new EntityDeletionOrUpdateAdapter<SegmentsData>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `dynamic_timer_data` SET `uuid` = ?,`timer_start` = ?,`timer_stop` = ?,`timer_uuid` = ?,`mood` = ?,`note` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SegmentsData value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        stmt.bindLong(2, value.getSegmentStart());
        if (value.getSegmentStop() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getSegmentStop());
        }
        if (value.getTimerUUID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTimerUUID());
        }
        if (value.getMood() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getMood());
        }
        if (value.getNote() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNote());
        }
        // The same key repetition applies here: index 7 holds the uuid used to find the segment
        // row.
        if (value.getUuid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUuid());
        }
      }
    };
    this.__updateAdapterOfFocusDataDb = new EntityDeletionOrUpdateAdapter<FocusDataDb>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `dynamic_focus_data` SET `uuid` = ?,`timer_start` = ?,`timer_stop` = ?,`segment_uuid` = ?,`mood` = ?,`note` = ?,`state` = ?,`time` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FocusDataDb value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        stmt.bindLong(2, value.getSegmentStart());
        if (value.getSegmentStop() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getSegmentStop());
        }
        if (value.getSegmentUUID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSegmentUUID());
        }
        if (value.getMood() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getMood());
        }
        if (value.getNote() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNote());
        }
        final Integer _tmp;
        if (value.getState() == null) {
          _tmp = null;
        } else {
          _tmp = __timerTypeConverters.focusStateTo(value.getState());
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.getTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTime());
        }
        // For focus rows the WHERE uuid is index 9, after the eight SET columns.
        if (value.getUuid() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUuid());
        }
      }
    };
    this.__updateAdapterOfToDoDataDb = new EntityDeletionOrUpdateAdapter<ToDoDataDb>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `dynamic_todo_data` SET `uuid` = ?,`timer_start` = ?,`timer_stop` = ?,`segment_uuid` = ?,`mood` = ?,`note` = ?,`state` = ?,`time` = ?,`todo_id` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ToDoDataDb value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        stmt.bindLong(2, value.getSegmentStart());
        if (value.getSegmentStop() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getSegmentStop());
        }
        if (value.getSegmentUUID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSegmentUUID());
        }
        if (value.getMood() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getMood());
        }
        if (value.getNote() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNote());
        }
        final Integer _tmp;
        if (value.getState() == null) {
          _tmp = null;
        } else {
          _tmp = __timerTypeConverters.toDoStateTo(value.getState());
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.getTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTime());
        }
        if (value.getTodoId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTodoId());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUuid());
        }
      }
    };
    this.__preparedStmtOfDeleteSegmentsByTimerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every segment of one timer, matched by timer_uuid.
        final String _query = "DELETE FROM dynamic_timer_data WHERE timer_uuid=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFocusSegmentsByTimerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This finds focus rows through the timer's segments in dynamic_timer_data. If
        // __preparedStmtOfDeleteSegmentsByTimerId runs first, the subquery finds nothing and the
        // focus rows stay.
        final String _query = "DELETE FROM dynamic_focus_data WHERE segment_uuid IN (SELECT uuid FROM dynamic_timer_data WHERE timer_uuid=?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTimerFromUUID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This removes the row outright, unlike the is_deleted update in
        // __preparedStmtOfMarkAsDeletedTimer.
        final String _query = "DELETE FROM static_timer_data WHERE uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkAsDeletedTimer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE static_timer_data SET is_deleted = 1 WHERE uuid=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSegmentById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dynamic_timer_data WHERE uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFocusComment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameters go in the order note, mood, then the uuid of the focus row. Only these two
        // columns change.
        final String _query = "UPDATE dynamic_focus_data SET note=?, mood=? WHERE uuid=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFocusSegmentsById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dynamic_focus_data WHERE uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStartTimeForActiveSegment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first parameter is the new start and the second is the cutoff. For example, with
        // (1000, 1000), an open segment starting at 400 moves to 1000, while one starting at 1200,
        // or any closed segment, is left alone.
        final String _query = "UPDATE dynamic_timer_data SET timer_start=? WHERE timer_stop is NULL AND timer_start < ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearTimers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This does not clear every timer: rows with timer_parent_type 2 are kept. Segments and
        // focus rows are cleared by their own statements.
        final String _query = "DELETE FROM static_timer_data WHERE timer_parent_type != 2";
        return _query;
      }
    };
    this.__preparedStmtOfClearSegments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every segment row for every timer is removed.
        final String _query = "DELETE FROM dynamic_timer_data";
        return _query;
      }
    };
    this.__preparedStmtOfClearFocusSegments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dynamic_focus_data";
        return _query;
      }
    };
    this.__preparedStmtOfStopAllActiveSegments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameters are stop time, note, mood, then a uuid to spare. For example, with open
        // segments A and B and A passed as the fourth value, only B gets the stop time, note and
        // mood. A NULL fourth value makes uuid != ? never true, so nothing changes.
        final String _query = "UPDATE dynamic_timer_data SET timer_stop = ?, note = ?, mood = ? WHERE uuid != ? and uuid in (SELECT uuid FROM dynamic_timer_data WHERE timer_stop IS NULL)";
        return _query;
      }
    };
    this.__preparedStmtOfStopAllActiveFocusSegments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike the segment version, the exclusion compares segment_uuid, so every open focus row
        // of the given segment is spared. The state column is set to the literal 3 rather than a
        // bound value.
        final String _query = "UPDATE dynamic_focus_data SET timer_stop = ?, note = ?, mood = ?, state = 3 WHERE segment_uuid != ? and  uuid in (SELECT uuid FROM dynamic_focus_data WHERE timer_stop IS NULL)";
        return _query;
      }
    };
  }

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

  // Returns every row of dynamic_timer_data as a list of SegmentsData, wrapped by RxRoom.createSingle. There is no
  // WHERE or ORDER BY, so all segments come back in whatever order the database yields them.
  @Override
  public Single<List<SegmentsData>> fetchAllSegments() {
    // The query has no placeholders, so the argument count is 0. The statement is built once here
    // and captured by the Callable, so every run of call() reuses this same object.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM dynamic_timer_data", 0);
    return RxRoom.createSingle(new Callable<List<SegmentsData>>() {
      @Override
      public List<SegmentsData> call() throws Exception {
        // A fresh cursor is opened on each run of call(). The finally block closes it even when
        // mapping a row throws, so no cursor outlives a single run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before any row is read. The loop
          // then indexes by int and does not depend on the order in which SELECT * lists the
          // columns.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_start");
          final int _cursorIndexOfStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_stop");
          final int _cursorIndexOfTimerUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_uuid");
          final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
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
        _statement.release();
      }
    });
  }

  // Yields at most one FocusDataDb: the dynamic_focus_data row with the largest timer_start, or
  // null when the table is empty. The choice ignores timer_stop, so a stopped row is returned if
  // it started last.
  @Override
  public Flow<FocusDataDb> getActiveFocusSegment() {
    // Example: rows starting at 100, 300 and 200 sort as 300, 200, 100, and LIMIT 1 keeps only the
    // 300 row. Rows that tie on the largest start have no further ordering.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM dynamic_focus_data ORDER BY timer_start DESC LIMIT 1", 0);
    // The array names dynamic_focus_data, the table this query reads. Keep it in step with the
    // FROM clause if the query ever changes.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"dynamic_focus_data"}, new Callable<FocusDataDb>() {
      @Override
      public FocusDataDb call() throws Exception {
        // Like the other wrapped queries, each run opens its own cursor from the shared statement
        // and closes it before returning.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_start");
          final int _cursorIndexOfStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_stop");
          final int _cursorIndexOfSegmentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "segment_uuid");
          final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          // The time column is fetched by name together with the others, even though the focus
          // rows add state and time after the six columns that segments share.
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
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

      // As in fetchAllSegments, release() waits for finalize, because the statement belongs to this
      // Callable for as long as it lives.
      @Override public void finalize() {
        _statement.release();
      }
    });
  }

  // The only method here that opens its cursor directly instead of inside a Callable. The
  // statement is built, bound, queried and passed to release() within this one call. It returns the
  // matching row with the latest timer_start, or null when no row matches.
  @Override
  public SegmentsData getActiveSegment(final Long timerStop) {
    // There is one placeholder, so the argument count is 1, and the bound index is 1 because
    // SQLite placeholders count from 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM dynamic_timer_data WHERE timer_stop IS ? ORDER BY timer_start DESC LIMIT 1", 1);
    int _argIndex = 1;
    // A null timerStop is bound through bindNull and a non-null one through bindLong, so the boxed Long is
    // never unboxed while it is null.
    if (timerStop == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, timerStop);
    }
    // This call on __db comes before the cursor is opened. No other method in this class makes it.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_start");
      final int _cursorIndexOfStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_stop");
      final int _cursorIndexOfTimerUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_uuid");
      final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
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
      // release() runs right after the cursor is closed, because nothing holds this statement once the
      // method returns.
      _cursor.close();
      _statement.release();
    }
  }

  // Suspending form. Hands a one-shot Callable, a fresh CancellationSignal and the caller's
  // continuation to CoroutinesRoom.execute, and returns whatever CoroutinesRoom.execute gives back as an Object. The rows are every
  // dynamic_timer_data segment whose timer_stop is NULL, in no set order.
  @Override
  public Object getActiveSegments(Continuation<? super List<SegmentsData>> continuation) {
    // IS NULL matches rows with no stop time. The result may hold several open segments, exactly
    // one, or none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM dynamic_timer_data WHERE timer_stop is null", 0);
    // A new signal is made on every call and passed only to CoroutinesRoom.execute; the Callable itself never reads
    // it.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SegmentsData>>() {
      @Override
      public List<SegmentsData> call() throws Exception {
        // The statement has no bound arguments, so the cursor runs the fixed SQL as written.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_start");
          final int _cursorIndexOfStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_stop");
          final int _cursorIndexOfTimerUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_uuid");
          final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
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
          // release() runs in finally after this single run, so this Callable must not be run a second
          // time. No finalize override is present here because release() has already been called.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Runs the same open-segment query as getActiveSegments, but returns it as a Flow built by CoroutinesRoom.createFlow,
  // with dynamic_timer_data named in the table array. The Callable keeps its statement and calls
  // release() only from finalize.
  @Override
  public Flow<List<SegmentsData>> getActiveSegmentsFlow() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM dynamic_timer_data WHERE timer_stop is null", 0);
    // The table array must name dynamic_timer_data for as long as the query reads that table.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"dynamic_timer_data"}, new Callable<List<SegmentsData>>() {
      @Override
      public List<SegmentsData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_start");
          final int _cursorIndexOfStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_stop");
          final int _cursorIndexOfTimerUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_uuid");
          final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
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
        _statement.release();
      }
    });
  }

  @Override
  public Flow<ToDoDataDb> getActiveToDoSegment() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM dynamic_todo_data ORDER BY timer_start DESC LIMIT 1", 0);
    // The table array names dynamic_todo_data, matching the FROM clause above.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"dynamic_todo_data"}, new Callable<ToDoDataDb>() {
      @Override
      public ToDoDataDb call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_start");
          final int _cursorIndexOfStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_stop");
          final int _cursorIndexOfSegmentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "segment_uuid");
          final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfToDoUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "todo_id");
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

      // Same deferral of release() as the other wrapped queries.
      @Override public void finalize() {
        _statement.release();
      }
    });
  }

  // Suspending read of every dynamic_focus_data row, unordered, with the same per-column handling
  // as getActiveFocusSegment. An empty table gives an empty list.
  @Override
  public Object getAllFocusSegments(Continuation<? super List<FocusDataDb>> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM dynamic_focus_data", 0);
    // A fresh signal is made per call, as in the other suspending methods.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FocusDataDb>>() {
      @Override
      public List<FocusDataDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_start");
          final int _cursorIndexOfStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_stop");
          final int _cursorIndexOfSegmentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "segment_uuid");
          final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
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
          // The statement is used for this one run only, so release() follows the cursor close in the
          // same finally.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns, through RxRoom.createSingle, every dynamic_timer_data row whose timer_uuid equals timerUuid, with no
  // ordering.
  @Override
  public Single<List<SegmentsData>> getAllSegmentsForTimer(final String timerUuid) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM dynamic_timer_data WHERE timer_uuid = ?", 1);
    // The argument is bound here, before the Callable exists, so every run of the returned object
    // uses the value given to this call. Querying another timer needs a new call.
    int _argIndex = 1;
    // A null timerUuid is bound through bindNull, and a non-null one as a string through bindString.
    if (timerUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, timerUuid);
    }
    return RxRoom.createSingle(new Callable<List<SegmentsData>>() {
      @Override
      public List<SegmentsData> call() throws Exception {
        // The cursor reads the statement with the uuid already bound, so call() itself does no
        // binding.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_start");
          final int _cursorIndexOfStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_stop");
          final int _cursorIndexOfTimerUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_uuid");
          final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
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

      // The bound statement lives as long as this Callable, and release() is left to finalize.
      @Override public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getAllToDoSegments(Continuation<? super List<ToDoDataDb>> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM dynamic_todo_data", 0);
    // A fresh signal is made per call and passed along with the continuation.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ToDoDataDb>>() {
      @Override
      public List<ToDoDataDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_start");
          final int _cursorIndexOfStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_stop");
          final int _cursorIndexOfSegmentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "segment_uuid");
          final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfToDoUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "todo_id");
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
          // This is a one-shot run: the cursor closes first, then release() is called.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Suspending read of the icon_color column from every static_timer_data row. It yields one
  // Integer per row in cursor order and keeps duplicates, since the query has no DISTINCT.
  @Override
  public Object getColors(Continuation<? super List<Integer>> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT icon_color FROM static_timer_data", 0);
    // A fresh signal is made per call, as elsewhere.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
          // release() is called here after the single run, as in the other suspending methods.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Finds the dynamic_timer_data row with the smallest timer_start and returns it through Maybe.fromCallable,
  // or null when no row matches.
  @Override
  public Maybe<SegmentsData> getFirstTimerSegment() {
    // The subquery computes MIN(timer_start), and the outer query keeps the rows equal to it.
    // Example: starts of 500, 200 and 200 give a minimum of 200 and two matching rows, of which
    // only the first one the cursor yields is mapped. On an empty table MIN is NULL, no row equals
    // it, and the result is null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM dynamic_timer_data WHERE timer_start=(SELECT MIN(timer_start) FROM dynamic_timer_data)", 0);
    return Maybe.fromCallable(new Callable<SegmentsData>() {
      @Override
      public SegmentsData call() throws Exception {
        // A new cursor is opened on each run of the returned object, so each run sees the table as
        // it is at that moment.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_start");
          final int _cursorIndexOfStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_stop");
          final int _cursorIndexOfTimerUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_uuid");
          final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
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

      // The statement stays with this Callable, and release() waits for finalize, as in the other
      // wrapped queries.
      @Override public void finalize() {
        _statement.release();
      }
    });
  }

  /*
   * Reads timers, timer segments and focus intervals from three SQLite tables (static_timer_data,
   * dynamic_timer_data and dynamic_focus_data) and turns each cursor row into an entity object.
   * Every method follows the same path: it passes the SQL text and argument count to RoomSQLiteQuery.acquire, hands
   * each argument to bindNull or bindString, opens a cursor over __db, calls CursorUtil.getColumnIndexOrThrow once per column name, copies
   * each row's columns into locals and closes the cursor in a finally block. The methods differ only
   * in how the work is started. Two run directly and return lists, three pass a Callable to CoroutinesRoom.execute
   * with a CancellationSignal and the completion argument, and four wrap a Callable in RxRoom.createSingle and
   * return an Single. The only state shared across calls is the database handle and one
   * TimerTypeConverters instance, which decodes stored integers into FocusState and TimerParentType.
   */
  @Override
  public Object getFocusIntervalById(String uuid, Continuation<? super FocusDataDb> $completion) {
    final String _sql = "SELECT * FROM dynamic_focus_data WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite parameter positions start at 1, so the single ? in the query is position 1.
    int _argIndex = 1;
    // A null uuid goes to bindNull instead of bindString, so bindString only ever receives a non-null string here and in
    // every other binding in this class.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FocusDataDb>() {
      @Override
      public FocusDataDb call() throws Exception {
        // The cursor is opened inside call(), so none of the query work happens when
        // getFocusIntervalById itself returns.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // CursorUtil.getColumnIndexOrThrow is called once per column name, before any row is read, and its results are
          // reused for every field. Because the query is SELECT *, columns are located by name
          // rather than by a fixed position.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfTimerStart = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_start");
          final int _cursorIndexOfTimerStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_stop");
          final int _cursorIndexOfSegmentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "segment_uuid");
          final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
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
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getFocusSegmentByTimerSegment(String segmentUuid,
      Continuation<? super List<FocusDataDb>> $completion) {
    final String _sql = "SELECT * FROM dynamic_focus_data WHERE segment_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (segmentUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, segmentUuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FocusDataDb>>() {
      @Override
      public List<FocusDataDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfTimerStart = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_start");
          final int _cursorIndexOfTimerStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_stop");
          final int _cursorIndexOfSegmentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "segment_uuid");
          final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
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
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public List<FocusDataDb> getFocusSegmentsByIds(List<String> ids) {
    // The SQL text is built on every call because the number of placeholders depends on the size
    // of ids, so this statement cannot be a fixed string like the others.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM dynamic_focus_data WHERE segment_uuid in (");
    // A null ids list throws a NullPointerException here, before any SQL is built or run.
    final int _inputSize = ids.size();
    // StringUtil.appendPlaceholders receives the builder and the element count between the opening and closing parentheses
    // of the IN clause. The count given to RoomSQLiteQuery.acquire below must match the count given here.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size. With ids = ["a", null, "b"] it is 3, and the loop
    // below binds "a" at 1, bindNull at 2 and "b" at 3.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are bound in list order. _argIndex advances even for null elements, so later ids
    // keep positions that line up with the placeholders.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Only this synchronous path and getLastSegmentForTimer check __db this way before opening a
    // cursor. The Callable-based methods leave that to CoroutinesRoom.execute or RxRoom.createSingle.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfTimerStart = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_start");
      final int _cursorIndexOfTimerStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_stop");
      final int _cursorIndexOfSegmentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "segment_uuid");
      final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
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
      _statement.release();
    }
  }

  @Override
  public Single<SegmentsData> getLastActiveSegmentForTimer(String timerUuid) {
    // Ordering by timer_start descending with LIMIT 1 picks the latest start, whether or not
    // timer_stop is set. For example, rows started at 100 (stopped at 200) and at 300 (still open)
    // yield the 300 row. If both are stopped, 300 still wins.
    final String _sql = "SELECT * FROM dynamic_timer_data WHERE timer_uuid=? ORDER BY timer_start DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (timerUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, timerUuid);
    }
    return RxRoom.createSingle(new Callable<SegmentsData>() {
      @Override
      public SegmentsData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfTimerStart = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_start");
          final int _cursorIndexOfTimerStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_stop");
          final int _cursorIndexOfTimerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_uuid");
          final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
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
          // When the timer has no segments, call() throws a EmptyResultSetException whose message starts with "Query
          // returned empty result set" instead of returning null.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // finalize runs only when this Callable is reclaimed by the garbage collector. That means
      // the timing of _statement.release() is not tied to any particular query run.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<SegmentsData> getLastSegmentForTimer(String timerUuid) {
    final String _sql = "SELECT * FROM dynamic_timer_data WHERE timer_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (timerUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, timerUuid);
    }
    // The check on __db comes before the cursor is opened, matching getFocusSegmentsByIds, the
    // other synchronous method.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfTimerStart = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_start");
      final int _cursorIndexOfTimerStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_stop");
      final int _cursorIndexOfTimerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_uuid");
      final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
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
      _statement.release();
    }
  }

  @Override
  public Single<String> getLastSegmentId() {
    final String _sql = "SELECT uuid FROM dynamic_timer_data ORDER BY timer_start DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            final String _tmp;
            // Column 0 is read by position because the query selects a single column, so CursorUtil.getColumnIndexOrThrow is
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
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
        _statement.release();
      }
    });
  }

  @Override
  public Single<TimerDataDb> getLastTimerByIndex() {
    // index is wrapped in backticks because INDEX is an SQLite keyword. If two rows share the
    // highest index, which one LIMIT 1 returns is left to the database.
    final String _sql = "SELECT * FROM static_timer_data ORDER BY `index` DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<TimerDataDb>() {
      @Override
      public TimerDataDb call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfTimerName = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_name");
          final int _cursorIndexOfIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_color");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          // The icon_id column is read as a String into _tmpIconIdInt, and the icon column is read
          // as an int into _tmpIconId. The constructor receives them in that order, so swapping
          // these lines would feed the wrong values.
          final int _cursorIndexOfIconIdInt = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_id");
          final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfIsNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "is_notify");
          final int _cursorIndexOfNotifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_time");
          final int _cursorIndexOfGoalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "goal_time");
          final int _cursorIndexOfIsGoalSet = CursorUtil.getColumnIndexOrThrow(_cursor, "is_goal_set");
          final int _cursorIndexOfDateCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "date_creation");
          final int _cursorIndexOfDateUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "date_update");
          final int _cursorIndexOfDateDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "date_deleted");
          final int _cursorIndexOfTimerParentType = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_parent_type");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfIsAllowComment = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_comment");
          final int _cursorIndexOfIsAllowMood = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_mood");
          final int _cursorIndexOfIsAllowEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_edit_time");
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
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Deferred call on the statement, as in the other Single-returning methods.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<TimerDataDb> getRunningTimer() {
    // "is null" is needed because timer_stop = null is never true in SQL. If no segment is open,
    // the subquery yields NULL, no uuid matches and call() throws below. If several are open,
    // SQLite's scalar subquery uses only the first row it produces.
    final String _sql = "SELECT * FROM static_timer_data WHERE uuid = (SELECT timer_uuid FROM dynamic_timer_data WHERE timer_stop is null)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<TimerDataDb>() {
      @Override
      public TimerDataDb call() throws Exception {
        // The cursor holds only static_timer_data columns, because the subquery serves only as a
        // filter. The column mapping is therefore identical to getLastTimerByIndex.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfTimerName = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_name");
          final int _cursorIndexOfIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_color");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfIconIdInt = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_id");
          final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfIsNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "is_notify");
          final int _cursorIndexOfNotifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_time");
          final int _cursorIndexOfGoalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "goal_time");
          final int _cursorIndexOfIsGoalSet = CursorUtil.getColumnIndexOrThrow(_cursor, "is_goal_set");
          final int _cursorIndexOfDateCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "date_creation");
          final int _cursorIndexOfDateUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "date_update");
          final int _cursorIndexOfDateDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "date_deleted");
          final int _cursorIndexOfTimerParentType = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_parent_type");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfIsAllowComment = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_comment");
          final int _cursorIndexOfIsAllowMood = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_mood");
          final int _cursorIndexOfIsAllowEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_edit_time");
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
          // The message text is the same as in the other single-row Single queries, so it does not
          // show which method failed.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
  public Object getSegmentById(String uuid, Continuation<? super SegmentsData> $completion) {
    final String _sql = "SELECT * FROM dynamic_timer_data WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // A CancellationSignal is created for every call and passed to CoroutinesRoom.execute alongside the completion
    // argument. The same pattern appears in both focus-interval readers.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SegmentsData>() {
      @Override
      public SegmentsData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfTimerStart = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_start");
          final int _cursorIndexOfTimerStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_stop");
          final int _cursorIndexOfTimerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_uuid");
          final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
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
          // Here _statement.release() is called in finally right after the single read, because this
          // Callable is built fresh for each getSegmentById call. The Single-returning methods defer
          // it to finalize instead.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /*
   * Reads timer segments and timer records from two SQLite tables and maps each result row into
   * entity objects. Every method follows the same path: build the SQL, bind arguments by position
   * starting at 1, then run a Callable that opens a cursor, resolves column indices by name, copies
   * rows into entities and closes the cursor in finally. One-shot reads hand the Callable to CoroutinesRoom.execute
   * together with a CancellationSignal and a continuation argument. The repeatable reads return the
   * object built by CoroutinesRoom.createFlow or RxRoom.createSingle and handle the statement only in finalize. The dynamic_timer_data
   * table holds segments and STATIC_TIMER_DATA holds timers.
   */
  /**
   * Loads the segments whose uuid is in ids, in whatever order SQLite yields them, since the SQL
   * has no ORDER BY. Duplicate ids in the list can't produce duplicate rows, because IN tests
   * membership. The list is read once here to build and bind the SQL, so later changes to it have
   * no effect on the query.
   */
  @Override
  public Object getSegmentsByIds(final List<String> ids,
      final Continuation<? super List<SegmentsData>> arg1) {
    // The SQL text is built per call because the number of placeholders depends on how many ids
    // are passed.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM dynamic_timer_data WHERE uuid in (");
    final int _inputSize = ids.size();
    // StringUtil.appendPlaceholders receives the id count so the text between the parentheses matches the number of
    // arguments bound below; if the two counts differ, binding by position goes wrong.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The count of bound arguments equals the list size, e.g. 3 ids give 3 arguments at positions
    // 1, 2 and 3.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Positions are 1-based and advance once per element whether or not it is null, so for ["a",
    // null, "b"] "a" goes to 1, the null to 2 through bindNull, and "b" to 3.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Created here and handed to CoroutinesRoom.execute with the Callable, so the read can be tied to the caller's
    // cancellation.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SegmentsData>>() {
      @Override
      public List<SegmentsData> call() throws Exception {
        // The cursor is opened inside call(), not when the method runs, so no database work
        // happens until CoroutinesRoom.execute runs the Callable.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column's cursor index is resolved by name once, before the loop, and the loop
          // reads through those indices; renaming a column means changing these strings.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfTimerStart = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_start");
          final int _cursorIndexOfTimerStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_stop");
          final int _cursorIndexOfTimerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_uuid");
          final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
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
          _statement.release();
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
      final Continuation<? super List<SegmentsData>> arg2) {
    final String _sql = "SELECT * FROM dynamic_timer_data WHERE timer_uuid = ? AND timer_start < ? AND (timer_stop > ? OR timer_stop is NULL) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (timerUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, timerUuid);
    }
    // The SQL compares timer_start with the second placeholder and timer_stop with the third, so
    // end is bound before start; swapping them turns the overlap test into a different, mostly
    // empty, condition.
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    _argIndex = 3;
    _statement.bindLong(_argIndex, start);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SegmentsData>>() {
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
          _statement.release();
        }
      }
    }, arg2);
  }

  /**
   * Same overlap query and row mapping as getSegmentsInRange, but returned through CoroutinesRoom.createFlow instead
   * of a single result.
   */
  @Override
  public Flow<List<SegmentsData>>getSegmentsInRangeFlow(final long start, final long end,
      final String timerUuid) {
    final String _sql = "SELECT * FROM dynamic_timer_data WHERE timer_uuid = ? AND timer_start < ? AND (timer_stop > ? OR timer_stop is NULL) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (timerUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, timerUuid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    _argIndex = 3;
    _statement.bindLong(_argIndex, start);
    // The table name passed next to the Callable is dynamic_timer_data, the only table this SQL
    // reads.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"dynamic_timer_data"}, new Callable<List<SegmentsData>>() {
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
        _statement.release();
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
  public Single<List<TimerSegmentWithFocusDb>> getSegmentsWithFocusByTimer(final String timerUuid) {
    final String _sql = "SELECT * FROM dynamic_timer_data WHERE timer_uuid = ? ORDER BY timer_start ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (timerUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, timerUuid);
    }
    return RxRoom.createSingle(new Callable<List<TimerSegmentWithFocusDb>>() {
      @Override
      public List<TimerSegmentWithFocusDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfTimerStart = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_start");
          final int _cursorIndexOfTimerStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_stop");
          final int _cursorIndexOfTimerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_uuid");
          final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          // Both maps are keyed by segment uuid, so rows with the same uuid share one list instead
          // of getting separate ones.
          final ArrayMap<String, ArrayList<FocusDataDb>> _collectionFocus = new ArrayMap<String, ArrayList<FocusDataDb>>();
          final ArrayMap<String, ArrayList<ToDoDataDb>> _collectionTodo = new ArrayMap<String, ArrayList<ToDoDataDb>>();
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
        _statement.release();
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
      final Continuation<? super List<SegmentsData>> arg2) {
    final String _sql = "SELECT * FROM dynamic_timer_data LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The SQL puts LIMIT before OFFSET, so limit is bound at position 1 and offset at 2; the
    // method's parameters are declared in the opposite order.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SegmentsData>>() {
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
          _statement.release();
        }
      }
    }, arg2);
  }

  /**
   * Loads one timer by uuid through RxRoom.createSingle and throws when no row matches; getTimerByIdK does the
   * same read but returns null instead.
   */
  @Override
  public Single<TimerDataDb> getTimerById(final String id) {
    final String _sql = "SELECT * FROM STATIC_TIMER_DATA WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return RxRoom.createSingle(new Callable<TimerDataDb>() {
      @Override
      public TimerDataDb call() throws Exception {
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
          // An empty result ends in EmptyResultSetException instead of a null return, so subscribers of this read
          // never receive a null timer.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is kept for the life of this Callable and handled only when it is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Suspending counterpart of getTimerById with the same SQL and row mapping, run through CoroutinesRoom.execute
   * with a CancellationSignal. A missing timer results in null rather than an exception.
   */
  @Override
  public Object getTimerByIdK(final String id, final Continuation<? super TimerDataDb> arg1) {
    final String _sql = "SELECT * FROM STATIC_TIMER_DATA WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TimerDataDb>() {
      @Override
      public TimerDataDb call() throws Exception {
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
          // Done in finally because this statement serves a single run, unlike the RxRoom.createSingle and CoroutinesRoom.createFlow
          // variants.
          _statement.release();
        }
      }
    }, arg1);
  }

  /**
   * Returns the uuid of a timer whose parent_id equals the argument, or null when none exists.
   */
  @Override
  public Object getTimerIdWithParent(final String timeUuid, final Continuation<? super String> arg1) {
    final String _sql = "SELECT uuid FROM static_timer_data WHERE parent_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (timeUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, timeUuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
          _statement.release();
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Checked before the cursor is opened, so the count query is never started when this check
    // fails.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      _statement.release();
    }
  }

  /**
   * Repeatable version of the segment count, returned through CoroutinesRoom.createFlow with dynamic_timer_data as the
   * named table.
   */
  @Override
  public Flow<Integer>getTimerSegmentsCountFlow() {
    final String _sql = "SELECT COUNT() FROM dynamic_timer_data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"dynamic_timer_data"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
        _statement.release();
      }
    });
  }

  /*
   * Reads timers and timer segments from a SQLite database through Room and turns cursor rows into
   * TimerDataDb and TimerSegmentWithFocusDb objects. Each method fills its SQL placeholders from its
   * arguments and wraps the cursor work in a Callable that it hands, together with __db, to a
   * helper. The query runs only when call() is invoked. Column positions are looked up by name once
   * per call, before any row is read, so the table's column order never matters. The three segment
   * queries share a two-pass shape: record each row's uuid, pass the per-uuid collections to the
   * relationship-fetch methods, rewind, then build one result per row.
   */
  /**
   * Implements TimerDao. Every query here opens its Cursor inside call() and closes it in a finally
   * block, so an exception while mapping a row still closes the cursor.
   */
  /**
   * Looks up a timer by parent_id. The SQL has no LIMIT, but only the row reached by moveToFirst
   * is mapped, so when several rows match, all but the first are dropped. The result is null when
   * no row matches. The caller's continuation is passed through to CoroutinesRoom.execute unchanged.
   */
  @Override
  public Object getTimerWithParent(final String parentId,
      Continuation<? super TimerDataDb> continuation) {
    // SELECT * returns every column of static_timer_data; the name lookups below pick out the
    // nineteen columns that the TimerDataDb constructor needs.
    final String _sql = "SELECT * FROM static_timer_data WHERE parent_id=?";
    // The 1 passed with _sql equals the number of ? placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null parentId goes to _statement.bindNull and a non-null one to _statement.bindString, so bindString is only ever
    // given a non-null String; both use placeholder index 1.
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Nothing is read from the database here: the cursor is opened only inside call(), so the work
    // happens when CoroutinesRoom.execute invokes the Callable.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TimerDataDb>() {
      @Override
      public TimerDataDb call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each index is resolved by column name before the cursor moves, then reused for the
          // row. Some local names differ from their columns: _cursorIndexOfStartTime reads
          // date_creation, _cursorIndexOfFolderType reads timer_parent_type and
          // _cursorIndexOfTimerIcon reads icon_id.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfTimerName = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_name");
          final int _cursorIndexOfIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_color");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfTimerIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_id");
          final int _cursorIndexOfTimerIconDrawable = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfIsNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "is_notify");
          final int _cursorIndexOfNotifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_time");
          final int _cursorIndexOfGoalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "goal_time");
          final int _cursorIndexOfIsGoalSet = CursorUtil.getColumnIndexOrThrow(_cursor, "is_goal_set");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "date_creation");
          final int _cursorIndexOfDateUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "date_update");
          final int _cursorIndexOfDateDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "date_deleted");
          final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_parent_type");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfIsAllowComment = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_comment");
          final int _cursorIndexOfIsAllowMood = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_mood");
          final int _cursorIndexOfIsAllowEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_edit_time");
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
          // The cursor is closed and _statement.release() is called on both the return path and the
          // exception path; _statement is created fresh for each call of this method and is not
          // used after this.
          _cursor.close();
          _statement.release();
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
      Continuation<? super List<TimerDataDb>> continuation) {
    // In the SQL, LIMIT's placeholder comes before OFFSET's, so limit binds to index 1 and offset
    // to index 2. That is the reverse of the parameter order in the method signature.
    final String _sql = "SELECT * FROM static_timer_data LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Swapping these two indexes would swap page size and starting row without any error; for
    // example, offset 100 with limit 10 would turn into ten rows skipped and up to 100 rows
    // returned.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TimerDataDb>>() {
      @Override
      public List<TimerDataDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfTimerName = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_name");
          final int _cursorIndexOfIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_color");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfTimerIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_id");
          final int _cursorIndexOfTimerIconDrawable = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfIsNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "is_notify");
          final int _cursorIndexOfNotifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_time");
          final int _cursorIndexOfGoalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "goal_time");
          final int _cursorIndexOfIsGoalSet = CursorUtil.getColumnIndexOrThrow(_cursor, "is_goal_set");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "date_creation");
          final int _cursorIndexOfDateUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "date_update");
          final int _cursorIndexOfDateDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "date_deleted");
          final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_parent_type");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfIsAllowComment = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_comment");
          final int _cursorIndexOfIsAllowMood = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_mood");
          final int _cursorIndexOfIsAllowEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_edit_time");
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
          // The cleanup matches getTimerWithParent: the cursor is closed and _statement.release() is
          // called even when mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns the value built by RxRoom.createFlowable rather than taking a continuation. RxRoom.createFlowable receives the names of
   * the three tables that this result reads from: dynamic_focus_data and dynamic_todo_data through
   * the relationship fetches, and dynamic_timer_data directly.
   */
  @Override
  public Flowable<List<TimerSegmentWithFocusDb>> getTimerSegmentsWithFocus(long startTime,
      long endTime) {
    // Selects segments that overlap the window. A segment matches when it starts before endTime
    // and either stops after startTime or has no stop yet. With the window 100–200, segment 50–150
    // matches, 150 with a NULL stop matches, 200–250 does not because 200 < 200 is false, and
    // 20–100 does not because 100 > 100 is false.
    final String _sql = "SELECT * FROM dynamic_timer_data WHERE timer_start < ? AND (timer_stop > ? OR timer_stop IS NULL) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // endTime fills the first ? because the timer_start comparison comes first in the SQL;
    // startTime fills the second ?, the one compared with timer_stop.
    _statement.bindLong(_argIndex, endTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTime);
    return RxRoom.createFlowable(__db, true, new String[]{"dynamic_focus_data","dynamic_todo_data","dynamic_timer_data"}, new Callable<List<TimerSegmentWithFocusDb>>() {
      @Override
      public List<TimerSegmentWithFocusDb> call() throws Exception {
        // The segment query and both relationship fetches all run between beginTransaction and
        // endTransaction. setTransactionSuccessful is reached only after every item has been
        // built, so an exception anywhere skips it.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Only these six columns are mapped; the same indexes are used in both passes over the
            // cursor.
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfTimerStart = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_start");
            final int _cursorIndexOfTimerStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_stop");
            final int _cursorIndexOfTimerId = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_uuid");
            final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            // Related focus and to-do rows, keyed by segment uuid
            final ArrayMap _collectionFocusFocusDataDb = new ArrayMap<>();
            final ArrayMap _collectionTodoToDoDataDb = new ArrayMap<>();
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

      // Here _statement.release() runs only when this Callable is finalized, not at the end of call(),
      // so repeated call() invocations reuse the same bound _statement and its endTime and
      // startTime values.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs the same overlap query and two-pass mapping as getTimerSegmentsWithFocus, but through
   * CoroutinesRoom.execute with a CancellationSignal and the caller's continuation. It releases _statement at the
   * end of call() rather than in finalize.
   */
  @Override
  public Object getTimerSegmentsWithFocusK(final long startTime, final long endTime,
      Continuation<? super List<TimerSegmentWithFocusDb>> continuation) {
    // The SQL matches the other segment methods exactly; any change to the overlap rule has to be
    // made in all three.
    final String _sql = "SELECT * FROM dynamic_timer_data WHERE timer_start < ? AND (timer_stop > ? OR timer_stop IS NULL) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Binding order as before: endTime goes to index 1 and startTime to index 2.
    _statement.bindLong(_argIndex, endTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTime);
    // A new CancellationSignal is created for each call and is passed only to CoroutinesRoom.execute.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<TimerSegmentWithFocusDb>>() {
      @Override
      public List<TimerSegmentWithFocusDb> call() throws Exception {
        // As in the other segment methods, both relationship fetches run inside the same
        // transaction as the segment query.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfTimerStart = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_start");
            final int _cursorIndexOfTimerStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_stop");
            final int _cursorIndexOfTimerId = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_uuid");
            final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            final ArrayMap _collectionFocusFocusDataDb = new ArrayMap<>();
            final ArrayMap _collectionTodoToDoDataDb = new ArrayMap<>();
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
            // _statement.release() runs here on every call, including when mapping throws, because this
            // statement serves a single call of the method.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Despite its name, this runs the same query and builds the same focus-and-to-do items as
   * getTimerSegmentsWithFocus. The differences are that it goes through CoroutinesRoom.createFlow and returns Flow, and
   * its other inputs are the same table list and a Callable that releases _statement in finalize.
   */
  @Override
  public Flow<List<TimerSegmentWithFocusDb>> getTimerSegmentsWithToDoK(long startTime,
      long endTime) {
    // Uses the same overlap rule with strict bounds: starts before endTime, and stops after
    // startTime or has not stopped.
    final String _sql = "SELECT * FROM dynamic_timer_data WHERE timer_start < ? AND (timer_stop > ? OR timer_stop IS NULL) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // endTime binds to index 1 and startTime to index 2, following the placeholder order.
    _statement.bindLong(_argIndex, endTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTime);
    // The table list matches getTimerSegmentsWithFocus, since the items also carry rows from the
    // focus and to-do tables.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"dynamic_focus_data","dynamic_todo_data","dynamic_timer_data"}, new Callable<List<TimerSegmentWithFocusDb>>() {
      @Override
      public List<TimerSegmentWithFocusDb> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfTimerStart = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_start");
            final int _cursorIndexOfTimerStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_stop");
            final int _cursorIndexOfTimerId = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_uuid");
            final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            final ArrayMap _collectionFocusFocusDataDb = new ArrayMap<>();
            final ArrayMap _collectionTodoToDoDataDb = new ArrayMap<>();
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
        _statement.release();
      }
    });
  }

  /*
   * Reads and writes timer records and their time segments, focus segments and to-do segments,
   * turning each result row into an entity object one column at a time. One-shot reads build a
   * statement, hand a Callable to CoroutinesRoom.execute together with a cancellation signal and the caller's
   * continuation, and close the cursor and call release() on the statement inside that Callable. Observed
   * reads pass the Callable with a table-name array to RxRoom.createFlowable or CoroutinesRoom.createFlow, so the cursor is closed per
   * call and release() waits for finalize. Writes run an adapter inside an explicit begin,
   * mark-successful, end transaction sequence. All methods share the same __db handle and one
   * converter instance for state and parent-type columns.
   */
  /**
   * Every method works through the single __db field, and every row mapper reads columns in a fixed
   * pattern: a nullable column is checked with isNull before it is read, while columns held in
   * primitive fields are read directly.
   */
  @Override
  public Object getToDoIntervalById(final String todoId,
      Continuation<? super ToDoDataDb> continuation) {
    final String _sql = "SELECT * FROM dynamic_todo_data WHERE todo_id = ?";
    // The statement is created with a count of 1, matching the single ? in the SQL. Adding a
    // placeholder to the query means raising this count and filling the new index as well.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (todoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, todoId);
    }
    // The signal is passed to CoroutinesRoom.execute together with the Callable, so the query and its cancellation
    // travel as one unit with the continuation.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ToDoDataDb>() {
      @Override
      public ToDoDataDb call() throws Exception {
        // The cursor is opened inside call(), not in the outer method, so no database read happens
        // until CoroutinesRoom.execute runs the Callable.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All nine column positions are resolved by name once, before any row is read. Because
          // of this, a change in the physical column order of dynamic_todo_data does not affect
          // the mapping.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfTimerStart = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_start");
          final int _cursorIndexOfTimerStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_stop");
          final int _cursorIndexOfSegmentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "segment_uuid");
          final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfTodoId = CursorUtil.getColumnIndexOrThrow(_cursor, "todo_id");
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
          _statement.release();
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
      Continuation<? super List<ToDoDataDb>> continuation) {
    final String _sql = "SELECT * FROM dynamic_todo_data WHERE segment_uuid = ?";
    // Binding follows the same rule as getToDoIntervalById: one placeholder at index 1, filled
    // through bindNull for a null segmentUuid and through bindString otherwise.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (segmentUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, segmentUuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ToDoDataDb>>() {
      @Override
      public List<ToDoDataDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfTimerStart = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_start");
          final int _cursorIndexOfTimerStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_stop");
          final int _cursorIndexOfSegmentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "segment_uuid");
          final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfTodoId = CursorUtil.getColumnIndexOrThrow(_cursor, "todo_id");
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
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Reads the largest index in static_timer_data. The result is null when the table has no rows,
   * so callers that add 1 to it must treat null separately.
   */
  @Override
  public Object maxTimerIndex(Continuation<? super Long> continuation) {
    // index is wrapped in backquotes because INDEX is an SQL keyword. Without the quoting, the
    // statement would not parse.
    final String _sql = "SELECT MAX(`index`) FROM static_timer_data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns a Flowable that re-reads all of static_timer_data. Because RxRoom.createFlowable receives the table name, the
   * query is tied to changes in that one table.
   */
  @Override
  public Flowable<List<TimerDataDb>> observeAll() {
    final String _sql = "SELECT * FROM static_timer_data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The array names exactly the tables the query reads. Changing the SQL to join another table
    // means adding that table's name here too, or changes to it would not be tied to this result.
    return RxRoom.createFlowable(__db, false, new String[]{"static_timer_data"}, new Callable<List<TimerDataDb>>() {
      @Override
      public List<TimerDataDb> call() throws Exception {
        // This Callable can run more than once for the same statement, so only the cursor is
        // closed in finally, and release() is left to finalize further down.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfTimerName = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_name");
          final int _cursorIndexOfIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_color");
          // The column named index is looked up by its plain name. Only the SQL text needs
          // backquotes for it.
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_id");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "is_notify");
          final int _cursorIndexOfNotifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_time");
          final int _cursorIndexOfGoalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "goal_time");
          final int _cursorIndexOfGoalSet = CursorUtil.getColumnIndexOrThrow(_cursor, "is_goal_set");
          final int _cursorIndexOfDateCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "date_creation");
          final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_update");
          final int _cursorIndexOfDateDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "date_deleted");
          final int _cursorIndexOfTimerParentType = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_parent_type");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfIsAllowComment = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_comment");
          final int _cursorIndexOfIsAllowMood = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_mood");
          final int _cursorIndexOfIsAllowEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_edit_time");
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

      // The statement outlives any single call() and is released with release() only when this Callable
      // object is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observes every row of dynamic_focus_data as FocusDataDb objects. The query is tied to that
   * table name in the same way as observeAll.
   */
  @Override
  public Flowable<List<FocusDataDb>> observeAllFocusSegments() {
    final String _sql = "SELECT * FROM dynamic_focus_data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"dynamic_focus_data"}, new Callable<List<FocusDataDb>>() {
      @Override
      public List<FocusDataDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfTimerStart = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_start");
          final int _cursorIndexOfTimerStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_stop");
          final int _cursorIndexOfSegmentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "segment_uuid");
          final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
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

      // As in observeAll, release() is deferred to finalize so repeated calls can reuse the statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observes all rows of dynamic_timer_data as SegmentsData objects, tied to that one table.
   */
  @Override
  public Flowable<List<SegmentsData>> observeAllSegments() {
    final String _sql = "SELECT * FROM dynamic_timer_data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"dynamic_timer_data"}, new Callable<List<SegmentsData>>() {
      @Override
      public List<SegmentsData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfTimerStart = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_start");
          final int _cursorIndexOfTimerStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_stop");
          // Timer segments link to their timer through timer_uuid, whereas focus and to-do rows
          // carry a segment_uuid. The mapper reads whichever column the table defines.
          final int _cursorIndexOfTimerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_uuid");
          final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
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
        _statement.release();
      }
    });
  }

  /**
   * Counts all rows of static_timer_data, deleted or not, and delivers the count through the
   * continuation.
   */
  @Override
  public Object timersCount(Continuation<? super Integer> continuation) {
    // COUNT() always produces exactly one row, and an empty table yields 0 in that row rather than
    // NULL.
    final String _sql = "SELECT COUNT() FROM static_timer_data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Counts timers with no parent that are not marked deleted. With rows (parent null, deleted 0),
   * (parent null, deleted 1) and (parent set, deleted 0), the result is 1.
   */
  @Override
  public Object timersWithoutParentCount(Continuation<? super Integer> continuation) {
    // parent_id uses IS NULL because = NULL never matches in SQL. is_deleted = 0 matches the 0
    // that the mappers read as false.
    final String _sql = "SELECT COUNT() FROM static_timer_data WHERE parent_id is NULL AND is_deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Streams the timers whose parent_id is NULL as a Flow built by CoroutinesRoom.createFlow. Unlike
   * timersWithoutParentCount, the SQL does not filter on is_deleted, so deleted root timers appear
   * here but are not counted there.
   */
  @Override
  public Flow<List<TimerDataDb>> timersWithoutParentFlow() {
    final String _sql = "SELECT * FROM static_timer_data WHERE parent_id is NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The single table name ties this stream to static_timer_data only. Changes to segment tables
    // are not tied to it.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"static_timer_data"}, new Callable<List<TimerDataDb>>() {
      @Override
      public List<TimerDataDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfTimerName = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_name");
          final int _cursorIndexOfIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_color");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_id");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "is_notify");
          final int _cursorIndexOfNotifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_time");
          final int _cursorIndexOfGoalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "goal_time");
          final int _cursorIndexOfGoalSet = CursorUtil.getColumnIndexOrThrow(_cursor, "is_goal_set");
          final int _cursorIndexOfDateCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "date_creation");
          final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_update");
          final int _cursorIndexOfDateDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "date_deleted");
          final int _cursorIndexOfTimerParentType = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_parent_type");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfIsAllowComment = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_comment");
          final int _cursorIndexOfIsAllowMood = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_mood");
          final int _cursorIndexOfIsAllowEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_edit_time");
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

      // Finalize releases the statement with release(), since call() may run repeatedly for this stream.
      @Override
      public void finalize() {
        _statement.release();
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

  /*
   * Persists and reads timer records and the segment, focus-segment and to-do rows tied to them, all
   * through one shared database handle. Nearly every write is an anonymous Callable that begins a
   * transaction, runs one insert, update or statement, marks success and ends the transaction in
   * finally. That Callable is then passed with a continuation to CoroutinesRoom.execute or wrapped by Completable.fromCallable, while
   * updateTimers does the same steps directly on the calling thread. Reusable statements sit in
   * fields and are acquired per call and released after the transaction ends. The list-based
   * is_deleted update compiles its own statement, and the single query, getSegmentsInRange, maps
   * cursor rows to SegmentsData by column name.
   */
  // Database implementation of the timer data access object: write and query operations for
  // timers, segments, focus segments and to-do segments.
    @Override
    public void updateTimers(final List<TimerDataDb> timerList) {
        // Unlike the other writes, this does its work directly on the calling thread, with no
        // Callable and no continuation.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list goes in under one transaction. If insert throws,
            // setTransactionSuccessful is never reached, and endTransaction still runs from
            // finally.
            __insertionAdapterOfTimerDataDb.insert(timerList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Object deleteTimer(final String uuid, final Continuation<? super Unit> continuation) {
        // The actual logic is TimerDao.DefaultImpls.deleteTimer. The lambda hands it this instance
        // and the inner continuation __cont, and RoomDatabaseKt.withTransaction receives the database, that lambda and the
        // caller's continuation.
        return RoomDatabaseKt.withTransaction(__db, (__cont) -> TimerDao.DefaultImpls.deleteTimer(TimerDao_Impl.this, uuid, __cont), continuation);
    }

    @Override
    public Object getSegmentsInRange(final long start, final long end,
                                     final Continuation<? super List<SegmentsData>> continuation) {
        // Selects segments that overlap the half-open window. With start=100 and end=200, rows
        // 150..NULL and 50..120 match, while 200..300 fails timer_start < 200 and 50..100 fails
        // timer_stop > 100, because both comparisons are strict.
        final String _sql = "SELECT * FROM dynamic_timer_data WHERE timer_start < ? AND (timer_stop > ? OR timer_stop is NULL) ";
        // Two placeholders. The _argIndex numbering below decides which value fills which one.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Position 1 is timer_start < ?, so it takes end. Position 2 is timer_stop > ?, so it
        // takes start. Swapping these would invert the window and drop most overlapping rows.
        _statement.bindLong(_argIndex, end);
        _argIndex = 2;
        _statement.bindLong(_argIndex, start);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SegmentsData>>() {
            @Override
            public List<SegmentsData> call() throws Exception {
                // The cursor is opened inside the Callable, so the row mapping below happens only
                // when that Callable runs.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once, before the loop, and reused for
                    // every row, so the order of the SELECT * columns does not matter.
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    final int _cursorIndexOfTimerStart = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_start");
                    final int _cursorIndexOfTimerStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_stop");
                    final int _cursorIndexOfTimerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_uuid");
                    final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
                    final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
                    // getCount sizes the list up front. When no rows match, the result is an empty
                    // list, never null.
                    final List<SegmentsData> _result = new ArrayList<SegmentsData>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SegmentsData _item;
                        final String _tmpUuid;
                        // Each nullable column is checked with isNull first, so a SQL NULL becomes
                        // a Java null instead of whatever the typed getter would produce.
                        if (_cursor.isNull(_cursorIndexOfUuid)) {
                            _tmpUuid = null;
                        } else {
                            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        }
                        final long _tmpStart;
                        // timer_start is read into a primitive long with no isNull check, unlike
                        // the other columns.
                        _tmpStart = _cursor.getLong(_cursorIndexOfTimerStart);
                        final Long _tmpStop;
                        // A NULL timer_stop stays null in the item. The WHERE clause lets such
                        // rows through as segments that have not stopped.
                        if (_cursor.isNull(_cursorIndexOfTimerStop)) {
                            _tmpStop = null;
                        } else {
                            _tmpStop = _cursor.getLong(_cursorIndexOfTimerStop);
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
                        // The constructor arguments follow the order uuid, start, stop, timer
                        // uuid, mood, note. Any change to SegmentsData's constructor must keep
                        // this mapping aligned.
                        _item = new SegmentsData(_tmpUuid, _tmpStart, _tmpStop, _tmpTimerUuid, _tmpMood, _tmpNote);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed first, then s is called on the statement. Both sit in
                    // finally, so they run even when mapping a row throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns an immutable empty list, so no converter classes are reported for this class.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Completable addFocusSegments(final List<FocusDataDb> segments) {
        // The insert lives inside the Callable passed to Completable.fromCallable, so it happens whenever that
        // Callable is invoked, not in this method's own body. The Callable's Void result is always
        // null.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // All segments share one transaction. If insert throws,
                    // setTransactionSuccessful is skipped, and endTransaction still runs.
                    __insertionAdapterOfFocusDataDb_1.insert(segments);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Object addTimer(final TimerDataDb timer, final Continuation<? super Unit> continuation) {
        // The Callable returns Unit.INSTANCE once the single insert has run and the transaction is marked
        // successful.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfTimerDataDb.insert(timer);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object clearFocusSegments(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before beginTransaction and released in the same
                // finally as endTransaction, after it, so the statement goes back to its field
                // even if E throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfClearFocusSegments.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfClearFocusSegments.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object clearSegments(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Same acquire, execute and release sequence as clearFocusSegments, but on its own
                // cached statement.
                final SupportSQLiteStatement _stmt = __preparedStmtOfClearSegments.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfClearSegments.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object clearTimers(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Same sequence again, on the statement held for clearing timers.
                final SupportSQLiteStatement _stmt = __preparedStmtOfClearTimers.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfClearTimers.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteFocusSegmentsByTimerId(final String timerUUID,
                                               final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFocusSegmentsByTimerId.acquire();
                int _argIndex = 1;
                // A null timerUUID takes the bindNull branch instead of bindString. All arguments are set before
                // the transaction begins, so only E runs inside it.
                if (timerUUID == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, timerUUID);
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteFocusSegmentsByTimerId.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteSegmentsByTimerId(final String timerUUID, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSegmentsByTimerId.acquire();
                int _argIndex = 1;
                // Same null handling for position 1 as deleteFocusSegmentsByTimerId, on a
                // different cached statement.
                if (timerUUID == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, timerUUID);
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteSegmentsByTimerId.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteTimerFromUUID(final String uuid, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTimerFromUUID.acquire();
                int _argIndex = 1;
                // uuid fills the statement's only placeholder, at position 1. A null uuid takes
                // the bindNull branch.
                if (uuid == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, uuid);
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteTimerFromUUID.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object markAsDeletedTimer(final String id, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAsDeletedTimer.acquire();
                int _argIndex = 1;
                // The id goes through the same null-or-A choice at position 1 before the
                // transaction opens.
                if (id == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, id);
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfMarkAsDeletedTimer.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object markAsDeletedTimers(final List<String> ids, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The SQL is built at run time because the IN list needs one placeholder per id.
                // It sets is_deleted = 1 on static_timer_data rather than removing rows.
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("UPDATE static_timer_data SET is_deleted = 1 WHERE uuid IN (");
                // ids.size() is the placeholder count. The loop below numbers them from 1 in list
                // order, so three ids get positions 1, 2 and 3.
                StringUtil.appendPlaceholders(_stringBuilder, ids.size());
                _stringBuilder.append(")");
                final String _sql = _stringBuilder.toString();
                // Compiled per call instead of taken from a field, because the SQL text changes
                // with the list length. It is not handed to any release call.
                final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
                int _argIndex = 1;
                for (String _item : ids) {
                    // Null elements take the bindNull branch. _argIndex still advances, so later ids
                    // keep their positions.
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindString(_argIndex, _item);
                    }
                    _argIndex++;
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object removeTimers(final Continuation<? super Unit> continuation) {
        // Delegates to TimerDao.DefaultImpls.removeTimers in the same way deleteTimer delegates,
        // passing this instance and the inner continuation.
        return RoomDatabaseKt.withTransaction(__db, (__cont) -> TimerDao.DefaultImpls.removeTimers(TimerDao_Impl.this, __cont), continuation);
    }

    @Override
    public Object stopAllActiveFocusSegments(final String id, final long stop,
                                             final int restored_mood, final String restored_note,
                                             final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The bind order differs from the parameter order: stop is position 1,
                // restored_note 2, restored_mood 3 and id 4. For example, a call with id "a", stop
                // 500, mood 2 and a null note sets 500, then the null branch, then 2, then "a".
                final SupportSQLiteStatement _stmt = __preparedStmtOfStopAllActiveFocusSegments.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, stop);
                _argIndex = 2;
                // restored_note may be null and takes the bindNull branch. restored_mood is a primitive
                // int, so it always goes through bindLong.
                if (restored_note == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, restored_note);
                }
                _argIndex = 3;
                _stmt.bindLong(_argIndex, restored_mood);
                _argIndex = 4;
                if (id == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, id);
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfStopAllActiveFocusSegments.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object stopAllActiveSegments(final String id, final long stop, final int restored_mood,
                                        final String restored_note, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Same four positions as stopAllActiveFocusSegments (stop, note, mood, id),
                // applied to the statement cached for plain segments.
                final SupportSQLiteStatement _stmt = __preparedStmtOfStopAllActiveSegments.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, stop);
                _argIndex = 2;
                if (restored_note == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, restored_note);
                }
                _argIndex = 3;
                _stmt.bindLong(_argIndex, restored_mood);
                _argIndex = 4;
                if (id == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, id);
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfStopAllActiveSegments.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object updateFocusComment(final String restored_note, final int restored_mood,
                                     final String uuid, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Positions are restored_note 1, restored_mood 2 and uuid 3. This matches the Java
                // parameter order, unlike the stopAll methods.
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFocusComment.acquire();
                int _argIndex = 1;
                if (restored_note == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, restored_note);
                }
                _argIndex = 2;
                _stmt.bindLong(_argIndex, restored_mood);
                _argIndex = 3;
                if (uuid == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, uuid);
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfUpdateFocusComment.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object updateFocusSegmentK(final FocusDataDb segment, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle applies the focus update adapter to this one entity inside the
                    // transaction. A throw leaves the transaction unmarked.
                    __updateAdapterOfFocusDataDb.handle(segment);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateSegmentK(final SegmentsData segment, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Same single-entity update pattern as updateFocusSegmentK, but with the
                    // SegmentsData adapter.
                    __updateAdapterOfSegmentsData.handle(segment);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Completable updateStartTimeForActiveSegment(final long timestamp) {
        // Like addFocusSegments, the work sits inside a Callable wrapped by Completable.fromCallable and returns null
        // as its Void result.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStartTimeForActiveSegment.acquire();
                int _argIndex = 1;
                // The same timestamp fills both placeholders, at positions 1 and 2. The cached
                // statement therefore has two placeholders, and both receive one value per call.
                _stmt.bindLong(_argIndex, timestamp);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, timestamp);
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfUpdateStartTimeForActiveSegment.release(_stmt);
                }
            }
        });
    }

    @Override
    public Object updateToDoSegmentK(final ToDoDataDb segment, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __updateAdapterOfToDoDataDb.handle(segment);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }
}
