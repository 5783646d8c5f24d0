/*
 * Reads and writes UserInfoResponse as JSON through Moshi. Each value adapter is fetched once from
 * the Moshi instance when the adapter is built, and is then reused. fromJson matches each key
 * against a prebuilt options table and keeps the values in nullable locals. It builds the object
 * only after the whole JSON object has been read. toJson writes all six keys in a fixed order.
 */
package com.beldevia.ticktime.data.model

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Moshi

class UserInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserInfoResponse>() {

    /**
     * The order here matters: selectName returns the index of the matching name, and the when
     * branches 0 to 5 rely on that position.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "username", "email", "email_verified", "has_data", "subscription"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(), "id"
    )

    /**
     * Shared by username and email, so both of them accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "username"
    )

    /**
     * Shared by email_verified and has_data.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "emailVerified"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "subscription"
    )

    override fun toString(): String = "GeneratedJsonAdapter(UserInfoResponse)"

    override fun fromJson(reader: JsonReader): UserInfoResponse {
        reader.beginObject()
        // Every local starts as null so that a key missing from the JSON can be told apart from
        // one that was read. If a key appears twice, the later value wins.
        var id: Long? = null
        var username: String? = null
        var email: String? = null
        var emailVerified: Boolean? = null
        var hasData: Boolean? = null
        var subscription: String? = null

        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = longAdapter.fromJson(reader)
                    // An explicit null fails at once, for example {"id": null}. This differs from
                    // a missing id, which is only caught after the loop.
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> username = nullableStringAdapter.fromJson(reader)
                2 -> email = nullableStringAdapter.fromJson(reader)
                3 -> {
                    emailVerified = booleanAdapter.fromJson(reader)
                    if (emailVerified == null) throw Util.unexpectedNull("emailVerified", "email_verified", reader)
                }
                4 -> {
                    hasData = booleanAdapter.fromJson(reader)
                    if (hasData == null) throw Util.unexpectedNull("hasData", "has_data", reader)
                }
                5 -> {
                    subscription = stringAdapter.fromJson(reader)
                    if (subscription == null) throw Util.unexpectedNull("subscription", "subscription", reader)
                }
            }
        }
        reader.endObject()
        // Required keys that are absent throw missingProperty here. For example, an object without
        // "subscription" is read fully and then fails.
        return UserInfoResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            username = username,
            email = email,
            emailVerified = emailVerified ?: throw Util.missingProperty("emailVerified", "email_verified", reader),
            hasData = hasData ?: throw Util.missingProperty("hasData", "has_data", reader),
            subscription = subscription ?: throw Util.missingProperty("subscription", "subscription", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UserInfoResponse?) {
        // A null value is rejected rather than written as JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("username")
        // Passes through the nullable adapter so that a null username or email does not throw.
        nullableStringAdapter.toJson(writer, value.username)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("email_verified")
        booleanAdapter.toJson(writer, value.emailVerified)
        writer.name("has_data")
        booleanAdapter.toJson(writer, value.hasData)
        writer.name("subscription")
        stringAdapter.toJson(writer, value.subscription)
        writer.endObject()
    }
}
