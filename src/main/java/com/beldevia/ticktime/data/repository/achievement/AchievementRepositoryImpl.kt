/*
 * Serves achievements from fixed in-memory lists after a suspending delay. The delay uses kotlinx
 * delay, so it pauses the coroutine without blocking a thread. Both categories share the same
 * medal list. The category read truncates each category, while the lookup by category returns
 * every matching entry.
 */
package com.beldevia.ticktime.data.repository.achievement

import com.beldevia.ticktime.data.model.achievement.Achievement
import com.beldevia.ticktime.data.model.achievement.AchievementDataModel
import com.beldevia.ticktime.data.model.achievement.Categories
import kotlinx.coroutines.delay

class AchievementRepositoryImpl : AchievementRepository {


    private val medal = listOf(
        Achievement(1, 2, 3, 4),
        Achievement(3, 2, 3, 4),
        Achievement(3, 2, 3, 4),
        Achievement(3, 2, 3, 4),
        Achievement(3, 2, 3, 4),
        Achievement(3, 2, 3, 4),
        Achievement(3, 2, 3, 4),
        Achievement(3, 2, 3, 4),
        Achievement(3, 2, 3, 4),
        Achievement(3, 2, 3, 4),
        Achievement(1, 7, 3, 21),
    )

    /**
     * Both entries hold the same eleven-item medal list, so each Categories records a size of 11.
     */
    private val test = listOf(
        AchievementDataModel(Categories("Недавние", medal.size), medal),
        AchievementDataModel(Categories("Пример2", medal.size), medal),
    )

    companion object {
        private const val CATEGORYSIZE = 6
    }

    /**
     * Suspends for 2000 ms, then rebuilds each category with only its first CATEGORYSIZE
     * achievements.
     */
    override suspend fun getAchievement(): List<AchievementDataModel> {
        delay(2000)

        return test.map {
            AchievementDataModel(
                categories = it.categories,
                achievements = it.achievements.take(CATEGORYSIZE)
            )
        }
    }
    /**
     * Suspends for 5000 ms before filtering.
     */
    override suspend fun getAchievementByCategory(category: String):List<Achievement> {
        delay(5000)

        // The name must match exactly. No match gives an empty list, and two categories with the
        // same name would be concatenated, for example 11 + 11 = 22.
        val test2 = test.filter { it.categories.name == category }
        return test2.map { it.achievements }.flatten()
    }
}
