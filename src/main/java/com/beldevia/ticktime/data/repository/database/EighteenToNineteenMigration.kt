/*
 * Moves the schema from 18 to 19 by adding habit_duration_type to habit_data. Existing rows get 0.
 */
package com.beldevia.ticktime.data.repository.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object EighteenToNineteenMigration : Migration(18, 19) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE habit_data ADD COLUMN habit_duration_type INTEGER DEFAULT 0 NOT NULL")
    }
}
