/*
 * Converts HabitItemRequest to and from a JSON object whose keys are snake_case names, using one
 * Moshi adapter per field type. fromJson reads keys in any order into local variables and tracks
 * which of the four optional keys appeared in an int bit mask. If all four appeared, it calls the
 * constructor directly. Otherwise it calls a cached defaults constructor through reflection and
 * passes the mask, so constructor defaults fill in the absent fields. toJson always writes all
 * twelve keys in a fixed order.
 */
package com.beldevia.ticktime.data.model.habits_network

import com.beldevia.ticktime.data.api.SerializeNulls
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The adapters are resolved once from the given Moshi instance when the class is built, so each
 * read or write reuses them.
 */
class HabitItemRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HabitItemRequest>() {

    /**
     * selectName returns a key's position in this list, which is the case number in fromJson's
     * when block, so the order here must match those cases.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "icon",
        "color",
        "current_goal",
        "repeating",
        "end_date",
        "notification_time",
        "type_id",
        "ending_type_id",
        "repeat_type_id",
        "timer_id"
    )
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val nullableIntAdapter =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "currentGoal")
    private val listOfNullableIntAdapter = moshi.adapter<List<Int>>(
        Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(),
        "repeating"
    )
    /**
     * This adapter is requested with the SerializeNulls qualifier, so Moshi uses whatever adapter
     * is registered for that annotation for end_date in both directions.
     */
    private val nullableIntAtSerializeNullsAdapter =
        moshi.adapter<Int?>(Int::class.javaObjectType, setOf(SerializeNulls()), "endDate")
    private val listOfIntAdapter = moshi.adapter<List<Int>>(
        Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(),
        "notificationTime"
    )

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "typeId")

    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java, emptySet(), "timerId"
    )

    /**
     * Holds the defaults constructor after its first lookup. Volatile makes a cached value visible
     * to other threads. Concurrent first calls may each look it up, but they store the same
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<HabitItemRequest>? = null

    /**
     * Required keys that hold a JSON null fail at once with unexpectedNull. Required keys that
     * never appear fail after the object ends with missingProperty. If a key repeats, its later
     * value replaces the earlier one.
     */
    @Suppress("NewApi")
    override fun fromJson(reader: JsonReader): HabitItemRequest {
        reader.beginObject()

        // All bits start set. Reading current_goal, end_date, repeat_type_id or timer_id clears
        // bit 4, 6, 10 or 11, which are those parameters' constructor positions. An explicit JSON
        // null still clears the bit, so null is passed instead of the default.
        var mask = -1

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

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> icon = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("icon", "icon", reader)
                3 -> color = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("color", "color", reader)
                4 -> {
                    currentGoal = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x0000010.inv()
                }
                5 -> repeating = listOfNullableIntAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("repeating", "repeating", reader)
                6 -> {
                    endDate = nullableIntAtSerializeNullsAdapter.fromJson(reader)
                    mask = mask and 0x0000040.inv()
                }
                7 -> {
                    notificationTime = listOfIntAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "notificationTime",
                            "notification_time",
                            reader
                        )
                }
                8 -> typeId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("typeId", "type_id", reader)
                9 -> endingTypeId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("endingTypeId", "ending_type_id", reader)
                10 -> {
                    repeatTypeId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x0000400.inv()
                }
                11 -> {
                    timerId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0000800.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFF3AF is all ones with bits 4, 6, 10 and 11 cleared, so the direct call happens
        // only when all four optional keys were read. For example, if only timer_id is absent, the
        // mask is 0xFFFFFBAF and the reflective path is used.
        if (mask == 0x00000000FFFFF3AF.toInt()) {
            // All parameters present, invoke the constructor.
            @Suppress("UNCHECKED_CAST", "USELESS_CAST")
            return HabitItemRequest(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
                color = color ?: throw Util.missingProperty("color", "color", reader),
                currentGoal = currentGoal,
                repeating = repeating ?: throw Util.missingProperty(
                    "repeating",
                    "repeating",
                    reader
                ),
                endDate = endDate,
                notificationTime = notificationTime ?: throw Util.missingProperty(
                    "notificationTime",
                    "notification_time",
                    reader
                ),
                typeId = typeId ?: throw Util.missingProperty("typeId", "type_id", reader),
                endingTypeId = endingTypeId ?: throw Util.missingProperty(
                    "endingTypeId",
                    "ending_type_id",
                    reader
                ),
                repeatTypeId = repeatTypeId,
                timerId = timerId
            ) as HabitItemRequest
        }

        // The parameter list ends with an int mask and the DEFAULT_CONSTRUCTOR_MARKER type. typeId
        // and endingTypeId are looked up as primitive int, so they must be non-null when passed.
        @Suppress("ConvertStringToNullSafeLiteral")
        val localConstructor: Constructor<HabitItemRequest> = this.constructorRef ?:
            HabitItemRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                List::class.java,
                Int::class.javaObjectType,
                List::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
        // Bits still set in the mask mark parameters that were not read, so the constructor uses
        // their defaults. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            icon ?: throw Util.missingProperty("icon", "icon", reader),
            color ?: throw Util.missingProperty("color", "color", reader),
            currentGoal,
            repeating ?: throw Util.missingProperty(
                "repeating",
                "repeating",
                reader
            ),
            endDate,
            notificationTime ?: throw Util.missingProperty(
                "notificationTime",
                "notification_time",
                reader
            ),
            typeId ?: throw Util.missingProperty("typeId", "type_id", reader),
            endingTypeId ?: throw Util.missingProperty(
                "endingTypeId",
                "ending_type_id",
                reader
            ),
            repeatTypeId,
            timerId,
            mask,
            null
        )
    }

    /**
     * Only non-null values are accepted. A null request throws, and the message points to
     * nullSafe() for nullable use.
     */
    override fun toJson(writer: JsonWriter, value_: HabitItemRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        // Every key is written even when its value is null. Whether a null is emitted or dropped
        // depends on the field's adapter and the writer's serializeNulls setting.
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("color")
        stringAdapter.toJson(writer, value_.color)
        writer.name("current_goal")
        nullableIntAdapter.toJson(writer, value_.currentGoal)
        writer.name("repeating")
        listOfNullableIntAdapter.toJson(writer, value_.repeating)
        writer.name("end_date")
        nullableIntAtSerializeNullsAdapter.toJson(writer, value_.endDate)
        writer.name("notification_time")
        listOfIntAdapter.toJson(writer, value_.notificationTime)
        writer.name("type_id")
        intAdapter.toJson(writer, value_.typeId)
        writer.name("ending_type_id")
        intAdapter.toJson(writer, value_.endingTypeId)
        writer.name("repeat_type_id")
        nullableIntAdapter.toJson(writer, value_.repeatTypeId)
        writer.name("timer_id")
        nullableStringAdapter.toJson(writer, value_.timerId)
        writer.endObject()
    }

    /**
     * The text names the handled type, which helps identify this adapter in logs and error
     * messages. The 38 is only the builder's starting capacity.
     */
    override fun toString(): String {
        return buildString(38) {
            append("GeneratedJsonAdapter(")
            append("HabitItemRequest")
            append(')')
        }
    }
}
