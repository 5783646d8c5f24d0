/*
 * Shows a dialog for choosing how to share statistics and sends the choice back through
 * ScreenResultsBuffer. The tag and the premium flag travel as fragment arguments set by
 * newInstance. resultLD is looked up lazily under ShareType's class name plus that tag, so a
 * missing tag throws only on the first button click. Each button posts its Event and then
 * dismisses the dialog.
 */
package com.beldevia.ticktime.phone.screens.statistics

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.beldevia.navigation.ScreenResultsBuffer
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.extension.withArgs
import com.beldevia.uicore.Event
import com.beldevia.uicore.setEvent
import java.util.Locale
import kotlinx.android.synthetic.main.share_fragment.view.*
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import org.koin.android.ext.android.get

class ShareFragment : DialogFragment() {

    /**
     * A missing or non-Boolean argument falls back to false, so the premium note stays visible.
     */
    private val hasPremium: Boolean by lazy { arguments?.get(EXTRA_HAS_PREMIUM) as? Boolean ?: false }

    private val resultLD: MutableLiveData<Event<ShareType>> by lazy {
        val resultTag = arguments?.get(EXTRA_TAG) as? String
            ?: throw IllegalArgumentException("EXTRA_TAG")
        val buffer = get<ScreenResultsBuffer>()
        buffer.getResultLD(ShareType::class.java.name, resultTag)
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, when the dialog and its window already exist; width fills the screen
        // and height follows the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Color 0 is fully transparent, so only the layout's own background shows around the
        // content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.share_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // capitalize uppercases only the first character of the resource text, using the device
        // locale.
        requireView().tvSharePremium.text =
            requireView().tvSharePremium.text.toString().capitalize(Locale.getDefault())
        // The premium note is hidden only for users who already have premium.
        requireView().tvSharePremium.visibility = if (hasPremium) View.GONE else View.VISIBLE
        requireView().btnSharePng.setOnClickListener {
            // The event is posted before dismiss, so the result is already in the buffer when the
            // dialog closes.
            resultLD.setEvent(ShareType.PNG)
            dismiss()
        }
        requireView().btnShareCSV.setOnClickListener {
            resultLD.setEvent(ShareType.CSV)
            dismiss()
        }
    }

    companion object {
        private const val EXTRA_HAS_PREMIUM = "EXTRA_HAS_PREMIUM"
        private const val EXTRA_TAG = "EXTRA_TAG"

        /**
         * The receiver must listen under the same tag that is passed here, or the result never
         * reaches it.
         */
        fun newInstance(tag: String, hasPremium: Boolean): Fragment {
            return ShareFragment().withArgs(
                EXTRA_HAS_PREMIUM to hasPremium,
                EXTRA_TAG to tag,
            )
        }
    }
}
