/*
 * Settings screen that shows two switch states from the view model, writes toggles back through
 * it, and offers account deletion. initViews wires the toolbar and the delete button first. It
 * then applies the switch states and only afterwards attaches the change listeners. Last, it
 * collects isAuth on the view lifecycle scope to show or hide the delete button. Back press and
 * toolbar navigation both route to the view model's onBackPressed.
 */
package com.beldevia.ticktime.phone.screens.settings.notifications

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.beldevia.navigation.BackButtonListener
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.databinding.FragmentGeneralBinding
import com.beldevia.ticktime.phone.extension.onClick
import com.beldevia.uicore.base.BaseFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.lifecycle.lifecycleScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class GeneralSettingsFragment : BaseFragment(), BackButtonListener {

    companion object {
        fun newInstance() = GeneralSettingsFragment()
    }

    private val viewModel by viewModel<GeneralSettingsViewModel>()
    /**
     * Binds to the view that is already inflated rather than inflating one, so it can only be used
     * once the view exists.
     */
    private val binding: FragmentGeneralBinding by viewBinding(CreateMethod.BIND)

    override val layoutRes: Int = R.layout.fragment_general

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onBackPressed(): Boolean {
        viewModel.onBackPressed()
        return true
    }

    private fun initViews() {
        initToolbar()
        initButtons()
        // Runs before listeners are attached, so any isChecked set at this point does not call
        // back into the view model; a later emission would, since the listener fires on
        // programmatic changes too.
        initSwitchState()
        initSwitchListeners()
        initObservers()
    }

    private fun initButtons() = with(binding) {
        // Deletion is requested on a single tap; this fragment adds no confirmation step.
        btnDeleteAccount.onClick {
            viewModel.deleteAccount()
        }
    }

    private fun initToolbar() {
        binding.toolbarGeneral.setNavigationOnClickListener {
            viewModel.onBackPressed()
        }
    }

    private fun initSwitchState() {
        viewModel.notificationStatus.observeWithView {
            binding.switchNotifications.isChecked = it
        }
        viewModel.unusedTimeStatus.observeWithView {
            binding.switchUnusedTime.isChecked = it
        }
    }

    private fun initSwitchListeners() = with(binding) {
        // Called on every checked change, whether from the user or from code, with the new state.
        switchNotifications.setOnCheckedChangeListener { _, state ->
            viewModel.setNotificationState(state)
        }

        switchUnusedTime.setOnCheckedChangeListener { _, state ->
            viewModel.setUnusedTimeState(state)
        }
    }

    /**
     * Collection is bound to the view lifecycle scope, so it stops when the view is destroyed and
     * starts again with the next view.
     */
    private fun initObservers() {
        // Account deletion is only offered to signed-in users
        viewModel.isAuth.onEach { isAuth ->
            binding.btnDeleteAccount.isVisible = isAuth
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
