/*
 * Maps any throwable to an ApiException subclass. HTTP errors go through parseApiException, which
 * reads the body via getHttpErrorMessageOrNull and picks a subclass by status code, then by the
 * body's text code. Each result carries an ErrorInfo with the message, category, status and cause.
 */
package com.beldevia.datacore.errorhandling

import java.net.UnknownHostException

import org.json.JSONArray

import retrofit2.HttpException

import timber.log.Timber

private fun HttpException.getHttpErrorMessageOrNull(): ApiErrorInfo? {
    return response()?.errorBody()?.let { error ->
        error.string()?.let { errorString ->
            try {
                Timber.d("TESTING response ${errorString}")
                // Expects a JSON array whose first object has a description; any other shape is
                // logged and yields null.
                val errorMessageJson = JSONArray(errorString).getJSONObject(0)
                val detail = errorMessageJson.getString("description")
                ApiErrorInfo(detail, errorMessageJson.optString("message"))
            } catch (ex: Exception) {
                Timber.e(ex)
                null
            }
        }
    }
}

private fun HttpException.parseApiException(): ApiException {
    val errorMessage = getHttpErrorMessageOrNull()
    // Uses the parsed description, otherwise the HttpException's own message.
    val message = errorMessage?.message ?: message
    val errorType = NetworkErrorType.API_ERROR
    val errorInfo = ErrorInfo(message, errorType, code(), this)
    // Status codes win over text codes: a 401 whose body says VALIDATION_EXCEPTION still yields
    // AuthorizationRequiredException.
    return when {
        code() == 401 -> AuthorizationRequiredException(errorInfo)
        code() == 429 -> ResendingException(errorInfo)
        errorMessage?.textCode == NetworkErrorCode.INVALID_SOCIAL_TOKEN_EXCEPTION.code -> InvalidSocialTokenException(errorInfo)
        errorMessage?.textCode == NetworkErrorCode.VALIDATION_EXCEPTION.code -> ValidationException(errorInfo)
        else -> UnknownApiException(errorInfo)
    }
}

/**
 * An ApiException is returned unchanged; non-HTTP failures get code -1.
 */
fun Throwable.toApiException(): ApiException = when (this) {
    is ApiException -> this
    is UnknownHostException -> NoInternetException(
            ErrorInfo(message, NetworkErrorType.NO_INTERNET, -1, this)
    )
    is HttpException -> parseApiException()
    else -> UnknownException(
            ErrorInfo(message, NetworkErrorType.UNKNOWN, -1, this)
    )
}
