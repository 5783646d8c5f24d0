/*
 * Holds UI text as a literal string, a string resource, or a string resource with format
 * arguments, so it can be parcelled before a Context exists; getTextValue resolves it later.
 */
package com.beldevia.datacore.utils

import android.content.Context
import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

public sealed class TextContainer: Parcelable {
    @Parcelize
    public data class StringContainer(val text: String) : TextContainer()

    @Parcelize
    public data class ResContainer(@StringRes val text: Int) : TextContainer()

    @Parcelize
    public data class StringFormatContainer(@StringRes val text: Int, val args: List<String>) : TextContainer()

    /**
     * The sealed class makes this when exhaustive; args are spread as varargs, so each string
     * fills the resource's placeholders in list order.
     */
    public fun getTextValue(context: Context): String = when (this) {
        is StringContainer -> text
        is ResContainer -> context.getString(text)
        is StringFormatContainer -> context.getString(text, *args.toTypedArray())
    }
}
