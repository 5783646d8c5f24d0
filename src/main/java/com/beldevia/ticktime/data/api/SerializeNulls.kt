/*
 * Moshi qualifier, kept at runtime, that SerializeNullsFactory matches to emit null fields.
 */
package com.beldevia.ticktime.data.api

import com.squareup.moshi.JsonQualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SerializeNulls
