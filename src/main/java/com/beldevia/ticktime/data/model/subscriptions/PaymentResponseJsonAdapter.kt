/*
 * Converts PaymentResponse to and from a JSON object holding one "link" key. fromJson walks the
 * object once, matching each name against a prepared options table, passes matching values to a
 * String adapter obtained from the Moshi instance, and skips any other key. The result is built
 * only after the closing brace, so a missing key is caught at the end. toJson writes that same
 * single key back out.
 */
package com.beldevia.ticktime.data.model.subscriptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentResponse>() {
    /**
     * Index 0 of this table is "link"; selectName returns that index or -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("link")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "link",
        )

    /**
     * The capacity 28 + 9 = 37 is exactly the length of "GeneratedJsonAdapter(PaymentResponse)",
     * so the builder never grows.
     */
    override fun toString(): String = buildString(28 + 9) {
        append("GeneratedJsonAdapter(").append("PaymentResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PaymentResponse {
        var link: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null here throws instead of being stored, and a repeated "link"
                // key overwrites the earlier value.
                0 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
                -1 -> {
                    // The name and its value are both consumed so that the next hasNext call
                    // starts at the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Still null at this point means the key never appeared, which throws missingProperty.
        return PaymentResponse(
            link = link ?: throw Util.missingProperty("link", "link", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentResponse?) {
        // Null input is rejected outright; nullable values go through nullSafe() instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        writer.endObject()
    }
}
