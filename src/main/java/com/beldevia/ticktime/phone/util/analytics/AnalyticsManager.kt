/*
 * Forwards analytics to two backends. Screen and error reports go only to YandexMetrica, while
 * parameterised events go to YandexMetrica as a map and to Firebase as a Bundle built by toBundle.
 */
package com.beldevia.ticktime.phone.util.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.beldevia.ticktime.phone.di.MetricEvent
import com.beldevia.ticktime.phone.di.MetricScreens
import com.yandex.metrica.YandexMetrica

class AnalyticsManager(
    private val firebase: FirebaseAnalytics
) : IAnalyticsManager {

    /**
     * Copies each entry by its runtime type, and a nested map becomes a nested Bundle by
     * recursion. For example, "a" to mapOf("b" to 1) yields a bundle a holding an int b. Any other
     * value type, such as a List, throws UnsupportedOperationException.
     */
    private fun Map<String, Any>.toBundle(): Bundle {
        val bundle = Bundle()
        forEach { (key, value) ->
            when (value) {
                is String -> bundle.putString(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                is Float -> bundle.putFloat(key, value)
                is Double -> bundle.putDouble(key, value)
                is Map<*, *> -> (value as? Map<String, Any>)?.let { bundle.putBundle(key, it.toBundle()) }
                else -> {
                    throw UnsupportedOperationException("Please, override your args type for field class: ${value.javaClass.simpleName}")
                }
            }
        }
        return bundle
    }

    override fun screen(type: MetricScreens, event: MetricEvent) {
        YandexMetrica.reportEvent("${type.value}_${event.value}")
    }

    override fun sendEventWithParams(event: AnalyticsEvents, params: Map<String, Any>) {
        YandexMetrica.reportEvent(event.tag, params)
        // This runs after the Yandex report, so a value that toBundle rejects throws here with the
        // Yandex event already sent.
        firebase.logEvent(event.tag, params.toBundle())
    }

    override fun sendError(error: AnalyticsErrors, exception: Exception) {
        YandexMetrica.reportError(error.tag, exception)
    }
}
