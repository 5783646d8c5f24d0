/*
 * Fallback API error: shows the server message when present, otherwise the generic network error
 * resource.
 */
package com.beldevia.datacore.errorhandling

import com.beldevia.datacore.R
import com.beldevia.datacore.utils.TextContainer

class UnknownApiException(info: ErrorInfo?) : ApiException(
        info?.apiMessage?.let { TextContainer.StringContainer(it) }
                ?: TextContainer.ResContainer(R.string.data_core_network_error),
        reasonInfo = info
)
