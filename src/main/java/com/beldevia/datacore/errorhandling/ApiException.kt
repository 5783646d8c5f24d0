/*
 * Base for API errors: a user-facing message, a default error title resource, and optional
 * diagnostic ErrorInfo.
 */
package com.beldevia.datacore.errorhandling

import com.beldevia.datacore.R
import com.beldevia.datacore.utils.TextContainer

abstract class ApiException(
        messageContainer: TextContainer,
        titleContainer: TextContainer = TextContainer.ResContainer(R.string.error),
        val reasonInfo: ErrorInfo? = null
) : ExceptionWithMessage(messageContainer, titleContainer)
