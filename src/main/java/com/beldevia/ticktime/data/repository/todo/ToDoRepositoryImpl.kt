package com.beldevia.ticktime.data.repository.todo

import com.beldevia.ticktime.data.mappers.toDb
import com.beldevia.ticktime.data.mappers.toDomain
import com.beldevia.ticktime.data.model.todo.ToDoDataModel
import com.beldevia.ticktime.data.repository.database.ToDoDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ToDoRepositoryImpl(private val toDoDao: ToDoDao) : ToDoRepository {
    /**
     * Returns null when the DAO finds no row for the id, because the safe call skips mapping.
     */
    override suspend fun getTaskById(taskId: String): ToDoDataModel? = toDoDao.getTaskById(taskId)?.toDomain()

    /**
     * Each new list the DAO emits is mapped in full again, so collectors only ever see domain
     * models.
     */
    override fun observeAllTask(): Flow<List<ToDoDataModel>> = toDoDao.observeAllTasks().map { list -> list.map { it.toDomain() } }

    override fun observeTaskByDate(): Flow<List<ToDoDataModel>> = toDoDao.observeTasksByDate().map { list -> list.map { it.toDomain() } }

    override fun observeTasksByTimer(timerUUID: String): Flow<List<ToDoDataModel>> {
        return toDoDao.observeTasksByTimer(timerUUID).map { list -> list.map { it.toDomain() } }
    }

    override suspend fun addTask(model: ToDoDataModel) {
        toDoDao.addTask(model.toDb())
    }

    override suspend fun deleteTask(taskId: String) {
        toDoDao.deleteTask(taskId)
    }

    override suspend fun markAsCompletedTask(taskId: String) {
        toDoDao.markAsCompletedTask(taskId)
    }

    override suspend fun markAsNonCompletedTask(taskId: String) {
        toDoDao.markAsNonCompletedTask(taskId)
    }
}
