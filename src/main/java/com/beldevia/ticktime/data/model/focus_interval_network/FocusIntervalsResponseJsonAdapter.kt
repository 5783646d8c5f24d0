package com.beldevia.ticktime.data.model.focus_interval_network

import com.beldevia.ticktime.data.model.timers_network.MetaData

import unnamed.cu1
import unnamed.js1
import unnamed.kt1
import unnamed.ln3
import unnamed.si4
import unnamed.ug2
import unnamed.ze4

/**
 * Converts FocusIntervalsResponse to and from an object with the keys items and meta, both
 * required.
 */
class FocusIntervalsResponseJsonAdapter(moshi: ug2) : js1<FocusIntervalsResponse>() {
    /**
     * Index 0 is items and 1 is meta, matching the when branches in fromJson.
     */
    private val options: kt1.a = kt1.a.a("items", "meta")

    private val listOfFocusIntervalItemResponseAdapter:
            js1<List<FocusIntervalItemResponse>> = moshi.f(ze4.j(List::class.java,
            FocusIntervalItemResponse::class.java), ln3.e(), "items")

    private val metaDataAdapter: js1<MetaData> = moshi.f(MetaData::class.java, ln3.e(), "meta")

    override fun toString(): String {
        // 44 is the exact length: 21 for "GeneratedJsonAdapter(", 22 for the class name and 1 for
        // ')'.
        val result = StringBuilder(44).append("GeneratedJsonAdapter(")
                .append("FocusIntervalsResponse")
                .append(')')
                .toString()
        return result
    }

    override fun fromJson(reader: kt1): FocusIntervalsResponse {
        return try {
            reader.b()
            var items: List<FocusIntervalItemResponse>? = null
            var meta: MetaData? = null
            while (reader.s()) {
                when (reader.Q0(options)) {
                    -1 -> {
                        reader.f1()
                        reader.g1()
                    }
                    0 -> {
                        items = listOfFocusIntervalItemResponseAdapter.fromJson(reader)
                        // A null value fails while it is read. A missing key fails after the loop,
                        // with items checked before meta.
                        if (items == null) {
                            throw si4.v("items", "items", reader)
                        }
                    }
                    1 -> {
                        meta = metaDataAdapter.fromJson(reader)
                        if (meta == null) {
                            throw si4.v("meta", "meta", reader)
                        }
                    }
                }
            }
            reader.i()
            if (items == null) {
                throw si4.n("items", "items", reader)
            }

            if (meta == null) {
                throw si4.n("meta", "meta", reader)
            }

            // An empty items list is accepted; only null or missing values are rejected.
            FocusIntervalsResponse(items, meta)
        } catch (undeclared: Throwable) {
            throw undeclared
        }
    }

    override fun toJson(writer: cu1, response: FocusIntervalsResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.P("items")
        listOfFocusIntervalItemResponseAdapter.toJson(writer, response.items)
        writer.P("meta")
        metaDataAdapter.toJson(writer, response.meta)
        writer.o()
    }
}
