package com.beldevia.ticktime.data.model.focus_interval_network

import unnamed.cu1
import unnamed.js1
import unnamed.kt1
import unnamed.ln3
import unnamed.si4
import unnamed.ug2
import unnamed.ze4

/**
 * Converts FocusIntervalsRequest to and from an object whose only known key is focus_intervals.
 */
class FocusIntervalsRequestJsonAdapter(moshi: ug2) : js1<FocusIntervalsRequest>() {
    private val options: kt1.a = kt1.a.a("focus_intervals")

    private val listOfFocusIntervalItemRequestAdapter:
            js1<List<FocusIntervalItemRequest>> = moshi.f(ze4.j(List::class.java,
            FocusIntervalItemRequest::class.java), ln3.e(), "intervals")

    override fun toString(): String {
        // 43 is the exact length: 21 for "GeneratedJsonAdapter(", 21 for the class name and 1 for
        // ')'.
        val result = StringBuilder(43).append("GeneratedJsonAdapter(")
                .append("FocusIntervalsRequest")
                .append(')')
                .toString()
        return result
    }

    override fun fromJson(reader: kt1): FocusIntervalsRequest {
        return try {
            reader.b()
            var intervals: List<FocusIntervalItemRequest>? = null
            while (reader.s()) {
                when (reader.Q0(options)) {
                    -1 -> {
                        reader.f1()
                        reader.g1()
                    }
                    0 -> {
                        intervals = listOfFocusIntervalItemRequestAdapter.fromJson(reader)
                        // A null focus_intervals value fails here, and a missing key fails after
                        // the loop. An empty list passes both checks.
                        if (intervals == null) {
                            throw si4.v("intervals", "focus_intervals", reader)
                        }
                    }
                }
            }
            reader.i()
            if (intervals == null) {
                throw si4.n("intervals", "focus_intervals", reader)
            }

            FocusIntervalsRequest(intervals)
        } catch (undeclared: Throwable) {
            throw undeclared
        }
    }

    override fun toJson(writer: cu1, request: FocusIntervalsRequest?) {
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.P("focus_intervals")
        listOfFocusIntervalItemRequestAdapter.toJson(writer, request.intervals)
        writer.o()
    }
}
