/*
 * Moves the schema from 15 to 16 by adding three is_allow_ columns to static_timer_data. Each
 * defaults to 1, so existing timers keep comments, mood and time editing allowed.
 */
package com.beldevia.ticktime.data.repository.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object FifteenToSixteenMigration : Migration(15, 16) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE static_timer_data ADD COLUMN is_allow_comment INTEGER DEFAULT 1 NOT NULL")
        database.execSQL("ALTER TABLE static_timer_data ADD COLUMN is_allow_mood INTEGER DEFAULT 1 NOT NULL")
        database.execSQL("ALTER TABLE static_timer_data ADD COLUMN is_allow_edit_time INTEGER DEFAULT 1 NOT NULL")
    }
}
