/*
 * Shows the pay-with-SIM screen as a fragment that sends both the system back press and the
 * toolbar's navigation icon to its view model, which pops the screen. onViewCreated attaches the
 * toolbar listener first and then sets light status bar icons.
 */
package com.beldevia.ticktime.phone.screens.paywithsim

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.beldevia.navigation.BackButtonListener
import com.beldevia.ticktime.phone.R
import com.beldevia.uicore.base.BaseFragment
import com.beldevia.uicore.systembar.SystemBarController
import org.koin.androidx.viewmodel.ext.android.viewModel

class PayWithSimFragment : BaseFragment(), BackButtonListener {
    override val layoutRes: Int
        get() = R.layout.fragment_pay_with_sim
    /**
     * Resolved lazily by Koin on first access, so it is first touched when back is pressed.
     */
    private val viewModel: PayWithSimViewModel by viewModel()

    companion object {
        fun newInstance() = PayWithSimFragment()
    }

    private fun setupStatusBarColors() {
        // The controller is tied to this fragment's lifecycle and host activity before the icon
        // style is updated.
        with(SystemBarController()) {
            attach(lifecycle, requireActivity())
            update(lightIcons = true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setEventListeners()
        setupStatusBarColors()
    }

    private fun setEventListeners() {
        // Настройка обработки нажатия на кнопку "Назад" на тулбаре
        requireView().findViewById<Toolbar>(R.id.toolbarPayWithSim).setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * Returning true marks the back press as handled, so the navigator's pop replaces the default
     * back behaviour.
     */
    override fun onBackPressed(): Boolean {
        viewModel.onBackPressed()
        return true
    }
}
