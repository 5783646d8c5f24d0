/*
 * Implements the user account calls over ApplicationApi. Fetching the profile also copies its
 * name, email and subscription into the auth-state and subscription repositories.
 */
package com.beldevia.ticktime.data.repository.user

import com.beldevia.ticktime.data.api.ApplicationApi
import com.beldevia.ticktime.data.domain.UserInfo
import com.beldevia.ticktime.data.mappers.toDomain
import com.beldevia.ticktime.data.repository.toEmailRequest
import com.beldevia.ticktime.data.repository.auth.AuthStateRepository
import com.beldevia.ticktime.data.repository.subscriptions.ISubscriptionsRepository
import com.beldevia.ticktime.data.utils.awaitEmpty

class UserRepository(
    private val api: ApplicationApi,
    private val authStateRepository: AuthStateRepository,
    private val subscriptionsRepository: ISubscriptionsRepository,
) : IUserRepository {
    override suspend fun sendEmailVerified() {
        api.resendVerification().awaitEmpty()
    }

    override suspend fun resetPassword(email: String) {
        api.resetPassword(email.toEmailRequest()).awaitEmpty()
    }

    /**
     * The request and mapping run first, so a failing call throws before either repository is
     * touched; the mapped user is then returned as is.
     */
    override suspend fun getUser(): UserInfo {
        val user = api.getUserInfo().toDomain()
        authStateRepository.updateUser(
            name = user.username,
            email = user.email
        )
        subscriptionsRepository.setSubscriptionByBackend(user.subscription)
        return user
    }
}
