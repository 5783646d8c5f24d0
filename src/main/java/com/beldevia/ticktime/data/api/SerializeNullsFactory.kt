/*
 * Moshi factory that acts only on types carrying the SerializeNulls qualifier. It strips that
 * qualifier and gets the next adapter for the remaining annotations, then wraps it to write nulls.
 * Otherwise it returns null so Moshi tries other factories.
 */
package com.beldevia.ticktime.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

class SerializeNullsFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val delegateAnnotations = Types.nextAnnotations(
            annotations, SerializeNulls::class.java
        ) ?: return null

        val delegateAdapter = moshi.nextAdapter<Any>(this, type, delegateAnnotations)

        return delegateAdapter.serializeNulls()
    }

}
