/*
 * Moves the schema from version 13 to 14 by adding date_creation to habit_data, with existing
 * habits set to 0.
 */
package com.beldevia.ticktime.data.repository.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object ThirteenToFourteenMigration : Migration(13, 14) {
    override fun migrate(database: SupportSQLiteDatabase) {

        database.execSQL("ALTER TABLE habit_data ADD COLUMN date_creation INTEGER DEFAULT 0 NOT NULL")

    }
}
