/*
 * Shows a debug screen with a segment counter and a button to add fake segments, a premium-button
 * switch, and a list of features, each with enabled, disabled and remote choices. Every control
 * only forwards to DebugPanelViewModel. The screen redraws only from the view model's LiveData, so
 * what is shown follows what the view model stores. Feature rows are rebuilt from features as
 * ItemDebugFeatureToggle items in featuresAdapter. Radio clicks on all rows are caught by one
 * event hook on featuresFastAdapter.
 */
package com.beldevia.ticktime.phone.screens.settings.debugpanel

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.beldevia.ticktime.data.repository.configs.DebugFeatureConfigsProvider.FeatureEnabledState
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.screens.root.RootActivity
import com.beldevia.uicore.base.BaseFragment
import com.beldevia.uicore.withNewTaskFlag
import kotlinx.android.synthetic.main.fragment_debug_panel.*
import kotlinx.android.synthetic.main.item_debug_feature_toggle.view.*
import org.koin.androidx.viewmodel.ext.android.viewModel

@SuppressLint("SetTextI18n")
class DebugPanelFragment() : BaseFragment() {

  companion object {
    fun newInstance(): DebugPanelFragment = DebugPanelFragment()
  }

  override val layoutRes = R.layout.fragment_debug_panel
  private val viewModel: DebugPanelViewModel by viewModel()

  /**
   * These adapters are fields, so they outlive each view; onDestroyView detaches them from the
   * RecyclerView.
   */
  private val featuresAdapter = ItemAdapter<ItemDebugFeatureToggle>()
  private val featuresFastAdapter: FastAdapter<ItemDebugFeatureToggle> = FastAdapter.with(featuresAdapter)

  override fun onViewCreated(view: View, bundle: Bundle?) {
    super.onViewCreated(view, bundle)

    viewModel.segmentsCount.observeWithView {
      tvEntriesCount.text = "$it"
    }

    btAddSegments.setOnClickListener {
      // An empty or non-numeric entry such as "abc" gives null, so 0 is passed on.
      val count = etCount.text.toString().toIntOrNull()
      viewModel.addSegments(count ?: 0)
    }

    toolbarDebug.setNavigationOnClickListener {
      viewModel.onBackPressed()
    }

    viewModel.premiumButtonMode.observeWithView { premiumMode ->
      switchPremiumMode.apply {
        // The listener is cleared before isChecked is set, so a value coming from the view model
        // does not call setPremiumButtonMode again and write the same preference back.
        setOnCheckedChangeListener { _, _ -> }
        isChecked = premiumMode
        setOnCheckedChangeListener { _, enabled -> viewModel.setPremiumButtonMode(enabled) }
      }
    }

    rvFeatures.apply {
      layoutManager = LinearLayoutManager(requireContext())
      adapter = featuresFastAdapter
    }
    // One hook covers all three radio buttons of every row; binding them by view lets a single
    // onClick handle each row.
    featuresFastAdapter.addEventHook(object : ClickEventHook<ItemDebugFeatureToggle>() {
      override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
        return listOf(
          viewHolder.itemView.rbEnabled,
          viewHolder.itemView.rbDisabled,
          viewHolder.itemView.rbRemote
        )
      }

      override fun onClick(
        v: View,
        position: Int,
        fastAdapter: FastAdapter<ItemDebugFeatureToggle>,
        item: ItemDebugFeatureToggle
      ) {
        // Any clicked view other than the enabled or disabled button counts as REMOTE, which in
        // practice is rbRemote.
        val mode = when (v.id) {
          R.id.rbEnabled -> FeatureEnabledState.ENABLED
          R.id.rbDisabled -> FeatureEnabledState.DISABLED
          else -> FeatureEnabledState.REMOTE
        }
        // The click does not check the button itself; the row redraws when the view model posts
        // the new features list.
        viewModel.onFeatureStateSelected(item.key, mode)
      }
    })

    btApply.setOnClickListener {
      // Starts RootActivity after feature states have been changed here.
      startActivity(Intent(requireContext(), RootActivity::class.java).withNewTaskFlag())
    }

    viewModel.features.observeWithView {
      // The whole list is replaced on each emission, so rows always show the states the provider
      // reports.
      featuresAdapter.set(it.map { feature -> ItemDebugFeatureToggle(feature.name, feature.state, feature.key) })
    }
  }

  override fun onDestroyView() {
    // Clearing the adapter stops the RecyclerView from keeping the adapter fields alive beyond
    // this view.
    rvFeatures.adapter = null
    super.onDestroyView()
  }
}
