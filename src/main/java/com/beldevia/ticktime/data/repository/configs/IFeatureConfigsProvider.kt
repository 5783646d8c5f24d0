/*
 * Looks up whether a feature is enabled by its tag; debug and Firebase providers implement it.
 */
package com.beldevia.ticktime.data.repository.configs

interface IFeatureConfigsProvider {
    fun isFeatureEnabled(tag: String): Boolean
}
