/*
 * Implements TimerDao over a Room database that stores timers, timer segments, focus segments and
 * to-do items. It holds one RoomDatabase together with, for each entity type, insertion adapters
 * and deletion-or-update adapters that map entity objects to table rows. It also keeps shared
 * prepared statements for targeted or bulk changes, such as deleting segments of a timer, marking
 * a timer deleted, clearing tables and stopping active segments.
 */
package com.beldevia.ticktime.data.repository.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.beldevia.ticktime.data.entity.focus.FocusDataDb;
import com.beldevia.ticktime.data.entity.segment.SegmentsData;
import com.beldevia.ticktime.data.entity.timer.TimerDataDb;
import com.beldevia.ticktime.data.entity.todoDb.ToDoDataDb;

public final class TimerDao_Impl implements TimerDao {
    /**
     * Converts field values between their entity types and the column types stored in the
     * database.
     */
    private final TimerTypeConverters __timerTypeConverters = new TimerTypeConverters();

    /**
     * The database that every adapter and prepared statement in this class is bound to.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<SegmentsData> __insertionAdapterOfSegmentsData;

    private final EntityInsertionAdapter<TimerDataDb> __insertionAdapterOfTimerDataDb;

    /**
     * A second, separate insertion adapter for the same SegmentsData entity, kept as its own
     * instance.
     */
    private final EntityInsertionAdapter<SegmentsData> __insertionAdapterOfSegmentsData_1;

    private final EntityInsertionAdapter<FocusDataDb> __insertionAdapterOfFocusDataDb;

    private final EntityInsertionAdapter<ToDoDataDb> __insertionAdapterOfToDoDataDb;

    /**
     * Likewise a second, distinct insertion adapter for FocusDataDb.
     */
    private final EntityInsertionAdapter<FocusDataDb> __insertionAdapterOfFocusDataDb_1;

    private final EntityDeletionOrUpdateAdapter<SegmentsData> __deletionAdapterOfSegmentsData;

    private final EntityDeletionOrUpdateAdapter<TimerDataDb> __deletionAdapterOfTimerDataDb;

    private final EntityDeletionOrUpdateAdapter<FocusDataDb> __deletionAdapterOfFocusDataDb;

    private final EntityDeletionOrUpdateAdapter<TimerDataDb> __updateAdapterOfTimerDataDb;

    private final EntityDeletionOrUpdateAdapter<SegmentsData> __updateAdapterOfSegmentsData;

    private final EntityDeletionOrUpdateAdapter<FocusDataDb> __updateAdapterOfFocusDataDb;

    private final EntityDeletionOrUpdateAdapter<ToDoDataDb> __updateAdapterOfToDoDataDb;

    /**
     * Each SharedSQLiteStatement keeps a compiled statement that can be reused across calls, so
     * its SQL is not recompiled every time.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteSegmentsByTimerId;

    private final SharedSQLiteStatement __preparedStmtOfDeleteFocusSegmentsByTimerId;

    private final SharedSQLiteStatement __preparedStmtOfDeleteTimerFromUUID;

    private final SharedSQLiteStatement __preparedStmtOfMarkAsDeletedTimer;

    private final SharedSQLiteStatement __preparedStmtOfDeleteSegmentById;

    private final SharedSQLiteStatement __preparedStmtOfUpdateFocusComment;

    private final SharedSQLiteStatement __preparedStmtOfDeleteFocusSegmentsById;

    private final SharedSQLiteStatement __preparedStmtOfUpdateStartTimeForActiveSegment;

    private final SharedSQLiteStatement __preparedStmtOfClearTimers;

    private final SharedSQLiteStatement __preparedStmtOfClearSegments;

    private final SharedSQLiteStatement __preparedStmtOfClearFocusSegments;

    private final SharedSQLiteStatement __preparedStmtOfStopAllActiveSegments;

    private final SharedSQLiteStatement __preparedStmtOfStopAllActiveFocusSegments;

}
