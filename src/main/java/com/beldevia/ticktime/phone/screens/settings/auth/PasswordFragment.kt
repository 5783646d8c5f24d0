/*
 * Collects a password, plus a repeated password in create mode, and sends every edit to a
 * PasswordViewModel built from the email and mode arguments. The view model's validationState flow
 * sets whether the send button is enabled and dimmed, and whether the mismatch error shows on both
 * fields. Back, reset and send taps go to the view model, and the send tap also passes the
 * subscription-navigation flag from the arguments. onViewCreated wires the views before it starts
 * observing state.
 */
package com.beldevia.ticktime.phone.screens.settings.auth

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.databinding.FragmentPasswordBinding
import com.beldevia.ticktime.phone.extension.onClick
import com.beldevia.ticktime.phone.extension.withArgs
import com.beldevia.uicore.base.BaseFragment
import com.beldevia.uicore.hideKeyboard
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.CreateMethod

class PasswordFragment : BaseFragment() {

    /**
     * A missing email argument becomes an empty string rather than null.
     */
    private val email: String by lazy { arguments?.getString(EXTRA_EMAIL).orEmpty() }
    private val isCreateMode: Boolean by lazy { arguments?.getBoolean(EXTRA_MODE) ?: false }
    private val binding by viewBinding(FragmentPasswordBinding::class.java, CreateMethod.BIND)
    /**
     * The parameters are passed in the order (email, isCreateMode), and the view model's
     * definition must take them in that same order. Both lazy arguments are read the first time
     * the view model is accessed.
     */
    private val viewModel: PasswordViewModel by viewModel { parametersOf(email, isCreateMode) }

    private fun initObservers() {
        // Collection is tied to the view lifecycle scope, so it stops when the view is destroyed
        // and starts again in the next onViewCreated.
        viewModel.validationState
            .onEach { state ->
                with(binding) {
                    btnPassword.isEnabled = state.actionEnabled
                    // A disabled button is dimmed to 0.6 alpha, and an enabled button is drawn
                    // fully opaque.
                    btnPassword.alpha = if (state.actionEnabled) 1f else ALPHA
                    tvError.isVisible = state.equalsErrorVisible
                    fieldPassword.setErrorVisible(state.equalsErrorVisible)
                    fieldRepeatPassword.setErrorVisible(state.equalsErrorVisible)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun initViews() {
        with(binding) {
            tvTitle.text = if (isCreateMode) {
                getString(R.string.auth_create_password)
            } else {
                getString(R.string.auth_enter_password)
            }
            tvResetPassword.onClick { viewModel.navigateToResetScreen() }
            // The repeat field shows only in create mode. In enter mode it stays hidden, so
            // onRepeatPasswordChanged is never triggered by the user.
            fieldRepeatPassword.isVisible = isCreateMode
            toolbarAuth.setNavigationOnClickListener {
                // The keyboard is hidden before the view model handles the back action.
                this@PasswordFragment.hideKeyboard()
                viewModel.onBackPressed()
            }
            fieldPassword.editText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {}
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                // Each keystroke sends the whole current text, and a null text becomes an empty
                // string.
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    viewModel.onPasswordChanged(p0?.toString().orEmpty())
                }
            })
            fieldRepeatPassword.editText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {}
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    viewModel.onRepeatPasswordChanged(p0?.toString().orEmpty())
                }
            })
            btnPassword.setOnClickListener {
                // The flag is read when the button is clicked. Bundle.getBoolean gives false when
                // the key holds no boolean, so the value is null only when the fragment has no
                // arguments at all.
                viewModel.onSendClick(arguments?.getBoolean(IS_SUBS_NAVIGATE))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObservers()
    }

    override val layoutRes: Int = R.layout.fragment_password

    companion object {

        private const val ALPHA = 0.6f
        private const val EXTRA_EMAIL = "extra_email"
        private const val EXTRA_MODE = "extra_mode"
        private const val IS_SUBS_NAVIGATE = "is_subs_navigate"

        /**
         * isCreateMode picks the title and whether the repeat field is shown. isSubsNavigate is
         * passed through untouched to the send click.
         */
        fun newInstance(email: String, isCreateMode: Boolean, isSubsNavigate: Boolean?): Fragment {
            return PasswordFragment().withArgs(
                EXTRA_EMAIL to email,
                EXTRA_MODE to isCreateMode,
                IS_SUBS_NAVIGATE to isSubsNavigate
            )
        }
    }
}
