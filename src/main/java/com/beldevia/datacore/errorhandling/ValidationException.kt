/*
 * Raised when the body's text code is VALIDATION_EXCEPTION and the status is neither 401 nor 429.
 */
package com.beldevia.datacore.errorhandling

import com.beldevia.datacore.R
import com.beldevia.datacore.utils.TextContainer

class ValidationException(reasonInfo: ErrorInfo) : ApiException(
        TextContainer.ResContainer(R.string.data_core_validation_error),
        reasonInfo = reasonInfo
)
