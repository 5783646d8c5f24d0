/*
 * Moves the schema from version 7 to 8 by rebuilding dynamic_timer_data, which gains nullable mood
 * and note columns.
 */
package com.beldevia.ticktime.data.repository.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

// ----------------------Version 8------------------------ //

object SevenToEightMigration : Migration(7,8) {
    /**
     * SQLite's ALTER cannot redefine columns, so the table is rebuilt in this order: create the
     * new table, copy the rows, drop the old table, rename the new one. The copy names only four
     * columns, so mood and note start as NULL on the old rows.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        //Create new table new_dynamic_timer_data
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS new_dynamic_timer_data (id INTEGER NOT NULL, timer_start INTEGER NOT NULL, " +
                "timer_pause INTEGER, timer_id INTEGER NOT NULL, mood INTEGER DEFAULT NULL, note TEXT DEFAULT NULL, PRIMARY KEY(id))")
        //Copy data into new table
        database.execSQL(
            "INSERT INTO new_dynamic_timer_data(id, timer_start, timer_pause, timer_id) " +
                    "SELECT id, timer_start, timer_pause, timer_id FROM dynamic_timer_data")
        //Delete old table dynamic_timer_data
        database.execSQL("DROP TABLE dynamic_timer_data")
        //Rename table new_dynamic_timer_data to dynamic_timer_data
        database.execSQL("ALTER TABLE new_dynamic_timer_data " +
                "RENAME TO dynamic_timer_data")
    }
}
