/*
 * Shows a feedback screen where the toolbar arrow and the system back press both go through the
 * view model's onBackPressed, and the e-mail button hands off to a mail app. composeEmail builds a
 * mailto intent with a fixed recipient and subject, then starts it directly or through a chooser.
 */
package com.beldevia.ticktime.phone.screens.settings.feedback

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.google.android.material.button.MaterialButton
import com.beldevia.navigation.BackButtonListener
import com.beldevia.ticktime.phone.R
import com.beldevia.uicore.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeedbackFragment : BaseFragment(), BackButtonListener {

    companion object {
        /**
         * Recipient placed into the mailto URI by composeEmail.
         */
        private const val EMAIL = "feedback@app.example"

        fun newInstance() = FeedbackFragment()
    }

    private val viewModel by viewModel<FeedbackViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Toolbar>(R.id.toolbarFeedback)
            .setNavigationOnClickListener {
                viewModel.onBackPressed()
            }
        requireView().findViewById<MaterialButton>(R.id.btnEmail)
            .setOnClickListener {
                composeEmail()
            }
    }

    override val layoutRes: Int = R.layout.fragment_feedback

    /**
     * Takes the same path as the toolbar arrow; returning true reports the back press as handled.
     */
    override fun onBackPressed(): Boolean {
        viewModel.onBackPressed()
        return true
    }

    private fun composeEmail() {
        // ACTION_SENDTO with a mailto URI limits targets to apps handling that scheme; the subject
        // travels as an extra.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            // If the target activity is already running in the task, it is brought forward instead
            // of a new instance being started.
            addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            data = Uri.parse("mailto:$EMAIL")
            putExtra(Intent.EXTRA_SUBJECT, "TickTime feedback")
        }

        // Fall back to a chooser when no mail app handles the intent directly
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        } else {
            startActivity(Intent.createChooser(intent, "Send e-mail"))
        }
    }
}
