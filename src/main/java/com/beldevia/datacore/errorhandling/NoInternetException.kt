/*
 * Raised when the host cannot be resolved, using the no-internet message resource.
 */
package com.beldevia.datacore.errorhandling

import com.beldevia.datacore.R
import com.beldevia.datacore.utils.TextContainer

class NoInternetException(reasonInfo: ErrorInfo) : ApiException(
        TextContainer.ResContainer(R.string.data_core_no_internet),
        reasonInfo = reasonInfo
)
