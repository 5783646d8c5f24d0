/*
 * Converts SegmentDataNt to and from JSON, matching each key by its position in a fixed options
 * table and decoding its value with a per-type adapter taken from Moshi at construction. fromJson
 * reads keys in any order into locals and records in a bit mask which optional keys appeared. When
 * all of them appeared, it calls the ordinary constructor. Otherwise it calls, by reflection, the
 * Kotlin constructor that fills in defaults, and caches that lookup. toJson writes all nine keys
 * in the options order.
 */
package com.beldevia.ticktime.data.model.segments_network

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Moshi

class SegmentDataNtJsonAdapter(moshi: Moshi) : JsonAdapter<SegmentDataNt>() {

    @Volatile
    private var constructorRef: Constructor<SegmentDataNt>? = null

    /**
     * Index i here is also constructor parameter i and mask bit 1 shl i; for example, "mood" is
     * index 4 and bit 0x10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "timer_id", "start_time", "end_time", "mood", "comment",
        "updated_at", "deleted_at", "hard_mode"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by timer_id and comment, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "timerId")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "startTime")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "endTime")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "mood")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hardMode")

    override fun toString(): String = "GeneratedJsonAdapter(SegmentDataNt)"

    override fun fromJson(reader: JsonReader): SegmentDataNt {
        var id: String? = null
        var timerId: String? = null
        var startTime: Long? = null
        var endTime: Long? = null
        var mood: Int? = null
        var comment: String? = null
        var updatedAt: Long? = null
        var deletedAt: Long? = null
        var hardMode: Boolean? = null
        // Bit set for every optional parameter that was not read and must take its default
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // Required keys never touch mask0; a null or missing value throws instead.
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    timerId = nullableStringAdapter.fromJson(reader)
                    // An explicit null still clears the bit, so the constructor keeps that null
                    // rather than applying a default.
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    startTime = longAdapter.fromJson(reader)
                    if (startTime == null) throw Util.unexpectedNull("startTime", "start_time", reader)
                }
                3 -> {
                    endTime = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    mood = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    comment = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    updatedAt = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    deletedAt = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    hardMode = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
            }
        }
        reader.endObject()

        // All optional fields were present, so the primary constructor can be used
        if (mask0 == -507) {
            return SegmentDataNt(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                timerId = timerId,
                startTime = startTime ?: throw Util.missingProperty("startTime", "start_time", reader),
                endTime = endTime,
                mood = mood,
                comment = comment,
                updatedAt = updatedAt,
                deletedAt = deletedAt,
                hardMode = hardMode
            )
        }

        // Looks up Kotlin's synthetic default-argument constructor, which takes the nine property
        // types, then an Int mask and the marker type. For example, if only timer_id is absent,
        // mask0 is -505, so bit 0x2 stays set and timerId gets its default.
        val localConstructor: Constructor<SegmentDataNt> = this.constructorRef
            ?: SegmentDataNt::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Long::class.javaPrimitiveType,
                Long::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                Long::class.javaObjectType, Long::class.javaObjectType, Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // The required-field checks are repeated here because this path skips the branch above;
        // the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            timerId,
            startTime ?: throw Util.missingProperty("startTime", "start_time", reader),
            endTime,
            mood,
            comment,
            updatedAt,
            deletedAt,
            hardMode,
            mask0,
            null
        )
    }

    /**
     * Output names every key in the options-table order; unlike fromJson, no mask or default
     * constructor is involved.
     */
    override fun toJson(writer: JsonWriter, value: SegmentDataNt?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("timer_id")
        nullableStringAdapter.toJson(writer, value.timerId)
        writer.name("start_time")
        longAdapter.toJson(writer, value.startTime)
        writer.name("end_time")
        nullableLongAdapter.toJson(writer, value.endTime)
        writer.name("mood")
        nullableIntAdapter.toJson(writer, value.mood)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value.comment)
        writer.name("updated_at")
        nullableLongAdapter.toJson(writer, value.updatedAt)
        writer.name("deleted_at")
        nullableLongAdapter.toJson(writer, value.deletedAt)
        writer.name("hard_mode")
        nullableBooleanAdapter.toJson(writer, value.hardMode)
        writer.endObject()
    }
}
