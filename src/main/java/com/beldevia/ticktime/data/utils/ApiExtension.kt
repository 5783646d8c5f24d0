/*
 * Adds request, response and Retrofit call helpers: header setters that return rebuilt request
 * copies, a response chain counter and a suspending await.
 */
package com.beldevia.ticktime.data.utils

import com.beldevia.ticktime.data.domain.AuthToken
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Request
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Sets the header to the token type, a space, then the access token, replacing any earlier value.
 */
internal fun Request.attachAuthToken(
    token: AuthToken
): Request =
    this.newBuilder()
        .header(AUTH_HEADER, "${token.type} ${token.accessToken}")
        .build()


/**
 * Resumes with Unit on a 2xx response, ignoring the body; otherwise throws HttpException, rethrows
 * transport failures, and cancels the call if the coroutine is cancelled.
 */
internal suspend fun <T> Call<T>.awaitEmpty(): Unit = suspendCancellableCoroutine { cont ->
    cont.invokeOnCancellation { cancel() }
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            when {
                response.isSuccessful -> cont.resume(Unit) { }
                else -> cont.resumeWithException(HttpException(response))
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            cont.resumeWithException(t)
        }
    })
}


/**
 * Counts this response plus each one reached through priorResponse, so a response with none gives
 * 1.
 */
internal fun okhttp3.Response.responseCount(): Int {
    var result = 1
    var response = priorResponse
    while (response != null) {
        result++
        response = response.priorResponse
    }
    return result
}

private const val AUTH_HEADER = "Authorization"
private const val ACCEPT_HEADER = "Accept"

internal fun Request.acceptApplicationJson(): Request {
    return this.newBuilder()
        .header(ACCEPT_HEADER, "application/json")
        .build()
}
