/*
 * Production flag provider that reads each tag directly as a remote config boolean.
 */
package com.beldevia.ticktime.data.repository.configs

class FirebaseFeatureConfigsProvider(
    private val configsRepository: ConfigsRepository,
) : IFeatureConfigsProvider {

    override fun isFeatureEnabled(tag: String): Boolean = configsRepository.getBool(tag)
}
