/*
 * Declares two suspending reads: every category together with its achievements, and the
 * achievements for a single category string.
 */
package com.beldevia.ticktime.data.repository.achievement

import com.beldevia.ticktime.data.model.achievement.Achievement
import com.beldevia.ticktime.data.model.achievement.AchievementDataModel

interface AchievementRepository {

    suspend fun getAchievement(): List<AchievementDataModel>
    suspend fun getAchievementByCategory(category: String):List<Achievement>
}
