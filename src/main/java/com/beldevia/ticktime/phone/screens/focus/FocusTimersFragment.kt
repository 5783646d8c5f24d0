/*
 * Bottom-sheet dialog that lists the timers passed in its arguments and reports the tapped one
 * back to the caller. newInstance packs the tag, the timers and an optional selected time into
 * arguments, and the lazy fields read them back. A tap posts a TimersDialogResult to a LiveData
 * that the ScreenResultsBuffer keys by the result class name and the tag. The dialog then
 * dismisses itself.
 */
package com.beldevia.ticktime.phone.screens.focus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.beldevia.navigation.ScreenResultsBuffer
import com.beldevia.ticktime.data.model.Timer
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.extension.withArgs
import com.beldevia.ticktime.phone.screens.focus.adapter.TimerFocusAdapter
import com.beldevia.uicore.Event
import com.beldevia.uicore.setEvent

import org.koin.android.ext.android.get

class FocusTimersFragment : BottomSheetDialogFragment() {

    /**
     * Falls back to an empty list when arguments or the key are missing, so the adapter is never
     * bound to null.
     */
    private val timers by lazy {
        arguments?.getParcelableArrayList<TimerParcelableData>(TIMERS)
            ?: arrayListOf()
    }
    /**
     * The safe cast gives null when the key is absent or the stored value is not a Long.
     */
    private val extraTime by lazy { arguments?.get(EXTRA_SELECTED_TIME) as? Long }

    /**
     * Resolved lazily on the first tap, so a missing tag throws IllegalArgumentException only
     * then, not at creation.
     */
    private val resultLd by lazy {
        get<ScreenResultsBuffer>().getResultLD<TimersDialogResult>(
            TimersDialogResult::class.java.name,
            arguments?.get(
                EXTRA_TAG
            ) as? String ?: throw IllegalArgumentException(EXTRA_TAG)
        )
    }

    /**
     * Sends the item the adapter passes together with extraTime, then closes the sheet.
     */
    private val timerAdapter = TimerFocusAdapter {
        resultLd.setEvent(TimersDialogResult(it, extraTime))
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog_Transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.rvFocusTimer).apply {
            layoutManager = LinearLayoutManager(this.context)
            adapter = timerAdapter
        }.also { timerAdapter.bindTimers(timers) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_focus_timers, container, false)

    override fun onDestroyView() {
        // Clearing the adapter stops the RecyclerView from holding it once the view is gone.
        requireView().findViewById<RecyclerView>(R.id.rvFocusTimer).adapter = null
        super.onDestroyView()
    }

    companion object {

        private const val TIMERS = "TIMERS"
        private const val EXTRA_SELECTED_TIME = "extra_selected_time"
        private const val EXTRA_TAG = "Extra_tag"

        /**
         * Each Timer is reduced to its counter and timer values, and a null extraSelectedTime is
         * stored as is.
         */
        fun newInstance(tag: String, timers: List<Timer>, extraSelectedTime: Long?) =
            FocusTimersFragment().apply {
                withArgs(
                    EXTRA_TAG to tag,
                    TIMERS to timers.map { TimerParcelableData(it.counter, it.timer) },
                    EXTRA_SELECTED_TIME to extraSelectedTime
                )
            }
    }

}
