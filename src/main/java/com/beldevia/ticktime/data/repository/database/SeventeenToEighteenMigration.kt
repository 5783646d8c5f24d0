package com.beldevia.ticktime.data.repository.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object SeventeenToEighteenMigration : Migration(17, 18) {
    override fun migrate(database: SupportSQLiteDatabase) {

        database.execSQL(
            "CREATE TABLE IF NOT EXISTS todo_data (todo_name TEXT NOT NULL, " +
                    "todo_timer TEXT NOT NULL, is_completed INTEGER DEFAULT 0 NOT NULL, id TEXT NOT NULL, " +
                    "PRIMARY KEY(id))"
        )

    }
}
