/*
 * Subscription screen: a horizontal, snapping carousel of premium features above a bottom sheet
 * that holds a premium panel. The view model's buttonsMode decides which panel is built, and
 * subscriptionsInfo fills in whichever panel is present. Buy clicks from the panel come back
 * through PremiumPanelBuyClickListener and are forwarded to the view model. Carousel padding and
 * sheet height depend on measured sizes, so that setup waits until the view has been laid out.
 */
package com.beldevia.ticktime.phone.screens.subscription

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.screens.subscription.adapter.ItemSubscriptionPremiumFeature
import com.beldevia.ticktime.phone.screens.subscription.widget.FeaturesCenterZoomLayoutManager
import com.beldevia.ticktime.phone.screens.subscription.widget.PremiumPanel
import com.beldevia.ticktime.phone.screens.subscription.widget.PremiumPanelButtons
import com.beldevia.ticktime.phone.screens.subscription.widget.PremiumPanelBuyClickListener
import com.beldevia.ticktime.phone.screens.subscription.widget.PremiumPanelSquares
import com.beldevia.uicore.applyTopInsetsWithConstraint
import com.beldevia.uicore.dpToPx
import com.beldevia.uicore.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_subscriptions_v2.view.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class SubscriptionsFragmentV2 : BaseFragment(), PremiumPanelBuyClickListener {

    companion object {
        fun newInstance() = SubscriptionsFragmentV2()
    }

    override val layoutRes: Int
        get() = R.layout.fragment_subscriptions_v2

    private val viewModel by viewModel<SubscriptionsViewModel>()

    /**
     * Built once per fragment instance, with one item per feature in enum order, so it survives
     * view re-creation.
     */
    private val featuresItemsAdapter = ItemAdapter<ItemSubscriptionPremiumFeature>().apply {
        setNewList(SubscriptionPremiumFeature.values().map {
            ItemSubscriptionPremiumFeature(it.title, it.description, it.icon)
        })
    }

    private val featuresFastAdapter = FastAdapter.with(featuresItemsAdapter)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObservers()
    }

    /**
     * Each buy callback passes the hosting activity to the view model. requireActivity throws if
     * the fragment is detached.
     */
    override fun onProClicked() {
        viewModel.onProClicked(requireActivity())
    }

    override fun onAnnuallyClicked() {
        viewModel.onAnnuallyClicked(requireActivity())
    }

    override fun onMonthlyClicked() {
        viewModel.onMonthlyClicked(requireActivity())
    }

    override fun onSyncClicked() {
        viewModel.onSyncClicked(requireActivity())
    }

    private fun initViews() {
        view?.apply {
            applyTopInsetsWithConstraint(viewToolbar)
            // Sizes can only be read once layout has finished. If it already has, with no layout
            // pending, setup runs at once; otherwise it waits for the next layout pass.
            if (this.isLaidOut && !isLayoutRequested) {
                setupRecycler()
                bindBottomSheet()
            } else {
                this.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {

                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself first so setup runs only once. Running it
                        // again would attach a second snap helper, and SnapHelper throws when a
                        // fling listener is already set.
                        v.removeOnLayoutChangeListener(this)
                        setupRecycler()
                        bindBottomSheet()
                    }
                })
            }
        }
        view?.btClose?.setOnClickListener { viewModel.onBackPressed() }
    }

    private fun bindBottomSheet() {
        // The offset is spaceBottom.bottom minus toolbar.bottom minus 15dp. For example, 900 − 100
        // − 45 (15dp at density 3) gives 755. If spaceBottom is absent, the offset is 0.
        val sheetOffset = view?.spaceBottom?.bottom?.minus(view?.viewToolbar?.bottom ?: 0)?.minus(15.dpToPx) ?: 0
        val coordinatorHeight = view?.coordinator?.height ?: 0
        val viewBehavior = BottomSheetBehavior.from(requireView().nsvSubscription)
        // Peek height is the coordinator height minus the offset, e.g. 1800 − 755 = 1045. The
        // minimum height is set to the same value so the sheet is never shorter than its collapsed
        // size.
        viewBehavior.peekHeight = coordinatorHeight - sheetOffset
        view?.nsvSubscription?.minimumHeight = coordinatorHeight - sheetOffset
    }

    private fun initObservers() {
        // Each emission replaces the panel: the old one is removed, a buttons or squares panel is
        // built and wired up, and it is then given the current info so it is not blank until the
        // next info emission.
        viewModel.buttonsMode.observeWithView { buttonsMode ->
            view?.frameSubscription?.removeAllViews()
            val premiumPanel = when {
                buttonsMode -> PremiumPanelButtons(requireContext())
                else -> PremiumPanelSquares(requireContext())

            }
            premiumPanel.clicksListener = viewModel
            premiumPanel.buyClickListener = this
            view?.frameSubscription?.addView(premiumPanel)
            premiumPanel.installSubscriptionsInfo(viewModel.subscriptionsInfo.value)
        }

        viewModel.subscriptionsInfo.observeWithView { subscriptionsInfo ->
            if (view?.frameSubscription?.getChildAt(0) is PremiumPanel) {
                val premiumPanel = view?.frameSubscription?.getChildAt(0) as PremiumPanel
                premiumPanel.installSubscriptionsInfo(subscriptionsInfo)
            }
        }
    }

    private fun setupRecycler() {
        view?.rvFeatures?.apply {
            // Each side gets a quarter of the width as padding; a 1080px carousel has 270px of
            // padding on each side, leaving 540px in the middle.
            this.setPadding(view?.rvFeatures?.width?.div(4) ?: 0, 0, view?.rvFeatures?.width?.div(4) ?: 0, 0)
            this.layoutManager =
                FeaturesCenterZoomLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            this.adapter = featuresFastAdapter
            // After a fling, the snap helper settles the item nearest the centre.
            LinearSnapHelper().attachToRecyclerView(this)
            view?.indicator?.attachToRecyclerView(this)
        }
    }
}

/**
 * A null state hides the panel with GONE. A non-null state passes its info and tariff to the panel
 * and makes it visible.
 */
private fun PremiumPanel.installSubscriptionsInfo(state: SubscriptionsScreenState?) {
    if (state != null) {
        this.setSubscriptionsInfo(state.subscriptionsInfo, state.tariff)
        this.visibility = View.VISIBLE
    } else {
        this.visibility = View.GONE
    }
}
