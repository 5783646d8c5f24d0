package com.beldevia.ticktime.data.model.segments_network

import java.lang.reflect.Constructor

import unnamed.cu1
import unnamed.js1
import unnamed.kt1
import unnamed.ln3
import unnamed.si4
import unnamed.ug2
import unnamed.ze4

class SegmentsDataNtJsonAdapter(moshi: ug2) : js1<SegmentsDataNt>() {

    private val options: kt1.a = kt1.a.a("time_intervals", "hard_mode")

    private val listOfSegmentDataNtAdapter: js1<List<SegmentDataNt>> =
        moshi.f(
            ze4.j(List::class.java, SegmentDataNt::class.java),
            ln3.e(),
            "intervals"
        )

    private val booleanAdapter: js1<Boolean> =
        moshi.f(
            Boolean::class.java,
            ln3.e(),
            "hardMode"
        )

    @Volatile
    private var constructorRef: Constructor<SegmentsDataNt>? = null

    override fun fromJson(reader: kt1): SegmentsDataNt? {
        var intervals: List<SegmentDataNt>? = null
        // Starts as false so a non-null value reaches the default-applying constructor; the mask,
        // not this value, decides whether false is used.
        var hardMode: Boolean? = false
        // All bits set means every defaultable parameter still takes its default. Reading
        // hard_mode clears bit 1: -1 and 2.inv() = -1 and -3 = -3.
        var mask0 = -1
        reader.b()
        while (reader.s()) {
            // Cases 0 and 1 follow the order of names in options, so reordering that list means
            // reordering these branches. A repeated key overwrites the earlier value.
            when (reader.Q0(options)) {
                -1 -> {
                    reader.f1()
                    reader.g1()
                }

                // An explicit null for time_intervals fails here; an absent key fails only after
                // the whole object has been read.
                0 -> intervals = listOfSegmentDataNtAdapter.fromJson(reader)
                    ?: throw si4.v(
                        "intervals",
                        "time_intervals",
                        reader
                    )

                1 -> {
                    hardMode = booleanAdapter.fromJson(reader)
                        ?: throw si4.v("hardMode", "hard_mode", reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.i()
        // -3 means hard_mode was present, so no default value has to be applied
        return if (mask0 == -3) {
            SegmentsDataNt(
                intervals = intervals ?: throw si4.n(
                    "intervals", "time_intervals", reader
                ),
                hardMode = hardMode!!
            )
        } else {
            // Kotlin's default-argument constructor takes the arguments plus an Int mask of the
            // parameters to default. It is looked up once and cached; a race only repeats the
            // lookup.
            val localConstructor: Constructor<SegmentsDataNt> = this.constructorRef ?:
            SegmentsDataNt::class.java.getDeclaredConstructor(List::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, si4.c).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
                intervals ?: throw si4.n("intervals", "time_intervals", reader),
                hardMode,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: cu1, value_: SegmentsDataNt?) {
        // Writing a null value throws instead of emitting JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.P("time_intervals")
        listOfSegmentDataNtAdapter.toJson(writer, value_.intervals)
        writer.P("hard_mode")
        booleanAdapter.toJson(writer, value_.hardMode)
        writer.o()
    }

    /**
     * Capacity 36 = 21 ("GeneratedJsonAdapter(") + 14 ("SegmentsDataNt") + 1 (")").
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SegmentsDataNt").append(')')
    }
}
