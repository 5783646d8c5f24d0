/*
 * Binds one achievement medal row with a count badge, the day count, the number of days done and a
 * medal image. The day label uses one of three strings picked by the last digit of the day count,
 * and the medal image is picked by the band that colorCounter falls in.
 */
package com.beldevia.ticktime.habits.screens.achievement.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.beldevia.ticktime.data.model.achievement.Achievement
import com.beldevia.ticktime.habits.R
import com.beldevia.ticktime.habits.databinding.AchievmentItemBinding

class AchivmentItem(
    val data:Achievement,
) : AbstractBindingItem<AchievmentItemBinding>() {
    override val type: Int
        get() = R.id.achievement_item
    override fun bindView(binding: AchievmentItemBinding, payloads: List<Any>) {
        // A count of exactly 1 hides the badge, and any other value, including 0, shows it with
        // the number.
        if (data.count == ONEINITEMCOUNT) {
            binding.counterCardView.isVisible = false
        } else {
            binding.counterCardView.isVisible = true
            binding.countMedal.text = data.count.toString()
        }
        // Only the last decimal digit counts. For example, 21 and 11 give dayV1, 23 gives dayV2,
        // and 17 gives dayV3. A negative count leaves a negative remainder that matches no branch,
        // so dayCounter is left unchanged.
        when (data.countDaysInMedal % 10) {
            ONEINRANGE -> binding.dayCounter.text = binding.achievementItem.context.getString(R.string.dayV1, data.countDaysInMedal)
            in TWOTOFOUR -> binding.dayCounter.text = binding.achievementItem.context.getString(R.string.dayV2, data.countDaysInMedal)
            in FIVETONINE -> binding.dayCounter.text = binding.achievementItem.context.getString(R.string.dayV3, data.countDaysInMedal)
            // Zero shares dayV3 with 5 to 9, so 10 and 20 get the same string as 15.
            ZEROINRANGE->binding.dayCounter.text = binding.achievementItem.context.getString(R.string.dayV3, data.countDaysInMedal)
            else -> Unit
        }
        binding.dayInMedal.text = data.countDaysInMedal.toString()
        binding.doingDays.text = data.countDays.toString()
        // The bands are inclusive: 20 gives red, 21 and 50 give yellow, and 51 gives green. A
        // negative value sets no image.
        when(data.colorCounter){
            in ZEROTOTWENTY-> binding.achievementMedal.setImageResource(R.drawable.red_medal)
            in TWENTYONETOFIFTY -> binding.achievementMedal.setImageResource(R.drawable.yellow_medal)
            in FIFTYONEINRANGE..Int.MAX_VALUE -> binding.achievementMedal.setImageResource(R.drawable.green_medal)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): AchievmentItemBinding = AchievmentItemBinding.inflate(inflater, parent, false)

    companion object{

        private val TWOTOFOUR = 2..4
        private val FIVETONINE = 5..9


        private val TWENTYONETOFIFTY = 21..50

        private val ZEROTOTWENTY = 0..20

        private const val ZEROINRANGE = 0
        private const val ONEINRANGE = 1
        private const val FIFTYONEINRANGE = 51

        private const val TENCHECKCOKOR = 10

        private const val ONEINITEMCOUNT = 1
    }

}
