/*
 * Converts HabitsResponse to and from a JSON object whose two keys, "items" and "meta", are both
 * required. Each value is passed to an adapter fetched from the Moshi instance once, at
 * construction: a list adapter built from List and HabitItemResponse, and a MetaData adapter.
 * fromJson collects the values into local variables while walking the object and builds the
 * response only after the object closes. toJson writes both keys in a fixed order.
 */
package com.beldevia.ticktime.data.model.habits_network

import com.beldevia.ticktime.data.model.timers_network.MetaData
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class HabitsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HabitsResponse>() {

    /**
     * Position matters here: selectName returns 0 for "items" and 1 for "meta", and those are the
     * branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items", "meta")

    private val listOfHabitItemResponseAdapter: JsonAdapter<List<HabitItemResponse>> =
        moshi.adapter<List<HabitItemResponse>>(
            Types.newParameterizedType(List::class.java, HabitItemResponse::class.java),
            emptySet(), "items"
        )

    private val metaDataAdapter: JsonAdapter<MetaData> =
        moshi.adapter<MetaData>(MetaData::class.java, emptySet(), "meta")

    override fun toString(): String = "GeneratedJsonAdapter(HabitsResponse)"

    override fun fromJson(reader: JsonReader): HabitsResponse {
        var items: List<HabitItemResponse>? = null
        var meta: MetaData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its whole value, so extra keys in
                    // the input do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    items = listOfHabitItemResponseAdapter.fromJson(reader)
                    // An explicit JSON null fails here, while a key that never appears fails
                    // later, in the constructor call below.
                    if (items == null) {
                        throw Util.unexpectedNull("items", "items", reader)
                    }
                }
                1 -> {
                    meta = metaDataAdapter.fromJson(reader)
                    if (meta == null) {
                        throw Util.unexpectedNull("meta", "meta", reader)
                    }
                }
            }
        }
        reader.endObject()

        return HabitsResponse(
            items = items ?: throw Util.missingProperty("items", "items", reader),
            meta = meta ?: throw Util.missingProperty("meta", "meta", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: HabitsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("items")

        listOfHabitItemResponseAdapter.toJson(writer, value.items)
        writer.name("meta")
        metaDataAdapter.toJson(writer, value.meta)
        writer.endObject()
    }
}
