/*
 * Implements the Room database for seven tables: static timers, three kinds of timed segments,
 * habits, habit repeats and to-do items. createOpenHelper wires a RoomOpenHelper whose delegate
 * creates the tables on a new file, drops them on a destructive migration and checks each live
 * table's shape against the expected columns. When a connection opens, the delegate stores it in
 * mDatabase and starts the invalidation tracker built by createInvalidationTracker, which watches
 * the same table list. clearAllTables, the converter map and the three DAO accessors all work on
 * this one shared instance. The DAO objects are created lazily under a lock on the instance.
 */
package com.beldevia.ticktime.data.repository.database;

import androidx.room.InvalidationTracker;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.util.DBUtil;
import androidx.room.DatabaseConfiguration;
import androidx.room.migration.Migration;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;

/**
 * The suppression covers unchecked generic and deprecation warnings across the whole class, which
 * extends TimerDatabase and fills in its open helper, tracker, clearing and DAO members.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TimerDatabase_Impl extends TimerDatabase {
  // Null until timerDao() first runs. volatile means a thread that reads it as non-null outside
  // the lock also sees a fully constructed object.
  private volatile TimerDao _timerDao;

  // Lazily set by habitsDao(), under the same visibility rule as _timerDao.
  private volatile HabitsDao _habitsDao;

  private volatile ToDoDao _toDoDao;

  // Builds the helper through which the database file is opened. Schema work is delegated to the
  // anonymous delegate below, and the two hash strings travel with it to RoomOpenHelper. The first
  // hash is the same value createAllTables writes into room_master_table.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 20 passed to the delegate is its schema version, which RoomOpenHelper weighs together
    // with the identity hashes when deciding how to treat an existing file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(20) {
      // Runs on a brand-new file. Every table has one TEXT primary key, and none declares foreign
      // keys or indices. Each nullable or NOT NULL choice here must match the flags in
      // onValidateSchema, or validation fails.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column index is quoted with backticks because INDEX is an SQL keyword. date_update,
        // date_deleted and parent_id are the only nullable columns of this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `static_timer_data` (`uuid` TEXT NOT NULL, `timer_name` TEXT NOT NULL, `icon_color` INTEGER NOT NULL, `index` INTEGER NOT NULL, `icon_id` TEXT NOT NULL, `icon` INTEGER NOT NULL, `is_notify` INTEGER NOT NULL, `notify_time` INTEGER NOT NULL, `goal_time` INTEGER NOT NULL, `is_goal_set` INTEGER NOT NULL, `date_creation` INTEGER NOT NULL, `date_update` INTEGER, `date_deleted` INTEGER, `timer_parent_type` INTEGER NOT NULL, `parent_id` TEXT, `is_deleted` INTEGER NOT NULL, `is_allow_comment` INTEGER NOT NULL, `is_allow_mood` INTEGER NOT NULL, `is_allow_edit_time` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        // timer_stop, mood and note may be NULL. timer_uuid is NOT NULL, but no foreign key ties
        // it to static_timer_data, so SQLite does not enforce that reference.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dynamic_timer_data` (`uuid` TEXT NOT NULL, `timer_start` INTEGER NOT NULL, `timer_stop` INTEGER, `timer_uuid` TEXT NOT NULL, `mood` INTEGER, `note` TEXT, PRIMARY KEY(`uuid`))");
        // Same start, stop, mood and note columns as dynamic_timer_data, but keyed by
        // segment_uuid, with nullable state and time added.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dynamic_focus_data` (`uuid` TEXT NOT NULL, `timer_start` INTEGER NOT NULL, `timer_stop` INTEGER, `segment_uuid` TEXT NOT NULL, `mood` INTEGER, `note` TEXT, `state` INTEGER, `time` INTEGER, PRIMARY KEY(`uuid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dynamic_todo_data` (`uuid` TEXT NOT NULL, `timer_start` INTEGER NOT NULL, `timer_stop` INTEGER, `segment_uuid` TEXT NOT NULL, `mood` INTEGER, `note` TEXT, `state` INTEGER, `time` INTEGER, `todo_id` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `habit_data` (`id` TEXT NOT NULL, `habit_name` TEXT NOT NULL, `habit_color` TEXT NOT NULL, `habit_icon_id` TEXT NOT NULL, `habit_repeat_days` INTEGER NOT NULL, `habit_finish_date` INTEGER, `habit_notifications` TEXT NOT NULL, `habit_goal_type` INTEGER NOT NULL, `habit_goal` INTEGER NOT NULL, `habit_repeat_entity_name` TEXT, `timer_id` TEXT, `date_creation` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, `habit_duration_type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `habit_repeats_data` (`id` TEXT NOT NULL, `habit_id` TEXT NOT NULL, `repeats` INTEGER NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `todo_data` (`id` TEXT NOT NULL, `todo_name` TEXT NOT NULL, `todo_timer` TEXT NOT NULL, `is_completed` INTEGER NOT NULL, `date_creation` INTEGER NOT NULL, `date_repeat` INTEGER, `date_notification` INTEGER, PRIMARY KEY(`id`))");
        // Bookkeeping table for the schema identity. It is created next to the data tables, and
        // neither dropAllTables nor clearAllTables touches it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps one row under the fixed id, so running creation again overwrites
        // the stored hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '890aabe6c15b49a4a63f257843f0337a')");
      }

      // Removes the seven data tables, then tells each registered callback that a destructive
      // migration happened. The null check covers the case where no callback list exists.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `static_timer_data`");
        _db.execSQL("DROP TABLE IF EXISTS `dynamic_timer_data`");
        _db.execSQL("DROP TABLE IF EXISTS `dynamic_focus_data`");
        _db.execSQL("DROP TABLE IF EXISTS `dynamic_todo_data`");
        _db.execSQL("DROP TABLE IF EXISTS `habit_data`");
        _db.execSQL("DROP TABLE IF EXISTS `habit_repeats_data`");
        _db.execSQL("DROP TABLE IF EXISTS `todo_data`");
        if (mCallbacks != null) {
          // The size is read once, so callbacks added while the loop runs are not notified in this
          // pass. Callbacks are notified in list order.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once the tables exist on a new file. It only forwards the event to registered
      // callbacks, in list order.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Each time a connection opens, the instance adopts it and prepares change tracking before
      // any user callback runs.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored first, so work done by the base class and by callbacks below goes through this
        // connection.
        mDatabase = _db;
        // Sets up the tracker on this connection before user onOpen callbacks, so the tracker is
        // ready by the time they run.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Drops any FTS sync triggers before migration steps run. onPostMigrate is empty, so nothing
      // is added back here afterwards.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the tables one at a time in a fixed order. For each table it builds the expected
      // TableInfo from the columns below and compares it with TableInfo.read of the live table.
      // The first mismatch returns a failed result naming the table and its entity class, and
      // later tables are not checked. A different column set, declared type, nullability or
      // primary-key position each counts as a mismatch.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 19 equals the column count of static_timer_data.
        final HashMap<String, TableInfo.Column> _columnsStaticTimerData = new HashMap<String, TableInfo.Column>(19);
        // The arguments are: name, declared type, NOT NULL flag, position in the primary key (1
        // for the sole key column, 0 for every other column), default value (none) and how the
        // column was declared.
        _columnsStaticTimerData.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticTimerData.put("timer_name", new TableInfo.Column("timer_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticTimerData.put("icon_color", new TableInfo.Column("icon_color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticTimerData.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticTimerData.put("icon_id", new TableInfo.Column("icon_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticTimerData.put("icon", new TableInfo.Column("icon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticTimerData.put("is_notify", new TableInfo.Column("is_notify", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticTimerData.put("notify_time", new TableInfo.Column("notify_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticTimerData.put("goal_time", new TableInfo.Column("goal_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticTimerData.put("is_goal_set", new TableInfo.Column("is_goal_set", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticTimerData.put("date_creation", new TableInfo.Column("date_creation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // false marks a nullable column, matching date_update having no NOT NULL in
        // createAllTables.
        _columnsStaticTimerData.put("date_update", new TableInfo.Column("date_update", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticTimerData.put("date_deleted", new TableInfo.Column("date_deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticTimerData.put("timer_parent_type", new TableInfo.Column("timer_parent_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticTimerData.put("parent_id", new TableInfo.Column("parent_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticTimerData.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticTimerData.put("is_allow_comment", new TableInfo.Column("is_allow_comment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticTimerData.put("is_allow_mood", new TableInfo.Column("is_allow_mood", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticTimerData.put("is_allow_edit_time", new TableInfo.Column("is_allow_edit_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because the table declares no foreign keys or indices. An index
        // added to the live table would therefore make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysStaticTimerData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStaticTimerData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStaticTimerData = new TableInfo("static_timer_data", _columnsStaticTimerData, _foreignKeysStaticTimerData, _indicesStaticTimerData);
        // Reads the table's current shape from the database file, which is what the expected
        // description is compared against.
        final TableInfo _existingStaticTimerData = TableInfo.read(_db, "static_timer_data");
        if (! _infoStaticTimerData.equals(_existingStaticTimerData)) {
          // The message puts the table and entity class first, then the Expected and Found dumps,
          // so the exact difference is visible in the failure text.
          return new RoomOpenHelper.ValidationResult(false, "static_timer_data(com.beldevia.ticktime.data.entity.timer.TimerDataDb).\n"
                  + " Expected:\n" + _infoStaticTimerData + "\n"
                  + " Found:\n" + _existingStaticTimerData);
        }
        // dynamic_timer_data follows the same pattern: six columns, uuid as the only key column,
        // and timer_stop, mood and note nullable.
        final HashMap<String, TableInfo.Column> _columnsDynamicTimerData = new HashMap<String, TableInfo.Column>(6);
        _columnsDynamicTimerData.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicTimerData.put("timer_start", new TableInfo.Column("timer_start", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicTimerData.put("timer_stop", new TableInfo.Column("timer_stop", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicTimerData.put("timer_uuid", new TableInfo.Column("timer_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicTimerData.put("mood", new TableInfo.Column("mood", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicTimerData.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDynamicTimerData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDynamicTimerData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDynamicTimerData = new TableInfo("dynamic_timer_data", _columnsDynamicTimerData, _foreignKeysDynamicTimerData, _indicesDynamicTimerData);
        final TableInfo _existingDynamicTimerData = TableInfo.read(_db, "dynamic_timer_data");
        if (! _infoDynamicTimerData.equals(_existingDynamicTimerData)) {
          return new RoomOpenHelper.ValidationResult(false, "dynamic_timer_data(com.beldevia.ticktime.data.entity.segment.SegmentsData).\n"
                  + " Expected:\n" + _infoDynamicTimerData + "\n"
                  + " Found:\n" + _existingDynamicTimerData);
        }
        // dynamic_focus_data has eight columns. Besides timer_stop, mood and note, the state and
        // time columns are nullable too.
        final HashMap<String, TableInfo.Column> _columnsDynamicFocusData = new HashMap<String, TableInfo.Column>(8);
        _columnsDynamicFocusData.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicFocusData.put("timer_start", new TableInfo.Column("timer_start", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicFocusData.put("timer_stop", new TableInfo.Column("timer_stop", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicFocusData.put("segment_uuid", new TableInfo.Column("segment_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicFocusData.put("mood", new TableInfo.Column("mood", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicFocusData.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicFocusData.put("state", new TableInfo.Column("state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicFocusData.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDynamicFocusData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDynamicFocusData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDynamicFocusData = new TableInfo("dynamic_focus_data", _columnsDynamicFocusData, _foreignKeysDynamicFocusData, _indicesDynamicFocusData);
        final TableInfo _existingDynamicFocusData = TableInfo.read(_db, "dynamic_focus_data");
        if (! _infoDynamicFocusData.equals(_existingDynamicFocusData)) {
          return new RoomOpenHelper.ValidationResult(false, "dynamic_focus_data(com.beldevia.ticktime.data.entity.focus.FocusDataDb).\n"
                  + " Expected:\n" + _infoDynamicFocusData + "\n"
                  + " Found:\n" + _existingDynamicFocusData);
        }
        final HashMap<String, TableInfo.Column> _columnsDynamicTodoData = new HashMap<String, TableInfo.Column>(9);
        _columnsDynamicTodoData.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicTodoData.put("timer_start", new TableInfo.Column("timer_start", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicTodoData.put("timer_stop", new TableInfo.Column("timer_stop", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicTodoData.put("segment_uuid", new TableInfo.Column("segment_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicTodoData.put("mood", new TableInfo.Column("mood", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicTodoData.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicTodoData.put("state", new TableInfo.Column("state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicTodoData.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicTodoData.put("todo_id", new TableInfo.Column("todo_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDynamicTodoData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDynamicTodoData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDynamicTodoData = new TableInfo("dynamic_todo_data", _columnsDynamicTodoData, _foreignKeysDynamicTodoData, _indicesDynamicTodoData);
        final TableInfo _existingDynamicTodoData = TableInfo.read(_db, "dynamic_todo_data");
        if (! _infoDynamicTodoData.equals(_existingDynamicTodoData)) {
          return new RoomOpenHelper.ValidationResult(false, "dynamic_todo_data(com.beldevia.ticktime.data.entity.todoDb.ToDoDataDb).\n"
                  + " Expected:\n" + _infoDynamicTodoData + "\n"
                  + " Found:\n" + _existingDynamicTodoData);
        }
        // habit_data is keyed on id rather than uuid. Of its fourteen columns, only
        // habit_finish_date, habit_repeat_entity_name and timer_id are nullable.
        final HashMap<String, TableInfo.Column> _columnsHabitData = new HashMap<String, TableInfo.Column>(14);
        _columnsHabitData.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitData.put("habit_name", new TableInfo.Column("habit_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitData.put("habit_color", new TableInfo.Column("habit_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitData.put("habit_icon_id", new TableInfo.Column("habit_icon_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitData.put("habit_repeat_days", new TableInfo.Column("habit_repeat_days", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitData.put("habit_finish_date", new TableInfo.Column("habit_finish_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitData.put("habit_notifications", new TableInfo.Column("habit_notifications", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitData.put("habit_goal_type", new TableInfo.Column("habit_goal_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitData.put("habit_goal", new TableInfo.Column("habit_goal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitData.put("habit_repeat_entity_name", new TableInfo.Column("habit_repeat_entity_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitData.put("timer_id", new TableInfo.Column("timer_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitData.put("date_creation", new TableInfo.Column("date_creation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitData.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitData.put("habit_duration_type", new TableInfo.Column("habit_duration_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHabitData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHabitData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHabitData = new TableInfo("habit_data", _columnsHabitData, _foreignKeysHabitData, _indicesHabitData);
        final TableInfo _existingHabitData = TableInfo.read(_db, "habit_data");
        if (! _infoHabitData.equals(_existingHabitData)) {
          return new RoomOpenHelper.ValidationResult(false, "habit_data(com.beldevia.ticktime.data.entity.HabitDb).\n"
                  + " Expected:\n" + _infoHabitData + "\n"
                  + " Found:\n" + _existingHabitData);
        }
        // habit_repeats_data has four columns, all NOT NULL. habit_id is a plain column with no
        // foreign key to habit_data.
        final HashMap<String, TableInfo.Column> _columnsHabitRepeatsData = new HashMap<String, TableInfo.Column>(4);
        _columnsHabitRepeatsData.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitRepeatsData.put("habit_id", new TableInfo.Column("habit_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitRepeatsData.put("repeats", new TableInfo.Column("repeats", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitRepeatsData.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHabitRepeatsData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHabitRepeatsData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHabitRepeatsData = new TableInfo("habit_repeats_data", _columnsHabitRepeatsData, _foreignKeysHabitRepeatsData, _indicesHabitRepeatsData);
        final TableInfo _existingHabitRepeatsData = TableInfo.read(_db, "habit_repeats_data");
        if (! _infoHabitRepeatsData.equals(_existingHabitRepeatsData)) {
          return new RoomOpenHelper.ValidationResult(false, "habit_repeats_data(com.beldevia.ticktime.data.entity.HabitRepeatDb).\n"
                  + " Expected:\n" + _infoHabitRepeatsData + "\n"
                  + " Found:\n" + _existingHabitRepeatsData);
        }
        final HashMap<String, TableInfo.Column> _columnsToDoData = new HashMap<String, TableInfo.Column>(7);
        _columnsToDoData.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToDoData.put("todo_name", new TableInfo.Column("todo_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToDoData.put("todo_timer", new TableInfo.Column("todo_timer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToDoData.put("is_completed", new TableInfo.Column("is_completed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToDoData.put("date_creation", new TableInfo.Column("date_creation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToDoData.put("date_repeat", new TableInfo.Column("date_repeat", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToDoData.put("date_notification", new TableInfo.Column("date_notification", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysToDoData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesToDoData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoToDoData = new TableInfo("todo_data", _columnsToDoData, _foreignKeysToDoData, _indicesToDoData);
        final TableInfo _existingToDoData = TableInfo.read(_db, "todo_data");
        if (! _infoToDoData.equals(_existingToDoData)) {
          return new RoomOpenHelper.ValidationResult(false, "todo_data(com.beldevia.ticktime.data.entity.todo.ToDoDataModelDb).\n"
                  + " Expected:\n" + _infoToDoData + "\n"
                  + " Found:\n" + _existingToDoData);
        }
        // Reached only when all seven tables matched their expected shapes.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "890aabe6c15b49a4a63f257843f0337a", "8da993d23f477c9d840f7f5a37da47aa");
    // The SQLite configuration takes the context and file name from the Room configuration. It
    // routes create, open and upgrade events into the RoomOpenHelper callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the caller's configuration, so this class does not fix which SQLite
    // implementation is used.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Watches the same seven tables that createAllTables makes. There are no FTS shadow tables or
  // views, so both maps are empty. A table missing from this list would not notify observers when
  // it changes.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "static_timer_data","dynamic_timer_data","dynamic_focus_data","dynamic_todo_data","habit_data","habit_repeats_data","todo_data");
  }

  // Deletes every row from the seven data tables but keeps their schemas, then compacts the file.
  @Override
  public void clearAllTables() {
    // Fails on the main thread before any database work starts, unless main-thread queries were
    // allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The seven deletes commit together, or none of them do if any statement throws.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `static_timer_data`");
      _db.execSQL("DELETE FROM `dynamic_timer_data`");
      _db.execSQL("DELETE FROM `dynamic_focus_data`");
      _db.execSQL("DELETE FROM `dynamic_todo_data`");
      _db.execSQL("DELETE FROM `habit_data`");
      _db.execSQL("DELETE FROM `habit_repeats_data`");
      _db.execSQL("DELETE FROM `todo_data`");
      // Success is marked only after the last delete. If an earlier statement throws, the flag
      // stays unset and endTransaction rolls everything back.
      super.setTransactionSuccessful();
    } finally {
      // Placed in finally so the transaction is closed on both the commit and the rollback paths.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped while an enclosing
      // transaction is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation lists, so the database
  // setup can match them against the converters supplied to it.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TimerDao.class, TimerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HabitsDao.class, HabitsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ToDoDao.class, ToDoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are required, and a new empty set is returned on each call.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // There are no auto-migrations. The spec map argument is ignored, and an empty list is returned.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Double-checked lazy creation. The unlocked read serves the common case. The second null check
  // inside the lock stops two threads from each building a HabitsDao_Impl, so every caller shares
  // one instance.
  @Override
  public HabitsDao habitsDao() {
    if (_habitsDao != null) {
      return _habitsDao;
    } else {
      synchronized(this) {
        if(_habitsDao == null) {
          _habitsDao = new HabitsDao_Impl(this);
        }
        return _habitsDao;
      }
    }
  }

  // Same double-checked pattern as habitsDao, producing one shared TimerDao_Impl.
  @Override
  public TimerDao timerDao() {
    if (_timerDao != null) {
      return _timerDao;
    } else {
      synchronized(this) {
        if(_timerDao == null) {
          _timerDao = new TimerDao_Impl(this);
        }
        return _timerDao;
      }
    }
  }

  @Override
  public ToDoDao toDoDao() {
    if (_toDoDao != null) {
      return _toDoDao;
    } else {
      synchronized(this) {
        if(_toDoDao == null) {
          _toDoDao = new ToDoDao_Impl(this);
        }
        return _toDoDao;
      }
    }
  }
}
