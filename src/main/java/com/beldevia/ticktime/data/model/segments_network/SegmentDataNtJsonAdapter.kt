package com.beldevia.ticktime.data.model.segments_network

import java.lang.reflect.Constructor
import unnamed.cu1
import unnamed.js1
import unnamed.kt1
import unnamed.ln3
import unnamed.si4
import unnamed.ug2

class SegmentDataNtJsonAdapter(moshi: ug2) : js1<SegmentDataNt>() {

    /**
     * Cached after the first lookup; concurrent first calls may each look it up, and whichever is
     * stored last is reused.
     */
    @Volatile
    private var constructorRef: Constructor<SegmentDataNt>? = null

    /**
     * Branch numbers in fromJson and the mask bits follow this order: position n uses bit 1 shl n,
     * so mood at 4 clears 0x10.
     */
    private val options: kt1.a = kt1.a.a(
        "id", "timer_id", "start_time", "end_time", "mood", "comment",
        "updated_at", "deleted_at", "hard_mode"
    )

    private val stringAdapter: js1<String> =
        moshi.f(String::class.java, ln3.e(), "id")

    private val nullableStringAdapter: js1<String?> =
        moshi.f(String::class.java, ln3.e(), "timerId")

    private val longAdapter: js1<Long> =
        moshi.f<Long>(Long::class.javaPrimitiveType!!, ln3.e(), "startTime")

    private val nullableLongAdapter: js1<Long?> =
        moshi.f(Long::class.javaObjectType, ln3.e(), "endTime")

    private val nullableIntAdapter: js1<Int?> =
        moshi.f(Int::class.javaObjectType, ln3.e(), "mood")

    private val nullableBooleanAdapter: js1<Boolean?> =
        moshi.f(Boolean::class.javaObjectType, ln3.e(), "hardMode")

    override fun toString(): String = "GeneratedJsonAdapter(SegmentDataNt)"

    override fun fromJson(reader: kt1): SegmentDataNt {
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

        reader.b()
        while (reader.s()) {
            when (reader.Q0(options)) {
                -1 -> {
                    reader.f1()
                    reader.g1()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // id and startTime reject an explicit null here and an absent key at
                    // construction.
                    if (id == null) throw si4.v("id", "id", reader)
                }
                1 -> {
                    timerId = nullableStringAdapter.fromJson(reader)
                    // A present key clears its bit even when its value is null, so an explicit
                    // null is passed instead of the default.
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    startTime = longAdapter.fromJson(reader)
                    if (startTime == null) throw si4.v("startTime", "start_time", reader)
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
        reader.i()

        // All optional fields were present, so the primary constructor can be used
        if (mask0 == -507) {
            return SegmentDataNt(
                id = id ?: throw si4.n("id", "id", reader),
                timerId = timerId,
                startTime = startTime ?: throw si4.n("startTime", "start_time", reader),
                endTime = endTime,
                mood = mood,
                comment = comment,
                updatedAt = updatedAt,
                deletedAt = deletedAt,
                hardMode = hardMode
            )
        }

        // The parameter types must match SegmentDataNt's nine parameters in declaration order,
        // then the int mask and one extra argument; changing the class requires changing this list
        // and the mask bits.
        val localConstructor: Constructor<SegmentDataNt> = this.constructorRef
            ?: SegmentDataNt::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Long::class.javaPrimitiveType,
                Long::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                Long::class.javaObjectType, Long::class.javaObjectType, Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType, si4.c
            ).also { this.constructorRef = it }

        // Example: if only mood is missing, bit 0x10 stays set, mask0 is -491, and the mood
        // default applies.
        return localConstructor.newInstance(
            id ?: throw si4.n("id", "id", reader),
            timerId,
            startTime ?: throw si4.n("startTime", "start_time", reader),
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

    override fun toJson(writer: cu1, value: SegmentDataNt?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.P("id")
        stringAdapter.toJson(writer, value.id)
        writer.P("timer_id")
        nullableStringAdapter.toJson(writer, value.timerId)
        writer.P("start_time")
        longAdapter.toJson(writer, value.startTime)
        writer.P("end_time")
        nullableLongAdapter.toJson(writer, value.endTime)
        writer.P("mood")
        nullableIntAdapter.toJson(writer, value.mood)
        writer.P("comment")
        nullableStringAdapter.toJson(writer, value.comment)
        writer.P("updated_at")
        nullableLongAdapter.toJson(writer, value.updatedAt)
        writer.P("deleted_at")
        nullableLongAdapter.toJson(writer, value.deletedAt)
        writer.P("hard_mode")
        nullableBooleanAdapter.toJson(writer, value.hardMode)
        writer.o()
    }
}
