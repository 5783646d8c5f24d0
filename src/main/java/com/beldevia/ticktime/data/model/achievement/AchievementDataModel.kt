/*
 * Groups one Categories value with its list of Achievement entries.
 */
package com.beldevia.ticktime.data.model.achievement

data class AchievementDataModel(
    val categories: Categories,
    val achievements: List<Achievement>
)
