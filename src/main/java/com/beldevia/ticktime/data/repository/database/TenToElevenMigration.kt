/*
 * Moves the schema from version 10 to 11. It drops start_timer and rebuilds static_timer_data with
 * goal_hour_index and goal_minute_index. It then fills those two columns from goals_timer and
 * drops both goal tables.
 */
package com.beldevia.ticktime.data.repository.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

// ----------------------Version 11------------------------ //
object TenToElevenMigration : Migration(10, 11) {
    /**
     * The steps must run in this order. goals_timer is read by the UPDATE, so it can only be
     * dropped afterwards. start_timer's rows are discarded, not copied.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        // Drop start_timer table
        database.execSQL("DROP TABLE start_timer")
        //Create new table static_timer_data with new column
        database.execSQL("CREATE TABLE new_static_timer_data (" +
                "id INTEGER NOT NULL, timer_name TEXT NOT NULL, icon_color INTEGER NOT NULL, " +
                "`index` INTEGER NOT NULL, icon INTEGER NOT NULL, is_default INTEGER DEFAULT 1 NOT NULL, " +
                "is_notify INTEGER DEFAULT 1 NOT NULL, is_blocked INTEGER DEFAULT 0 NOT NULL, " +
                "is_goal_set INTEGER DEFAULT 0 NOT NULL, hour_index INTEGER DEFAULT 0 NOT NULL, " +
                "minute_index INTEGER DEFAULT 15 NOT NULL, goal_hour_index INTEGER DEFAULT 0 NOT NULL, " +
                "goal_minute_index INTEGER DEFAULT 0 NOT NULL, PRIMARY KEY(id))")
        //Copy data from old static_timer_data table
        database.execSQL("INSERT INTO new_static_timer_data " +
                "(id, timer_name, icon_color, `index`, icon, is_default, is_notify, is_blocked, is_goal_set, " +
                "hour_index, minute_index) SELECT id, timer_name, icon_color, `index`, icon, is_default, is_notify, " +
                "is_blocked, is_set_goal, hour_index, minute_index FROM static_timer_data")
        //Delete old static_timer_data table
        database.execSQL("DROP TABLE static_timer_data")
        //Rename new_static_timer_data table to static_timer_data
        database.execSQL("ALTER TABLE new_static_timer_data RENAME TO static_timer_data")
        //Copy data from goals_timer to new columns of static_timer_data table
        database.execSQL("""            UPDATE 
                static_timer_data
            SET 
                goal_hour_index = (SELECT hour_index FROM goals_timer WHERE static_timer_data.id = timer_id),
                goal_minute_index = (SELECT minute_index FROM goals_timer WHERE static_timer_data.id = timer_id) 
                    WHERE EXISTS (SELECT * FROM goals_timer WHERE static_timer_data.id = timer_id)""")
        //Delete goals_timer table
        database.execSQL("DROP TABLE goals_timer")
        //Delete goals_history table
        database.execSQL("DROP TABLE goals_history")
    }
}
