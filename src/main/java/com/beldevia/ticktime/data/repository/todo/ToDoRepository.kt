/*
 * Declares storage for to-do items. Suspend calls fetch, add and delete tasks and toggle their
 * completion by id. Flow streams observe all tasks, tasks by date and one timer's tasks.
 */
package com.beldevia.ticktime.data.repository.todo

import com.beldevia.ticktime.data.model.todo.ToDoDataModel
import kotlinx.coroutines.flow.Flow

interface ToDoRepository {
    suspend fun getTaskById(id: String): ToDoDataModel?
    suspend fun addTask(task: ToDoDataModel)
    suspend fun deleteTask(id: String)
    suspend fun markAsCompletedTask(id: String)
    suspend fun markAsNonCompletedTask(id: String)
    fun observeTaskByDate(): Flow<List<ToDoDataModel>>
    fun observeAllTask(): Flow<List<ToDoDataModel>>
    fun observeTasksByTimer(timerId: String): Flow<List<ToDoDataModel>>
    /**
     * The empty default body means an implementation that does not override this gets a call that
     * does nothing and returns Unit.
     */
    suspend fun getFavoriteTask() {

    }
}
