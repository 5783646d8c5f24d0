package com.beldevia.ticktime.phone.screens.focus

import com.beldevia.ticktime.phone.model.focus.MusicData

//вся информация в эту моделm (данные для UI)
data class FocusScreenState(
    val sound: MusicData?,
    val defaultFocusDuration: Long
)
