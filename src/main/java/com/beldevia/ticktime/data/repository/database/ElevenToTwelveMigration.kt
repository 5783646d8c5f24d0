/*
 * Moves the schema from 11 to 12 by rekeying three tables from integer ids to random text uuids.
 * Each table is first rebuilt beside the old one with a uuid key while the old id is kept, so
 * child rows can look up their parent's new uuid. The old tables are then replaced. Finally the
 * static and dynamic timer tables are rebuilt once more without id. Parents must be copied before
 * children, and ids can only be dropped after every lookup has run.
 */
package com.beldevia.ticktime.data.repository.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object ElevenToTwelveMigration : Migration(11, 12) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // uuid defaults to 16 random bytes as 32 lowercase hex characters. date_creation defaults
        // to Unix seconds at insert time, so migrated rows get the migration moment.
        database.execSQL("""            CREATE TABLE new_static_timer_data (
                uuid TEXT DEFAULT (lower(hex(randomblob(16)))) NOT NULL, 
                timer_name TEXT NOT NULL, 
                icon_color INTEGER NOT NULL, 
                `index` INTEGER NOT NULL, 
                icon INTEGER NOT NULL, 
                is_notify INTEGER DEFAULT 1 NOT NULL, 
                is_goal_set INTEGER DEFAULT 0 NOT NULL, 
                notify_time INTEGER DEFAULT 15 NOT NULL, 
                goal_time INTEGER DEFAULT 0 NOT NULL, 
                date_creation INTEGER DEFAULT (STRFTIME('%s', 'NOW')) NOT NULL, 
                id INTEGER NOT NULL,
                PRIMARY KEY(uuid)
            )""")
        // Packs the separate hour and minute indexes into minutes. For example, hour_index 1 and
        // minute_index 15 give notify_time 75. uuid and date_creation come from their defaults.
        database.execSQL("""            INSERT INTO new_static_timer_data (
                timer_name, 
                icon_color, 
                `index`, 
                icon, 
                is_notify, 
                is_goal_set, 
                notify_time, 
                goal_time,
                id
            ) SELECT 
                timer_name, 
                icon_color, 
                `index`, 
                icon, 
                is_notify, 
                is_goal_set, 
                (hour_index * 60 + minute_index), 
                (goal_hour_index * 60 + goal_minute_index),
                id
             FROM static_timer_data""")
        database.execSQL("""             CREATE TABLE new_dynamic_timer_data (
                uuid TEXT DEFAULT (lower(hex(randomblob(16)))) NOT NULL, 
                timer_start INTEGER NOT NULL, 
                timer_stop INTEGER DEFAULT NULL, 
                timer_uuid TEXT NOT NULL, 
                mood INTEGER DEFAULT NULL, 
                note TEXT DEFAULT NULL, 
                id INTEGER NOT NULL,
                PRIMARY KEY(uuid)
            )""")
        // Inside the subquery, timer_id is the outer row's and id is the new static row's, which
        // maps each segment to its parent's uuid. timer_pause becomes timer_stop. Rows whose
        // timer_id matches no static row are left out.
        database.execSQL("""             INSERT INTO new_dynamic_timer_data (
                timer_start, 
                timer_stop, 
                timer_uuid, 
                mood, 
                note, 
                id
            ) SELECT
                timer_start,
                timer_pause,
                (SELECT uuid FROM new_static_timer_data WHERE timer_id = id),
                mood, 
                note, 
                id
            FROM dynamic_timer_data 
            WHERE timer_id in (SELECT id FROM new_static_timer_data)""")
        database.execSQL("""             CREATE TABLE new_dynamic_focus_data (
                uuid TEXT DEFAULT (lower(hex(randomblob(16)))) NOT NULL, 
                timer_start INTEGER NOT NULL, 
                timer_stop INTEGER DEFAULT NULL, 
                segment_uuid TEXT NOT NULL, 
                mood INTEGER DEFAULT NULL, 
                note TEXT DEFAULT NULL,
                state INTEGER DEFAULT NULL,
                time INTEGER DEFAULT NULL,
                PRIMARY KEY(uuid)
            )""")
        // Looks up segment_uuid through new_dynamic_timer_data.id, so this must run before that id
        // column is dropped. Rows with an unmatched segment_id are left out.
        database.execSQL("""             INSERT INTO new_dynamic_focus_data (
                timer_start, 
                timer_stop, 
                segment_uuid, 
                mood, 
                note, 
                state,
                time
            ) SELECT
                timer_start,
                timer_stop,
                (SELECT uuid FROM new_dynamic_timer_data WHERE segment_id = id),
                mood,
                note,
                state,
                time
            FROM dynamic_focus_data
            WHERE segment_id in (SELECT id FROM new_dynamic_timer_data)""")
        // The swap is done only after all three copies, because the focus insert reads from the
        // new dynamic table.
        database.execSQL("DROP TABLE static_timer_data")
        database.execSQL("ALTER TABLE new_static_timer_data RENAME TO static_timer_data")
        database.execSQL("DROP TABLE dynamic_timer_data")
        database.execSQL("ALTER TABLE new_dynamic_timer_data RENAME TO dynamic_timer_data")
        database.execSQL("DROP TABLE dynamic_focus_data")
        database.execSQL("ALTER TABLE new_dynamic_focus_data RENAME TO dynamic_focus_data")
        // Second rebuild of the static table, copying uuid and date_creation as they are but
        // leaving out id.
        database.execSQL("CREATE TABLE new_static_timer_data (uuid TEXT DEFAULT (lower(hex(randomblob(16)))) NOT NULL, timer_name TEXT NOT NULL, icon_color INTEGER NOT NULL, `index` INTEGER NOT NULL, icon INTEGER NOT NULL, is_notify INTEGER DEFAULT 1 NOT NULL, is_goal_set INTEGER DEFAULT 0 NOT NULL, notify_time INTEGER DEFAULT 15 NOT NULL, goal_time INTEGER DEFAULT 0 NOT NULL, date_creation INTEGER DEFAULT (STRFTIME('%s', 'NOW')) NOT NULL, PRIMARY KEY(uuid))")
        database.execSQL("INSERT INTO new_static_timer_data (uuid, timer_name, icon_color, `index`, icon, is_notify, is_goal_set, notify_time, goal_time, date_creation) SELECT uuid,timer_name,icon_color,`index`,icon,is_notify,is_goal_set,notify_time,goal_time,date_creation FROM static_timer_data")
        database.execSQL("DROP TABLE static_timer_data")
        database.execSQL("ALTER TABLE new_static_timer_data RENAME TO static_timer_data")
        // Same for the dynamic timer table. The focus table has no id column, so it is not
        // rebuilt.
        database.execSQL("CREATE TABLE new_dynamic_timer_data (uuid TEXT DEFAULT (lower(hex(randomblob(16)))) NOT NULL, timer_start INTEGER NOT NULL, timer_stop INTEGER DEFAULT NULL, timer_uuid TEXT NOT NULL, mood INTEGER DEFAULT NULL, note TEXT DEFAULT NULL, PRIMARY KEY(uuid))")
        database.execSQL("INSERT INTO new_dynamic_timer_data (uuid, timer_start, timer_stop, timer_uuid, mood, note) SELECT uuid, timer_start, timer_stop, timer_uuid, mood, note FROM dynamic_timer_data")
        database.execSQL("DROP TABLE dynamic_timer_data")
        database.execSQL("ALTER TABLE new_dynamic_timer_data RENAME TO dynamic_timer_data")
    }
}
