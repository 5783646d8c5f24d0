/*
 * Adds an extension that wraps a plain String as a literal text container.
 */
@file:JvmName("TextContainerKt")

package com.beldevia.datacore.utils

public fun String.toContainer(): TextContainer.StringContainer {
    return TextContainer.StringContainer(this)
}
