/*
 * Room entity for the Timers table, holding display settings, notify and goal options, soft-delete
 * flags and an optional parent link, and Serializable so it can be passed whole.
 */
package com.beldevia.ticktime.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable
import java.util.UUID

/**
 * uuid defaults to a fresh random UUID and dateCreation to construction time, so leaving them out
 * creates a new record.
 */
@Entity(tableName = "Timers")
data class TimerData constructor(
    @PrimaryKey var uuid: String = UUID.randomUUID().toString(),
    var name: String,
    var iconColor: Int,
    @ColumnInfo
    var index: Long = 0,
    @ColumnInfo
    var iconId: String,

    @ColumnInfo
    var isNotify: Boolean = true,
    var notifyMinuteIndex: Int = 15,

    @ColumnInfo
    var goalMinuteIndex: Int = 0,
    @ColumnInfo
    var isGoalSet: Boolean = false, // Set the goal of the timer
    @ColumnInfo
    var dateCreation: Long = System.currentTimeMillis(), // Creation date

    val updatedAt: Long? = null,
    val deletedAt: Long? = null,
    val parentType: TimerParentType = TimerParentType.NONE,
    val parentId: String? = null,
    val isAllowComment: Boolean = true,
    val isAllowMood: Boolean = true,
    val isAllowEditTime: Boolean = true,
    var isDeleted: Boolean = false,

) : Serializable {
    /**
     * Returns only the name, so any string conversion shows just the timer name.
     */
    override fun toString(): String {
        return name
    }
}
