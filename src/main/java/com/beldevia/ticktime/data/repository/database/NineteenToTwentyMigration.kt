package com.beldevia.ticktime.data.repository.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object NineteenToTwentyMigration : Migration(19, 20) {
    override fun migrate(database: SupportSQLiteDatabase) {

        // Rows inserted without a uuid get 16 random bytes, written as 32 lowercase hex
        // characters.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS dynamic_todo_data (uuid TEXT DEFAULT (lower(hex(randomblob(16)))) NOT NULL, " +
                    "timer_start INTEGER NOT NULL, timer_stop INTEGER DEFAULT NULL, " +
                    "segment_uuid TEXT NOT NULL, mood INTEGER DEFAULT NULL, note TEXT DEFAULT NULL," +
                    " state INTEGER DEFAULT NULL, time INTEGER DEFAULT NULL, PRIMARY KEY(uuid))"
        )
        database.execSQL("ALTER TABLE dynamic_todo_data ADD COLUMN todo_id TEXT DEFAULT '' NOT NULL")
        database.execSQL("ALTER TABLE todo_data ADD COLUMN date_creation INTEGER DEFAULT 0 NOT NULL")
        database.execSQL("ALTER TABLE todo_data ADD COLUMN date_repeat INTEGER DEFAULT null")
        database.execSQL("ALTER TABLE todo_data ADD COLUMN date_notification INTEGER DEFAULT null")

    }
}
