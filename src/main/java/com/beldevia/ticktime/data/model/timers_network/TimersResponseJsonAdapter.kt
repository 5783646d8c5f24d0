/*
 * Reads and writes a timers response as a JSON object with the keys items and meta. Each value
 * goes to an adapter that the given Moshi builds once, at construction. Reading collects each
 * field into a nullable local and ignores other keys. It builds the response only after the
 * closing brace, so a missing key or a null value throws instead of producing a partial object.
 */
package com.beldevia.ticktime.data.model.timers_network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class TimersResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TimersResponse>() {
  /**
   * Index order here must match the when branches in fromJson: items is 0 and meta is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items", "meta")

  private val listOfTimerDataNtAdapter: JsonAdapter<List<TimerDataNt>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      TimerDataNt::class.java), emptySet(), "items")

  private val metaDataAdapter: JsonAdapter<MetaData> = moshi.adapter(MetaData::class.java,
      emptySet(), "meta")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("TimersResponse").append(')') }

  override fun fromJson(reader: JsonReader): TimersResponse {
    reader.beginObject()
    var items: List<TimerDataNt>? = null
    var meta: MetaData? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> items = listOfTimerDataNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items",
            reader)
        1 -> meta = metaDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta", "meta", reader)
        -1 -> {
          // Names not in options return -1. Both the name and its value are skipped so the reader
          // stays aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TimersResponse(
        items = items ?: throw Util.missingProperty("items", "items", reader),
        meta = meta ?: throw Util.missingProperty("meta", "meta", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TimersResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfTimerDataNtAdapter.toJson(writer, value_.items)
    writer.name("meta")
    metaDataAdapter.toJson(writer, value_.meta)
    writer.endObject()
  }
}
