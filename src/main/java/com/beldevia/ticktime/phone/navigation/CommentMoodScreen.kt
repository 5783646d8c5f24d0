/*
 * Dialog destination that holds every value the comment fragment needs and hands them all to its
 * factory in one call.
 */
package com.beldevia.ticktime.phone.navigation

import androidx.fragment.app.Fragment
import com.beldevia.navigation.screens.DialogFragmentScreen
import com.beldevia.ticktime.phone.screens.commentmood.CommentFragment
import com.beldevia.ticktime.phone.screens.commentmood.CommentType

class CommentMoodScreen(
    override val tag: String,
    val iconColor: Int,
    val iconRes: Int,
    val timerName: String,
    val segmentUUID: String,
    val type: CommentType,
    val isAllowComment: Boolean,
    val isAllowMood: Boolean,
    val isAllowEditTime: Boolean
) : DialogFragmentScreen {
    override fun getFragment(): Fragment {
        // Argument order differs from the constructor, with timerName before iconColor and
        // iconRes, so keep positions matched to the factory signature.
        return CommentFragment.newInstance(
            tag, timerName, iconColor, iconRes, segmentUUID, type,
            isAllowComment, isAllowMood, isAllowEditTime
        )
    }
}
