/*
 * Shows a two-button dialog and reports the user's choice as a Boolean event through a shared
 * results buffer. newInstance puts a caller-chosen tag into the arguments, and resultLd uses that
 * tag to find the matching LiveData. Cancel sends false, watch sends true, and each button then
 * closes the dialog.
 */
package com.beldevia.ticktime.phone.screens.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.android.material.card.MaterialCardView
import com.beldevia.navigation.ScreenResultsBuffer
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.extension.withArgs
import com.beldevia.uicore.setEvent
import org.koin.android.ext.android.get

class AdsWarningFragment : DialogFragment() {

    private val resultLd by lazy {
        // If the fragment was not built through newInstance, requireNotNull throws with the key as
        // its message. Because the value is lazy, this only happens on the first button click.
        val tag = requireNotNull(arguments?.get(EXTRA_TAG) as? String) { EXTRA_TAG }
        get<ScreenResultsBuffer>().getResultLD<Boolean>(Boolean::class.java.name, tag)
    }

    companion object {
        private const val EXTRA_TAG = "extra_tag"

        fun newInstance(tag: String): Fragment = AdsWarningFragment().withArgs(EXTRA_TAG to tag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here in onCreate, before the dialog is created, or it has no
        // effect.
        setStyle(STYLE_NO_FRAME, R.style.CustomDialog_85percent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MaterialCardView>(R.id.btCancel).setOnClickListener {
            resultLd.setEvent(false)
            // Allowing state loss lets a click close the dialog even after the host has saved its
            // state.
            dismissAllowingStateLoss()
        }
        view.findViewById<MaterialCardView>(R.id.btWatch).setOnClickListener {
            resultLd.setEvent(true)
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_fragment_ads_warning, container, false)
    }
}
