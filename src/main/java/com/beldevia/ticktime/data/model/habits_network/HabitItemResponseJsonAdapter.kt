/*
 * Converts between JSON objects with snake_case keys and HabitItemResponse. It reads and writes
 * fifteen fields through five Moshi delegate adapters, which are built once per adapter instance.
 * fromJson matches each key by its position in options, stores the value in a local, and records
 * in a bit mask which of the six defaulted fields it saw. If all six appeared it calls the
 * ordinary constructor; otherwise it looks up the Kotlin synthetic defaults constructor by
 * reflection, caches it, and passes the mask so absent fields take their declared defaults. toJson
 * writes every field back under the same keys in a fixed order.
 */
package com.beldevia.ticktime.data.model.habits_network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class HabitItemResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HabitItemResponse>() {
    /**
     * Key order matters: selectName returns the index of the matching key, and the when branches
     * in fromJson are keyed by that index. For defaulted fields the mask bit is 1 shl that same
     * position, for example end_date is index 6 and bit 0x40, so inserting a key here shifts every
     * case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "icon", "color",
        "current_goal", "repeating", "end_date", "notification_time", "type_id", "ending_type_id",
        "repeat_type_id", "timer_id", "created_at", "updated_at", "deleted_at")

    /**
     * Shared by id, name, icon and color; a JSON null read through it is turned into an
     * unexpectedNull error rather than stored.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * Serves current_goal, type_id and ending_type_id, which feed non-null Int parameters that the
     * constructor lookup below describes as primitive int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "currentGoal")

    /**
     * Serves both repeating and notification_time; the element type is boxed Integer because a
     * generic List cannot hold primitives.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(
        List::class.java, Int::class.javaObjectType), emptySet(), "repeating")

    /**
     * Boxed Int adapter for the five optional numeric fields, where a JSON null is kept as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "endDate")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "timerId")

    @Volatile
    private var constructorRef: Constructor<HabitItemResponse>? = null

    /**
     * Capacity 39 is the exact length of GeneratedJsonAdapter(HabitItemResponse): 21 + 17 + 1
     * characters.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("HabitItemResponse").append(')') }

    override fun fromJson(reader: JsonReader): HabitItemResponse {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var icon: String? = null
        var color: String? = null
        var currentGoal: Int? = null
        var repeating: List<Int>? = null
        var endDate: Int? = null
        var notificationTime: List<Int>? = null
        var typeId: Int? = null
        var endingTypeId: Int? = null
        var repeatTypeId: Int? = null
        var timerId: String? = null
        var createdAt: Int? = null
        var updatedAt: Int? = null
        var deletedAt: Int? = null
        // Each optional property that is read clears its bit in the mask
        var mask0 = -1
        while (reader.hasNext()) {
            // A return of -1 means the key is not in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields in the input do
                    // not fail decoding.
                    reader.skipName()
                    reader.skipValue()
                }
                // Required fields throw as soon as a JSON null is read, while a key that is absent
                // is only reported after the loop, by missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name",
                    "name", reader)
                2 -> icon = stringAdapter.fromJson(reader) ?: throw unexpectedNull("icon",
                    "icon", reader)
                3 -> color = stringAdapter.fromJson(reader) ?: throw unexpectedNull("color",
                    "color", reader)
                4 -> currentGoal = intAdapter.fromJson(reader) ?: throw unexpectedNull("currentGoal",
                    "current_goal", reader)
                5 -> repeating = listOfIntAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "repeating", "repeating", reader)
                6 -> {
                    // An explicit JSON null still clears the bit, so the field becomes null
                    // instead of taking its default; only an absent key leaves the bit set.
                    endDate = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> notificationTime = listOfIntAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "notificationTime", "notification_time", reader)
                8 -> typeId = intAdapter.fromJson(reader) ?: throw unexpectedNull("typeId",
                    "type_id", reader)
                9 -> endingTypeId = intAdapter.fromJson(reader) ?: throw unexpectedNull("endingTypeId",
                    "ending_type_id", reader)
                10 -> {
                    repeatTypeId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    timerId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    createdAt = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    updatedAt = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    deletedAt = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
            }
        }
        reader.endObject()
        // Example: if every defaulted key arrives, bits 0x40, 0x400, 0x800, 0x1000, 0x2000 and
        // 0x4000 are cleared. Their sum is 0x7C40, so mask0 equals 0x7c40.inv(). If only end_date
        // is absent, bit 0x40 stays set, the comparison fails and the defaults constructor runs.
        if (mask0 == 0x7c40.inv()) {
            // All parameters with default values are present, so we can use a fast constructor directly
            return HabitItemResponse(
                id = id ?: throw missingProperty("id", "id", reader),
                name = name ?: throw missingProperty("name", "name", reader),
                icon = icon ?: throw missingProperty("icon", "icon", reader),
                color = color ?: throw missingProperty("color", "color", reader),
                currentGoal = currentGoal ?: throw missingProperty("currentGoal", "current_goal",
                    reader),
                repeating = repeating ?: throw missingProperty("repeating", "repeating", reader),
                endDate = endDate,
                notificationTime = notificationTime ?: throw
                        missingProperty("notificationTime", "notification_time", reader),
                typeId = typeId ?: throw missingProperty("typeId", "type_id", reader),
                endingTypeId = endingTypeId ?: throw missingProperty("endingTypeId",
                    "ending_type_id", reader),
                repeatTypeId = repeatTypeId,
                timerId = timerId,
                createdAt = createdAt,
                updatedAt = updatedAt,
                deletedAt = deletedAt
            )
        } else {
            // Some optional parameters are missing, so the synthetic defaults constructor is used
            val localConstructor = constructorRef ?: HabitItemResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                List::class.java,
                Int::class.javaObjectType,
                List::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Set bits in the trailing mask tell the synthetic constructor which parameters to
            // replace with their defaults, and null fills the marker slot. Required fields are
            // checked on this path too, so a missing id throws on either branch.
            return localConstructor.newInstance(
                id ?: throw missingProperty("id", "id", reader),
                name ?: throw missingProperty("name", "name", reader),
                icon ?: throw missingProperty("icon", "icon", reader),
                color ?: throw missingProperty("color", "color", reader),
                currentGoal ?: throw missingProperty("currentGoal", "current_goal", reader),
                repeating ?: throw missingProperty("repeating", "repeating", reader),
                endDate,
                notificationTime ?: throw missingProperty("notificationTime", "notification_time",
                    reader),
                typeId ?: throw missingProperty("typeId", "type_id", reader),
                endingTypeId ?: throw missingProperty("endingTypeId", "ending_type_id", reader),
                repeatTypeId,
                timerId,
                createdAt,
                updatedAt,
                deletedAt,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: HabitItemResponse?) {
        // This adapter itself rejects null; callers that may hold null must wrap it with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All fifteen keys are emitted in options order. For the six nullable fields, whether a
        // null value still produces its key depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("color")
        stringAdapter.toJson(writer, value.color)
        writer.name("current_goal")
        intAdapter.toJson(writer, value.currentGoal)
        writer.name("repeating")
        listOfIntAdapter.toJson(writer, value.repeating)
        writer.name("end_date")
        nullableIntAdapter.toJson(writer, value.endDate)
        writer.name("notification_time")
        listOfIntAdapter.toJson(writer, value.notificationTime)
        writer.name("type_id")
        intAdapter.toJson(writer, value.typeId)
        writer.name("ending_type_id")
        intAdapter.toJson(writer, value.endingTypeId)
        writer.name("repeat_type_id")
        nullableIntAdapter.toJson(writer, value.repeatTypeId)
        writer.name("timer_id")
        nullableStringAdapter.toJson(writer, value.timerId)
        writer.name("created_at")
        nullableIntAdapter.toJson(writer, value.createdAt)
        writer.name("updated_at")
        nullableIntAdapter.toJson(writer, value.updatedAt)
        writer.name("deleted_at")
        nullableIntAdapter.toJson(writer, value.deletedAt)
        writer.endObject()
    }
}
