/*
 * Five-step mood picker inflated from mood_rating_bar, in which at most one face is highlighted.
 * Each face is stored with the tint color it had in the layout, and that color paints either the
 * icon or, when the face is selected, the filled background. Ratings are 1-based, and 0 means
 * nothing is selected. Clicks update the rating and notify the listener, while setting value does
 * not.
 */
package com.beldevia.ticktime.phone.util.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.beldevia.ticktime.phone.R


class MoodRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    interface OnChangeMood {
        fun onChangeMood(rating: Int)
    }

    private var currentRating = 0

    /**
     * Order matches the ratings 1 to 5; the second element is null when the layout gives no tint,
     * and black is used then.
     */
    private val listImage = mutableListOf<Pair<ImageView, Int?>>()
    private var onChangeMood: OnChangeMood? = null

    private lateinit var emotion1: ImageView
    private lateinit var emotion2: ImageView
    private lateinit var emotion3: ImageView
    private lateinit var emotion4: ImageView
    private lateinit var emotion5: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.mood_rating_bar, this, true)

        emotion1 = findViewById(R.id.ivEmo1)
        emotion1.setOnClickListener(this)
        listImage.add(emotion1 to emotion1.imageTintList?.defaultColor)

        emotion2 = findViewById(R.id.ivEmo2)
        emotion2.setOnClickListener(this)
        listImage.add(emotion2 to emotion2.imageTintList?.defaultColor)

        emotion3 = findViewById(R.id.ivEmo3)
        emotion3.setOnClickListener(this)
        listImage.add(emotion3 to emotion3.imageTintList?.defaultColor)

        emotion4 = findViewById(R.id.ivEmo4)
        emotion4.setOnClickListener(this)
        listImage.add(emotion4 to emotion4.imageTintList?.defaultColor)

        emotion5 = findViewById(R.id.ivEmo5)
        emotion5.setOnClickListener(this)
        listImage.add(emotion5 to emotion5.imageTintList?.defaultColor)

        // Starts with every face unselected, matching currentRating 0.
        listImage.forEach {
            check(false, it.first, it.second)
        }
    }

    /**
     * Stores any number, but only 1..5 select a face; 0 or 6 leave all faces unselected.
     */
    var value: Int
        get() = currentRating
        set(value) {
            currentRating = value
            listImage.forEachIndexed { index, it ->
                check(currentRating - 1 == index, it.first, it.second)
            }
        }

    fun setOnChangeListener(listener: OnChangeMood) {
        this.onChangeMood = listener
    }

    /**
     * Selection swaps the colors: the face color fills the background under a white icon,
     * otherwise a colored icon sits on white.
     */
    private fun check(checked: Boolean, view: ImageView, color: Int?) {
        if (checked) {
            view.backgroundTintList = ColorStateList.valueOf(color ?: Color.BLACK)
            view.imageTintList = ColorStateList.valueOf(Color.WHITE)
        } else {
            view.imageTintList = ColorStateList.valueOf(color ?: Color.BLACK)
            view.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
        }
    }

    override fun onClick(view: View) {
        listImage.forEachIndexed { index, it ->
            if (it.first == view) {
                currentRating = index + 1
            }
            check(it.first == view, it.first, it.second)
        }
        // Fires even when the same face is clicked again.
        onChangeMood?.onChangeMood(currentRating)
    }
}
