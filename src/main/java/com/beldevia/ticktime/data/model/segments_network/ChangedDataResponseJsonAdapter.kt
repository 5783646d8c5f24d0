package com.beldevia.ticktime.data.model.segments_network

import unnamed.cu1
import unnamed.js1
import unnamed.kt1
import unnamed.ln3
import unnamed.si4
import unnamed.ug2

class ChangedDataResponseJsonAdapter(moshi: ug2) : js1<ChangedDataResponse>() {

    /**
     * Index 0 in fromJson is the position of were_conflicts in this list; keep them matched.
     */
    private val options: kt1.a = kt1.a.a("were_conflicts")

    private val booleanAdapter: js1<Boolean> =
        moshi.f<Boolean>(Boolean::class.javaPrimitiveType!!, ln3.e(), "wereConflicts")

    override fun toString(): String = "GeneratedJsonAdapter(ChangedDataResponse)"

    override fun fromJson(reader: kt1): ChangedDataResponse {
        var wereConflicts: Boolean? = null

        reader.b()
        while (reader.s()) {
            when (reader.Q0(options)) {
                -1 -> {
                    reader.f1()
                    reader.g1()
                }
                0 -> {
                    wereConflicts = booleanAdapter.fromJson(reader)
                    // An explicit null is rejected at once; an absent key is rejected after the
                    // object closes.
                    if (wereConflicts == null) {
                        throw si4.v("wereConflicts", "were_conflicts", reader)
                    }
                }
            }
        }
        reader.i()

        return ChangedDataResponse(
            wereConflicts = wereConflicts ?: throw si4.n("wereConflicts", "were_conflicts", reader)
        )
    }

    override fun toJson(writer: cu1, value: ChangedDataResponse?) {
        // A null response object cannot be written, so callers must handle null before calling.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.b()
        writer.P("were_conflicts")
        booleanAdapter.toJson(writer, value.wereConflicts)
        writer.o()
    }
}
