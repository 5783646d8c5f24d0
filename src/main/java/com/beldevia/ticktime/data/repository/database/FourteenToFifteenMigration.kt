/*
 * Moves the schema from 14 to 15 by adding is_deleted to habit_data and to static_timer_data. All
 * existing rows start at 0.
 */
package com.beldevia.ticktime.data.repository.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object FourteenToFifteenMigration : Migration(14, 15) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE habit_data ADD COLUMN is_deleted INTEGER DEFAULT 0 NOT NULL")
        database.execSQL("ALTER TABLE static_timer_data ADD COLUMN is_deleted INTEGER DEFAULT 0 NOT NULL")
    }
}
