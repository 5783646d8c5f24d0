/*
 * Shows a premium offer dialog with a title, subtitle and two buttons, and forwards each button
 * click to PremiumBannerViewModel. The dialog closes itself when the view model's dismiss flow
 * emits true. onCreate applies the CustomDialog style, onCreateView inflates fragment_dialog, and
 * onStart resizes the window.
 */
package com.beldevia.ticktime.phone.screens.settings.premium_banner

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.databinding.FragmentDialogBinding
import com.beldevia.ticktime.phone.extension.onClick
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class PremiumBannerFragment : DialogFragment() {

    // View model resolved through the Koin scope of this fragment
    private val viewModel: PremiumBannerViewModel by viewModel()

    /**
     * Binds to the view already returned by onCreateView instead of inflating a new one, so it is
     * only usable from onViewCreated onward.
     */
    private val binding: FragmentDialogBinding by viewBinding(FragmentDialogBinding::class.java, CreateMethod.BIND)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomDialog)
    }

    override fun onStart() {
        super.onStart()
        // dialog is null when the fragment is not shown as a dialog, so the window changes are
        // then skipped; by onStart the dialog and its window exist.
        dialog?.run {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The transparent window background leaves only the inflated layout visible instead of
            // the style's window background.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_dialog, container, false)

    private fun initViews() = with(binding) {
        tvLabel.text = resources.getString(R.string.premium_banner_title)
        tvSubLabel.text = resources.getString(R.string.premium_banner_sub_title)
        negativeBtn.text = resources.getString(R.string.auth_banner_btn_later)
        positiveBtn.text = resources.getString(R.string.auth_buy)

        // Both handlers end with the view model setting dismiss to true, which the observer below
        // turns into dismiss().
        negativeBtn.onClick { viewModel.cancelSubscriptionActivation() }
        positiveBtn.onClick { viewModel.runSubscriptionScreen() }
    }

    private fun initObservers() {
        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed; the
        // initial false value is ignored.
        viewModel.dismiss.onEach { if (it) dismiss() }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        fun newInstance() = PremiumBannerFragment()
    }
}
