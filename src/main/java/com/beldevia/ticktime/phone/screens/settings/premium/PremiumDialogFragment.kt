/*
 * Shows a non-cancelable premium offer dialog whose two buttons forward to PremiumDialogViewModel,
 * and closes it when the view model's dismiss value becomes true. The layout is inflated in
 * onCreateView, the window is widened and made transparent in onStart, and the listeners and
 * observer are attached in onViewCreated.
 */
package com.beldevia.ticktime.phone.screens.settings.premium

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import com.beldevia.ticktime.phone.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class PremiumDialogFragment : DialogFragment() {

    private val viewModel: PremiumDialogViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside taps do not close the dialog, so closing goes through the buttons
        // and the dismiss observer.
        isCancelable = false
        setStyle(STYLE_NORMAL, R.style.CustomDialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Done in onStart because the dialog window exists by then: full width, with height
            // fitting the content.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.btnPremiumCancel).setOnClickListener {
            viewModel.cancelSubscriptionActivation()
        }
        requireView().findViewById<MaterialButton>(R.id.btnPremiumBuy).setOnClickListener {
            viewModel.runSubscriptionScreen()
        }

        // A false or unset value leaves the dialog open.
        viewModel.dismiss.observe(this) { if (it) dismiss() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_premium,container,false)
    }

    companion object {
        fun newInstance() = PremiumDialogFragment()
    }

}
