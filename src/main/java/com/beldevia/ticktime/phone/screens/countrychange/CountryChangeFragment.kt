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
import unnamed.h31
import unnamed.ij4
import unnamed.lp1
import unnamed.m73
import unnamed.ny1
import unnamed.r50
import unnamed.ww0

class CountryChangeFragment : Fragment(R.layout.fragment_country_change) {

    companion object {

        private const val IS_SIDE_MENU = "IS_SIDE_MENU"

        /**
         * Background alpha runs from 0 to 255, so 100 gives about 39% opacity and 255 full
         * opacity.
         */
        private const val ALPHA_100 = 100
        private const val ALPHA_255 = 255

        /**
         * isSideMenu is read back on navigation-up to decide how the screen is popped.
         */
        fun newInstance(isSideMenu: Boolean): Fragment = CountryChangeFragment()
            .withArgs(IS_SIDE_MENU to isSideMenu)
    }

    private val viewModel: CountryChangeViewModel by viewModel()
    private val viewBinding: FragmentCountryChangeBinding by m73.a(
        this,
        FragmentCountryChangeBinding::class.java,
        r50.BIND,
        ij4.c()
    )

    private val countryAdapter = lp1<ItemCountryName>()
    private val countryFastAdapter = ww0.t.h(
        countryAdapter
    )

    /**
     * Lazy because resources need an attached context, which property initializers run before.
     */
    private val nameRegion by lazy {
        resources.getStringArray(R.array.region_name)
    }

    private fun initObservers() {
        h31.B(
            h31.D(h31.t(viewModel.linkSubs)) {
                startActivity(it)
                viewModel.navigateToMainScreen()
            },
            ny1.a(viewLifecycleOwner)
        )
        // Each emission rebuilds the whole item list; a click only reports through selectItems and
        // the new selection arrives on the next emission.
        h31.B(
            h31.D(h31.t(viewModel.countryList)) { countryList ->
                countryAdapter.z(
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

                    // The listener is replaced on every emission so it reads the latest list; with
                    // nothing selected the button stays clickable and nameCountry is null.
                    button.setOnClickListener {
                        val nameCountry = countryList.find { it.select }?.name
                        val nameRussia = button.resources.getString(R.string.russia)

                        viewModel.navigateToSubs(nameCountry, nameRussia)
                    }
                }
            },
            ny1.a(viewLifecycleOwner)
        )
    }

    private fun initViews() {
        viewBinding.apply {
            toolbarCountry.setNavigationOnClickListener {
                // Without arguments the navigation click does nothing.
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
}
