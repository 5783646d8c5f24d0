/*
 * Upgrades the schema from version 12 to 13. It creates habit_data and habit_repeats_data and adds
 * icon_id, timer_parent_type and parent_id to static_timer_data. It then fills icon_id from the
 * old integer icon column.
 */
package com.beldevia.ticktime.data.repository.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

/**
 * Room runs this on the step from version 12 to 13.
 */
object TwelveToThreatenMigration : Migration(12, 13) {

    /**
     * The icon update must come after the ALTER TABLE that adds icon_id. It maps each icon value
     * from 0 to 16 to a name, so icon 3 becomes 'sofa', while other values and NULL fall to ELSE
     * 'tv'. The old icon column is kept.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.d("TESTING run migrations")
        // Creating the `habit_data` table
        database.execSQL(
            """
            CREATE TABLE habit_data (
                id TEXT NOT NULL, habit_name TEXT NOT NULL, habit_color TEXT NOT NULL, 
                habit_icon_id TEXT NOT NULL, habit_repeat_days INTEGER NOT NULL, 
                habit_finish_date INTEGER, habit_notifications TEXT NOT NULL, 
                habit_goal_type INTEGER NOT NULL, habit_goal INTEGER NOT NULL, 
                habit_repeat_entity_name TEXT, timer_id TEXT,
                PRIMARY KEY (id)
            )
        """
        )

        // Creating the `habit_repeats_data` table
        database.execSQL(
            """
            CREATE TABLE habit_repeats_data(
                id TEXT NOT NULL,
                habit_id TEXT NOT NULL,
                repeats INTEGER NOT NULL,
                date INTEGER NOT NULL,
                PRIMARY KEY (id)
            )
        """
        )

        // Adding columns to the `static_timer_data` table
        database.execSQL("ALTER TABLE static_timer_data ADD COLUMN icon_id TEXT NOT NULL DEFAULT 'work'")
        // SQLite needs a default to add a NOT NULL column, so existing timers get 0 here and
        // 'work' above until the update runs.
        database.execSQL("ALTER TABLE static_timer_data ADD COLUMN timer_parent_type INTEGER NOT NULL DEFAULT 0")
        // Nullable, so existing timers start with no parent.
        database.execSQL("ALTER TABLE static_timer_data ADD COLUMN parent_id TEXT DEFAULT null")

        // Updating the `icon_id` column
        database.execSQL(
            """UPDATE static_timer_data
SET icon_id = CASE
    WHEN icon = 0 THEN 'work'
    WHEN icon = 1 THEN 'car'
    WHEN icon = 2 THEN 'book'
    WHEN icon = 3 THEN 'sofa'
    WHEN icon = 4 THEN 'gamepad'
    WHEN icon = 5 THEN 'eat'
    WHEN icon = 6 THEN 'sleep'
    WHEN icon = 7 THEN 'sport'
    WHEN icon = 8 THEN 'shop'
    WHEN icon = 9 THEN 'chat'
    WHEN icon = 10 THEN 'trash'
    WHEN icon = 11 THEN 'cleaning'
    WHEN icon = 12 THEN 'dog'
    WHEN icon = 13 THEN 'dumbell'
    WHEN icon = 14 THEN 'internet'
    WHEN icon = 15 THEN 'read'
    WHEN icon = 16 THEN 'tv'
    ELSE 'tv'
    END"""
        )
    }
}
