/*
 * Converts SubscriptionRequest to and from a JSON object with the keys package_name,
 * subscription_id and purchase_token. fromJson collects the values in any order into nullable
 * locals through one String adapter taken from Moshi, ignoring unrecognised keys. Presence is
 * checked only once the object is closed, and then the instance is built. toJson emits the three
 * keys in a fixed order. A null field or a null value passed in throws rather than yielding an
 * incomplete object.
 */
package com.beldevia.ticktime.data.model.subscriptions_network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptionRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubscriptionRequest>() {
    /**
     * Index 0 is package_name, 1 is subscription_id and 2 is purchase_token; the when branches
     * below depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("package_name", "subscription_id", "purchase_token")
    /**
     * This String adapter is shared by all three fields, each of which is a non-null String.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "packageName",
        )

    /**
     * The capacity 32 + 9 = 41 matches the length of "GeneratedJsonAdapter(SubscriptionRequest)",
     * so no resize occurs.
     */
    override fun toString(): String = buildString(32 + 9) {
        append("GeneratedJsonAdapter(").append("SubscriptionRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): SubscriptionRequest {
        // Null here means the key has not been seen yet; a duplicate key simply replaces the
        // earlier value.
        var packageName: String? = null
        var subscriptionId: String? = null
        var purchaseToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails immediately with unexpectedNull instead of waiting
                // for the missing-key check.
                0 -> packageName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "packageName",
                        "package_name",
                        reader,
                    )
                1 -> subscriptionId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "subscriptionId",
                        "subscription_id",
                        reader,
                    )
                2 -> purchaseToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "purchaseToken",
                        "purchase_token",
                        reader,
                    )
                -1 -> {
                    // Unknown keys are consumed along with their values, so extra fields sent by
                    // the other side do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key never seen throws missingProperty. For example, an empty object {} fails on
        // packageName first, because the checks run in argument order.
        return SubscriptionRequest(
            packageName = packageName ?: throw Util.missingProperty(
                "packageName",
                "package_name",
                reader,
            ),
            subscriptionId = subscriptionId ?: throw Util.missingProperty(
                "subscriptionId",
                "subscription_id",
                reader,
            ),
            purchaseToken = purchaseToken ?: throw Util.missingProperty(
                "purchaseToken",
                "purchase_token",
                reader,
            ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: SubscriptionRequest?,
    ) {
        // Null values are refused here; wrapping the adapter with nullSafe() handles them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output always contains all three keys in the same order.
        writer.beginObject()
        writer.name("package_name")
        stringAdapter.toJson(writer, value.packageName)
        writer.name("subscription_id")
        stringAdapter.toJson(writer, value.subscriptionId)
        writer.name("purchase_token")
        stringAdapter.toJson(writer, value.purchaseToken)
        writer.endObject()
    }
}
