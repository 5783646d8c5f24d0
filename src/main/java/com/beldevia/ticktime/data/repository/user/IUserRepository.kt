/*
 * Declares user account calls: resending verification, resetting a password and fetching the
 * profile.
 */
package com.beldevia.ticktime.data.repository.user

import com.beldevia.ticktime.data.domain.UserInfo

interface IUserRepository {
    suspend fun sendEmailVerified()
    suspend fun resetPassword(email: String)
    suspend fun getUser(): UserInfo
}
