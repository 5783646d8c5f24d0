/*
 * Moves the schema from 8 to 9 by adding is_set_goal to static_timer_data. Existing rows get 0.
 */
package com.beldevia.ticktime.data.repository.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object EightToNineMigration : Migration(8, 9) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE static_timer_data ADD COLUMN is_set_goal INTEGER DEFAULT 0 NOT NULL")
    }
}
