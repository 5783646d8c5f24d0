/*
 * A feature toggle with a key, a name and a check for whether it is enabled.
 */
package com.beldevia.ticktime.data.repository.configs

interface IFeatureToggle {

    val key: String

    val name: String

    fun isEnabled(): Boolean
}
