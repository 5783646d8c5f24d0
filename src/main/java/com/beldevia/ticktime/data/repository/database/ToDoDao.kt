package com.beldevia.ticktime.data.repository.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.beldevia.ticktime.data.entity.todo.ToDoDataModelDb
import kotlinx.coroutines.flow.Flow

@Dao
interface ToDoDao {
    @Query("SELECT * FROM TodoDataModelDb WHERE deleted IS 0 ORDER BY timer_index ASC")
    fun observeAllTasks(): Flow<List<ToDoDataModelDb>>

    @Query("SELECT * FROM TodoDataModelDb WHERE timer_id IS :timerId AND deleted IS 0 ORDER BY timer_index ASC")
    fun observeTasksByTimer(timerId: String): Flow<List<ToDoDataModelDb>>

    @Query("SELECT * FROM TodoDataModelDb WHERE finish_date IS null AND deleted IS 0 ORDER BY timer_index ASC")
    fun observeTasksByDate(): Flow<List<ToDoDataModelDb>>

    /**
     * Returns null when no row matches; unlike the observers, it also finds deleted tasks.
     */
    @Query("SELECT * FROM TodoDataModelDb WHERE id IS :id LIMIT 1")
    suspend fun getTaskById(id: String): ToDoDataModelDb?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addTask(task: ToDoDataModelDb)

    @Query("UPDATE TodoDataModelDb SET deleted = 1 WHERE id = :id")
    suspend fun deleteTask(id: String)

    /**
     * Sets completed only; finish_date, which observeTasksByDate filters on, is left unchanged.
     */
    @Query("UPDATE TodoDataModelDb SET completed = 1 WHERE id = :id")
    suspend fun markAsCompletedTask(id: String)

    @Query("UPDATE TodoDataModelDb SET completed = 0 WHERE id = :id")
    suspend fun markAsNonCompletedTask(id: String)
}
