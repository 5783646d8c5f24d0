// Stands in for the accounts part of the app's own backend: users with PBKDF2-hashed passwords,
// access and refresh tokens with expiry, e-mail verification and password reset. Outside services
// are plain stand-ins: a sign-in provider's token (or code) is taken as the identity, and mail is
// kept in memory (and printed) instead of being sent.
package com.beldevia.backend

import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

/** [login] is the e-mail (lower case) or, for a social sign-in, "provider:token". */
class User(val id: Long, val login: String, val email: String?, val username: String?, var emailVerified: Boolean) {
    internal var passwordHash: String? = null
    var subscription = "free"
    internal var lastResend = 0L
}

internal class Accounts(private val verifyLink: (String) -> String) {
    var accessLifetime = 3_600_000L
    var refreshLifetime = 30 * 86_400_000L
    private class Token(val user: User, val expires: Long, val partner: String)
    private val users = LinkedHashMap<String, User>()
    private val access = HashMap<String, Token>()
    private val refresh = HashMap<String, Token>()
    private val links = HashMap<String, Pair<User, String>>()
    private val outbox = HashMap<String, MutableList<String>>()
    private val random = SecureRandom()

    fun user(login: String) = users[login] ?: users[login.lowercase()] ?: throw IllegalArgumentException("No user $login")
    fun exists(email: String) = users.containsKey(email.lowercase())
    fun mails(address: String): List<String> = outbox[address.lowercase()].orEmpty().toList()

    fun signUp(username: Any?, email: String, password: String): User {
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) throw ApiError(422, "The email must be a valid email address.")
        if (password.length !in 8..255) throw ApiError(422, "The password must be between 8 and 255 characters.")
        if (exists(email)) throw ApiError(422, "The email has already been taken.")
        val user = User(users.size + 1L, email.lowercase(), email, username as? String, false)
        user.passwordHash = hash(password, newSalt())
        users[user.login] = user
        mailVerification(user)
        return user
    }

    fun signIn(email: String, password: String): User {
        val user = users[email.lowercase()]
        val stored = user?.passwordHash
        if (stored == null || !MessageDigest.isEqual(stored.toByteArray(), hash(password, stored.substringBefore(':')).toByteArray()))
            throw ApiError(422, "These credentials do not match our records.")
        return user
    }

    fun social(provider: String, token: String?): User {
        if (provider !in listOf("google", "facebook", "apple")) throw ApiError(422, "The selected provider is invalid.")
        if (token.isNullOrBlank()) throw ApiError(422, "The $provider token is invalid.", "INVALID_SOCIAL_TOKEN_EXCEPTION")
        return users.getOrPut("$provider:$token") { User(users.size + 1L, "$provider:$token", null, null, true) }
    }

    fun issue(user: User): Map<String, Any> {
        val now = System.currentTimeMillis()
        val accessToken = newToken()
        val refreshToken = newToken()
        access[accessToken] = Token(user, now + accessLifetime, refreshToken)
        refresh[refreshToken] = Token(user, now + refreshLifetime, accessToken)
        return mapOf("token_type" to "Bearer", "expires_in" to accessLifetime / 1000, "access_token" to accessToken, "refresh_token" to refreshToken)
    }

    /** The user of an "Authorization: Bearer ..." header, or null when the token is unknown or expired. */
    fun userOf(header: String?): User? {
        val key = header?.takeIf { it.startsWith("Bearer ", ignoreCase = true) }?.substring(7)?.trim() ?: return null
        val token = access[key] ?: return null
        if (token.expires > System.currentTimeMillis()) return token.user
        access.remove(key)
        return null
    }

    /** A refresh token is used once: it and its access token are replaced. Not 401, which would send the app's authenticator into a second refresh. */
    fun refresh(refreshToken: String): Map<String, Any> {
        val token = refresh.remove(refreshToken)?.takeIf { it.expires > System.currentTimeMillis() }
            ?: throw ApiError(422, "The refresh token is invalid or expired.")
        access.remove(token.partner)
        return issue(token.user)
    }

    fun signOut(header: String): Map<String, Any> {
        access.remove(header.substring(7).trim())?.let { refresh.remove(it.partner) }
        return ok("Signed out.")
    }

    fun resendVerification(user: User): Map<String, Any> {
        if (user.emailVerified || user.email == null) return ok("The email is already verified.")
        val now = System.currentTimeMillis()
        if (now - user.lastResend < 60_000) throw ApiError(429, "Too many attempts. Try again in a minute.", "TOO_MANY_REQUESTS")
        user.lastResend = now
        mailVerification(user)
        return ok("Verification link sent.")
    }

    fun verify(linkToken: String): Map<String, Any> {
        val user = links[linkToken]?.takeIf { it.second == "verify" }?.first ?: throw ApiError(422, "The link is invalid.")
        links.remove(linkToken)
        user.emailVerified = true
        return ok("Email verified.")
    }

    fun sendResetLink(email: String): Map<String, Any> {
        val user = users[email.lowercase()]?.takeIf { it.email != null } ?: throw ApiError(422, "We can't find a user with that email address.")
        val linkToken = newToken()
        links[linkToken] = user to "reset"
        mail(user, "Password reset token: $linkToken (POST it with a new password to /api/v1/auth/password/reset)")
        return ok("Reset link sent.")
    }

    fun resetPassword(linkToken: String, password: String): Map<String, Any> {
        val user = links[linkToken]?.takeIf { it.second == "reset" }?.first ?: throw ApiError(422, "The reset token is invalid.")
        if (password.length !in 8..255) throw ApiError(422, "The password must be between 8 and 255 characters.")
        links.remove(linkToken)
        user.passwordHash = hash(password, newSalt())
        return ok("Password changed.")
    }

    private fun mailVerification(user: User) {
        val linkToken = newToken()
        links[linkToken] = user to "verify"
        mail(user, "Verify your email: ${verifyLink(linkToken)}")
    }

    private fun mail(user: User, text: String) {
        outbox.getOrPut(user.login) { mutableListOf() } += text
        println("[mail to ${user.email}] $text")
    }

    private fun newSalt() = Base64.getEncoder().encodeToString(ByteArray(16).also(random::nextBytes))

    private fun newToken() = Base64.getUrlEncoder().withoutPadding().encodeToString(ByteArray(32).also(random::nextBytes))

    /** "salt:PBKDF2WithHmacSHA256(password, salt)", both Base64. */
    private fun hash(password: String, salt: String): String {
        val spec = PBEKeySpec(password.toCharArray(), Base64.getDecoder().decode(salt), 10_000, 256)
        return salt + ":" + Base64.getEncoder().encodeToString(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded)
    }
}

internal fun ok(message: String) = mapOf("success" to true, "message" to message)
