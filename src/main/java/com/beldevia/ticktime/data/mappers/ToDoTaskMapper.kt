package com.beldevia.ticktime.data.mappers

import com.beldevia.ticktime.data.entity.todo.ToDoDataModelDb
import com.beldevia.ticktime.data.model.todo.ToDoDataModel

fun ToDoDataModel.toDb() = ToDoDataModelDb(
    id = id,
    name = name,
    timerUUID = timerUUID,
    isCompleted = isCompleted,
    dateCreation = dateCreation,
    dateRepeat = dateRepeat,
    dateNotification = dateNotification,
)

fun ToDoDataModelDb.toDomain() = ToDoDataModel(
    id = id,
    name = name,
    timerUUID = timerUUID,
    isCompleted = isCompleted,
    dateCreation = dateCreation,
    dateRepeat = dateRepeat,
    dateNotification = dateNotification,
)
