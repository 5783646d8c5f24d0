/*
 * Implements HabitsDao over the habit_data and habit_repeats_data tables that TimerDatabase_Impl
 * creates. Written by hand in the shape of TimerDao_Impl and ToDoDao_Impl (no annotation processor
 * runs), so its SQL names the columns of those tables. Habit segments are the dynamic_timer_data
 * rows of the timer a TIME habit is linked to (habit_data.timer_id), and the habits' own timers are
 * the static_timer_data rows whose timer_parent_type is the value passed to clearHabitsTimer.
 */
package com.beldevia.ticktime.data.repository.database;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.beldevia.ticktime.data.entity.HabitDb;
import com.beldevia.ticktime.data.entity.HabitRepeatDb;
import com.beldevia.ticktime.data.entity.HabitRepeatWithHabitDataDb;
import com.beldevia.ticktime.data.entity.segment.SegmentsData;
import io.reactivex.Flowable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HabitsDao_Impl implements HabitsDao {
  // The insert binding and __entityCursorConverterHabitDb share this instance, so a habit's repeat
  // days, notifications and goal type are written and read back through matching pairs of
  // conversions.
  private final TimerTypeConverters __timerTypeConverters = new TimerTypeConverters();

  private final RoomDatabase __db;

  // Both insertion adapters use INSERT OR REPLACE. A row whose id already exists is replaced
  // whole, so saving an edited habit or a repeat with a known id updates it instead of failing.
  private final EntityInsertionAdapter<HabitDb> __insertionAdapterOfHabitDb;

  private final EntityInsertionAdapter<HabitRepeatDb> __insertionAdapterOfHabitRepeatDb;

  // Each statement is compiled once, handed out by acquire and taken back by release in __execute,
  // so repeated calls reuse it instead of compiling the SQL again.
  private final SharedSQLiteStatement __preparedStmtOfMarkAsDeletedHabit;

  private final SharedSQLiteStatement __preparedStmtOfDeleteHabit;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLastRepeatsForHabit;

  private final SharedSQLiteStatement __preparedStmtOfClearHabits;

  private final SharedSQLiteStatement __preparedStmtOfClearRepeats;

  private final SharedSQLiteStatement __preparedStmtOfClearHabitsTimer;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRepeatsForHabit;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRepeatForHabit;

  public HabitsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHabitDb = new EntityInsertionAdapter<HabitDb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `habit_data` (`id`,`habit_name`,`habit_color`,`habit_icon_id`,`habit_repeat_days`,`habit_finish_date`,`habit_notifications`,`habit_goal_type`,`habit_goal`,`habit_repeat_entity_name`,`timer_id`,`date_creation`,`is_deleted`,`habit_duration_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HabitDb value) {
        // Placeholders are bound in the order of the column list above. Only finish date, repeat
        // entity name and timer id may be null, and those bind SQL NULL.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getName());
        stmt.bindString(3, value.getColor());
        stmt.bindString(4, value.getIconId());
        // Repeat days and goal type are stored as numbers through the converters.
        // habitRepeatDaysTo and goalTypeTo turn them back when a row is read.
        stmt.bindLong(5, __timerTypeConverters.habitRepeatDaysFrom(value.getRepeatDays()));
        if (value.getFinishDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getFinishDate());
        }
        stmt.bindString(7, __timerTypeConverters.notificationsTo(value.getNotifications()));
        stmt.bindLong(8, __timerTypeConverters.goalTypeFrom(value.getGoalType()));
        stmt.bindLong(9, value.getGoal());
        if (value.getRepeatEntityName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRepeatEntityName());
        }
        if (value.getTimerId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTimerId());
        }
        stmt.bindLong(12, value.getDateCreation());
        // is_deleted is stored as 1 or 0 and read back as true for any nonzero value.
        // markAsDeletedHabit sets it to 1, after which every query filtered on is_deleted = 0
        // skips the row.
        stmt.bindLong(13, value.isDeleted() ? 1 : 0);
        stmt.bindLong(14, value.getHabitDurationType());
      }
    };
    this.__insertionAdapterOfHabitRepeatDb = new EntityInsertionAdapter<HabitRepeatDb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `habit_repeats_data` (`id`,`habit_id`,`repeats`,`date`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HabitRepeatDb value) {
        // habit_id links the repeat to its habit_data row. date is the value the range queries and
        // the last-repeat delete compare.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getHabitId());
        stmt.bindLong(3, value.getRepeats());
        stmt.bindLong(4, value.getDate());
      }
    };
    // This is a soft delete: the row stays, so getHabit and getHabitFlow still return it, while
    // allHabits, habitInfo and habitInfoAsync no longer do. deleteHabit removes the row outright.
    this.__preparedStmtOfMarkAsDeletedHabit = statement(__db, "UPDATE habit_data SET is_deleted = 1 WHERE id = ?");
    this.__preparedStmtOfDeleteHabit = statement(__db, "DELETE FROM habit_data WHERE id = ?");
    // Repeats are stamped with the time they were added, so the latest date is the last repeat.
    this.__preparedStmtOfDeleteLastRepeatsForHabit = statement(__db, "DELETE FROM habit_repeats_data WHERE habit_id = ? AND date = (SELECT MAX(date) FROM habit_repeats_data WHERE habit_id = ?)");
    this.__preparedStmtOfClearHabits = statement(__db, "DELETE FROM habit_data");
    this.__preparedStmtOfClearRepeats = statement(__db, "DELETE FROM habit_repeats_data");
    // The single placeholder is the timer_parent_type. clearHabitsTimer widens its int to long so
    // that __execute binds it as a number.
    this.__preparedStmtOfClearHabitsTimer = statement(__db, "DELETE FROM static_timer_data WHERE timer_parent_type = ?");
    this.__preparedStmtOfDeleteRepeatsForHabit = statement(__db, "DELETE FROM habit_repeats_data WHERE habit_id = ?");
    // The caller passes the id of one repeat (a habit segment deleted on the server).
    this.__preparedStmtOfDeleteRepeatForHabit = statement(__db, "DELETE FROM habit_repeats_data WHERE id = ?");
  }

  // Wraps fixed SQL in a SharedSQLiteStatement. The captured text is returned whenever Room
  // compiles the statement.
  private static SharedSQLiteStatement statement(RoomDatabase __db, final String _query) {
    return new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return _query;
      }
    };
  }

  @Override
  public Flow<List<HabitDb>> allHabits() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM habit_data WHERE is_deleted = 0 ORDER BY date_creation", 0);
    // The flow re-runs the query on every write to habit_data, so each emission is the current
    // list of non-deleted habits, oldest created first. An empty table emits an empty list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"habit_data"}, new Callable<List<HabitDb>>() {
      @Override
      public List<HabitDb> call() throws Exception {
        return __habitList(_statement);
      }

      // A flow's statement runs again on every emission, so it cannot be released after one call.
      // It goes back to Room's pool only when this callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object habitInfoAsync(final String habitId, final Continuation<? super HabitDb> $completion) {
    // Unlike getHabit, this query skips soft-deleted habits, so a habit marked deleted resumes the
    // caller with null.
    final RoomSQLiteQuery _statement = __habitQuery("SELECT * FROM habit_data WHERE is_deleted = 0 AND id = ?", habitId);
    // The signal lets cancelling the coroutine abort the query while it runs.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<HabitDb>() {
      @Override
      public HabitDb call() throws Exception {
        try {
          return __firstHabit(_statement);
        } finally {
          // This is a one-shot query, so the statement is released as soon as the single read
          // ends, even when the read throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getHabit(final String habitId, final Continuation<? super HabitDb> $completion) {
    // There is no is_deleted filter here: a soft-deleted habit is still returned, and null comes
    // back only when no row has the id.
    final RoomSQLiteQuery _statement = __habitQuery("SELECT * FROM habit_data WHERE id = ?", habitId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<HabitDb>() {
      @Override
      public HabitDb call() throws Exception {
        try {
          return __firstHabit(_statement);
        } finally {
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<HabitDb> getHabitFlow(final String habitId) {
    // Emits the habit, deleted or not, again after each write to habit_data, and emits null while
    // no row has the id.
    return __habitFlow(__habitQuery("SELECT * FROM habit_data WHERE id = ?", habitId));
  }

  @Override
  public Flow<HabitDb> habitInfo(final String habitId) {
    // Same as getHabitFlow but filtered on is_deleted, so marking the habit deleted makes the flow
    // emit null.
    return __habitFlow(__habitQuery("SELECT * FROM habit_data WHERE is_deleted = 0 AND id = ?", habitId));
  }

  @Override
  public Object saveHabits(final List<HabitDb> habits, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is inserted in one transaction, so if any row fails, none of them is
          // kept. An empty list changes nothing.
          __insertionAdapterOfHabitDb.insert(habits);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object addHabit(final HabitDb habit, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfHabitDb.insert(habit);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object addHabitRepeats(final HabitRepeatDb habitRepeat, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A repeat with an existing id replaces that row. A new id adds a row, even for a date
          // the habit already has.
          __insertionAdapterOfHabitRepeatDb.insert(habitRepeat);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object markAsDeletedHabit(final String habitId, final Continuation<? super Unit> $completion) {
    return __execute(__preparedStmtOfMarkAsDeletedHabit, $completion, habitId);
  }

  @Override
  public Object deleteHabit(final String habitId, final Continuation<? super Unit> $completion) {
    return __execute(__preparedStmtOfDeleteHabit, $completion, habitId);
  }

  @Override
  public Object deleteLastRepeatsForHabit(final String habitId, final Continuation<? super Unit> $completion) {
    // The habit id is bound twice: once for the outer WHERE and once for the MAX(date) subquery.
    // For example, repeats dated 100, 200 and 200 lose both rows dated 200, and a habit with no
    // repeats loses nothing.
    return __execute(__preparedStmtOfDeleteLastRepeatsForHabit, $completion, habitId, habitId);
  }

  @Override
  public Object clearHabits(final Continuation<? super Unit> $completion) {
    // Removes every habit, deleted or not. Their repeats stay until clearRepeats runs.
    return __execute(__preparedStmtOfClearHabits, $completion);
  }

  @Override
  public Object clearRepeats(final Continuation<? super Unit> $completion) {
    return __execute(__preparedStmtOfClearRepeats, $completion);
  }

  @Override
  public Object clearHabitsTimer(final int timerId, final Continuation<? super Unit> $completion) {
    // The cast to long makes __execute take its bindLong branch.
    return __execute(__preparedStmtOfClearHabitsTimer, $completion, (long) timerId);
  }

  @Override
  public Object deleteRepeatsForHabit(final String habitId, final Continuation<? super Unit> $completion) {
    // Removes all of one habit's repeats but keeps the habit row itself.
    return __execute(__preparedStmtOfDeleteRepeatsForHabit, $completion, habitId);
  }

  @Override
  public Object deleteRepeatForHabit(final String habitId, final Continuation<? super Unit> $completion) {
    return __execute(__preparedStmtOfDeleteRepeatForHabit, $completion, habitId);
  }

  @Override
  public Object getRepeats(final String habitId, final Continuation<? super List<HabitRepeatDb>> $completion) {
    // Returns every repeat of the habit, in whatever order the table returns them, since the query
    // has no ORDER BY.
    final RoomSQLiteQuery _statement = __habitQuery("SELECT * FROM habit_repeats_data WHERE habit_id = ?", habitId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HabitRepeatDb>>() {
      @Override
      public List<HabitRepeatDb> call() throws Exception {
        try {
          return __repeatList(_statement);
        } finally {
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public List<HabitRepeatDb> getRepeatsForHabitInRange(final String habitId, final long from, final long to) {
    // BETWEEN includes both ends: from 100 to 200 returns repeats dated 100 and dated 200. The
    // arguments fill habit_id, from and to, in that order.
    final RoomSQLiteQuery _statement = __rangeQuery("SELECT * FROM habit_repeats_data WHERE habit_id = ? AND date BETWEEN ? AND ?", habitId, from, to);
    // This method blocks the calling thread, so Room rejects a call made from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    try {
      return __repeatList(_statement);
    } finally {
      _statement.release();
    }
  }

  @Override
  public Flow<List<HabitRepeatDb>> getRepeatsInRange(final long from, final long to) {
    // Without a habit id, __rangeQuery binds only from and to, so the flow covers the repeats of
    // every habit.
    return __repeatFlow(__rangeQuery("SELECT * FROM habit_repeats_data WHERE date BETWEEN ? AND ?", null, from, to));
  }

  @Override
  public Object getRepeatsInRangeAsync(final String habitId, final long from, final long to,
      final Continuation<? super List<HabitRepeatDb>> $completion) {
    final RoomSQLiteQuery _statement = __rangeQuery("SELECT * FROM habit_repeats_data WHERE habit_id = ? AND date BETWEEN ? AND ?", habitId, from, to);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HabitRepeatDb>>() {
      @Override
      public List<HabitRepeatDb> call() throws Exception {
        try {
          return __repeatList(_statement);
        } finally {
          _statement.release();
        }
      }
    }, $completion);
  }

  // Each repeat comes with its habit; a repeat whose habit row is gone is left out by the join.
  @Override
  public Flowable<List<HabitRepeatWithHabitDataDb>> getRepeatsInRangeRx(final long from, final long to) {
    // r.id is renamed repeat_id so that the column named id in each row is the habit's, which is
    // the name __entityCursorConverterHabitDb reads. The other h.* columns fill in the rest of
    // HabitDb.
    final RoomSQLiteQuery _statement = __rangeQuery("SELECT r.id AS repeat_id, r.habit_id, r.repeats, r.date, h.* FROM habit_repeats_data AS r INNER JOIN habit_data AS h ON h.id = r.habit_id WHERE r.date BETWEEN ? AND ?", null, from, to);
    // The Flowable observes both tables, so a new repeat or an edited habit makes it emit again.
    // Each read runs in a transaction, so the join sees one state of both tables.
    return RxRoom.createFlowable(__db, true, new String[]{"habit_repeats_data","habit_data"}, new Callable<List<HabitRepeatWithHabitDataDb>>() {
      @Override
      public List<HabitRepeatWithHabitDataDb> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfRepeatId = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_id");
            final int _cursorIndexOfHabitId = CursorUtil.getColumnIndexOrThrow(_cursor, "habit_id");
            final int _cursorIndexOfRepeats = CursorUtil.getColumnIndexOrThrow(_cursor, "repeats");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final List<HabitRepeatWithHabitDataDb> _result = new ArrayList<HabitRepeatWithHabitDataDb>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final HabitRepeatDb _repeat = new HabitRepeatDb(_cursor.getString(_cursorIndexOfRepeatId), _cursor.getString(_cursorIndexOfHabitId), _cursor.getInt(_cursorIndexOfRepeats), _cursor.getLong(_cursorIndexOfDate));
              _result.add(new HabitRepeatWithHabitDataDb(_repeat, __entityCursorConverterHabitDb(_cursor)));
            }
            // The transaction is marked successful only after every row has been read. A failed
            // read ends it without the mark.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<HabitRepeatDb>> getRepeatsInRange(final String habitId, final long from, final long to) {
    // The per-habit overload of getRepeatsInRange: it has three placeholders, with the habit id
    // first.
    return __repeatFlow(__rangeQuery("SELECT * FROM habit_repeats_data WHERE habit_id = ? AND date BETWEEN ? AND ?", habitId, from, to));
  }

  // Segments of the not deleted timers of the given parent type that overlap from..to; a segment
  // still running (no stop) overlaps whenever it started by to.
  @Override
  public Flow<List<SegmentsData>> getSegmentsInRangeFlow(final long from, final long to, final int type) {
    // The placeholders are filled in the order they appear: parent type, then to as the start
    // bound, then from as the stop bound. With from 100 and to 200, a segment from 50 to 120 and
    // one started at 150 and still running are returned; segments from 50 to 90 and from 210 to
    // 300 are not.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT s.* FROM dynamic_timer_data AS s INNER JOIN static_timer_data AS t ON t.uuid = s.timer_uuid WHERE t.is_deleted = 0 AND t.timer_parent_type = ? AND s.timer_start <= ? AND (s.timer_stop >= ? OR s.timer_stop IS NULL)", 3);
    _statement.bindLong(1, type);
    _statement.bindLong(2, to);
    _statement.bindLong(3, from);
    // static_timer_data is observed alongside the segments, so soft-deleting a timer or changing
    // its parent type makes the flow emit again.
    return __segmentFlow(_statement, "static_timer_data");
  }

  // Segments of the timer linked to the habit that overlap from..to.
  @Override
  public Flow<List<SegmentsData>> getHabitSegmentsInRangeFlow(final String habitId, final long from, final long to) {
    // The join runs on habit_data.timer_id, so a habit with no linked timer yields an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT s.* FROM dynamic_timer_data AS s INNER JOIN habit_data AS h ON h.timer_id = s.timer_uuid WHERE h.id = ? AND s.timer_start <= ? AND (s.timer_stop >= ? OR s.timer_stop IS NULL)", 3);
    _statement.bindString(1, habitId);
    _statement.bindLong(2, to);
    _statement.bindLong(3, from);
    // habit_data is observed so that relinking the habit to another timer re-runs the query.
    return __segmentFlow(_statement, "habit_data");
  }

  @Override
  public Object deleteAllHabits(final int timerId, final Continuation<? super Unit> $completion) {
    // Runs the body that HabitsDao itself gives deleteAllHabits inside withTransaction, so all the
    // writes it makes commit together or not at all.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> HabitsDao.DefaultImpls.deleteAllHabits(HabitsDao_Impl.this, timerId, __cont), $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Runs one shared statement in its own transaction; args bind in order (String or Long).
  private Object __execute(final SharedSQLiteStatement _preparedStmt,
      final Continuation<? super Unit> $completion, final Object... args) {
    // Passes Room's in-transaction flag for writes. The explicit begin and end below wrap the
    // single statement.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = _preparedStmt.acquire();
        for (int _i = 0; _i < args.length; _i++) {
          // Only a Long binds as a number. Any other argument is cast to String, so callers pass
          // ids as String and numbers as Long.
          if (args[_i] instanceof Long) {
            _stmt.bindLong(_i + 1, (Long) args[_i]);
          } else {
            _stmt.bindString(_i + 1, (String) args[_i]);
          }
        }
        try {
          __db.beginTransaction();
          try {
            // The count of changed rows is discarded, so updating or deleting an id that is not
            // present is not treated as an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // The statement is released even on failure, so the shared statement can be handed out
          // again.
          _preparedStmt.release(_stmt);
        }
      }
    }, $completion);
  }

  private static RoomSQLiteQuery __habitQuery(final String _sql, final String id) {
    // The query has one placeholder, bound to the id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, id);
    return _statement;
  }

  // A null habitId means the query has only the from and to placeholders.
  private static RoomSQLiteQuery __rangeQuery(final String _sql, final String habitId,
      final long from, final long to) {
    // With a habit id, the indices are 1 for the habit id, 2 for from and 3 for to. With null,
    // they are 1 for from and 2 for to.
    final int _offset = habitId == null ? 0 : 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2 + _offset);
    if (habitId != null) {
      _statement.bindString(1, habitId);
    }
    _statement.bindLong(1 + _offset, from);
    _statement.bindLong(2 + _offset, to);
    return _statement;
  }

  // Shared by getHabitFlow and habitInfo, both of which watch habit_data only.
  private Flow<HabitDb> __habitFlow(final RoomSQLiteQuery _statement) {
    return CoroutinesRoom.createFlow(__db, false, new String[]{"habit_data"}, new Callable<HabitDb>() {
      @Override
      public HabitDb call() throws Exception {
        return __firstHabit(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Watches habit_repeats_data only, so edits to a habit do not re-run these range flows.
  private Flow<List<HabitRepeatDb>> __repeatFlow(final RoomSQLiteQuery _statement) {
    return CoroutinesRoom.createFlow(__db, false, new String[]{"habit_repeats_data"}, new Callable<List<HabitRepeatDb>>() {
      @Override
      public List<HabitRepeatDb> call() throws Exception {
        return __repeatList(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // _joined names the second observed table, so a change to either table re-runs the query.
  private Flow<List<SegmentsData>> __segmentFlow(final RoomSQLiteQuery _statement, final String _joined) {
    return CoroutinesRoom.createFlow(__db, false, new String[]{"dynamic_timer_data", _joined}, new Callable<List<SegmentsData>>() {
      @Override
      public List<SegmentsData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run. A missing column throws instead of
          // reading the wrong one.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_start");
          final int _cursorIndexOfStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_stop");
          final int _cursorIndexOfTimerUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_uuid");
          final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final List<SegmentsData> _result = new ArrayList<SegmentsData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // stop, mood and note may be NULL and come back as null. A null stop marks a segment
            // that is still running.
            final Long _tmpStop = _cursor.isNull(_cursorIndexOfStop) ? null : _cursor.getLong(_cursorIndexOfStop);
            final Integer _tmpMood = _cursor.isNull(_cursorIndexOfMood) ? null : _cursor.getInt(_cursorIndexOfMood);
            final String _tmpNote = _cursor.isNull(_cursorIndexOfNote) ? null : _cursor.getString(_cursorIndexOfNote);
            _result.add(new SegmentsData(_cursor.getString(_cursorIndexOfUuid), _cursor.getLong(_cursorIndexOfStart), _tmpStop, _cursor.getString(_cursorIndexOfTimerUUID), _tmpMood, _tmpNote));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Only the first row is read. No row gives null, which the suspend and flow callers pass on.
  private HabitDb __firstHabit(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? __entityCursorConverterHabitDb(_cursor) : null;
    } finally {
      _cursor.close();
    }
  }

  // Builds one HabitDb per row, in query order. No rows gives an empty list.
  private List<HabitDb> __habitList(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<HabitDb> _result = new ArrayList<HabitDb>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverterHabitDb(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Reads the four HabitRepeatDb columns by name. The one-shot and flow repeat queries all use it.
  private List<HabitRepeatDb> __repeatList(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHabitId = CursorUtil.getColumnIndexOrThrow(_cursor, "habit_id");
      final int _cursorIndexOfRepeats = CursorUtil.getColumnIndexOrThrow(_cursor, "repeats");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final List<HabitRepeatDb> _result = new ArrayList<HabitRepeatDb>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new HabitRepeatDb(_cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfHabitId), _cursor.getInt(_cursorIndexOfRepeats), _cursor.getLong(_cursorIndexOfDate)));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Indexes are found by name on each call, so this reads a plain habit_data row and a joined row
  // from getRepeatsInRangeRx alike.
  private HabitDb __entityCursorConverterHabitDb(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "habit_name");
    final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "habit_color");
    final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "habit_icon_id");
    final int _cursorIndexOfRepeatDays = CursorUtil.getColumnIndexOrThrow(_cursor, "habit_repeat_days");
    final int _cursorIndexOfFinishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "habit_finish_date");
    final int _cursorIndexOfNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "habit_notifications");
    final int _cursorIndexOfGoalType = CursorUtil.getColumnIndexOrThrow(_cursor, "habit_goal_type");
    final int _cursorIndexOfGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "habit_goal");
    final int _cursorIndexOfRepeatEntityName = CursorUtil.getColumnIndexOrThrow(_cursor, "habit_repeat_entity_name");
    final int _cursorIndexOfTimerId = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_id");
    final int _cursorIndexOfDateCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "date_creation");
    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
    final int _cursorIndexOfDurationType = CursorUtil.getColumnIndexOrThrow(_cursor, "habit_duration_type");
    // The arguments follow HabitDb's constructor order. The converters undo the conversions made
    // in the insert binding.
    return new HabitDb(
        _cursor.getString(_cursorIndexOfId),
        _cursor.getString(_cursorIndexOfName),
        _cursor.getString(_cursorIndexOfColor),
        _cursor.getString(_cursorIndexOfIconId),
        __timerTypeConverters.habitRepeatDaysTo(_cursor.getInt(_cursorIndexOfRepeatDays)),
        _cursor.isNull(_cursorIndexOfFinishDate) ? null : _cursor.getLong(_cursorIndexOfFinishDate),
        __timerTypeConverters.notificationsFrom(_cursor.getString(_cursorIndexOfNotifications)),
        __timerTypeConverters.goalTypeTo(_cursor.getInt(_cursorIndexOfGoalType)),
        _cursor.getInt(_cursorIndexOfGoal),
        _cursor.isNull(_cursorIndexOfRepeatEntityName) ? null : _cursor.getString(_cursorIndexOfRepeatEntityName),
        _cursor.isNull(_cursorIndexOfTimerId) ? null : _cursor.getString(_cursorIndexOfTimerId),
        _cursor.getLong(_cursorIndexOfDateCreation),
        _cursor.getInt(_cursorIndexOfIsDeleted) != 0,
        _cursor.getInt(_cursorIndexOfDurationType));
  }
}
