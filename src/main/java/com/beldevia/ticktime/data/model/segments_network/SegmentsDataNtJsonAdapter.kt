/*
 * Reads and writes SegmentsDataNt as a JSON object, handing the list to Moshi's
 * List<SegmentDataNt> adapter and the flag to its Boolean adapter. Reading walks the object once,
 * skipping unknown keys and recording in a bit mask whether hard_mode appeared. If it did, the
 * primary constructor is called. Otherwise a synthetic constructor, found by reflection and cached
 * for later calls, lets Kotlin apply the false default.
 */
package com.beldevia.ticktime.data.model.segments_network

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SegmentsDataNtJsonAdapter(moshi: Moshi) : JsonAdapter<SegmentsDataNt>() {

    /**
     * Option indices follow this order, 0 for time_intervals and 1 for hard_mode, which the when
     * branches in fromJson rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("time_intervals", "hard_mode")

    private val listOfSegmentDataNtAdapter: JsonAdapter<List<SegmentDataNt>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SegmentDataNt::class.java),
            emptySet(),
            "intervals"
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "hardMode"
        )

    /**
     * Volatile so that a constructor stored by one thread is seen by others; concurrent first
     * calls may each look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<SegmentsDataNt>? = null

    override fun fromJson(reader: JsonReader): SegmentsDataNt? {
        var intervals: List<SegmentDataNt>? = null
        // This initial value only fills the argument slot passed to the synthetic constructor when
        // hard_mode is absent; the mask makes Kotlin ignore it there.
        var hardMode: Boolean? = false
        // All bits set means every defaultable parameter still takes its default; bit 1 (value 2)
        // stands for hardMode.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped together with their values, so extra fields in the
                    // payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null is rejected here, while a repeated key simply overwrites
                // the earlier list.
                0 -> intervals = listOfSegmentDataNtAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "intervals",
                        "time_intervals",
                        reader
                    )

                1 -> {
                    hardMode = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hardMode", "hard_mode", reader)
                    // Clears bit 1, so -1 and not 2 gives -3, telling the constructor to use the
                    // parsed value.
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -3 means hard_mode was present, so no default value has to be applied
        return if (mask0 == -3) {
            SegmentsDataNt(
                intervals = intervals ?: throw Util.missingProperty(
                    "intervals", "time_intervals", reader
                ),
                hardMode = hardMode!!
            )
        } else {
            // The parameter types are the two properties, an int mask and Moshi's
            // default-constructor marker, matching the synthetic constructor Kotlin generates for
            // default arguments.
            val localConstructor: Constructor<SegmentsDataNt> = this.constructorRef ?:
            SegmentsDataNt::class.java.getDeclaredConstructor(List::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // With mask -1 the passed hardMode is ignored and false is used; intervals must still
            // be present, or missingProperty is thrown.
            localConstructor.newInstance(
                intervals ?: throw Util.missingProperty("intervals", "time_intervals", reader),
                hardMode,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SegmentsDataNt?) {
        if (value_ == null) {
            // Null instances are refused; wrapping the adapter with nullSafe() is how JSON null
            // gets written.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, including hard_mode when it is false.
        writer.beginObject()
        writer.name("time_intervals")
        listOfSegmentDataNtAdapter.toJson(writer, value_.intervals)
        writer.name("hard_mode")
        booleanAdapter.toJson(writer, value_.hardMode)
        writer.endObject()
    }

    /**
     * Capacity 36 equals the length of the resulting text, GeneratedJsonAdapter(SegmentsDataNt).
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SegmentsDataNt").append(')')
    }
}
