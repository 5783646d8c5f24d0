/*
 * Moves the schema from 4 to 5 by rebuilding static_timer_data through a new table and a rename.
 * The rebuild adds is_default and is_blocked.
 */
package com.beldevia.ticktime.data.repository.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object FourToFiveMigration : Migration(4, 5) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE new_static_timer_data (id INTEGER NOT NULL, timer_name TEXT NOT NULL, " +
                    "icon_color INTEGER NOT NULL, `index` INTEGER NOT NULL, is_active INTEGER NOT NULL, " +
                    "icon INTEGER NOT NULL, is_default INTEGER DEFAULT 1 NOT NULL, " +
                    "is_blocked INTEGER DEFAULT 0 NOT NULL, PRIMARY KEY(id))"
        )
        // Only the six listed columns are copied, so any other old columns are lost. Every
        // existing row gets is_default 1 and is_blocked 0 from the column defaults.
        database.execSQL(
            "INSERT INTO new_static_timer_data (id, timer_name, icon_color, `index`, " +
                    "is_active, icon) SELECT id, timer_name, icon_color, `index`, is_active, icon " +
                    "FROM static_timer_data"
        )
        database.execSQL("DROP TABLE static_timer_data")
        database.execSQL("ALTER TABLE new_static_timer_data RENAME TO static_timer_data")
    }
}
