package com.beldevia.ticktime.data.model

import unnamed.cu1
import unnamed.js1
import unnamed.kt1
import unnamed.ln3
import unnamed.si4
import unnamed.ug2

class UserInfoResponseJsonAdapter(moshi: ug2) : js1<UserInfoResponse>() {

    /**
     * Names are in the same order as the when branches below: position 0 is id and 5 is
     * subscription. Reordering this list breaks that mapping.
     */
    private val options: kt1.a = kt1.a.a(
        "id", "username", "email", "email_verified", "has_data", "subscription"
    )

    private val longAdapter: js1<Long> = moshi.f(
        Long::class.java, ln3.e(), "id"
    )

    private val nullableStringAdapter: js1<String?> = moshi.f(
        String::class.java, ln3.e(), "username"
    )

    private val booleanAdapter: js1<Boolean> = moshi.f(
        Boolean::class.java, ln3.e(), "emailVerified"
    )

    private val stringAdapter: js1<String> = moshi.f(
        String::class.java, ln3.e(), "subscription"
    )

    override fun toString(): String = "GeneratedJsonAdapter(UserInfoResponse)"

    override fun fromJson(reader: kt1): UserInfoResponse {
        reader.b()
        var id: Long? = null
        var username: String? = null
        var email: String? = null
        var emailVerified: Boolean? = null
        var hasData: Boolean? = null
        var subscription: String? = null

        while (reader.s()) {
            // A repeated name overwrites the earlier value, so the last occurrence wins.
            when (reader.Q0(options)) {
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.f1()
                    reader.g1()
                }
                0 -> {
                    id = longAdapter.fromJson(reader)
                    // An explicit null for a required field fails here, before the missing-field
                    // check after the loop.
                    if (id == null) throw si4.v("id", "id", reader)
                }
                1 -> username = nullableStringAdapter.fromJson(reader)
                2 -> email = nullableStringAdapter.fromJson(reader)
                3 -> {
                    emailVerified = booleanAdapter.fromJson(reader)
                    if (emailVerified == null) throw si4.v("emailVerified", "email_verified", reader)
                }
                4 -> {
                    hasData = booleanAdapter.fromJson(reader)
                    if (hasData == null) throw si4.v("hasData", "has_data", reader)
                }
                5 -> {
                    subscription = stringAdapter.fromJson(reader)
                    if (subscription == null) throw si4.v("subscription", "subscription", reader)
                }
            }
        }
        reader.i()
        // Required fields never seen in the input throw here; username and email stay null when
        // absent.
        return UserInfoResponse(
            id = id ?: throw si4.n("id", "id", reader),
            username = username,
            email = email,
            emailVerified = emailVerified ?: throw si4.n("emailVerified", "email_verified", reader),
            hasData = hasData ?: throw si4.n("hasData", "has_data", reader),
            subscription = subscription ?: throw si4.n("subscription", "subscription", reader)
        )
    }

    override fun toJson(writer: cu1, value: UserInfoResponse?) {
        // A null value is rejected rather than written out.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.b()
        writer.P("id")
        longAdapter.toJson(writer, value.id)
        writer.P("username")
        nullableStringAdapter.toJson(writer, value.username)
        writer.P("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.P("email_verified")
        booleanAdapter.toJson(writer, value.emailVerified)
        writer.P("has_data")
        booleanAdapter.toJson(writer, value.hasData)
        writer.P("subscription")
        stringAdapter.toJson(writer, value.subscription)
        writer.o()
    }
}
