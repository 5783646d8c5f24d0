/*
 * Moves the schema from version 6 to 7 by creating two goal tables tied to static_timer_data
 * through timer_id.
 */
package com.beldevia.ticktime.data.repository.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

// ----------------------Version 7------------------------ //

object SixToSevenMigration : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // ON DELETE CASCADE removes a timer's goal rows when its static_timer_data row is deleted.
        // Hour and minute indexes default to 0.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS goals_timer (id INTEGER DEFAULT 0 NOT NULL, " +
            "minute_index INTEGER DEFAULT 0 NOT NULL, hour_index INTEGER DEFAULT 0 NOT NULL, " +
            "timer_id INTEGER NOT NULL, PRIMARY KEY(id), FOREIGN KEY(timer_id) " +
            "REFERENCES static_timer_data(id) ON DELETE CASCADE ON UPDATE NO ACTION)"
        )
        // goals_history has the same shape plus date_created, which defaults to 0.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS goals_history (id INTEGER DEFAULT 0 NOT NULL, " +
                "minute_index INTEGER DEFAULT 0 NOT NULL, hour_index INTEGER DEFAULT 0 NOT NULL, " +
                "timer_id INTEGER NOT NULL, date_created INTEGER DEFAULT 0 NOT NULL, PRIMARY KEY(id), " +
                "FOREIGN KEY(timer_id) REFERENCES static_timer_data(id) ON DELETE CASCADE ON UPDATE NO ACTION)"
        )
    }
}
