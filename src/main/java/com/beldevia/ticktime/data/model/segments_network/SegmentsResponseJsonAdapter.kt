package com.beldevia.ticktime.data.model.segments_network

import com.beldevia.ticktime.data.model.timers_network.MetaData

import unnamed.cu1
import unnamed.js1
import unnamed.kt1
import unnamed.ln3
import unnamed.si4
import unnamed.ug2
import unnamed.ze4

class SegmentsResponseJsonAdapter(
    moshi: ug2
) : js1<SegmentsResponse>() {

    private val options: kt1.a = kt1.a.a("items", "meta")

    private val listOfSegmentDataNtAdapter: js1<List<SegmentDataNt>> =
        moshi.f(
            ze4.j(List::class.java, SegmentDataNt::class.java),
            ln3.e(),
            "items"
        )

    private val metaDataAdapter: js1<MetaData> =
        moshi.f(
            MetaData::class.java,
            ln3.e(),
            "meta"
        )

    /**
     * There are no defaults here, so no mask or cached constructor is needed and the primary
     * constructor is called directly.
     */
    override fun fromJson(reader: kt1): SegmentsResponse? {
        var items: List<SegmentDataNt>? = null
        var meta: MetaData? = null
        reader.b()
        while (reader.s()) {
            // Case numbers follow the order in options, and a repeated key keeps its last value.
            when (reader.Q0(options)) {
                -1 -> {
                    reader.f1()
                    reader.g1()
                }

                // An explicit null for items or meta throws at once, while a missing key is
                // reported after the object ends.
                0 -> items =
                    listOfSegmentDataNtAdapter.fromJson(reader)
                        ?: throw si4.v(
                            "items",
                            "items",
                            reader
                        )

                1 -> meta =
                    metaDataAdapter.fromJson(reader)
                        ?: throw si4.v("meta", "meta", reader)
            }
        }
        reader.i()
        return SegmentsResponse(
            items = items ?: throw si4.n(
                "items",
                "items",
                reader
            ),
            meta = meta ?: throw si4.n(
                "meta",
                "meta",
                reader
            )
        )
    }

    override fun toJson(writer: cu1, value_: SegmentsResponse?) {
        // A null value is refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.P("items")
        listOfSegmentDataNtAdapter.toJson(writer, value_.items)
        writer.P("meta")
        metaDataAdapter.toJson(writer, value_.meta)
        writer.o()
    }

    /**
     * Capacity 38 = 21 ("GeneratedJsonAdapter(") + 16 ("SegmentsResponse") + 1 (")").
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SegmentsResponse").append(')')
    }
}
