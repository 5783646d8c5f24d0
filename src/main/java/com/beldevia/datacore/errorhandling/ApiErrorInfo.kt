/*
 * Message and optional text code parsed from an HTTP error body.
 */
package com.beldevia.datacore.errorhandling

data class ApiErrorInfo(val message: String, val textCode: String?)
