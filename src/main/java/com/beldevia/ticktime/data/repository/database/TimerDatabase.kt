/*
 * Declares the Room database for the segment, timer, focus, to-do and habit entities. It hands out
 * the three DAOs and applies TimerTypeConverters to all entities and DAOs.
 */
package com.beldevia.ticktime.data.repository.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.beldevia.ticktime.data.entity.focus.FocusDataDb
import com.beldevia.ticktime.data.entity.HabitDb
import com.beldevia.ticktime.data.entity.HabitRepeatDb
import com.beldevia.ticktime.data.entity.segment.SegmentsData
import com.beldevia.ticktime.data.entity.timer.TimerDataDb
import com.beldevia.ticktime.data.entity.todo.ToDoDataModelDb
import com.beldevia.ticktime.data.entity.todoDb.ToDoDataDb

/**
 * Room expects version to rise with each schema change and needs a Migration for each step, such
 * as TwelveToThreatenMigration for 12 to 13.
 */
@Database(
    entities = [
        SegmentsData::class,
        TimerDataDb::class,
        FocusDataDb::class,
        ToDoDataDb::class,
        ToDoDataModelDb::class,
        HabitDb::class,
        HabitRepeatDb::class,
    ], version = 20
)
@TypeConverters(TimerTypeConverters::class)
abstract class TimerDatabase : RoomDatabase() {

    abstract fun timerDao(): TimerDao

    abstract fun toDoDao(): ToDoDao

    abstract fun habitsDao(): HabitsDao

}
