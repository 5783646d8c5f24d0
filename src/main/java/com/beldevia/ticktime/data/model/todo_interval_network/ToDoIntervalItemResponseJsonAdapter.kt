package com.beldevia.ticktime.data.model.todo_interval_network

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ToDoIntervalItemResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ToDoIntervalItemResponse>() {
    /**
     * selectName returns a key's position in this list, so this order fixes the indices 0 to 10
     * used by the when in fromJson. Adding or moving a key means renumbering those branches. It
     * also means checking the mask bits, which follow constructor parameter positions.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "start_time",
            "end_time",
            "total_time",
            "mood",
            "todo_id",
            "comment",
            "timer_id",
            "state_id",
            "updated_at",
            "deleted_at",
        )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )
    /**
     * Long::class.java is the primitive long type; this adapter serves start_time and total_time.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.java,
            emptySet(),
            "startTime",
        )
    /**
     * javaObjectType gives the boxed Long so null can be carried; used for end_time, updated_at
     * and deleted_at.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "endTime",
        )
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "mood",
        )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "comment",
        )
    /**
     * Primitive int adapter, used only for state_id.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "stateId",
        )

    @Volatile
    private var constructorRef: Constructor<ToDoIntervalItemResponse>? = null

    /**
     * Capacity 46 is the exact length: 21 for the prefix, 24 for the class name, 1 for the closing
     * parenthesis.
     */
    override fun toString(): String =
        buildString(46) {
            append("GeneratedJsonAdapter(")
            append("ToDoIntervalItemResponse")
            append(')')
        }

    /**
     * Keys may arrive in any order. A repeated key overwrites the earlier value, and unknown keys
     * are skipped along with their values, nested ones included.
     */
    override fun fromJson(reader: JsonReader): ToDoIntervalItemResponse {
        var id: String? = null
        var startTime: Long? = null
        var endTime: Long? = null
        var totalTime: Long? = null
        var mood: Int? = null
        var todoId: String? = null
        var comment: String? = null
        var timerId: String? = null
        var stateId: Int? = null
        var updatedAt: Long? = null
        var deletedAt: Long? = null
        // All bits start set. Bits 9 and 10 match the positions of updatedAt and deletedAt among
        // the constructor parameters, and each is cleared when its key is read. A bit left set
        // tells the defaults constructor to use the declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A present key holding JSON null fails here with unexpectedNull; an absent key
                // fails only later, with missingProperty.
                0 -> {
                    id =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "id",
                                "id",
                                reader,
                            )
                }
                1 ->
                    startTime =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "startTime",
                            "start_time",
                            reader,
                        )
                // No null check here: a null or absent end_time leaves endTime null, and mood and
                // comment below behave the same way.
                2 -> {
                    endTime = nullableLongAdapter.fromJson(reader)
                }
                3 -> {
                    totalTime =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "totalTime",
                                "total_time",
                                reader,
                            )
                }
                4 -> {
                    mood = nullableIntAdapter.fromJson(reader)
                }
                5 -> {
                    todoId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "todoId",
                                "todo_id",
                                reader,
                            )
                }
                6 -> {
                    comment = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    timerId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "timerId",
                                "timer_id",
                                reader,
                            )
                }
                8 -> {
                    stateId =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "stateId",
                                "state_id",
                                reader,
                            )
                }
                9 -> {
                    updatedAt = nullableLongAdapter.fromJson(reader)
                    // Cleared even when the value read is null, because the key itself was
                    // present; 0x200 is bit 9.
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    deletedAt = nullableLongAdapter.fromJson(reader)
                    // 0x400 is bit 10, the position of the deletedAt parameter.
                    mask0 = mask0 and 0x00000400.inv()
                }
            }
        }
        reader.endObject()
        // Both defaulted properties were present, so the primary constructor can be used
        if (mask0 == 0xfffff9ff.toInt()) {
            // Required values are checked in parameter order, so when several are missing only the
            // first one reached, starting with id, is reported.
            return ToDoIntervalItemResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                startTime =
                    startTime
                        ?: throw Util.missingProperty(
                            "startTime",
                            "start_time",
                            reader,
                        ),
                endTime = endTime,
                totalTime =
                    totalTime
                        ?: throw Util.missingProperty("totalTime", "total_time", reader),
                mood = mood,
                todoId =
                    todoId
                        ?: throw Util.missingProperty("todoId", "todo_id", reader),
                comment = comment,
                timerId =
                    timerId
                        ?: throw Util.missingProperty("timerId", "timer_id", reader),
                stateId =
                    stateId
                        ?: throw Util.missingProperty("stateId", "state_id", reader),
                updatedAt = updatedAt,
                deletedAt = deletedAt,
            )
        } else {
            // Reached when either defaulted key was absent. For example, with only updated_at
            // present, mask0 ends at 0xfffffdff rather than 0xfffff9ff, so bit 10 stays set and
            // deletedAt takes its default. The types listed must match the defaults constructor
            // exactly. That means primitive long and int for non-null numbers, boxed types for
            // nullable ones, then an int mask and the marker.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ToDoIntervalItemResponse> =
                this.constructorRef ?: ToDoIntervalItemResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    Long::class.javaObjectType,
                    Long::class.javaPrimitiveType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    // Stored so later objects skip the getDeclaredConstructor lookup.
                    this.constructorRef = it
                }
            // Arguments follow property order, then mask0 and null for the marker parameter.
            // Absent defaulted properties are passed as null and replaced by the defaults the set
            // bits select.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                startTime
                    ?: throw Util.missingProperty("startTime", "start_time", reader),
                endTime,
                totalTime
                    ?: throw Util.missingProperty("totalTime", "total_time", reader),
                mood,
                todoId
                    ?: throw Util.missingProperty("todoId", "todo_id", reader),
                comment,
                timerId
                    ?: throw Util.missingProperty("timerId", "timer_id", reader),
                stateId
                    ?: throw Util.missingProperty("stateId", "state_id", reader),
                updatedAt,
                deletedAt,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes every property, nulls included; whether a null-valued key actually appears depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: ToDoIntervalItemResponse?,
    ) {
        // This adapter does not accept a null object itself; callers with nullable values need the
        // nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("start_time")
        longAdapter.toJson(writer, value_.startTime)
        writer.name("end_time")
        nullableLongAdapter.toJson(writer, value_.endTime)
        writer.name("total_time")
        longAdapter.toJson(writer, value_.totalTime)
        writer.name("mood")
        nullableIntAdapter.toJson(writer, value_.mood)
        writer.name("todo_id")
        stringAdapter.toJson(writer, value_.todoId)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value_.comment)
        writer.name("timer_id")
        stringAdapter.toJson(writer, value_.timerId)
        writer.name("state_id")
        intAdapter.toJson(writer, value_.stateId)
        writer.name("updated_at")
        nullableLongAdapter.toJson(writer, value_.updatedAt)
        writer.name("deleted_at")
        nullableLongAdapter.toJson(writer, value_.deletedAt)
        writer.endObject()
    }
}
