/*
 * Raised when the error body's text code is INVALID_SOCIAL_TOKEN_EXCEPTION and the status is
 * neither 401 nor 429.
 */
package com.beldevia.datacore.errorhandling

import com.beldevia.datacore.R
import com.beldevia.datacore.utils.TextContainer

class InvalidSocialTokenException(reasonInfo: ErrorInfo) : ApiException(
        TextContainer.ResContainer(R.string.data_core_invalid_token),
        reasonInfo = reasonInfo
)
