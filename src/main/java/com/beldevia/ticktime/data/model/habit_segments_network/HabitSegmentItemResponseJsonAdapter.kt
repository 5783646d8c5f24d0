/*
 * Converts HabitSegmentItemResponse to and from JSON. fromJson collects the keys into local
 * variables and requires id, value and date. A bit mask records which of the two optional
 * timestamps appeared. When both appeared, fromJson calls the constructor directly. Otherwise it
 * calls the Kotlin defaults constructor through reflection and passes the mask, so any absent
 * timestamp takes its declared default. That constructor is looked up the first time it is needed
 * and then cached in constructorRef.
 */
package com.beldevia.ticktime.data.model.habit_segments_network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HabitSegmentItemResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<HabitSegmentItemResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "value",
        "date",
        "updated_at",
        "deleted_at"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "value")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "date")

    /**
     * The boxed Long type gives an adapter that accepts JSON null and returns null, instead of
     * failing.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "updatedAt")

    /**
     * Volatile, so a constructor cached by one thread is visible to other threads; two threads
     * making the first call at the same time may each look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<HabitSegmentItemResponse>? = null

    override fun toString(): String {
        return buildString(46) {
            append("GeneratedJsonAdapter(")
            append("HabitSegmentItemResponse")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): HabitSegmentItemResponse {
        var id: String? = null
        var value: Int? = null
        var date: Long? = null
        var updatedAt: Long? = null
        var deletedAt: Long? = null
        // Bits still set mark parameters left to their default values
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )

                1 -> value = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "value__",
                    "value",
                    reader
                )

                2 -> date = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "date",
                    "date",
                    reader
                )

                // Bit 3 matches updatedAt's parameter position; clearing it records that the key
                // was present, even when its value was JSON null.
                3 -> {
                    updatedAt = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                // Bit 4 matches deletedAt's parameter position; 0xffffffef is every bit except bit
                // 4.
                4 -> {
                    deletedAt = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffe7 is -1 with bits 3 and 4 cleared, so this holds only when both timestamps were
        // read; bits 0 to 2 stay set, but they belong to required parameters.
        if (mask == 0xffffffe7.toInt()) {
            return HabitSegmentItemResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                value = value ?: throw Util.missingProperty("value__", "value", reader),
                date = date ?: throw Util.missingProperty("date", "date", reader),
                updatedAt = updatedAt,
                deletedAt = deletedAt
            )
        } else {
            // The parameter types are the five properties, then the Int mask, then the marker,
            // matching the signature of the defaults constructor; any change to the class's
            // properties must be mirrored here.
            val localConstructor: Constructor<HabitSegmentItemResponse> =
                this.constructorRef ?: HabitSegmentItemResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Example: when only updated_at is present, the mask is 0xfffffff7; bit 4 is still
            // set, so the constructor uses deletedAt's default of null, while updatedAt keeps the
            // parsed value.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                value ?: throw Util.missingProperty("value__", "value", reader),
                date ?: throw Util.missingProperty("date", "date", reader),
                updatedAt,
                deletedAt,
                mask,
                /*DefaultConstructorMarker*/null
            )
        }
    }

    override fun toJson(writer: JsonWriter, response: HabitSegmentItemResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, response.id)
        writer.name("value")
        intAdapter.toJson(writer, response.value)
        writer.name("date")
        longAdapter.toJson(writer, response.date)
        // A null timestamp is passed to the nullable adapter; whether the key then appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("updated_at")
        nullableLongAdapter.toJson(writer, response.updatedAt)
        writer.name("deleted_at")
        nullableLongAdapter.toJson(writer, response.deletedAt)
        writer.endObject()
    }
}
