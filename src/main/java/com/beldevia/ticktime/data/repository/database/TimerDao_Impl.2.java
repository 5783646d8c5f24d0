/*
 * Builds the SQL statement objects for four tables, all sharing one database handle: timers in
 * static_timer_data, their segments in dynamic_timer_data, focus records in dynamic_focus_data and
 * to-do records in dynamic_todo_data. Each entity-based object pairs a fixed SQL string from
 * createQuery with a bind method that copies entity fields into the numbered placeholders, so the
 * column order in the string and the index order in bind must change together. The fixed-SQL
 * objects carry only a query string. No query is run by anything shown here.
 */
package com.beldevia.ticktime.data.repository.database;

import com.beldevia.ticktime.data.entity.focus.FocusDataDb;
import com.beldevia.ticktime.data.entity.segment.SegmentsData;
import com.beldevia.ticktime.data.entity.timer.TimerDataDb;
import com.beldevia.ticktime.data.entity.todoDb.ToDoDataDb;

import unnamed.aq0;
import unnamed.oz3;
import unnamed.vb3;
import unnamed.vp3;
import unnamed.zp0;

/**
 * TimerDao implementation. Sets up the insert, delete, update and prepared
 * statement helpers used for timers, segments, focus data and to-do data.
 */
public final class TimerDao_Impl implements TimerDao {
  /**
   * One converter instance is shared by every bind method below. It turns the parent type into the
   * timer_parent_type value and turns focus or to-do states into the integer state column.
   */
  private final TimerTypeConverters __timerTypeConverters = new TimerTypeConverters();

  /**
   * Every adapter and statement object is constructed with this same handle, so they all target
   * one database.
   */
  private final vb3 __db;

  /**
   * The SegmentsData adapter here uses INSERT OR REPLACE, while the one in
   * __insertionAdapterOfSegmentsData_1 uses INSERT OR ABORT. Otherwise their bind code is
   * identical, and the two differ only in how a key conflict is resolved.
   */
  private final aq0<SegmentsData> __insertionAdapterOfSegmentsData;

  private final aq0<TimerDataDb> __insertionAdapterOfTimerDataDb;

  private final aq0<SegmentsData> __insertionAdapterOfSegmentsData_1;

  private final aq0<FocusDataDb> __insertionAdapterOfFocusDataDb;

  private final aq0<ToDoDataDb> __insertionAdapterOfToDoDataDb;

  private final aq0<FocusDataDb> __insertionAdapterOfFocusDataDb_1;

  /**
   * The deletion adapters read nothing but the entity's uuid, so any other field values on the
   * passed object do not matter.
   */
  private final zp0<SegmentsData> __deletionAdapterOfSegmentsData;

  private final zp0<TimerDataDb> __deletionAdapterOfTimerDataDb;

  private final zp0<FocusDataDb> __deletionAdapterOfFocusDataDb;

  /**
   * The update adapters write every column and then repeat the uuid for the WHERE clause, so the
   * row that changes is the one whose uuid equals the entity's current uuid.
   */
  private final zp0<TimerDataDb> __updateAdapterOfTimerDataDb;

  private final zp0<SegmentsData> __updateAdapterOfSegmentsData;

  private final zp0<FocusDataDb> __updateAdapterOfFocusDataDb;

  private final zp0<ToDoDataDb> __updateAdapterOfToDoDataDb;

  /**
   * The statements from here on have no bind method in this class. Whoever runs them must supply
   * the parameters in the order of the ? marks in each query string.
   */
  private final vp3 __preparedStmtOfDeleteSegmentsByTimerId;

  private final vp3 __preparedStmtOfDeleteFocusSegmentsByTimerId;

  private final vp3 __preparedStmtOfDeleteTimerFromUUID;

  /**
   * Unlike __preparedStmtOfDeleteTimerFromUUID, this leaves the timer row in place and only sets
   * is_deleted to 1.
   */
  private final vp3 __preparedStmtOfMarkAsDeletedTimer;

  private final vp3 __preparedStmtOfDeleteSegmentById;

  private final vp3 __preparedStmtOfUpdateFocusComment;

  private final vp3 __preparedStmtOfDeleteFocusSegmentsById;

  /**
   * Rewrites the start of open segments, meaning those with a NULL timer_stop.
   */
  private final vp3 __preparedStmtOfUpdateStartTimeForActiveSegment;

  private final vp3 __preparedStmtOfClearTimers;

  private final vp3 __preparedStmtOfClearSegments;

  private final vp3 __preparedStmtOfClearFocusSegments;

  private final vp3 __preparedStmtOfStopAllActiveSegments;

  private final vp3 __preparedStmtOfStopAllActiveFocusSegments;

  /**
   * Creates every adapter and statement up front, so each query string is fixed for the life of
   * this instance.
   */
  public TimerDao_Impl(vb3 __db) {
    this.__db = __db;
    this.__insertionAdapterOfSegmentsData = new aq0<SegmentsData>(__db) {
      @Override
      public String createQuery() {
        // In SQLite, OR REPLACE removes the existing row that conflicts on a unique key and
        // inserts the new one in its place, instead of failing.
        return "INSERT OR REPLACE INTO `dynamic_timer_data` (`uuid`,`timer_start`,`timer_stop`,`timer_uuid`,`mood`,`note`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(oz3 stmt, SegmentsData value) {
        // Every nullable field goes through this same test to pick one of two calls. The start
        // time further down is passed with no check, while the stop time is checked, which fits
        // the open-segment queries that look for a NULL timer_stop.
        if (value.getUuid() == null) {
          stmt.y0(1);
        } else {
          stmt.A(1, value.getUuid());
        }
        // Indices 1 to 6 line up with the six columns named in the INSERT above: uuid, start,
        // stop, timer uuid, mood, note.
        stmt.Y(2, value.getSegmentStart());
        if (value.getSegmentStop() == null) {
          stmt.y0(3);
        } else {
          stmt.Y(3, value.getSegmentStop());
        }
        if (value.getTimerUUID() == null) {
          stmt.y0(4);
        } else {
          stmt.A(4, value.getTimerUUID());
        }
        if (value.getMood() == null) {
          stmt.y0(5);
        } else {
          stmt.Y(5, value.getMood());
        }
        if (value.getNote() == null) {
          stmt.y0(6);
        } else {
          stmt.A(6, value.getNote());
        }
      }
    };
    this.__insertionAdapterOfTimerDataDb = new aq0<TimerDataDb>(__db) {
      @Override
      public String createQuery() {
        // Nineteen columns map to placeholders 1 to 19 in bind. Adding a column means editing this
        // list, the count of ? marks and the bind indices together.
        return "INSERT OR REPLACE INTO `static_timer_data` (`uuid`,`timer_name`,`icon_color`,`index`,`icon_id`,`icon`,`is_notify`,`notify_time`,`goal_time`,`is_goal_set`,`date_creation`,`date_update`,`date_deleted`,`timer_parent_type`,`parent_id`,`is_deleted`,`is_allow_comment`,`is_allow_mood`,`is_allow_edit_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(oz3 stmt, TimerDataDb value) {
        if (value.getUuid() == null) {
          stmt.y0(1);
        } else {
          stmt.A(1, value.getUuid());
        }
        if (value.getName() == null) {
          stmt.y0(2);
        } else {
          stmt.A(2, value.getName());
        }
        stmt.Y(3, value.getIconColor());
        stmt.Y(4, value.getIndex());
        if (value.getIconId() == null) {
          stmt.y0(5);
        } else {
          stmt.A(5, value.getIconId());
        }
        stmt.Y(6, value.getIcon());
        final int _tmp;
        // Boolean flags are stored as integers: true becomes 1 and false becomes 0. The same
        // conversion is used for the goal, deleted and allow-* flags below.
        _tmp = value.isNotify() ? 1 : 0;
        stmt.Y(7, _tmp);
        // The notify_time and goal_time columns are filled from the minute-index getters, not from
        // clock values.
        stmt.Y(8, value.getNotifyMinuteIndex());
        stmt.Y(9, value.getGoalMinuteIndex());
        final int _tmp_1;
        _tmp_1 = value.isGoalSet() ? 1 : 0;
        stmt.Y(10, _tmp_1);
        stmt.Y(11, value.getDateCreation());
        if (value.getUpdatedAt() == null) {
          stmt.y0(12);
        } else {
          stmt.Y(12, value.getUpdatedAt());
        }
        if (value.getDeletedAt() == null) {
          stmt.y0(13);
        } else {
          stmt.Y(13, value.getDeletedAt());
        }
        // The parent type is not null-checked; the converter's result is bound as is. Its value
        // decides which rows survive the clear-timers statement, which keeps rows whose
        // timer_parent_type is 2.
        stmt.Y(14, __timerTypeConverters.parentTypeFrom(value.getParentType()));
        if (value.getParentId() == null) {
          stmt.y0(15);
        } else {
          stmt.A(15, value.getParentId());
        }
        final int _tmp_2;
        _tmp_2 = value.isDeleted() ? 1 : 0;
        stmt.Y(16, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isAllowComment() ? 1 : 0;
        stmt.Y(17, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isAllowMood() ? 1 : 0;
        stmt.Y(18, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isAllowEditTime() ? 1 : 0;
        stmt.Y(19, _tmp_5);
      }
    };
    this.__insertionAdapterOfSegmentsData_1 = new aq0<SegmentsData>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a conflicting uuid fails the statement and the existing row stays
        // unchanged. This is the opposite of the replacing SegmentsData insert above.
        return "INSERT OR ABORT INTO `dynamic_timer_data` (`uuid`,`timer_start`,`timer_stop`,`timer_uuid`,`mood`,`note`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(oz3 stmt, SegmentsData value) {
        if (value.getUuid() == null) {
          stmt.y0(1);
        } else {
          stmt.A(1, value.getUuid());
        }
        stmt.Y(2, value.getSegmentStart());
        if (value.getSegmentStop() == null) {
          stmt.y0(3);
        } else {
          stmt.Y(3, value.getSegmentStop());
        }
        if (value.getTimerUUID() == null) {
          stmt.y0(4);
        } else {
          stmt.A(4, value.getTimerUUID());
        }
        if (value.getMood() == null) {
          stmt.y0(5);
        } else {
          stmt.Y(5, value.getMood());
        }
        if (value.getNote() == null) {
          stmt.y0(6);
        } else {
          stmt.A(6, value.getNote());
        }
      }
    };
    this.__insertionAdapterOfFocusDataDb = new aq0<FocusDataDb>(__db) {
      @Override
      public String createQuery() {
        // Focus rows point to a segment through segment_uuid. They add state and time columns to
        // the six fields that segment rows have.
        return "INSERT OR ABORT INTO `dynamic_focus_data` (`uuid`,`timer_start`,`timer_stop`,`segment_uuid`,`mood`,`note`,`state`,`time`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(oz3 stmt, FocusDataDb value) {
        if (value.getUuid() == null) {
          stmt.y0(1);
        } else {
          stmt.A(1, value.getUuid());
        }
        stmt.Y(2, value.getSegmentStart());
        if (value.getSegmentStop() == null) {
          stmt.y0(3);
        } else {
          stmt.Y(3, value.getSegmentStop());
        }
        if (value.getSegmentUUID() == null) {
          stmt.y0(4);
        } else {
          stmt.A(4, value.getSegmentUUID());
        }
        if (value.getMood() == null) {
          stmt.y0(5);
        } else {
          stmt.Y(5, value.getMood());
        }
        if (value.getNote() == null) {
          stmt.y0(6);
        } else {
          stmt.A(6, value.getNote());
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
          stmt.y0(7);
        } else {
          stmt.Y(7, _tmp);
        }
        if (value.getTime() == null) {
          stmt.y0(8);
        } else {
          stmt.Y(8, value.getTime());
        }
      }
    };
    this.__insertionAdapterOfToDoDataDb = new aq0<ToDoDataDb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `dynamic_todo_data` (`uuid`,`timer_start`,`timer_stop`,`segment_uuid`,`mood`,`note`,`state`,`time`,`todo_id`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(oz3 stmt, ToDoDataDb value) {
        if (value.getUuid() == null) {
          stmt.y0(1);
        } else {
          stmt.A(1, value.getUuid());
        }
        stmt.Y(2, value.getSegmentStart());
        if (value.getSegmentStop() == null) {
          stmt.y0(3);
        } else {
          stmt.Y(3, value.getSegmentStop());
        }
        if (value.getSegmentUUID() == null) {
          stmt.y0(4);
        } else {
          stmt.A(4, value.getSegmentUUID());
        }
        if (value.getMood() == null) {
          stmt.y0(5);
        } else {
          stmt.Y(5, value.getMood());
        }
        if (value.getNote() == null) {
          stmt.y0(6);
        } else {
          stmt.A(6, value.getNote());
        }
        final Integer _tmp;
        if (value.getState() == null) {
          _tmp = null;
        } else {
          _tmp = __timerTypeConverters.toDoStateTo(value.getState());
        }
        if (_tmp == null) {
          stmt.y0(7);
        } else {
          stmt.Y(7, _tmp);
        }
        if (value.getTime() == null) {
          stmt.y0(8);
        } else {
          stmt.Y(8, value.getTime());
        }
        if (value.getTodoId() == null) {
          stmt.y0(9);
        } else {
          stmt.A(9, value.getTodoId());
        }
      }
    };
    this.__insertionAdapterOfFocusDataDb_1 = new aq0<FocusDataDb>(__db) {
      @Override
      public String createQuery() {
        // This is the replacing variant for focus rows. Its bind body matches the aborting focus
        // insert field for field.
        return "INSERT OR REPLACE INTO `dynamic_focus_data` (`uuid`,`timer_start`,`timer_stop`,`segment_uuid`,`mood`,`note`,`state`,`time`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(oz3 stmt, FocusDataDb value) {
        if (value.getUuid() == null) {
          stmt.y0(1);
        } else {
          stmt.A(1, value.getUuid());
        }
        stmt.Y(2, value.getSegmentStart());
        if (value.getSegmentStop() == null) {
          stmt.y0(3);
        } else {
          stmt.Y(3, value.getSegmentStop());
        }
        if (value.getSegmentUUID() == null) {
          stmt.y0(4);
        } else {
          stmt.A(4, value.getSegmentUUID());
        }
        if (value.getMood() == null) {
          stmt.y0(5);
        } else {
          stmt.Y(5, value.getMood());
        }
        if (value.getNote() == null) {
          stmt.y0(6);
        } else {
          stmt.A(6, value.getNote());
        }
        final Integer _tmp;
        if (value.getState() == null) {
          _tmp = null;
        } else {
          _tmp = __timerTypeConverters.focusStateTo(value.getState());
        }
        if (_tmp == null) {
          stmt.y0(7);
        } else {
          stmt.Y(7, _tmp);
        }
        if (value.getTime() == null) {
          stmt.y0(8);
        } else {
          stmt.Y(8, value.getTime());
        }
      }
    };
    this.__deletionAdapterOfSegmentsData = new zp0<SegmentsData>(__db) {
      @Override
      public String createQuery() {
        // The row is chosen by uuid alone, so two objects with the same uuid remove the same row.
        return "DELETE FROM `dynamic_timer_data` WHERE `uuid` = ?";
      }

      @Override
      public void bind(oz3 stmt, SegmentsData value) {
        if (value.getUuid() == null) {
          stmt.y0(1);
        } else {
          stmt.A(1, value.getUuid());
        }
      }
    };
    this.__deletionAdapterOfTimerDataDb = new zp0<TimerDataDb>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `static_timer_data` WHERE `uuid` = ?";
      }

      @Override
      public void bind(oz3 stmt, TimerDataDb value) {
        if (value.getUuid() == null) {
          stmt.y0(1);
        } else {
          stmt.A(1, value.getUuid());
        }
      }
    };
    this.__deletionAdapterOfFocusDataDb = new zp0<FocusDataDb>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `dynamic_focus_data` WHERE `uuid` = ?";
      }

      @Override
      public void bind(oz3 stmt, FocusDataDb value) {
        if (value.getUuid() == null) {
          stmt.y0(1);
        } else {
          stmt.A(1, value.getUuid());
        }
      }
    };
    this.__updateAdapterOfTimerDataDb = new zp0<TimerDataDb>(__db) {
      @Override
      public String createQuery() {
        // There are twenty placeholders: nineteen in the SET list and one in the WHERE clause. OR
        // ABORT makes a constraint conflict fail the update instead of replacing another row.
        return "UPDATE OR ABORT `static_timer_data` SET `uuid` = ?,`timer_name` = ?,`icon_color` = ?,`index` = ?,`icon_id` = ?,`icon` = ?,`is_notify` = ?,`notify_time` = ?,`goal_time` = ?,`is_goal_set` = ?,`date_creation` = ?,`date_update` = ?,`date_deleted` = ?,`timer_parent_type` = ?,`parent_id` = ?,`is_deleted` = ?,`is_allow_comment` = ?,`is_allow_mood` = ?,`is_allow_edit_time` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(oz3 stmt, TimerDataDb value) {
        if (value.getUuid() == null) {
          stmt.y0(1);
        } else {
          stmt.A(1, value.getUuid());
        }
        if (value.getName() == null) {
          stmt.y0(2);
        } else {
          stmt.A(2, value.getName());
        }
        stmt.Y(3, value.getIconColor());
        stmt.Y(4, value.getIndex());
        if (value.getIconId() == null) {
          stmt.y0(5);
        } else {
          stmt.A(5, value.getIconId());
        }
        stmt.Y(6, value.getIcon());
        final int _tmp;
        _tmp = value.isNotify() ? 1 : 0;
        stmt.Y(7, _tmp);
        stmt.Y(8, value.getNotifyMinuteIndex());
        stmt.Y(9, value.getGoalMinuteIndex());
        final int _tmp_1;
        _tmp_1 = value.isGoalSet() ? 1 : 0;
        stmt.Y(10, _tmp_1);
        stmt.Y(11, value.getDateCreation());
        if (value.getUpdatedAt() == null) {
          stmt.y0(12);
        } else {
          stmt.Y(12, value.getUpdatedAt());
        }
        if (value.getDeletedAt() == null) {
          stmt.y0(13);
        } else {
          stmt.Y(13, value.getDeletedAt());
        }
        stmt.Y(14, __timerTypeConverters.parentTypeFrom(value.getParentType()));
        if (value.getParentId() == null) {
          stmt.y0(15);
        } else {
          stmt.A(15, value.getParentId());
        }
        final int _tmp_2;
        _tmp_2 = value.isDeleted() ? 1 : 0;
        stmt.Y(16, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isAllowComment() ? 1 : 0;
        stmt.Y(17, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isAllowMood() ? 1 : 0;
        stmt.Y(18, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isAllowEditTime() ? 1 : 0;
        stmt.Y(19, _tmp_5);
        // The uuid is bound a second time, at index 20 for the WHERE clause. SET therefore writes
        // the key back to its own value, and an entity cannot move its row to a new uuid through
        // this adapter.
        if (value.getUuid() == null) {
          stmt.y0(20);
        } else {
          stmt.A(20, value.getUuid());
        }
      }
    };
    this.__updateAdapterOfSegmentsData = new zp0<SegmentsData>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `dynamic_timer_data` SET `uuid` = ?,`timer_start` = ?,`timer_stop` = ?,`timer_uuid` = ?,`mood` = ?,`note` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(oz3 stmt, SegmentsData value) {
        if (value.getUuid() == null) {
          stmt.y0(1);
        } else {
          stmt.A(1, value.getUuid());
        }
        stmt.Y(2, value.getSegmentStart());
        if (value.getSegmentStop() == null) {
          stmt.y0(3);
        } else {
          stmt.Y(3, value.getSegmentStop());
        }
        if (value.getTimerUUID() == null) {
          stmt.y0(4);
        } else {
          stmt.A(4, value.getTimerUUID());
        }
        if (value.getMood() == null) {
          stmt.y0(5);
        } else {
          stmt.Y(5, value.getMood());
        }
        if (value.getNote() == null) {
          stmt.y0(6);
        } else {
          stmt.A(6, value.getNote());
        }
        // The same key repetition applies here: index 7 holds the uuid used to find the segment
        // row.
        if (value.getUuid() == null) {
          stmt.y0(7);
        } else {
          stmt.A(7, value.getUuid());
        }
      }
    };
    this.__updateAdapterOfFocusDataDb = new zp0<FocusDataDb>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `dynamic_focus_data` SET `uuid` = ?,`timer_start` = ?,`timer_stop` = ?,`segment_uuid` = ?,`mood` = ?,`note` = ?,`state` = ?,`time` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(oz3 stmt, FocusDataDb value) {
        if (value.getUuid() == null) {
          stmt.y0(1);
        } else {
          stmt.A(1, value.getUuid());
        }
        stmt.Y(2, value.getSegmentStart());
        if (value.getSegmentStop() == null) {
          stmt.y0(3);
        } else {
          stmt.Y(3, value.getSegmentStop());
        }
        if (value.getSegmentUUID() == null) {
          stmt.y0(4);
        } else {
          stmt.A(4, value.getSegmentUUID());
        }
        if (value.getMood() == null) {
          stmt.y0(5);
        } else {
          stmt.Y(5, value.getMood());
        }
        if (value.getNote() == null) {
          stmt.y0(6);
        } else {
          stmt.A(6, value.getNote());
        }
        final Integer _tmp;
        if (value.getState() == null) {
          _tmp = null;
        } else {
          _tmp = __timerTypeConverters.focusStateTo(value.getState());
        }
        if (_tmp == null) {
          stmt.y0(7);
        } else {
          stmt.Y(7, _tmp);
        }
        if (value.getTime() == null) {
          stmt.y0(8);
        } else {
          stmt.Y(8, value.getTime());
        }
        // For focus rows the WHERE uuid is index 9, after the eight SET columns.
        if (value.getUuid() == null) {
          stmt.y0(9);
        } else {
          stmt.A(9, value.getUuid());
        }
      }
    };
    this.__updateAdapterOfToDoDataDb = new zp0<ToDoDataDb>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `dynamic_todo_data` SET `uuid` = ?,`timer_start` = ?,`timer_stop` = ?,`segment_uuid` = ?,`mood` = ?,`note` = ?,`state` = ?,`time` = ?,`todo_id` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(oz3 stmt, ToDoDataDb value) {
        if (value.getUuid() == null) {
          stmt.y0(1);
        } else {
          stmt.A(1, value.getUuid());
        }
        stmt.Y(2, value.getSegmentStart());
        if (value.getSegmentStop() == null) {
          stmt.y0(3);
        } else {
          stmt.Y(3, value.getSegmentStop());
        }
        if (value.getSegmentUUID() == null) {
          stmt.y0(4);
        } else {
          stmt.A(4, value.getSegmentUUID());
        }
        if (value.getMood() == null) {
          stmt.y0(5);
        } else {
          stmt.Y(5, value.getMood());
        }
        if (value.getNote() == null) {
          stmt.y0(6);
        } else {
          stmt.A(6, value.getNote());
        }
        final Integer _tmp;
        if (value.getState() == null) {
          _tmp = null;
        } else {
          _tmp = __timerTypeConverters.toDoStateTo(value.getState());
        }
        if (_tmp == null) {
          stmt.y0(7);
        } else {
          stmt.Y(7, _tmp);
        }
        if (value.getTime() == null) {
          stmt.y0(8);
        } else {
          stmt.Y(8, value.getTime());
        }
        if (value.getTodoId() == null) {
          stmt.y0(9);
        } else {
          stmt.A(9, value.getTodoId());
        }
        if (value.getUuid() == null) {
          stmt.y0(10);
        } else {
          stmt.A(10, value.getUuid());
        }
      }
    };
    this.__preparedStmtOfDeleteSegmentsByTimerId = new vp3(__db) {
      @Override
      public String createQuery() {
        // Removes every segment of one timer, matched by timer_uuid.
        final String _query = "DELETE FROM dynamic_timer_data WHERE timer_uuid=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFocusSegmentsByTimerId = new vp3(__db) {
      @Override
      public String createQuery() {
        // This finds focus rows through the timer's segments in dynamic_timer_data. If
        // __preparedStmtOfDeleteSegmentsByTimerId runs first, the subquery finds nothing and the
        // focus rows stay.
        final String _query = "DELETE FROM dynamic_focus_data WHERE segment_uuid IN (SELECT uuid FROM dynamic_timer_data WHERE timer_uuid=?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTimerFromUUID = new vp3(__db) {
      @Override
      public String createQuery() {
        // This removes the row outright, unlike the is_deleted update in
        // __preparedStmtOfMarkAsDeletedTimer.
        final String _query = "DELETE FROM static_timer_data WHERE uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkAsDeletedTimer = new vp3(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE static_timer_data SET is_deleted = 1 WHERE uuid=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSegmentById = new vp3(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dynamic_timer_data WHERE uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFocusComment = new vp3(__db) {
      @Override
      public String createQuery() {
        // Parameters go in the order note, mood, then the uuid of the focus row. Only these two
        // columns change.
        final String _query = "UPDATE dynamic_focus_data SET note=?, mood=? WHERE uuid=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFocusSegmentsById = new vp3(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dynamic_focus_data WHERE uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStartTimeForActiveSegment = new vp3(__db) {
      @Override
      public String createQuery() {
        // The first parameter is the new start and the second is the cutoff. For example, with
        // (1000, 1000), an open segment starting at 400 moves to 1000, while one starting at 1200,
        // or any closed segment, is left alone.
        final String _query = "UPDATE dynamic_timer_data SET timer_start=? WHERE timer_stop is NULL AND timer_start < ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearTimers = new vp3(__db) {
      @Override
      public String createQuery() {
        // This does not clear every timer: rows with timer_parent_type 2 are kept. Segments and
        // focus rows are cleared by their own statements.
        final String _query = "DELETE FROM static_timer_data WHERE timer_parent_type != 2";
        return _query;
      }
    };
    this.__preparedStmtOfClearSegments = new vp3(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every segment row for every timer is removed.
        final String _query = "DELETE FROM dynamic_timer_data";
        return _query;
      }
    };
    this.__preparedStmtOfClearFocusSegments = new vp3(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dynamic_focus_data";
        return _query;
      }
    };
    this.__preparedStmtOfStopAllActiveSegments = new vp3(__db) {
      @Override
      public String createQuery() {
        // Parameters are stop time, note, mood, then a uuid to spare. For example, with open
        // segments A and B and A passed as the fourth value, only B gets the stop time, note and
        // mood. A NULL fourth value makes uuid != ? never true, so nothing changes.
        final String _query = "UPDATE dynamic_timer_data SET timer_stop = ?, note = ?, mood = ? WHERE uuid != ? and uuid in (SELECT uuid FROM dynamic_timer_data WHERE timer_stop IS NULL)";
        return _query;
      }
    };
    this.__preparedStmtOfStopAllActiveFocusSegments = new vp3(__db) {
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
}
