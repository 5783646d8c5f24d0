package com.beldevia.ticktime.data.model.todo_interval_network

import com.beldevia.ticktime.data.model.timers_network.MetaData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ToDoIntervalsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ToDoIntervalsResponse>() {
  /**
   * selectName returns the index into this list, so 0 means items and 1 means meta in fromJson,
   * and any other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items", "meta")

  private val listOfToDoIntervalItemResponseAdapter: JsonAdapter<List<ToDoIntervalItemResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ToDoIntervalItemResponse::class.java), emptySet(), "items")

  private val metaDataAdapter: JsonAdapter<MetaData> = moshi.adapter(MetaData::class.java,
      emptySet(), "meta")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ToDoIntervalsResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): ToDoIntervalsResponse {
    var items: List<ToDoIntervalItemResponse>? = null
    var meta: MetaData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once; if the key repeats, the later value replaces the
        // earlier one.
        0 -> items = listOfToDoIntervalItemResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("items", "items", reader)
        1 -> meta = metaDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta", "meta",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, which throws missingProperty instead of
    // building a partial response.
    return ToDoIntervalsResponse(
        items = items ?: throw Util.missingProperty("items", "items", reader),
        meta = meta ?: throw Util.missingProperty("meta", "meta", reader)
    )
  }

  override fun toJson(writer: JsonWriter, response: ToDoIntervalsResponse?) {
    // Writing a null response needs this adapter wrapped with nullSafe(); called directly, it
    // throws.
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfToDoIntervalItemResponseAdapter.toJson(writer, response.items)
    writer.name("meta")
    metaDataAdapter.toJson(writer, response.meta)
    writer.endObject()
  }
}
