/*
 * Converts FocusIntervalItemResponse to and from a JSON object with snake_case keys, using one
 * Moshi adapter per field type. fromJson reads keys in any order into local nullable slots and
 * rejects a missing or null required field. It then builds the object through the plain
 * constructor, or, when updated_at or deleted_at was absent, through a default-argument
 * constructor that is found by reflection and cached in constructorRef. toJson writes every key in
 * the same order as the options list.
 */
package com.beldevia.ticktime.data.model.focus_interval_network

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Moshi

class FocusIntervalItemResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FocusIntervalItemResponse>() {
    /**
     * Each key's index here picks a when branch in fromJson, from 0 for id to 9 for deleted_at, so
     * reordering this list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "start_time", "end_time", "total_time", "mood",
            "comment", "timer_id", "state_id", "updated_at", "deleted_at")

    /**
     * Shared by the required id and timerId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The primitive-type adapter serves the required startTime and totalTime, while the boxed-type
     * adapter below serves the nullable endTime, updatedAt and deletedAt.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
            "startTime")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "endTime")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "mood")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "comment")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "stateId")

    /**
     * Holds the default-argument constructor after its first reflective lookup; it is volatile so
     * other threads see the stored value, and threads racing on the first call each just look it
     * up.
     */
    @Volatile
    private var constructorRef: Constructor<FocusIntervalItemResponse>? = null

    override fun toString(): String {
        // Capacity 47 is the exact length of the result: 21 characters of prefix, 25 of class name
        // and 1 closing parenthesis.
        val result = StringBuilder(47).append("GeneratedJsonAdapter(")
                .append("FocusIntervalItemResponse")
                .append(')')
                .toString()
        return result
    }

    /**
     * Keys may arrive in any order, and a repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): FocusIntervalItemResponse {
        return try {
            reader.beginObject()
            // Bits cleared here mark optional properties that were present in the JSON
            var mask = -1

            // For required fields, null after the loop can only mean the key never appeared,
            // because an explicit JSON null already threw inside the loop.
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
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    -1 -> {
                        // Unknown keys are skipped with their values, so extra server fields do
                        // not fail the parse.
                        reader.skipName()
                        reader.skipValue()
                    }
                    0 -> {
                        id = stringAdapter.fromJson(reader)
                        if (id == null) {
                            // An explicit JSON null for a required field fails here with
                            // unexpectedNull, while an absent key is reported after the loop with
                            // missingProperty.
                            throw Util.unexpectedNull("id", "id", reader)
                        }
                    }
                    1 -> {
                        startTime = longAdapter.fromJson(reader)
                        if (startTime == null) {
                            throw Util.unexpectedNull("startTime", "start_time", reader)
                        }
                    }
                    // endTime, mood and comment have no mask bit, so an absent key and an explicit
                    // null both leave the value null.
                    2 -> endTime = nullableLongAdapter.fromJson(reader)
                    3 -> {
                        totalTime = longAdapter.fromJson(reader)
                        if (totalTime == null) {
                            throw Util.unexpectedNull("totalTime", "total_time", reader)
                        }
                    }
                    4 -> mood = nullableIntAdapter.fromJson(reader)
                    5 -> comment = nullableStringAdapter.fromJson(reader)
                    6 -> {
                        timerId = stringAdapter.fromJson(reader)
                        if (timerId == null) {
                            throw Util.unexpectedNull("timerId", "timer_id", reader)
                        }
                    }
                    7 -> {
                        stateId = intAdapter.fromJson(reader)
                        if (stateId == null) {
                            throw Util.unexpectedNull("stateId", "state_id", reader)
                        }
                    }
                    8 -> {
                        updatedAt = nullableLongAdapter.fromJson(reader)
                        // Clearing bit 8 (0x100) records that updated_at was present even when its
                        // value is JSON null, so that null is passed on rather than replaced by a
                        // default.
                        mask = mask and 0x100.inv()
                    }
                    9 -> {
                        deletedAt = nullableLongAdapter.fromJson(reader)
                        mask = mask and 0x200.inv()
                    }
                }
            }
            reader.endObject()
            // -0x301 is -1 with bits 8 and 9 cleared (0x100 + 0x200 = 0x301), so this branch runs
            // only when both updated_at and deleted_at were present.
            if (mask == -0x301) {
                if (id == null) {
                    throw Util.missingProperty("id", "id", reader)
                }

                if (startTime == null) {
                    throw Util.missingProperty("startTime", "start_time", reader)
                }

                // The required-field checks appear on both branches because either branch can be
                // reached with a required key missing.
                val startTime_ = startTime.toLong()
                if (totalTime == null) {
                    throw Util.missingProperty("totalTime", "total_time", reader)
                }

                val totalTime_ = totalTime.toLong()
                if (timerId == null) {
                    throw Util.missingProperty("timerId", "timer_id", reader)
                }

                if (stateId == null) {
                    throw Util.missingProperty("stateId", "state_id", reader)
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
            // properties in order, then the Int mask, then Util.DEFAULT_CONSTRUCTOR_MARKER, and they must line up with args
            // below.
            val localConstructor = this.constructorRef ?: FocusIntervalItemResponse::class.java.getDeclaredConstructor(*arrayOf(String::class.java, Long::class.javaPrimitiveType, Long::class.javaObjectType, Long::class.javaPrimitiveType, Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Long::class.javaObjectType, Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)).also {
                constructorRef = it
            }

            // Twelve slots: the ten properties, the mask at index 10 and the marker at index 11,
            // which stays null.
            val args = arrayOfNulls<Any>(12)
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }

            args[0] = id
            if (startTime == null) {
                throw Util.missingProperty("startTime", "start_time", reader)
            }

            args[1] = startTime.toLong()
            args[2] = endTime
            if (totalTime == null) {
                throw Util.missingProperty("totalTime", "total_time", reader)
            }

            args[3] = totalTime.toLong()
            args[4] = mood
            args[5] = comment
            if (timerId == null) {
                throw Util.missingProperty("timerId", "timer_id", reader)
            }

            args[6] = timerId
            if (stateId == null) {
                throw Util.missingProperty("stateId", "state_id", reader)
            }

            args[7] = stateId
            args[8] = updatedAt
            args[9] = deletedAt
            // Each bit still set makes the constructor use that property's default; with only
            // updated_at present the mask is -0x101, so deletedAt takes its default while
            // updatedAt keeps the value read.
            args[10] = mask
            args[11] = null
            // Any exception from the reflective call, such as an InvocationTargetException
            // wrapping a failure inside the constructor, passes through the catch below unchanged.
            localConstructor.newInstance(*args)
        } catch (undeclared: Throwable) {
            throw undeclared
        }
    }

    /**
     * Writes all ten keys in options order; nullable fields reach the writer as null, and whether
     * such a key then appears depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, response: FocusIntervalItemResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, response.id)
        writer.name("start_time")
        longAdapter.toJson(writer, response.startTime)
        writer.name("end_time")
        nullableLongAdapter.toJson(writer, response.endTime)
        writer.name("total_time")

        longAdapter.toJson(writer, response.totalTime)
        writer.name("mood")

        nullableIntAdapter.toJson(writer, response.mood)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, response.comment)

        writer.name("timer_id")
        stringAdapter.toJson(writer, response.timerId)
        writer.name("state_id")

        intAdapter.toJson(writer, response.stateId)
        writer.name("updated_at")

        nullableLongAdapter.toJson(writer, response.updatedAt)
        writer.name("deleted_at")

        nullableLongAdapter.toJson(writer, response.deletedAt)
        writer.endObject()
    }
}
