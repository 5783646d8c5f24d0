/*
 * Converts UserResponse to and from a JSON object with the keys id, name, email and subscription.
 * Reading fills four nullable locals by key index, then builds the result. Writing emits all four
 * keys in a fixed order through the same adapters.
 */
package com.beldevia.ticktime.data.model.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserResponse>() {
    /**
     * The order of these names gives the indices 0 to 3 that fromJson matches on, so reordering
     * them changes which field each key fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "email", "subscription")
    /**
     * Uses the boxed Long type so a JSON null can be read as a Kotlin null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")
    /**
     * One adapter is shared by the name, email and subscription fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * The capacity 34 is the exact length of "GeneratedJsonAdapter(UserResponse)".
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("UserResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): UserResponse {
        var id: Long? = null
        var name: String? = null
        var email: String? = null
        var subscription: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that never appears leaves its field null; if a key is repeated, its last
                // value wins.
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> email = nullableStringAdapter.fromJson(reader)
                3 -> subscription = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserResponse(
            id = id,
            name = name,
            email = email,
            subscription = subscription
        )
    }

    override fun toJson(writer: JsonWriter, value: UserResponse?) {
        if (value == null) {
            // A null object is rejected outright; callers that need null output must wrap this
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("subscription")
        nullableStringAdapter.toJson(writer, value.subscription)
        writer.endObject()
    }
}
