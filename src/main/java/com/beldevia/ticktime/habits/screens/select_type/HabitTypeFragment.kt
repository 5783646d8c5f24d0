/*
 * A bottom sheet that lists every habit goal type and returns the one the user taps. The result is
 * sent through the shared ScreenResultsBuffer rather than a callback. The caller's tag from the
 * arguments and the HabitGoalType class name together pick the LiveData slot, and the first tap
 * closes the sheet.
 */
package com.beldevia.ticktime.habits.screens.select_type

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.beldevia.datacore.extensions.throttleFirst
import com.beldevia.navigation.ScreenResultsBuffer
import com.beldevia.ticktime.data.model.habits.HabitGoalType
import com.beldevia.ticktime.habits.R
import com.beldevia.ticktime.habits.screens.select_type.adapter.AdapterHabitTypes
import com.beldevia.ticktime.habits.screens.select_type.adapter.ItemHabitType
import com.beldevia.uicore.Event
import com.beldevia.uicore.UniversalDecorator
import com.beldevia.uicore.itemClicks
import com.beldevia.uicore.setEvent
import com.beldevia.uicore.withArgs

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.koin.android.ext.android.get

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

class HabitTypeFragment : BottomSheetDialogFragment() {

    companion object {
        private const val EXTRA_TAG = "extra_tag"

        /**
         * The tag is stored in the arguments so the fragment can still find the right result slot
         * after it is recreated.
         */
        fun newInstance(tag: String): DialogFragment = HabitTypeFragment().withArgs(EXTRA_TAG to tag)
    }

    /**
     * The slot is looked up on first use, which is the first click. If the tag argument is
     * missing, requireNotNull throws an IllegalArgumentException whose message is "extra_tag".
     */
    private val resultLd: MutableLiveData<Event<HabitGoalType>> by lazy {
        val resultsBuffer = get<ScreenResultsBuffer>()
        resultsBuffer.getResultLD(HabitGoalType::class.java.name, requireNotNull(arguments?.get(EXTRA_TAG) as? String) { EXTRA_TAG })
    }
    private val typesAdapter = ItemAdapter<ItemHabitType>()
    private val fastAdapter = FastAdapter.with(typesAdapter)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, for the transparent
        // bottom-sheet theme to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.HabitBottomSheetDialog_Transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateView, so view is non-null here.
        this.view!!.findViewById<RecyclerView>(R.id.rvHabitTypes).run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = fastAdapter
            // The drawable divider is limited to item_habit_type rows; the offset values go as
            // they stand to UniversalDecorator.
            addItemDecoration(
                UniversalDecorator()
                    .withOffset(20, 20, 23, 0)
                    .withDrawableDivider(requireContext(), R.drawable.divider_gray, 20, 20, false, R.id.item_habit_type)
            )
        }
        // There is one row per enum constant, in declaration order.
        typesAdapter.set(AdapterHabitTypes.values().map(::ItemHabitType))

        // throttleFirst(300) keeps the first click in each window, so a quick double tap can't
        // post two results. Collection is tied to the view lifecycle and stops when the view is
        // destroyed.
        fastAdapter.itemClicks()
            .throttleFirst(300)
            .onEach { item ->
                resultLd.setEvent(item.habitType.habitType)
                // Allowing state loss avoids an exception when the click lands after the state has
                // been saved.
                dismissAllowingStateLoss()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_new_habit_type, container, false)

    override fun onDestroyView() {
        // The fastAdapter field outlives the view, so the adapter is cleared before super to drop
        // the RecyclerView's hold on it.
        requireView().findViewById<RecyclerView>(R.id.rvHabitTypes).adapter = null
        super.onDestroyView()
    }
}
