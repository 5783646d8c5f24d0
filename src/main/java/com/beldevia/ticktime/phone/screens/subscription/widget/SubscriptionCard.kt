/*
 * Card that inflates its own layout of duration, price and description texts, then fills and
 * styles them from XML attributes. Attributes are read only once, at construction, and afterwards
 * only the price can change, through setPriceText. Two boolean attributes restyle the texts: one
 * turns them white, and the other gives the price a smaller medium-weight font with new margins.
 */
package com.beldevia.ticktime.phone.screens.subscription.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.card.MaterialCardView
import com.beldevia.ticktime.phone.R
import com.beldevia.uicore.dpToPx
import com.beldevia.uicore.setTextColorRes

class SubscriptionCard @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

  init {
    LayoutInflater.from(context).inflate(R.layout.view_subscription_card, this, true)
    // Without attrs, as when the card is built in code, the texts keep whatever the inflated
    // layout sets and neither styling flag applies.
    attrs?.also {
      initAttributes(it)
    }
  }

  private fun initAttributes(attrs: AttributeSet) {
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SubscriptionCard)
    var isLightText = false
    var isSmallPriceText = false
    // The flags are read before any text. So if a text lookup throws, the exception is only
    // printed, the remaining texts stay unset and the styling below still runs. recycle runs in
    // every case.
    try {
      isLightText = typedArray.getBoolean(R.styleable.SubscriptionCard_scLightText, false)
      isSmallPriceText = typedArray.getBoolean(R.styleable.SubscriptionCard_scSmallPriceText, false)
      val durationText = typedArray.getText(R.styleable.SubscriptionCard_scDurationText)
      findViewById<TextView>(R.id.tvDuration).text = durationText
      val priceText = typedArray.getText(R.styleable.SubscriptionCard_scPriceText)
      findViewById<TextView>(R.id.tvSum).text = priceText
      val descriptionText = typedArray.getText(R.styleable.SubscriptionCard_scDescriptionText)
      findViewById<TextView>(R.id.tvDescription).text = descriptionText
    } catch (e: Exception) {
      e.printStackTrace()
    } finally {
      typedArray.recycle()
    }

    if (isLightText) {
      findViewById<TextView>(R.id.tvDuration).setTextColorRes(R.color.color_white)
      findViewById<TextView>(R.id.tvSum).setTextColorRes(R.color.colorWhite)
      findViewById<TextView>(R.id.tvDescription).setTextColorRes(R.color.color_white_60)
    }

    // The price drops to 17sp Rubik Medium. The price and description get 5dp side margins with
    // top margins of 7dp and 9dp. The casts require both views to sit directly inside a
    // LinearLayout.
    if (isSmallPriceText) {
      val typeface = Typeface.create(
          ResourcesCompat.getFont(context, R.font.rubik_medium),
          Typeface.NORMAL
      )
      findViewById<TextView>(R.id.tvSum).typeface = typeface
      findViewById<TextView>(R.id.tvSum).setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
      val params = findViewById<TextView>(R.id.tvSum).layoutParams as LinearLayout.LayoutParams
      params.setMargins(5.dpToPx, 7.dpToPx, 5.dpToPx, 0)
      findViewById<TextView>(R.id.tvSum).layoutParams = params

      val paramsDesc = findViewById<TextView>(R.id.tvDescription).layoutParams as LinearLayout.LayoutParams
      paramsDesc.setMargins(5.dpToPx, 9.dpToPx, 5.dpToPx, 0)
      findViewById<TextView>(R.id.tvDescription).layoutParams = paramsDesc
    }
  }

  fun setPriceText(price: String) {
    findViewById<TextView>(R.id.tvSum).text = price
  }
}
