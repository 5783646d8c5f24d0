/*
 * Reads and writes a to-do interval as a JSON object with nine snake_case keys, using one adapter
 * per value type from the Moshi given at construction. fromJson collects each key into a nullable
 * local and skips unknown keys, then builds the object after the closing brace. The four required
 * fields throw on JSON null or when absent, while the five optional ones stay null. toJson writes
 * all nine keys in a fixed order.
 */
package com.beldevia.ticktime.data.model.todo_interval_network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class ToDoIntervalItemRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ToDoIntervalItemRequest>() {
  /**
   * The position in this list is the index selectName returns, so it must match the when branches
   * below; for example, "mood" is 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "time_interval_id",
      "start_time", "end_time", "total_time", "mood", "todo_id", "comment", "state_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  // Long::class.java is the primitive long type here
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "startTime")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "endTime")

  /**
   * Shared by mood and state_id; a JSON null stays null instead of throwing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "mood")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "comment")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ToDoIntervalItemRequest").append(')') }

  override fun fromJson(reader: JsonReader): ToDoIntervalItemRequest {
    reader.beginObject()
    var id: String? = null
    var timeIntervalId: String? = null
    var startTime: Long? = null
    var endTime: Long? = null
    var totalTime: Long? = null
    var mood: Int? = null
    var todoId: String? = null
    var comment: String? = null
    var stateId: Int? = null
    while (reader.hasNext()) {
      // If a key repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> timeIntervalId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeIntervalId",
            "time_interval_id", reader)
        // start_time is required, so a JSON null here throws even though the local is nullable.
        2 -> startTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime", "start_time",
            reader)
        // Optional fields accept JSON null as is, so the result cannot tell a null key from a
        // missing one.
        3 -> endTime = nullableLongAdapter.fromJson(reader)
        4 -> totalTime = nullableLongAdapter.fromJson(reader)
        5 -> mood = nullableIntAdapter.fromJson(reader)
        6 -> todoId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("todoId", "todo_id", reader)
        7 -> comment = nullableStringAdapter.fromJson(reader)
        8 -> stateId = nullableIntAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required field still null after the loop means its key never appeared, and this is
    // reported as a missing property.
    return ToDoIntervalItemRequest(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        timeIntervalId = timeIntervalId ?: throw Util.missingProperty("timeIntervalId", "time_interval_id",
            reader),
        startTime = startTime ?: throw Util.missingProperty("startTime", "start_time", reader),
        endTime = endTime,
        totalTime = totalTime,
        mood = mood,
        todoId = todoId ?: throw Util.missingProperty("todoId", "todo_id", reader),
        comment = comment,
        stateId = stateId
    )
  }

  override fun toJson(writer: JsonWriter, value_: ToDoIntervalItemRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("time_interval_id")
    stringAdapter.toJson(writer, value_.timeIntervalId)
    writer.name("start_time")
    longAdapter.toJson(writer, value_.startTime)
    writer.name("end_time")
    // Null optional values are passed to the writer as null here rather than skipped.
    nullableLongAdapter.toJson(writer, value_.endTime)
    writer.name("total_time")
    nullableLongAdapter.toJson(writer, value_.totalTime)
    writer.name("mood")
    nullableIntAdapter.toJson(writer, value_.mood)
    writer.name("todo_id")
    stringAdapter.toJson(writer, value_.todoId)
    writer.name("comment")
    nullableStringAdapter.toJson(writer, value_.comment)
    writer.name("state_id")
    nullableIntAdapter.toJson(writer, value_.stateId)
    writer.endObject()
  }
}
