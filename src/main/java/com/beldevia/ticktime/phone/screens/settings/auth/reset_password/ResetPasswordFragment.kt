/*
 * Shows the reset-password screen and passes its input to ResetPasswordViewModel: typing in the
 * email field reports whether it is non-empty, the button submits the text, and the toolbar arrow
 * goes back. onViewCreated wires these listeners first and then starts collecting validationEmail,
 * which drives the button's enabled state and opacity.
 */
package com.beldevia.ticktime.phone.screens.settings.auth.reset_password

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.databinding.FragmentResetPasswordBinding
import com.beldevia.ticktime.phone.extension.onClick
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class ResetPasswordFragment : Fragment(R.layout.fragment_reset_password) {

    private val viewModel by viewModel<ResetPasswordViewModel>()
    /**
     * CreateMethod.BIND binds to the view already inflated from the layout passed to the Fragment
     * constructor, so binding is only usable while that view exists.
     */
    private val binding by viewBinding<FragmentResetPasswordBinding>(CreateMethod.BIND)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObservers()
    }

    private fun initViews() {
        with(binding) {
            etResetPassword.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {}

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    // Only emptiness is reported here, so any text such as "a" enables the button;
                    // the full email format check happens later in resetPassword.
                    viewModel.onEmailChanged(p0.toString().isNotEmpty())
                }

            })

            btnResetPassword.onClick {
                viewModel.resetPassword(etResetPassword.text.toString())
            }

            toolbarResetPassword.setNavigationOnClickListener {
                viewModel.onBackPressed()
            }
        }
    }

    private fun initObservers() {
        // The reset button is dimmed while no email has been entered
        viewModel.validationEmail.onEach {
            // Example: an empty field gives false, so the button is disabled at 0.6 opacity, and
            // the first typed character gives true and 1.0.
            val alpha = if (it) ALPHA_1F else ALPHA_06F
            binding.btnResetPassword.isEnabled = it
            binding.btnResetPassword.alpha = alpha
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        private const val ALPHA_1F = 1f
        private const val ALPHA_06F = 0.6f
        fun newInstance() = ResetPasswordFragment()
    }
}
