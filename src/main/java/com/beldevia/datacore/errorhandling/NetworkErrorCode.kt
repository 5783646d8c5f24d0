/*
 * Text codes matched against the message field of an error body.
 */
package com.beldevia.datacore.errorhandling

enum class NetworkErrorCode(val code: String) {
    INVALID_SOCIAL_TOKEN_EXCEPTION("INVALID_SOCIAL_TOKEN_EXCEPTION"),
    VALIDATION_EXCEPTION("VALIDATION_EXCEPTION")
}
