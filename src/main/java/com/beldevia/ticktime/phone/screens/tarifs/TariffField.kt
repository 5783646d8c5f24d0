/*
 * Possible contents of one comparison cell: one of three icon markers or a text.
 */
package com.beldevia.ticktime.phone.screens.tarifs

import com.beldevia.datacore.utils.TextContainer

sealed class TariffField {
    object None : TariffField()
    object Infinity : TariffField()
    object Contains : TariffField()

    data class Text(val text: TextContainer) : TariffField()
}
