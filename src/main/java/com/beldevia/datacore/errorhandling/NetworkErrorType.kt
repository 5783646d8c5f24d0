/*
 * Broad failure category stored in ErrorInfo when a throwable is classified.
 */
package com.beldevia.datacore.errorhandling

enum class NetworkErrorType {
    NO_INTERNET,
    API_ERROR,
    API_ERROR_NOT_PARSED,
    API_FORBIDDEN,
    UNKNOWN
}
