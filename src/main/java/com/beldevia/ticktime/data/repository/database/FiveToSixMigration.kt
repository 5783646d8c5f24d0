/*
 * Moves the schema from 5 to 6. It creates the start_timer table with one seeded row and adds
 * notification columns to static_timer_data.
 */
package com.beldevia.ticktime.data.repository.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object FiveToSixMigration : Migration(5, 6) {

    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            execSQL(
                "CREATE TABLE IF NOT EXISTS start_timer (id INTEGER DEFAULT 0 NOT NULL, " +
                        "timer_name TEXT DEFAULT '' NOT NULL, time_start INTEGER DEFAULT 0 NOT NULL, " +
                        "is_notify INTEGER DEFAULT 1 NOT NULL, is_running INTEGER DEFAULT 0 NOT NULL, " +
                        "PRIMARY KEY(id))"
            )
            // Seeds the single row with id 1: not running, notify on, empty name and zero start
            // time.
            execSQL(
                "INSERT INTO start_timer (id, timer_name, time_start, is_notify, is_running) " +
                        "VALUES(1, '', 0, 1, 0)"
            )
            execSQL("ALTER TABLE static_timer_data ADD COLUMN is_notify INTEGER DEFAULT 1 NOT NULL")
            execSQL("ALTER TABLE static_timer_data ADD COLUMN hour_index INTEGER DEFAULT 0 NOT NULL")
            // The default of 15 means existing timers get 0 hours and 15 minutes. Migration 11 to
            // 12 later folds this into notify_time as 0 * 60 + 15 = 15.
            execSQL("ALTER TABLE static_timer_data ADD COLUMN minute_index INTEGER DEFAULT 15 NOT NULL")
        }
    }
}
