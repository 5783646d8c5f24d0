/*
 * Converts UserDataRequest to and from a JSON object keyed username, email and password. Reading
 * records in a bit mask whether username appeared, because username has a Kotlin default. That
 * mask selects either the plain constructor or Kotlin's defaults constructor, which is found by
 * reflection and then cached.
 */
package com.beldevia.ticktime.data.model.auth

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserDataRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserDataRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "username",
        "email",
        "password"
    )

    /**
     * The adapter is nullable so that an explicit JSON null for username is accepted, not
     * rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "username"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "email")

    @Volatile
    private var constructorRef: Constructor<UserDataRequest>? = null

    override fun toString(): String =
        buildString(37) {
            append("GeneratedJsonAdapter(").append("UserDataRequest").append(')')
        }

    override fun fromJson(reader: JsonReader): UserDataRequest {
        var username: String? = null
        var email: String? = null
        var password: String? = null
        // Bit 0 stands for username, and a set bit means "use the default". Starting at -1 sets
        // every bit, and clearing bit 0 gives -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    username = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // counts as supplied.
                    mask0 = mask0 and (1.inv())
                }
                1 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                    "email", reader)
                2 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "password",
                    "password", reader)
            }
        }
        reader.endObject()
        // For example, {"email":"a","password":"b"} leaves mask0 at -1, so it takes the else
        // branch.
        return if (mask0 == -2) {
            UserDataRequest(
                username = username,
                email = email ?: throw Util.missingProperty("email", "email", reader),
                password = password ?: throw Util.missingProperty("password", "password", reader)
            )
        } else {
            // Kotlin's defaults constructor takes the three values, the int mask and a marker.
            // When bit 0 is set, it ignores the null username passed in and applies the default.
            val localConstructor = constructorRef ?: UserDataRequest::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                username,
                email ?: throw Util.missingProperty("email", "email", reader),
                password ?: throw Util.missingProperty("password", "password", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserDataRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        nullableStringAdapter.toJson(writer, value_.username)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.endObject()
    }
}
