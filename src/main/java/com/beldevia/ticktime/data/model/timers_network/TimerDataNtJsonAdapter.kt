/*
 * Converts between JSON objects and TimerDataNt, mapping snake_case keys such as is_notify_set and
 * mood_trackable onto the Kotlin properties. fromJson reads keys in any order into local nullable
 * holders. It rejects a JSON null for a required property as soon as that key is read, but reports
 * absent required keys only after the object closes. A bit mask records which of the four optional
 * keys appeared. If all appeared, the primary constructor is called; otherwise a constructor found
 * by reflection and cached in constructorRef receives the mask so it can apply defaults. toJson
 * writes all eighteen keys in a fixed order with the same per-type adapters.
 */
package com.beldevia.ticktime.data.model.timers_network

import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor

/**
 * Uses the Moshi instance only during construction, to resolve the seven delegate adapters once;
 * each adapter instance then keeps its own constructor cache.
 */
class TimerDataNtJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<TimerDataNt>() {

    /**
     * The key order fixes the index that selectName returns, and the when-branches in fromJson
     * depend on it, so inserting a key shifts every later branch. The optional keys sit at 10, 11,
     * 16 and 17, which are also their constructor parameter positions and the mask bits 0x400,
     * 0x800, 0x10000 and 0x20000.
     */
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of(
        "id",
        "name",
        "icon",
        "color",
        "index",
        "is_notify_set",
        "is_goal_set",
        "has_habit",
        "notify_time",
        "goal_time",
        "parent_type_id",
        "parent_id",
        "note_addable",
        "mood_trackable",
        "time_editable",
        "created_at",
        "updated_at",
        "deleted_at"
    )

    /**
     * Shared by id, name, icon and color; fromJson turns a null read through it into
     * unexpectedNull.
     */
    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "id")

    /**
     * Primitive long type, for the non-null index and createdAt properties.
     */
    private val longAdapter: com.squareup.moshi.JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, kotlin.collections.emptySet(), "index")

    /**
     * Serves all six non-null Boolean flags.
     */
    private val booleanAdapter: com.squareup.moshi.JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, kotlin.collections.emptySet(), "isNotify")

    /**
     * Used for notifyTime and goalTime.
     */
    private val intAdapter: com.squareup.moshi.JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, kotlin.collections.emptySet(), "notifyTime")

    /**
     * Boxed Int type so that parentTypeId can hold null.
     */
    private val nullableIntAdapter: com.squareup.moshi.JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, kotlin.collections.emptySet(), "parentTypeId")

    /**
     * Same lookup as stringAdapter; the difference is that fromJson keeps a null from it for
     * parentId instead of throwing.
     */
    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "parentId")

    /**
     * Boxed Long type for updatedAt and deletedAt, which may be null.
     */
    private val nullableLongAdapter: com.squareup.moshi.JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, kotlin.collections.emptySet(), "updatedAt")

    @Volatile
    private var constructorRef: Constructor<TimerDataNt>? = null

    /**
     * Throws JsonDataException when a required key is missing or carries null. Unknown keys are
     * skipped, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): TimerDataNt {
        var id: String? = null
        var name: String? = null
        var icon: String? = null
        var color: String? = null
        var index: Long? = null
        var isNotify: Boolean? = null
        var isGoalSet: Boolean? = null
        var hasHabit: Boolean? = null
        var notifyTime: Int? = null
        var goalTime: Int? = null
        var parentTypeId: Int? = null
        var parentId: String? = null
        var noteAddable: Boolean? = null
        var moodAddable: Boolean? = null
        var timeEditable: Boolean? = null
        var createdAt: Long? = null
        var updatedAt: Long? = null
        var deletedAt: Long? = null
        // Starts with all 32 bits set, meaning every defaulted parameter should use its default;
        // reading an optional key clears its bit. Example: with only parent_id present, the mask
        // ends as 0xfffff7ff, which differs from 0xfffcf3ff, so the defaults path runs with bits
        // 10, 16 and 17 still set.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the key's position in options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                // A JSON null for a required key fails here at once; an absent key is only caught
                // after endObject.
                0 -> id = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )
                1 -> name = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "name",
                    "name",
                    reader
                )
                2 -> icon = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "icon",
                    "icon",
                    reader
                )
                3 -> color = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "color",
                    "color",
                    reader
                )
                4 -> index = longAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "index",
                    "index",
                    reader
                )
                // The key is_notify_set fills isNotify, and error messages name both.
                5 -> isNotify = booleanAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "isNotify",
                    "is_notify_set",
                    reader
                )
                6 -> isGoalSet = booleanAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "isGoalSet",
                    "is_goal_set",
                    reader
                )
                7 -> hasHabit = booleanAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "hasHabit",
                    "has_habit",
                    reader
                )
                8 -> notifyTime = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "notifyTime",
                    "notify_time",
                    reader
                )
                9 -> goalTime = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "goalTime",
                    "goal_time",
                    reader
                )
                10 -> {
                    parentTypeId = nullableIntAdapter.fromJson(reader)
                    // Clearing bit 10 marks the key as present, so an explicit JSON null reaches
                    // the constructor instead of being replaced by the default.
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    parentId = nullableStringAdapter.fromJson(reader)
                    // Same pattern for parentId, at bit 11.
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> noteAddable = booleanAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "noteAddable",
                    "note_addable",
                    reader
                )
                // The JSON key mood_trackable fills the moodAddable property.
                13 -> moodAddable = booleanAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "moodAddable",
                    "mood_trackable",
                    reader
                )
                14 -> timeEditable = booleanAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "timeEditable",
                    "time_editable",
                    reader
                )
                15 -> createdAt = longAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "createdAt",
                    "created_at",
                    reader
                )
                16 -> {
                    updatedAt = nullableLongAdapter.fromJson(reader)
                    // updatedAt uses bit 16, since 0x10000 is 1 shl 16.
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    deletedAt = nullableLongAdapter.fromJson(reader)
                    // deletedAt uses bit 17.
                    mask0 = mask0 and 0x20000.inv()
                }
                -1 -> {
                    // Consumes both the name and the value of an unknown key so the loop stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace before any required-property check, so a missing key is
        // reported only once the whole object has been read.
        reader.endObject()

        // All optional properties were present, so the primary constructor can be used directly
        if (mask0 == 0xfffcf3ff.toInt()) {
            // Required values are still checked here because the mask tracks only the four
            // optional keys.
            return TimerDataNt(
                id = id ?: throw com.squareup.moshi.internal.Util.missingProperty("id", "id", reader),
                name = name ?: throw com.squareup.moshi.internal.Util.missingProperty("name", "name", reader),
                icon = icon ?: throw com.squareup.moshi.internal.Util.missingProperty("icon", "icon", reader),
                color = color ?: throw com.squareup.moshi.internal.Util.missingProperty("color", "color", reader),
                index = index ?: throw com.squareup.moshi.internal.Util.missingProperty("index", "index", reader),
                isNotify = isNotify ?: throw com.squareup.moshi.internal.Util.missingProperty(
                    "isNotify",
                    "is_notify_set",
                    reader
                ),
                isGoalSet = isGoalSet ?: throw com.squareup.moshi.internal.Util.missingProperty(
                    "isGoalSet",
                    "is_goal_set",
                    reader
                ),
                hasHabit = hasHabit ?: throw com.squareup.moshi.internal.Util.missingProperty(
                    "hasHabit",
                    "has_habit",
                    reader
                ),
                notifyTime = notifyTime ?: throw com.squareup.moshi.internal.Util.missingProperty(
                    "notifyTime",
                    "notify_time",
                    reader
                ),
                goalTime = goalTime ?: throw com.squareup.moshi.internal.Util.missingProperty(
                    "goalTime",
                    "goal_time",
                    reader
                ),
                parentTypeId = parentTypeId,
                parentId = parentId,
                noteAddable = noteAddable ?: throw com.squareup.moshi.internal.Util.missingProperty(
                    "noteAddable",
                    "note_addable",
                    reader
                ),
                moodAddable = moodAddable ?: throw com.squareup.moshi.internal.Util.missingProperty(
                    "moodAddable",
                    "mood_trackable",
                    reader
                ),
                timeEditable = timeEditable ?: throw com.squareup.moshi.internal.Util.missingProperty(
                    "timeEditable",
                    "time_editable",
                    reader
                ),
                createdAt = createdAt ?: throw com.squareup.moshi.internal.Util.missingProperty(
                    "createdAt",
                    "created_at",
                    reader
                ),
                updatedAt = updatedAt,
                deletedAt = deletedAt
            )
        } else {
            // Reached when at least one optional key was absent. The parameter types are the
            // eighteen properties in order, then the Int mask and the marker type. They must stay
            // in step with TimerDataNt's constructor, or getDeclaredConstructor throws
            // NoSuchMethodException.
            val localConstructor: Constructor<TimerDataNt> = this.constructorRef ?: TimerDataNt::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaObjectType,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                Int::class.javaPrimitiveType,
                com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

            // Arguments follow the same order as the parameter types, and the trailing null fills
            // the marker slot. The set bits in mask0 tell the constructor which parameters to
            // replace with defaults, so the nulls passed for absent optional keys are ignored.
            return localConstructor.newInstance(
                id ?: throw com.squareup.moshi.internal.Util.missingProperty("id", "id", reader),
                name ?: throw com.squareup.moshi.internal.Util.missingProperty("name", "name", reader),
                icon ?: throw com.squareup.moshi.internal.Util.missingProperty("icon", "icon", reader),
                color ?: throw com.squareup.moshi.internal.Util.missingProperty("color", "color", reader),
                index ?: throw com.squareup.moshi.internal.Util.missingProperty("index", "index", reader),
                isNotify ?: throw com.squareup.moshi.internal.Util.missingProperty("isNotify", "is_notify_set", reader),
                isGoalSet ?: throw com.squareup.moshi.internal.Util.missingProperty("isGoalSet", "is_goal_set", reader),
                hasHabit ?: throw com.squareup.moshi.internal.Util.missingProperty("hasHabit", "has_habit", reader),
                notifyTime ?: throw com.squareup.moshi.internal.Util.missingProperty("notifyTime", "notify_time", reader),
                goalTime ?: throw com.squareup.moshi.internal.Util.missingProperty("goalTime", "goal_time", reader),
                parentTypeId,
                parentId,
                noteAddable ?: throw com.squareup.moshi.internal.Util.missingProperty("noteAddable", "note_addable", reader),
                moodAddable ?: throw com.squareup.moshi.internal.Util.missingProperty("moodAddable", "mood_trackable", reader),
                timeEditable ?: throw com.squareup.moshi.internal.Util.missingProperty("timeEditable", "time_editable", reader),
                createdAt ?: throw com.squareup.moshi.internal.Util.missingProperty("createdAt", "created_at", reader),
                updatedAt,
                deletedAt,
                mask0,
                null
            )
        }
    }

    /**
     * Writes keys in the order of options, not in the order of any JSON that was read. value_ must
     * be non-null unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: TimerDataNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("color")
        stringAdapter.toJson(writer, value_.color)
        writer.name("index")
        longAdapter.toJson(writer, value_.index)
        writer.name("is_notify_set")
        booleanAdapter.toJson(writer, value_.isNotify)
        writer.name("is_goal_set")
        booleanAdapter.toJson(writer, value_.isGoalSet)
        writer.name("has_habit")
        booleanAdapter.toJson(writer, value_.hasHabit)
        writer.name("notify_time")
        intAdapter.toJson(writer, value_.notifyTime)
        writer.name("goal_time")
        intAdapter.toJson(writer, value_.goalTime)
        // A null goes through the nullable adapters; Moshi writes it as JSON null only when the
        // writer serializes nulls, and otherwise drops the key.
        writer.name("parent_type_id")
        nullableIntAdapter.toJson(writer, value_.parentTypeId)
        writer.name("parent_id")
        nullableStringAdapter.toJson(writer, value_.parentId)
        writer.name("note_addable")
        booleanAdapter.toJson(writer, value_.noteAddable)
        writer.name("mood_trackable")
        booleanAdapter.toJson(writer, value_.moodAddable)
        writer.name("time_editable")
        booleanAdapter.toJson(writer, value_.timeEditable)
        writer.name("created_at")
        longAdapter.toJson(writer, value_.createdAt)
        writer.name("updated_at")
        nullableLongAdapter.toJson(writer, value_.updatedAt)
        writer.name("deleted_at")
        nullableLongAdapter.toJson(writer, value_.deletedAt)
        writer.endObject()
    }

    /**
     * Capacity 33 is the exact length: 21 characters of prefix, 11 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String {
        return buildString(33) {
            append("GeneratedJsonAdapter(")
            append("TimerDataNt")
            append(')')
        }
    }
}
