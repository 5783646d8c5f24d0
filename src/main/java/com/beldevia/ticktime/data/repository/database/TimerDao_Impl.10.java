/*
 * Persists and reads timer records and the segment, focus-segment and to-do rows tied to them, all
 * through one shared database handle. Nearly every write is an anonymous Callable that begins a
 * transaction, runs one insert, update or statement, marks success and ends the transaction in
 * finally. That Callable is then passed with a continuation to h40.c or wrapped by fy.d, while
 * updateTimers does the same steps directly on the calling thread. Reusable statements sit in
 * fields and are acquired per call and released after the transaction ends. The list-based
 * is_deleted update compiles its own statement, and the single query, getSegmentsInRange, maps
 * cursor rows to SegmentsData by column name.
 */
package com.beldevia.ticktime.data.repository.database;

import android.database.Cursor;
import android.os.CancellationSignal;
import com.beldevia.ticktime.data.entity.focus.FocusDataDb;
import com.beldevia.ticktime.data.entity.segment.SegmentsData;
import com.beldevia.ticktime.data.entity.timer.TimerDataDb;
import com.beldevia.ticktime.data.entity.todoDb.ToDoDataDb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import unnamed.aq0;
import unnamed.cx3;
import unnamed.fy;
import unnamed.h40;
import unnamed.h70;
import unnamed.i30;
import unnamed.n60;
import unnamed.oz3;
import unnamed.tf4;
import unnamed.vb3;
import unnamed.vp3;
import unnamed.wb3;
import unnamed.zb3;
import unnamed.zp0;

// Database implementation of the timer data access object: write and query operations for
// timers, segments, focus segments and to-do segments.
public final class TimerDao_Impl implements TimerDao {
    /**
     * Shared by every method here: each Callable and the synchronous updateTimers begin, mark and
     * end their transactions on it, and the query's cursor is opened through it.
     */
    private final vb3 __db;

    /**
     * Used in two ways: updateTimers inserts a whole list with it, and addTimer inserts a single
     * record.
     */
    private final aq0<TimerDataDb> __insertionAdapterOfTimerDataDb;

    /**
     * Insertion adapter for focus rows, used only by addFocusSegments.
     */
    private final aq0<FocusDataDb> __insertionAdapterOfFocusDataDb_1;

    /**
     * Update adapters for the three segment kinds. Each is driven by one of the methods ending in
     * K, with one entity per call inside that call's own transaction.
     */
    private final zp0<SegmentsData> __updateAdapterOfSegmentsData;

    private final zp0<FocusDataDb> __updateAdapterOfFocusDataDb;

    private final zp0<ToDoDataDb> __updateAdapterOfToDoDataDb;

    /**
     * Each cached statement from here down is acquired at the start of a call and released in
     * finally after endTransaction, so it returns to its field even when execution throws. The
     * bind positions in each method must match the placeholders of the statement its field holds.
     */
    private final vp3 __preparedStmtOfDeleteSegmentsByTimerId;

    private final vp3 __preparedStmtOfDeleteFocusSegmentsByTimerId;

    private final vp3 __preparedStmtOfDeleteTimerFromUUID;

    private final vp3 __preparedStmtOfMarkAsDeletedTimer;

    private final vp3 __preparedStmtOfUpdateFocusComment;

    private final vp3 __preparedStmtOfUpdateStartTimeForActiveSegment;

    private final vp3 __preparedStmtOfClearTimers;

    private final vp3 __preparedStmtOfClearSegments;

    private final vp3 __preparedStmtOfClearFocusSegments;

    private final vp3 __preparedStmtOfStopAllActiveSegments;

    private final vp3 __preparedStmtOfStopAllActiveFocusSegments;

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
    public Object deleteTimer(final String uuid, final i30<? super tf4> continuation) {
        // The actual logic is TimerDao.DefaultImpls.deleteTimer. The lambda hands it this instance
        // and the inner continuation __cont, and wb3.d receives the database, that lambda and the
        // caller's continuation.
        return wb3.d(__db, (__cont) -> TimerDao.DefaultImpls.deleteTimer(TimerDao_Impl.this, uuid, __cont), continuation);
    }

    @Override
    public Object getSegmentsInRange(final long start, final long end,
                                     final i30<? super List<SegmentsData>> continuation) {
        // Selects segments that overlap the half-open window. With start=100 and end=200, rows
        // 150..NULL and 50..120 match, while 200..300 fails timer_start < 200 and 50..100 fails
        // timer_stop > 100, because both comparisons are strict.
        final String _sql = "SELECT * FROM dynamic_timer_data WHERE timer_start < ? AND (timer_stop > ? OR timer_stop is NULL) ";
        // Two placeholders. The _argIndex numbering below decides which value fills which one.
        final zb3 _statement = zb3.g(_sql, 2);
        int _argIndex = 1;
        // Position 1 is timer_start < ?, so it takes end. Position 2 is timer_stop > ?, so it
        // takes start. Swapping these would invert the window and drop most overlapping rows.
        _statement.Y(_argIndex, end);
        _argIndex = 2;
        _statement.Y(_argIndex, start);
        final CancellationSignal _cancellationSignal = h70.a();
        return h40.b(__db, false, _cancellationSignal, new Callable<List<SegmentsData>>() {
            @Override
            public List<SegmentsData> call() throws Exception {
                // The cursor is opened inside the Callable, so the row mapping below happens only
                // when that Callable runs.
                final Cursor _cursor = h70.c(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once, before the loop, and reused for
                    // every row, so the order of the SELECT * columns does not matter.
                    final int _cursorIndexOfUuid = n60.e(_cursor, "uuid");
                    final int _cursorIndexOfTimerStart = n60.e(_cursor, "timer_start");
                    final int _cursorIndexOfTimerStop = n60.e(_cursor, "timer_stop");
                    final int _cursorIndexOfTimerUuid = n60.e(_cursor, "timer_uuid");
                    final int _cursorIndexOfMood = n60.e(_cursor, "mood");
                    final int _cursorIndexOfNote = n60.e(_cursor, "note");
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
                    _statement.s();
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
    public fy addFocusSegments(final List<FocusDataDb> segments) {
        // The insert lives inside the Callable passed to fy.d, so it happens whenever that
        // Callable is invoked, not in this method's own body. The Callable's Void result is always
        // null.
        return fy.d(new Callable<Void>() {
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
    public Object addTimer(final TimerDataDb timer, final i30<? super tf4> continuation) {
        // The Callable returns tf4.a once the single insert has run and the transaction is marked
        // successful.
        return h40.c(__db, true, new Callable<tf4>() {
            @Override
            public tf4 call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfTimerDataDb.insert(timer);
                    __db.setTransactionSuccessful();
                    return tf4.a;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object clearFocusSegments(final i30<? super tf4> continuation) {
        return h40.c(__db, true, new Callable<tf4>() {
            @Override
            public tf4 call() throws Exception {
                // The statement is acquired before beginTransaction and released in the same
                // finally as endTransaction, after it, so the statement goes back to its field
                // even if E throws.
                final oz3 _stmt = __preparedStmtOfClearFocusSegments.acquire();
                __db.beginTransaction();
                try {
                    _stmt.E();
                    __db.setTransactionSuccessful();
                    return tf4.a;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfClearFocusSegments.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object clearSegments(final i30<? super tf4> continuation) {
        return h40.c(__db, true, new Callable<tf4>() {
            @Override
            public tf4 call() throws Exception {
                // Same acquire, execute and release sequence as clearFocusSegments, but on its own
                // cached statement.
                final oz3 _stmt = __preparedStmtOfClearSegments.acquire();
                __db.beginTransaction();
                try {
                    _stmt.E();
                    __db.setTransactionSuccessful();
                    return tf4.a;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfClearSegments.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object clearTimers(final i30<? super tf4> continuation) {
        return h40.c(__db, true, new Callable<tf4>() {
            @Override
            public tf4 call() throws Exception {
                // Same sequence again, on the statement held for clearing timers.
                final oz3 _stmt = __preparedStmtOfClearTimers.acquire();
                __db.beginTransaction();
                try {
                    _stmt.E();
                    __db.setTransactionSuccessful();
                    return tf4.a;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfClearTimers.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteFocusSegmentsByTimerId(final String timerUUID,
                                               final i30<? super tf4> continuation) {
        return h40.c(__db, true, new Callable<tf4>() {
            @Override
            public tf4 call() throws Exception {
                final oz3 _stmt = __preparedStmtOfDeleteFocusSegmentsByTimerId.acquire();
                int _argIndex = 1;
                // A null timerUUID takes the y0 branch instead of A. All arguments are set before
                // the transaction begins, so only E runs inside it.
                if (timerUUID == null) {
                    _stmt.y0(_argIndex);
                } else {
                    _stmt.A(_argIndex, timerUUID);
                }
                __db.beginTransaction();
                try {
                    _stmt.E();
                    __db.setTransactionSuccessful();
                    return tf4.a;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteFocusSegmentsByTimerId.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteSegmentsByTimerId(final String timerUUID, final i30<? super tf4> continuation) {
        return h40.c(__db, true, new Callable<tf4>() {
            @Override
            public tf4 call() throws Exception {
                final oz3 _stmt = __preparedStmtOfDeleteSegmentsByTimerId.acquire();
                int _argIndex = 1;
                // Same null handling for position 1 as deleteFocusSegmentsByTimerId, on a
                // different cached statement.
                if (timerUUID == null) {
                    _stmt.y0(_argIndex);
                } else {
                    _stmt.A(_argIndex, timerUUID);
                }
                __db.beginTransaction();
                try {
                    _stmt.E();
                    __db.setTransactionSuccessful();
                    return tf4.a;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteSegmentsByTimerId.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteTimerFromUUID(final String uuid, final i30<? super tf4> continuation) {
        return h40.c(__db, true, new Callable<tf4>() {
            @Override
            public tf4 call() throws Exception {
                final oz3 _stmt = __preparedStmtOfDeleteTimerFromUUID.acquire();
                int _argIndex = 1;
                // uuid fills the statement's only placeholder, at position 1. A null uuid takes
                // the y0 branch.
                if (uuid == null) {
                    _stmt.y0(_argIndex);
                } else {
                    _stmt.A(_argIndex, uuid);
                }
                __db.beginTransaction();
                try {
                    _stmt.E();
                    __db.setTransactionSuccessful();
                    return tf4.a;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteTimerFromUUID.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object markAsDeletedTimer(final String id, final i30<? super tf4> continuation) {
        return h40.c(__db, true, new Callable<tf4>() {
            @Override
            public tf4 call() throws Exception {
                final oz3 _stmt = __preparedStmtOfMarkAsDeletedTimer.acquire();
                int _argIndex = 1;
                // The id goes through the same null-or-A choice at position 1 before the
                // transaction opens.
                if (id == null) {
                    _stmt.y0(_argIndex);
                } else {
                    _stmt.A(_argIndex, id);
                }
                __db.beginTransaction();
                try {
                    _stmt.E();
                    __db.setTransactionSuccessful();
                    return tf4.a;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfMarkAsDeletedTimer.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object markAsDeletedTimers(final List<String> ids, final i30<? super tf4> continuation) {
        return h40.c(__db, true, new Callable<tf4>() {
            @Override
            public tf4 call() throws Exception {
                // The SQL is built at run time because the IN list needs one placeholder per id.
                // It sets is_deleted = 1 on static_timer_data rather than removing rows.
                final StringBuilder _stringBuilder = cx3.b();
                _stringBuilder.append("UPDATE static_timer_data SET is_deleted = 1 WHERE uuid IN (");
                // ids.size() is the placeholder count. The loop below numbers them from 1 in list
                // order, so three ids get positions 1, 2 and 3.
                cx3.a(_stringBuilder, ids.size());
                _stringBuilder.append(")");
                final String _sql = _stringBuilder.toString();
                // Compiled per call instead of taken from a field, because the SQL text changes
                // with the list length. It is not handed to any release call.
                final oz3 _stmt = __db.compileStatement(_sql);
                int _argIndex = 1;
                for (String _item : ids) {
                    // Null elements take the y0 branch. _argIndex still advances, so later ids
                    // keep their positions.
                    if (_item == null) {
                        _stmt.y0(_argIndex);
                    } else {
                        _stmt.A(_argIndex, _item);
                    }
                    _argIndex++;
                }
                __db.beginTransaction();
                try {
                    _stmt.E();
                    __db.setTransactionSuccessful();
                    return tf4.a;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object removeTimers(final i30<? super tf4> continuation) {
        // Delegates to TimerDao.DefaultImpls.removeTimers in the same way deleteTimer delegates,
        // passing this instance and the inner continuation.
        return wb3.d(__db, (__cont) -> TimerDao.DefaultImpls.removeTimers(TimerDao_Impl.this, __cont), continuation);
    }

    @Override
    public Object stopAllActiveFocusSegments(final String id, final long stop,
                                             final int restored_mood, final String restored_note,
                                             final i30<? super tf4> continuation) {
        return h40.c(__db, true, new Callable<tf4>() {
            @Override
            public tf4 call() throws Exception {
                // The bind order differs from the parameter order: stop is position 1,
                // restored_note 2, restored_mood 3 and id 4. For example, a call with id "a", stop
                // 500, mood 2 and a null note sets 500, then the null branch, then 2, then "a".
                final oz3 _stmt = __preparedStmtOfStopAllActiveFocusSegments.acquire();
                int _argIndex = 1;
                _stmt.Y(_argIndex, stop);
                _argIndex = 2;
                // restored_note may be null and takes the y0 branch. restored_mood is a primitive
                // int, so it always goes through Y.
                if (restored_note == null) {
                    _stmt.y0(_argIndex);
                } else {
                    _stmt.A(_argIndex, restored_note);
                }
                _argIndex = 3;
                _stmt.Y(_argIndex, restored_mood);
                _argIndex = 4;
                if (id == null) {
                    _stmt.y0(_argIndex);
                } else {
                    _stmt.A(_argIndex, id);
                }
                __db.beginTransaction();
                try {
                    _stmt.E();
                    __db.setTransactionSuccessful();
                    return tf4.a;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfStopAllActiveFocusSegments.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object stopAllActiveSegments(final String id, final long stop, final int restored_mood,
                                        final String restored_note, final i30<? super tf4> continuation) {
        return h40.c(__db, true, new Callable<tf4>() {
            @Override
            public tf4 call() throws Exception {
                // Same four positions as stopAllActiveFocusSegments (stop, note, mood, id),
                // applied to the statement cached for plain segments.
                final oz3 _stmt = __preparedStmtOfStopAllActiveSegments.acquire();
                int _argIndex = 1;
                _stmt.Y(_argIndex, stop);
                _argIndex = 2;
                if (restored_note == null) {
                    _stmt.y0(_argIndex);
                } else {
                    _stmt.A(_argIndex, restored_note);
                }
                _argIndex = 3;
                _stmt.Y(_argIndex, restored_mood);
                _argIndex = 4;
                if (id == null) {
                    _stmt.y0(_argIndex);
                } else {
                    _stmt.A(_argIndex, id);
                }
                __db.beginTransaction();
                try {
                    _stmt.E();
                    __db.setTransactionSuccessful();
                    return tf4.a;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfStopAllActiveSegments.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object updateFocusComment(final String restored_note, final int restored_mood,
                                     final String uuid, final i30<? super tf4> continuation) {
        return h40.c(__db, true, new Callable<tf4>() {
            @Override
            public tf4 call() throws Exception {
                // Positions are restored_note 1, restored_mood 2 and uuid 3. This matches the Java
                // parameter order, unlike the stopAll methods.
                final oz3 _stmt = __preparedStmtOfUpdateFocusComment.acquire();
                int _argIndex = 1;
                if (restored_note == null) {
                    _stmt.y0(_argIndex);
                } else {
                    _stmt.A(_argIndex, restored_note);
                }
                _argIndex = 2;
                _stmt.Y(_argIndex, restored_mood);
                _argIndex = 3;
                if (uuid == null) {
                    _stmt.y0(_argIndex);
                } else {
                    _stmt.A(_argIndex, uuid);
                }
                __db.beginTransaction();
                try {
                    _stmt.E();
                    __db.setTransactionSuccessful();
                    return tf4.a;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfUpdateFocusComment.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object updateFocusSegmentK(final FocusDataDb segment, final i30<? super tf4> continuation) {
        return h40.c(__db, true, new Callable<tf4>() {
            @Override
            public tf4 call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle applies the focus update adapter to this one entity inside the
                    // transaction. A throw leaves the transaction unmarked.
                    __updateAdapterOfFocusDataDb.handle(segment);
                    __db.setTransactionSuccessful();
                    return tf4.a;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateSegmentK(final SegmentsData segment, final i30<? super tf4> continuation) {
        return h40.c(__db, true, new Callable<tf4>() {
            @Override
            public tf4 call() throws Exception {
                __db.beginTransaction();
                try {
                    // Same single-entity update pattern as updateFocusSegmentK, but with the
                    // SegmentsData adapter.
                    __updateAdapterOfSegmentsData.handle(segment);
                    __db.setTransactionSuccessful();
                    return tf4.a;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public fy updateStartTimeForActiveSegment(final long timestamp) {
        // Like addFocusSegments, the work sits inside a Callable wrapped by fy.d and returns null
        // as its Void result.
        return fy.d(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final oz3 _stmt = __preparedStmtOfUpdateStartTimeForActiveSegment.acquire();
                int _argIndex = 1;
                // The same timestamp fills both placeholders, at positions 1 and 2. The cached
                // statement therefore has two placeholders, and both receive one value per call.
                _stmt.Y(_argIndex, timestamp);
                _argIndex = 2;
                _stmt.Y(_argIndex, timestamp);
                __db.beginTransaction();
                try {
                    _stmt.E();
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
    public Object updateToDoSegmentK(final ToDoDataDb segment, final i30<? super tf4> continuation) {
        return h40.c(__db, true, new Callable<tf4>() {
            @Override
            public tf4 call() throws Exception {
                __db.beginTransaction();
                try {
                    __updateAdapterOfToDoDataDb.handle(segment);
                    __db.setTransactionSuccessful();
                    return tf4.a;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }
}
