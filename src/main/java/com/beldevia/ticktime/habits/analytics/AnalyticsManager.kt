/*
 * Sends analytics events to Firebase Analytics by converting the parameter map into an Android
 * Bundle with the same keys and logging it under the event's tag.
 */
package com.beldevia.ticktime.habits.analytics

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsManager(
    private val firebase: FirebaseAnalytics
) : IAnalyticsManager {

    private fun Map<String, Any>.toBundle(): Bundle {
        val bundle = Bundle()
        // Nested maps become nested bundles recursively. Any other value type throws
        // UnsupportedOperationException, so the event is never logged.
        forEach { (key, value) ->
            when (value) {
                is String -> bundle.putString(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                is Float -> bundle.putFloat(key, value)
                is Double -> bundle.putDouble(key, value)
                is Map<*, *> -> bundle.putBundle(key, (value as Map<String, Any>).toBundle())
                else -> throw UnsupportedOperationException("Please, override your args type for field class: ${value::class.java.simpleName}")
            }
        }
        return bundle
    }

    override fun sendEventWithParams(
        event: AnalyticsEvents,
        params: Map<String, Any>
    ) {
        firebase.logEvent(event.tag, params.toBundle())
    }
}
