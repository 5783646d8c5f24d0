/*
 * Presents a dialog whose "Learn more" button closes it and asks the view model to open the full
 * pay-with-SIM screen. The layout is inflated in onCreateView, and the click handler is attached
 * in onViewCreated. The window is sized and made transparent in onStart, once the dialog's window
 * exists.
 */
package com.beldevia.ticktime.phone.screens.paywithsimdialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.google.android.material.button.MaterialButton
import com.beldevia.ticktime.phone.R
import androidx.fragment.app.DialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class PayWithSimDialogFragment : DialogFragment() {

    private val viewModel: PayWithSimDialogViewModel by viewModel()

    override fun onStart() {
        super.onStart()

        dialog?.apply {
            // The window spans the full width and takes the content's height. The transparent
            // background removes the default window frame, so only the inflated layout is drawn.
            window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Навешиваем обработчик нажатия на кнопку "Узнать больше"
        requireView().findViewById<MaterialButton>(R.id.btLearnMore)
            .setOnClickListener {
                // Закрываем диалог
                dismiss()
                // Вызываем метод viewModel для выполнения действий при нажатии на кнопку "Узнать больше"
                viewModel.onLearnMoreClicked()
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog adds the returned view to its own window.
        return inflater.inflate(R.layout.fragment_pay_with_sim_dialog, container, false)
    }
}
