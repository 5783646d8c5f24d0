package com.beldevia.ticktime.data.model.habits_network

import com.beldevia.ticktime.data.model.timers_network.MetaData
import unnamed.cu1
import unnamed.js1
import unnamed.kt1
import unnamed.ln3
import unnamed.si4
import unnamed.ug2
import unnamed.ze4

class HabitsResponseJsonAdapter(moshi: ug2) : js1<HabitsResponse>() {

    /**
     * Branch numbers in fromJson are positions in this list, so 0 is items and 1 is meta; keep
     * both in the same order.
     */
    private val options: kt1.a = kt1.a.a("items", "meta")

    private val listOfHabitItemResponseAdapter: js1<List<HabitItemResponse>> =
        moshi.f<List<HabitItemResponse>>(
            ze4.j(List::class.java, HabitItemResponse::class.java),
            ln3.e(), "items"
        )

    private val metaDataAdapter: js1<MetaData> =
        moshi.f<MetaData>(MetaData::class.java, ln3.e(), "meta")

    override fun toString(): String = "GeneratedJsonAdapter(HabitsResponse)"

    override fun fromJson(reader: kt1): HabitsResponse {
        var items: List<HabitItemResponse>? = null
        var meta: MetaData? = null

        reader.b()
        while (reader.s()) {
            // Keys may arrive in any order; a repeated key overwrites the value read earlier.
            when (reader.Q0(options)) {
                -1 -> {
                    reader.f1()
                    reader.g1()
                }
                0 -> {
                    items = listOfHabitItemResponseAdapter.fromJson(reader)
                    // An explicit null fails here; a key that never appears fails when the result
                    // is built below.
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

        return HabitsResponse(
            items = items ?: throw si4.n("items", "items", reader),
            meta = meta ?: throw si4.n("meta", "meta", reader)
        )
    }

    override fun toJson(writer: cu1, value: HabitsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.b()
        // Both keys are always written, items first and then meta.
        writer.P("items")

        listOfHabitItemResponseAdapter.toJson(writer, value.items)
        writer.P("meta")
        metaDataAdapter.toJson(writer, value.meta)
        writer.o()
    }
}
