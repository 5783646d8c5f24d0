/*
 * Moves the schema from version 16 to 17 by adding nullable date_update and date_deleted columns
 * to static_timer_data.
 */
package com.beldevia.ticktime.data.repository.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object SixteenToSeventeenMigration : Migration(16, 17) {
    override fun migrate(database: SupportSQLiteDatabase) {

        database.execSQL("ALTER TABLE static_timer_data ADD COLUMN date_update INTEGER DEFAULT null")
        database.execSQL("ALTER TABLE static_timer_data ADD COLUMN date_deleted INTEGER DEFAULT null")

    }
}
