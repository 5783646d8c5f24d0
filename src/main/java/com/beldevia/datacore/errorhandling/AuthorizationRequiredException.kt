/*
 * Raised for HTTP 401 responses, carrying the authorization-required message resource and the
 * diagnostic info.
 */
package com.beldevia.datacore.errorhandling

import com.beldevia.datacore.R
import com.beldevia.datacore.utils.TextContainer

class AuthorizationRequiredException(reasonInfo: ErrorInfo) : ApiException(
        TextContainer.ResContainer(R.string.data_core_authorization_required),
        reasonInfo = reasonInfo
)
