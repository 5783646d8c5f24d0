/*
 * Binds one feature row for FastAdapter, showing the feature name and checking the radio button
 * that matches its state. The row's type and layout both come from fixed resources. Its identifier
 * is derived from the type and name hash, so the ignored setter keeps it fixed. Clicks are not
 * handled here; DebugPanelFragment attaches them through an event hook.
 */
package com.beldevia.ticktime.phone.screens.settings.debugpanel

import android.annotation.SuppressLint
import android.view.View
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.beldevia.ticktime.data.repository.configs.DebugFeatureConfigsProvider.FeatureEnabledState
import com.beldevia.ticktime.phone.R
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_debug_feature_toggle.*

class ItemDebugFeatureToggle(
  val name: String,
  val featureState: FeatureEnabledState,
  val key: String
) : AbstractItem<ItemDebugFeatureToggle.ViewHolder>() {

  override val type: Int
    get() = R.id.item_debug_feature_toggle

  override val layoutRes: Int
    get() = R.layout.item_debug_feature_toggle

  override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

  // For example, type 7 and name hash 5 give 7 * 31 + 5 = 222; rows with equal names get equal
  // identifiers.
  override var identifier: Long
    get() = type.toLong() * 31L + name.hashCode()
    set(value) {}


  class ViewHolder(override val containerView: View) : FastAdapter.ViewHolder<ItemDebugFeatureToggle>(containerView),
    LayoutContainer {

    @SuppressLint("SetTextI18n")
    override fun bindView(item: ItemDebugFeatureToggle, payloads: List<Any>) {
      tvFeatureName.text = item.name
      // Only the matching button is set checked; unchecking the others is left to the views
      // themselves.
      when (item.featureState) {
        FeatureEnabledState.ENABLED -> rbEnabled.isChecked = true
        FeatureEnabledState.DISABLED -> rbDisabled.isChecked = true
        FeatureEnabledState.REMOTE -> rbRemote.isChecked = true
      }
    }

    /**
     * Nothing is reset on unbind, because bindView sets the name and a checked button each time.
     */
    override fun unbindView(item: ItemDebugFeatureToggle) = Unit
  }
}
