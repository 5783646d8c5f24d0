/*
 * Raised for HTTP 429 responses, showing the resending-error message resource.
 */
package com.beldevia.datacore.errorhandling

import com.beldevia.datacore.R
import com.beldevia.datacore.utils.TextContainer

class ResendingException(reasonInfo: ErrorInfo) : ApiException(
        TextContainer.ResContainer(R.string.data_core_resending_error),
        reasonInfo = reasonInfo
)
