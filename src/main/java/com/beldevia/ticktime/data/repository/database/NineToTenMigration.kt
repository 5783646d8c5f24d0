/*
 * Moves the schema from version 9 to 10. It creates dynamic_focus_data with an integer id key and
 * adds three columns to start_timer.
 */
package com.beldevia.ticktime.data.repository.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

// ----------------------Version 10------------------------ //
object NineToTenMigration : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Create table dynamic_focus_data
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS dynamic_focus_data (id INTEGER DEFAULT 0 NOT NULL, " +
                "timer_start INTEGER DEFAULT 0 NOT NULL, timer_stop INTEGER, " +
                "segment_id INTEGER NOT NULL, mood INTEGER," +
                "note TEXT,state INTEGER, time INTEGER, PRIMARY KEY(id))"
        )
        // Add columns to start_timer table
        database.execSQL("ALTER TABLE start_timer ADD COLUMN focus_time INTEGER")
        // An added NOT NULL column needs a default, so existing start_timer rows get timer_id 0.
        database.execSQL("ALTER TABLE start_timer ADD COLUMN timer_id INTEGER DEFAULT 0 NOT NULL")
        database.execSQL("ALTER TABLE start_timer ADD COLUMN sound_id INTEGER")
    }
}
