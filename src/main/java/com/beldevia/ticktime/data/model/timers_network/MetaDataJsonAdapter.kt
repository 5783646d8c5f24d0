/*
 * Converts MetaData to and from JSON with Moshi. fromJson reads keys in any order, matches each by
 * its position in options, parses values through one shared Int adapter and skips unknown keys. It
 * builds MetaData only after endObject, once all four values were seen. toJson writes the four
 * keys in a fixed order.
 */
package com.beldevia.ticktime.data.model.timers_network

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Moshi

class MetaDataJsonAdapter(moshi: Moshi) : JsonAdapter<MetaData>() {
  /**
   * Each name's index is the branch number that selectName returns in fromJson, so reordering
   * these strings changes the mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "current_page", "last_page", "per_page", "total")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "currentPage")

  @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")  
  override fun fromJson(reader: JsonReader): MetaData {
    var currentPage: Int? = null
    var lastPage: Int? = null
    var perPage: Int? = null
    var total: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected here, while an absent key is caught later by
        // missingProperty.
        0 -> currentPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentPage",
            "current_page", reader)

        1 -> lastPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastPage",
            "last_page", reader)

        2 -> perPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("perPage",
            "per_page", reader)

        3 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the unknown key's value, including any nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appeared twice, the last value wins, since each branch simply overwrites its
    // holder.
    return MetaData(
        currentPage = currentPage ?: throw Util.missingProperty("currentPage", "current_page",
            reader),
        lastPage = lastPage ?: throw Util.missingProperty("lastPage", "last_page", reader),
        perPage = perPage ?: throw Util.missingProperty("perPage", "per_page", reader),
        total = total ?: throw Util.missingProperty("total", "total", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: MetaData?) {
    // A null value is refused here rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("current_page")
    intAdapter.toJson(writer, value.currentPage)
    writer.name("last_page")
    intAdapter.toJson(writer, value.lastPage)
    writer.name("per_page")
    intAdapter.toJson(writer, value.perPage)
    writer.name("total")
    intAdapter.toJson(writer, value.total)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("MetaData").append(')')
    }
}
