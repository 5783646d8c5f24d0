/*
 * Shows a selectable list of countries and a confirm button that passes the chosen name to the
 * view model. The view model exposes the list and an intent to launch as flows, which this
 * fragment collects for as long as its view lives. Each list emission rebuilds the adapter and
 * re-wires the button. Region names from resources are handed to the view model before the views
 * and observers are set up.
 */
package com.beldevia.ticktime.phone.screens.countrychange

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.databinding.FragmentCountryChangeBinding
import com.beldevia.ticktime.phone.extension.withArgs
import com.beldevia.ticktime.phone.screens.countrychange.adapter.ItemCountryName
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.mikepenz.fastadapter.adapters.ItemAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.CreateMethod
import com.mikepenz.fastadapter.FastAdapter

class CountryChangeFragment : Fragment(R.layout.fragment_country_change) {

    companion object {

        private const val IS_SIDE_MENU = "IS_SIDE_MENU"

        /**
         * Background alpha on the 0–255 scale, where 100 dims the button and 255 makes it fully
         * opaque.
         */
        private const val ALPHA_100 = 100
        private const val ALPHA_255 = 255

        /**
         * The flag is read back when the toolbar's navigation icon is tapped and is passed to
         * popScreen.
         */
        fun newInstance(isSideMenu: Boolean): Fragment = CountryChangeFragment()
            .withArgs(IS_SIDE_MENU to isSideMenu)
    }

    private val viewModel: CountryChangeViewModel by viewModel()
    /**
     * BIND binds to the view already inflated from the layout given to the Fragment constructor
     * instead of inflating a new one.
     */
    private val viewBinding: FragmentCountryChangeBinding by viewBinding(
        FragmentCountryChangeBinding::class.java,
        CreateMethod.BIND
    )

    private val countryAdapter = ItemAdapter<ItemCountryName>()
    private val countryFastAdapter = FastAdapter.with(
        countryAdapter
    )

    /**
     * Lazy because resources need an attached context, and they are first read in onViewCreated.
     */
    private val nameRegion by lazy {
        resources.getStringArray(R.array.region_name)
    }

    private fun initObservers() {
            // Each non-null intent is started as an activity, and only after that is the view
            // model told to navigate to the main screen.
            viewModel.linkSubs.filterNotNull().onEach {
                startActivity(it)
                viewModel.navigateToMainScreen()
            }.launchIn(viewLifecycleOwner.lifecycleScope)
            // Every emission replaces the whole adapter content, and each item's click callback
            // hands its argument to selectItems.
            viewModel.countryList.filterNotNull().onEach { countryList ->
                countryAdapter.set(
                    countryList.map { countryItem ->
                        ItemCountryName(
                            countryItem.id,
                            countryItem.name,
                            countryItem.select
                        ) {
                            viewModel.selectItems(it)
                        }
                    }
                )

                viewBinding.btnChange.also { button ->
                    // The button looks disabled until a country is selected
                    button.background.alpha =
                        if (countryList.any { it.select }) ALPHA_255 else ALPHA_100

                    // The listener is set again on every emission so it reads the latest list. If
                    // nothing is selected, nameCountry is null and is still passed on.
                    button.setOnClickListener {
                        val nameCountry = countryList.find { it.select }?.name
                        val nameRussia = button.resources.getString(R.string.russia)

                        viewModel.navigateToSubs(nameCountry, nameRussia)
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun initViews() {
        viewBinding.apply {
            toolbarCountry.setNavigationOnClickListener {
                // Nothing happens when the fragment has no arguments.
                arguments?.getBoolean(IS_SIDE_MENU)?.let { isSideMenu ->
                    viewModel.popScreen(isSideMenu)
                }
            }
            // Set layout manager and adapter for Recycler View
            rvCountry.run {
                layoutManager = LinearLayoutManager(context)
                adapter = countryFastAdapter
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.initNameRegion(nameRegion)
        initViews()
        initObservers()
    }

    override fun onDestroyView() {
        // The adapter is a field, so it outlives the view. Detaching it here lets the destroyed
        // RecyclerView be released.
        viewBinding.rvCountry.adapter = null
        super.onDestroyView()
    }
}
