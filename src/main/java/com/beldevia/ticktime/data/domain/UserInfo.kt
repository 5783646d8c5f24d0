/*
 * Combines a user id, a nullable username and email, verification and data flags, and a
 * subscription tariff.
 */
package com.beldevia.ticktime.data.domain

import com.beldevia.ticktime.data.repository.subscriptions.AppFeatureTariff

data class UserInfo(
   val id: Long,
   val username: String?,
   val email: String?,
   val emailVerified: Boolean,
   val hasData: Boolean,
   val subscription: AppFeatureTariff
)
