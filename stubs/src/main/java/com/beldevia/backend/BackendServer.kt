// Stands in for the app's own backend server (every endpoint of data/api/ApplicationApi.kt), which
// can't be had: a small in-memory HTTP server on loopback that keeps users, hashed passwords,
// tokens and each user's records, and answers from what it holds. Sign-in providers, the stores'
// purchase checks and the mail service are plain stand-ins (see Accounts.kt).
package com.beldevia.backend

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors
import kotlin.math.abs

/** An error, answered as `[{"description": ..., "message": code}]`: the body datacore's ErrorHandlingExtensions reads. */
class ApiError(val status: Int, val description: String, val code: String = "VALIDATION_EXCEPTION") :
    Exception(description)

internal class Query(private val values: Map<String, List<String>>) {
    operator fun get(name: String): String? = values[name]?.firstOrNull()
    fun all(name: String): List<String> = values[name].orEmpty()
    fun need(name: String): String = get(name)?.takeIf { it.isNotBlank() } ?: throw ApiError(422, "The $name field is required.")
    fun long(name: String): Long? = get(name)?.let { it.toLongOrNull() ?: throw ApiError(422, "The $name must be an integer.") }
    fun int(name: String, default: Int): Int =
        long(name)?.takeIf { it in 1..Int.MAX_VALUE }?.toInt() ?: if (get(name) == null) default else throw ApiError(422, "The $name must be at least 1.")
}

/**
 * The replacement backend. `BackendServer(0).start()` listens on 127.0.0.1 on a free port ([port],
 * [baseUrl]); [stop] ends it. `main(PORT [ACCESS_TOKEN_SECONDS])` runs it by hand.
 */
class BackendServer @JvmOverloads constructor(port: Int = 0) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val executor = Executors.newCachedThreadPool()
    private val json = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()
    private val accounts = Accounts { "${baseUrl}api/v1/auth/email/verify?token=$it" }
    private val records = Records()

    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    /** Lifetime of new access tokens (default one hour); an expired one gets 401, so the app refreshes it. */
    var accessTokenLifetimeMillis: Long by accounts::accessLifetime
    var refreshTokenLifetimeMillis: Long by accounts::refreshLifetime

    fun start(): BackendServer = apply {
        server.createContext("/", ::handle)
        server.executor = executor
        server.start()
    }

    fun stop() {
        server.stop(0)
        executor.shutdownNow()
    }

    /** The mails the server has "sent" to [address] (verification links, password reset tokens), oldest first. */
    fun mails(address: String): List<String> = synchronized(this) { accounts.mails(address) }

    /** The account record of [login]: the account's e-mail, or "provider:token" for a social sign-in. */
    fun user(login: String): User = synchronized(this) { accounts.user(login) }

    private fun handle(exchange: HttpExchange) {
        val (status, reply) = try {
            val query = Query(parseQuery(exchange.requestURI.rawQuery))
            val body = exchange.requestBody.readBytes().decodeToString().takeIf { it.isNotBlank() }?.let {
                try { normalize(json.fromJson(it)) } catch (e: Exception) { throw ApiError(422, "The body is not valid JSON.") }
            }
            val auth = exchange.requestHeaders.getFirst("Authorization")
            200 to synchronized(this) { route(exchange.requestMethod, exchange.requestURI.path, query, body, auth) }
        } catch (e: ApiError) {
            e.status to listOf(mapOf("description" to e.description, "message" to e.code))
        } catch (e: Exception) {
            500 to listOf(mapOf("description" to e.toString(), "message" to "SERVER_ERROR"))
        }
        val bytes = (reply as? String ?: json.toJson(reply)).toByteArray()
        exchange.responseHeaders.add("Content-Type", if (reply is String) "text/plain; charset=utf-8" else "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(method: String, path: String, query: Query, body: Any?, auth: String?): Any {
        when ("$method $path") {
            "GET /api/v1/auth/email/check" -> return mapOf("email_exists" to accounts.exists(query.need("email")))
            "POST /api/v1/auth/signup" -> return session(accounts.signUp(body.field("username"), body.need("email"), body.need("password")))
            "POST /api/v1/auth/signin" -> return session(accounts.signIn(body.need("email"), body.need("password")))
            "POST /api/v1/auth/token/refresh" -> return accounts.refresh(body.need("refresh_token"))
            "GET /api/v1/socialCallback" -> return session(accounts.social(query.need("provider"), query["token"] ?: query["code"]))
            "GET /api/v1/auth/email/verify" -> return accounts.verify(query.need("token"))
            "POST /api/v1/auth/password/send_link" -> return accounts.sendResetLink(body.need("email"))
            "POST /api/v1/auth/password/reset" -> return accounts.resetPassword(body.need("token"), body.need("password"))
            "GET /payment" -> return "Payments can't be made with this stand-in server: the account stays on the free tariff.\n"
        }
        val user = accounts.userOf(auth) ?: throw ApiError(401, "Unauthenticated.", "UNAUTHENTICATED")
        when ("$method $path") {
            "GET /api/v1/users/show_me" -> return userJson(user)
            "POST /api/v1/auth/email/resend_verification" -> return accounts.resendVerification(user)
            "DELETE /api/v1/auth/signout" -> return accounts.signOut(auth!!)
            "GET /api/v1/payment/link" -> return mapOf("link" to "${baseUrl}payment?user=${user.id}")
            "POST /api/purchase/google", "POST /api/subscription/google" -> {
                listOf("package_name", "purchase_token").forEach { body.need(it) }
                throw ApiError(422, "The purchase can't be verified with the store; the tariff stays free.")
            }
        }
        val match = Regex("/api/v1/(timers|time_intervals|focus_intervals|habits|habit_segments?)/(\\w+)").matchEntire(path)
            ?: throw ApiError(404, "No route for $method $path.", "NOT_FOUND")
        if (!user.emailVerified) throw ApiError(403, "Your email address is not verified.", "EMAIL_NOT_VERIFIED")
        val kind = match.groupValues[1].let { if (it == "habit_segment") "habit_segments" else it }
        return records.handle(user, kind, match.groupValues[2], method, query, body)
    }

    private fun session(user: User) = mapOf("user" to userJson(user), "token" to accounts.issue(user))

    private fun userJson(user: User) = mapOf(
        "id" to user.id, "username" to user.username, "email" to user.email, "email_verified" to user.emailVerified,
        "has_data" to records.hasData(user), "subscription" to user.subscription
    )

    private fun parseQuery(raw: String?): Map<String, List<String>> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.map { it.split('=', limit = 2) }
            .groupBy({ decode(it[0]) }, { decode(it.getOrElse(1) { "" }) })

    private fun decode(s: String) = URLDecoder.decode(s, Charsets.UTF_8)

    /** Moshi reads every number as a Double: whole ones become Long, as the app's models hold them. */
    private fun normalize(value: Any?): Any? = when (value) {
        is Double -> if (value % 1.0 == 0.0 && abs(value) < 9.0E18) value.toLong() else value
        is List<*> -> value.map(::normalize)
        is Map<*, *> -> value.entries.associate { it.key.toString() to normalize(it.value) }
        else -> value
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val server = BackendServer(args.getOrNull(0)?.toInt() ?: 8080)
            args.getOrNull(1)?.let { server.accessTokenLifetimeMillis = it.toLong() * 1000 }
            server.start()
            println("Replacement backend listening on ${server.baseUrl}")
        }
    }
}

internal fun Any?.field(name: String): Any? = (this as? Map<*, *>)?.get(name)

internal fun Any?.need(name: String): String =
    field(name) as? String ?: throw ApiError(422, "The $name field is required.")
