/*
 * Converts ProductRequest to and from a JSON object with the keys package_name, product_id and
 * purchase_token. fromJson reads the keys in any order into nullable locals, using one shared
 * String adapter from Moshi, and skips unknown keys. Only after endObject are the three values
 * checked and the object constructed. toJson always writes the three keys in a fixed order. Both
 * directions fail on null field values rather than producing a partial object.
 */
package com.beldevia.ticktime.data.model.subscriptions_network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductRequest>() {
    /**
     * The position of each name gives the index that the when branches in fromJson test, so
     * reordering this list means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("package_name", "product_id", "purchase_token")
    /**
     * One String adapter serves all three fields, since each of them is a non-null String.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "packageName",
        )

    /**
     * The capacity 27 + 9 = 36 equals the length of "GeneratedJsonAdapter(ProductRequest)".
     */
    override fun toString(): String = buildString(27 + 9) {
        append("GeneratedJsonAdapter(").append("ProductRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): ProductRequest {
        // These locals stay null until their key is read, which is how a missing key is detected
        // after the loop.
        var packageName: String? = null
        var productId: String? = null
        var purchaseToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws unexpectedNull, and the error names both the Kotlin property
                // and the JSON key.
                0 -> packageName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "packageName",
                        "package_name",
                        reader,
                    )
                1 -> productId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "productId",
                        "product_id",
                        reader,
                    )
                2 -> purchaseToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "purchaseToken",
                        "purchase_token",
                        reader,
                    )
                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each absent key throws. For example, {"package_name":"a","product_id":"b"} reaches this
        // point with purchaseToken null and fails for purchase_token.
        return ProductRequest(
            packageName = packageName ?: throw Util.missingProperty(
                "packageName",
                "package_name",
                reader,
            ),
            productId = productId ?: throw Util.missingProperty("productId", "product_id", reader),
            purchaseToken = purchaseToken ?: throw Util.missingProperty(
                "purchaseToken",
                "purchase_token",
                reader,
            ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ProductRequest?,
    ) {
        // Null input throws; wrapping the adapter with nullSafe() is required to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are always written in this order, whatever order they were read in.
        writer.beginObject()
        writer.name("package_name")
        stringAdapter.toJson(writer, value.packageName)
        writer.name("product_id")
        stringAdapter.toJson(writer, value.productId)
        writer.name("purchase_token")
        stringAdapter.toJson(writer, value.purchaseToken)
        writer.endObject()
    }
}
