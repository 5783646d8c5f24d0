package com.beldevia.ticktime.data.repository.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

// ----------------------Version 4------------------------ //

/**
 *  In update to version 4 added column 'is_deleted' to db table static_timer_data
 **/

object ThreeToFourMigration: Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing timers get is_deleted 0 (not deleted). The NOT NULL column needs this default
        // to be added.
        database.execSQL("ALTER TABLE static_timer_data ADD COLUMN is_deleted INTEGER DEFAULT 0 NOT NULL")
    }
}
