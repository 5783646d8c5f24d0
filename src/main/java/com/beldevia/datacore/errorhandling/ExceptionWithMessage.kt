/*
 * Exception carrying text containers for a message and a title to display.
 */
package com.beldevia.datacore.errorhandling

import com.beldevia.datacore.utils.TextContainer

import java.io.IOException

open class ExceptionWithMessage(val messageContainer: TextContainer, val titleContainer: TextContainer) : IOException()
