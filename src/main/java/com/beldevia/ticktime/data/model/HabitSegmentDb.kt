/*
 * Room entity for a timed habit segment, holding a start time, an optional stop time and the uuid
 * of its owning HabitDb row.
 */
package com.beldevia.ticktime.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.beldevia.ticktime.data.entity.HabitDb
import java.util.UUID

/**
 * Deleting a HabitDb row cascades to its segments, and habitId must match an existing habit uuid.
 */
@Entity(
    tableName = "HabitSegmentDb",
    foreignKeys = [
        ForeignKey(
            entity = HabitDb::class,
            parentColumns = ["uuid"],
            childColumns = ["habitId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class HabitSegmentDb(
    @PrimaryKey
    var uuid: String = UUID.randomUUID().toString(),
    var segmentStart: Long = System.currentTimeMillis(),
    var segmentStop: Long? = null,
    @ColumnInfo
    var habitId: String
)
