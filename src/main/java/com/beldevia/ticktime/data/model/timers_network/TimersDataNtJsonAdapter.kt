/*
 * Converts between TimersDataNt and a JSON object whose only recognized key is timers. The array
 * itself is handed to a List<TimerDataNt> adapter that Moshi resolves. Unknown keys are skipped, a
 * null or missing timers value fails, and toJson writes back that single key.
 */
package com.beldevia.ticktime.data.model.timers_network

import com.squareup.moshi.JsonReader

class TimersDataNtJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<TimersDataNt>() {

    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("timers")

    /**
     * The element type is built as List<TimerDataNt> at runtime because generic type arguments are
     * erased on the JVM.
     */
    private val listOfTimerDataNtAdapter: com.squareup.moshi.JsonAdapter<List<TimerDataNt>> =
        moshi.adapter(
            com.squareup.moshi.Types.newParameterizedType(
                List::class.java,
                TimerDataNt::class.java
            ),
            kotlin.collections.emptySet(),
            "timers"
        )

    override fun fromJson(reader: JsonReader): TimersDataNt {
        var timers: List<TimerDataNt>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted; only a null timers value is rejected here, and a
                // repeated key keeps its last list.
                0 -> timers = listOfTimerDataNtAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "timers",
                    "timers",
                    reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An absent timers key is reported only after the object has been fully read.
        return TimersDataNt(
            timers = timers ?: throw com.squareup.moshi.internal.Util.missingProperty("timers", "timers", reader)
        )
    }

    /**
     * Throws for a null value_ rather than writing JSON null.
     */
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: TimersDataNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("timers")
        listOfTimerDataNtAdapter.toJson(writer, value_.timers)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 34: 21 characters of prefix, 12 for TimersDataNt and 1 for the closing
        // parenthesis.
        return buildString(34) {
            append("GeneratedJsonAdapter(")
            append("TimersDataNt")
            append(')')
        }
    }
}
