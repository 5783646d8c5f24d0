package com.beldevia.ticktime.data.model.timers_network

import unnamed.cu1
import unnamed.js1
import unnamed.kt1
import unnamed.ln3
import unnamed.si4
import unnamed.ug2

class MetaDataJsonAdapter(moshi: ug2) : js1<MetaData>() {
  /**
   * The position of each name here is the branch number matched in fromJson, so order matters.
   */
  private val options: kt1.a = kt1.a.a(
      "current_page", "last_page", "per_page", "total")

  private val intAdapter: js1<Int> = moshi.f(Int::class.java, ln3.e(),
      "currentPage")

  @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")  
  override fun fromJson(reader: kt1): MetaData {
    // Null means the field has not been seen yet; any still null after the loop throws.
    var currentPage: Int? = null
    var lastPage: Int? = null
    var perPage: Int? = null
    var total: Int? = null

    reader.b()
    while (reader.s()) {
      when (reader.Q0(options)) {
        // An explicit JSON null throws instead of leaving the field unset.
        0 -> currentPage = intAdapter.fromJson(reader) ?: throw si4.v("currentPage",
            "current_page", reader)

        1 -> lastPage = intAdapter.fromJson(reader) ?: throw si4.v("lastPage",
            "last_page", reader)

        2 -> perPage = intAdapter.fromJson(reader) ?: throw si4.v("perPage",
            "per_page", reader)

        3 -> total = intAdapter.fromJson(reader) ?: throw si4.v("total", "total",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.f1()
          reader.g1()
        }
      }
    }
    reader.i()
    // If a name appears twice, the last value read wins.
    return MetaData(
        currentPage = currentPage ?: throw si4.n("currentPage", "current_page",
            reader),
        lastPage = lastPage ?: throw si4.n("lastPage", "last_page", reader),
        perPage = perPage ?: throw si4.n("perPage", "per_page", reader),
        total = total ?: throw si4.n("total", "total", reader)
    )
  }

  override fun toJson(writer: cu1, value: MetaData?) {
    // Null values are rejected here; nullable values need the wrapper named in the message.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.P("current_page")
    intAdapter.toJson(writer, value.currentPage)
    writer.P("last_page")
    intAdapter.toJson(writer, value.lastPage)
    writer.P("per_page")
    intAdapter.toJson(writer, value.perPage)
    writer.P("total")
    intAdapter.toJson(writer, value.total)
    writer.o()
  }

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("MetaData").append(')')
    }
}
