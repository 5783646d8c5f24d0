/*
 * Wraps any throwable that is not an ApiException, an unresolved host error or an HttpException.
 */
package com.beldevia.datacore.errorhandling

import com.beldevia.datacore.R
import com.beldevia.datacore.utils.TextContainer

class UnknownException(reasonInfo: ErrorInfo) : ApiException(
        TextContainer.ResContainer(R.string.data_core_unknown_exception),
        reasonInfo = reasonInfo
)
