/*
 * Shows a comparison of tariffs in a RecyclerView and sends taps on the purchase buttons to the
 * subscriptions view model. Once the view exists, initViews wires up the close button, the list
 * and the builder's click callbacks. Only after that does initObservers pass each tariffsState
 * value to the builder, which fills itemsAdapter. The list's adapter is cleared before the view is
 * destroyed.
 */
package com.beldevia.ticktime.phone.screens.tarifs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.screens.subscription.SubscriptionsViewModel
import com.beldevia.uicore.applyTopInsetsWithConstraint
import org.koin.androidx.viewmodel.ext.android.viewModel

class TariffsCompareFragment :
    Fragment(R.layout.fragment_tariffs_compare) {

    private val viewModel: TariffsCompareViewModel by viewModel()

    private val subscriptionsViewModel: SubscriptionsViewModel by viewModel()

    private val itemsAdapter = ItemAdapter<GenericItem>()
    private val itemsBuilder = TariffsCompareItemBuilder()
    /**
     * FastAdapter wraps itemsAdapter, so items the builder puts into itemsAdapter appear in the
     * list.
     */
    private val fastAdapter = FastAdapter.with(itemsAdapter)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObservers()
    }

    private fun initViews() = with(requireView()) {
        requireView().applyTopInsetsWithConstraint(findViewById(R.id.viewToolbar))

        findViewById<MaterialButton>(R.id.btClose).setOnClickListener {
            viewModel.onBackPressed()
        }

        with(findViewById<RecyclerView>(R.id.rvTariffsInfo)) {
            layoutManager = LinearLayoutManager(context)
            adapter = fastAdapter
        }

        // These are set before state is observed, so the buttons item built later holds these
        // lambdas; each one looks up the activity only when tapped.
        itemsBuilder.premiumMonthClick = { subscriptionsViewModel.onMonthlyClicked(requireActivity()) }
        itemsBuilder.premiumYearClick = { subscriptionsViewModel.onAnnuallyClicked(requireActivity()) }
        itemsBuilder.proClick = { subscriptionsViewModel.onProClicked(requireActivity()) }
    }

    private fun initObservers() {
        viewModel.tariffsState.observe(viewLifecycleOwner) {
            itemsBuilder.buildItems(viewLifecycleOwner.lifecycleScope, it, itemsAdapter)
        }
    }

    override fun onDestroyView() {
        // Clearing the adapter makes the RecyclerView let go of fastAdapter, which lives as long
        // as the fragment rather than its view.
        requireView().findViewById<RecyclerView>(R.id.rvTariffsInfo).adapter = null
        super.onDestroyView()
    }
}
