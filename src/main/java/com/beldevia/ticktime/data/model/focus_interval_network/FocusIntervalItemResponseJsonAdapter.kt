package com.beldevia.ticktime.data.model.focus_interval_network

import java.lang.reflect.Constructor

import unnamed.cu1
import unnamed.js1
import unnamed.kt1
import unnamed.ln3
import unnamed.si4
import unnamed.ug2

/**
 * Reads and writes FocusIntervalItemResponse. Six properties are required and fail the read when
 * they are missing or null. end_time, mood and comment may be null. updated_at and deleted_at are
 * tracked in a mask, so an absent one falls back to the constructor default.
 */
class FocusIntervalItemResponseJsonAdapter(moshi: ug2) : js1<FocusIntervalItemResponse>() {
    /**
     * A name's position in this list is the index the when in fromJson matches on, so reordering
     * the names means reordering those branches.
     */
    private val options: kt1.a = kt1.a.a("id", "start_time", "end_time", "total_time", "mood",
            "comment", "timer_id", "state_id", "updated_at", "deleted_at")

    private val stringAdapter: js1<String> = moshi.f(String::class.java, ln3.e(), "id")

    private val longAdapter: js1<Long> = moshi.f(Long::class.javaPrimitiveType, ln3.e(),
            "startTime")

    private val nullableLongAdapter: js1<Long?> = moshi.f(Long::class.javaObjectType, ln3.e(),
            "endTime")

    private val nullableIntAdapter: js1<Int?> = moshi.f(Int::class.javaObjectType, ln3.e(), "mood")

    private val nullableStringAdapter: js1<String?> = moshi.f(String::class.java, ln3.e(), "comment")

    private val intAdapter: js1<Int> = moshi.f(Int::class.javaPrimitiveType, ln3.e(), "stateId")

    /**
     * Volatile, so a constructor looked up by one thread is seen by others. Concurrent first reads
     * may each look it up, which only repeats the work.
     */
    @Volatile
    private var constructorRef: Constructor<FocusIntervalItemResponse>? = null

    override fun toString(): String {
        // 47 is the exact length: 21 for "GeneratedJsonAdapter(", 25 for the class name and 1 for
        // ')'.
        val result = StringBuilder(47).append("GeneratedJsonAdapter(")
                .append("FocusIntervalItemResponse")
                .append(')')
                .toString()
        return result
    }

    override fun fromJson(reader: kt1): FocusIntervalItemResponse {
        return try {
            reader.b()
            // Bits cleared here mark optional properties that were present in the JSON
            var mask = -1

            var id: String? = null
            var startTime: Long? = null
            var endTime: Long? = null
            var totalTime: Long? = null
            var mood: Int? = null
            var comment: String? = null
            var timerId: String? = null
            var stateId: Int? = null
            var updatedAt: Long? = null
            var deletedAt: Long? = null
            while (reader.s()) {
                when (reader.Q0(options)) {
                    -1 -> {
                        reader.f1()
                        reader.g1()
                    }
                    0 -> {
                        id = stringAdapter.fromJson(reader)
                        // A present id with a null value fails here. An absent id fails after the
                        // loop instead, with a different error.
                        if (id == null) {
                            throw si4.v("id", "id", reader)
                        }
                    }
                    1 -> {
                        startTime = longAdapter.fromJson(reader)
                        if (startTime == null) {
                            throw si4.v("startTime", "start_time", reader)
                        }
                    }
                    // end_time, mood and comment are not in the mask, so when one is missing it
                    // stays null rather than taking a default.
                    2 -> endTime = nullableLongAdapter.fromJson(reader)
                    3 -> {
                        totalTime = longAdapter.fromJson(reader)
                        if (totalTime == null) {
                            throw si4.v("totalTime", "total_time", reader)
                        }
                    }
                    4 -> mood = nullableIntAdapter.fromJson(reader)
                    5 -> comment = nullableStringAdapter.fromJson(reader)
                    6 -> {
                        timerId = stringAdapter.fromJson(reader)
                        if (timerId == null) {
                            throw si4.v("timerId", "timer_id", reader)
                        }
                    }
                    7 -> {
                        stateId = intAdapter.fromJson(reader)
                        if (stateId == null) {
                            throw si4.v("stateId", "state_id", reader)
                        }
                    }
                    8 -> {
                        updatedAt = nullableLongAdapter.fromJson(reader)
                        // Bit 8 (0x100) marks updated_at as present, even when its value is an
                        // explicit null, so that null is kept.
                        mask = mask and 0x100.inv()
                    }
                    9 -> {
                        deletedAt = nullableLongAdapter.fromJson(reader)
                        // Bit 9 (0x200) does the same for deleted_at.
                        mask = mask and 0x200.inv()
                    }
                }
            }
            reader.i()
            // -0x301 is -1 with bits 0x100 and 0x200 cleared (0xFFFFFCFF). It holds only when both
            // updated_at and deleted_at were seen, so the primary constructor can take every value
            // directly.
            if (mask == -0x301) {
                if (id == null) {
                    throw si4.n("id", "id", reader)
                }

                if (startTime == null) {
                    throw si4.n("startTime", "start_time", reader)
                }

                val startTime_ = startTime.toLong()
                if (totalTime == null) {
                    throw si4.n("totalTime", "total_time", reader)
                }

                val totalTime_ = totalTime.toLong()
                if (timerId == null) {
                    throw si4.n("timerId", "timer_id", reader)
                }

                if (stateId == null) {
                    throw si4.n("stateId", "state_id", reader)
                }

                return FocusIntervalItemResponse(
                        id = id,
                        startTime = startTime_,
                        endTime = endTime,
                        totalTime = totalTime_,
                        mood = mood,
                        comment = comment,
                        timerId = timerId,
                        stateId = stateId,
                        updatedAt = updatedAt,
                        deletedAt = deletedAt
                )
            }

            // Reached when at least one mask bit is still set. The parameter types are the ten
            // properties in order, then the Int mask, then si4.c, and they must line up with args
            // below.
            val localConstructor = this.constructorRef ?: FocusIntervalItemResponse::class.java.getDeclaredConstructor(*arrayOf(String::class.java, Long::class.javaPrimitiveType, Long::class.javaObjectType, Long::class.javaPrimitiveType, Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Long::class.javaObjectType, Long::class.javaObjectType, Int::class.javaPrimitiveType, si4.c)).also {
                constructorRef = it
            }

            // Twelve slots: ten property values, the mask at index 10 and null at index 11.
            val args = arrayOfNulls<Any>(12)
            if (id == null) {
                throw si4.n("id", "id", reader)
            }

            args[0] = id
            if (startTime == null) {
                throw si4.n("startTime", "start_time", reader)
            }

            args[1] = startTime.toLong()
            args[2] = endTime
            if (totalTime == null) {
                throw si4.n("totalTime", "total_time", reader)
            }

            args[3] = totalTime.toLong()
            args[4] = mood
            args[5] = comment
            if (timerId == null) {
                throw si4.n("timerId", "timer_id", reader)
            }

            args[6] = timerId
            if (stateId == null) {
                throw si4.n("stateId", "state_id", reader)
            }

            args[7] = stateId
            args[8] = updatedAt
            args[9] = deletedAt
            // The bits still set tell the constructor which of updated_at and deleted_at were
            // absent.
            args[10] = mask
            args[11] = null
            localConstructor.newInstance(*args)
        } catch (undeclared: Throwable) {
            throw undeclared
        }
    }

    override fun toJson(writer: cu1, response: FocusIntervalItemResponse?) {
        // A null response is rejected rather than written.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All ten keys are written in a fixed order, each through the adapter matching its
        // nullability.
        writer.b()
        writer.P("id")
        stringAdapter.toJson(writer, response.id)
        writer.P("start_time")
        longAdapter.toJson(writer, response.startTime)
        writer.P("end_time")
        nullableLongAdapter.toJson(writer, response.endTime)
        writer.P("total_time")

        longAdapter.toJson(writer, response.totalTime)
        writer.P("mood")

        nullableIntAdapter.toJson(writer, response.mood)
        writer.P("comment")
        nullableStringAdapter.toJson(writer, response.comment)

        writer.P("timer_id")
        stringAdapter.toJson(writer, response.timerId)
        writer.P("state_id")

        intAdapter.toJson(writer, response.stateId)
        writer.P("updated_at")

        nullableLongAdapter.toJson(writer, response.updatedAt)
        writer.P("deleted_at")

        nullableLongAdapter.toJson(writer, response.deletedAt)
        writer.o()
    }
}
