/*
 * Shows the list of timers in settings and sends its clicks to TimersSettingsViewModel. The view
 * model's edit state drives onEditState, which turns dragging on or off, swaps the Change and Save
 * buttons, animates a guideline and rebuilds the rows with their edit flag. Timer lists from the
 * view model replace the adapter contents and take the current edit state. Dragging only reorders
 * the adapter, and the order reaches the view model on Save or when the screen pauses while
 * dragging is enabled. Each resume asks the view model to sync.
 */
package com.beldevia.ticktime.phone.screens.settings.timers

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.drag.ItemTouchCallback
import com.mikepenz.fastadapter.drag.SimpleDragCallback
import com.mikepenz.fastadapter.utils.DragDropUtil
import com.beldevia.datacore.extensions.throttleFirst
import com.beldevia.navigation.BackButtonListener
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.screens.settings.timers.adapter.ItemSettingsTimer
import com.beldevia.uicore.UniversalDecorator
import com.beldevia.uicore.base.BaseFragment
import com.beldevia.uicore.clickHooks

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import reactivecircus.flowbinding.android.view.clicks

class TimerSettingsFragment : BaseFragment(), BackButtonListener, ItemTouchCallback {

    companion object {
        fun newInstance() = TimerSettingsFragment()
    }

    override val layoutRes: Int
        get() = R.layout.fragment_settings_timers

    private val viewModel: TimersSettingsViewModel by viewModel()
    private val timersAdapter = ItemAdapter<ItemSettingsTimer>()
    private val fastAdapter = FastAdapter.with(timersAdapter)
    /**
     * The fragment itself is the ItemTouchCallback, so drag moves from this callback arrive in
     * itemTouchOnMove.
     */
    private val dragCallback = SimpleDragCallback(this)
    private val touchHelper = ItemTouchHelper(dragCallback)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Toolbar>(R.id.toolbarTimerSettings).apply {
            setNavigationIcon(R.drawable.ic_group)
            title = ""
            setNavigationOnClickListener { viewModel.onBackPressed() }
        }

        initializeAdapter()

        requireView().findViewById<TextView>(R.id.addTimer)
            .setOnClickListener { viewModel.onAddTimerClicked() }

        // Clicks are throttled with a 533 ms window, the same length as the guideline animations.
        requireView().findViewById<Button>(R.id.btChange).clicks()
            .throttleFirst(533L)
            .onEach { viewModel.onEditClicked() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        requireView().findViewById<Button>(R.id.btSave).clicks()
            .throttleFirst(533L)
            .onEach { viewModel.onSaveClicked(timersAdapter.itemList.items.map { it.timer }) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.editStateEnabled.observeWithView { onEditState(it) }
        viewModel.timers.observeWithView { timers ->
            val items = timers.map { ItemSettingsTimer(it, viewModel.editStateEnabled.value) }
            timersAdapter.setNewList(items)
        }
    }

    override fun onBackPressed(): Boolean {
        // Returning true marks the back press as handled here, and the view model decides what
        // happens next.
        viewModel.onBackPressed()
        return true
    }

    private fun initializeAdapter() {
        requireView().findViewById<RecyclerView>(R.id.settings_timer_recycler).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = fastAdapter
            addItemDecoration(
                UniversalDecorator().withDrawableDivider(
                    requireContext(),
                    R.drawable.divider_white,
                    16, 0, false, R.id.fastadapter_settings_timer
                )
            )
            // The touch helper is attached to the same recycler, looked up again by its id.
            touchHelper.attachToRecyclerView(requireView().findViewById<RecyclerView>(R.id.settings_timer_recycler))
            // Dragging starts off, and onEditState switches it when the edit state is emitted.
            dragCallback.setIsDragEnabled(false)
        }

        // Hooks are set on both the delete button and the whole row, so one stream gets both kinds
        // of click.
        fastAdapter.clickHooks { viewHolder ->
            listOf(viewHolder.itemView.findViewById<ImageButton>(R.id.ivDelete), viewHolder.itemView)
        }
            .onEach {
                // A click on the delete button deletes the timer, and any other click on the row
                // opens it.
                if (it.v?.id == R.id.ivDelete) {
                    viewModel.onDeleteClicked(it.item.timer)
                } else {
                    viewModel.onTimerClicked(it.item.timer)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun onEditState(editEnabled: Boolean) {
        dragCallback.setIsDragEnabled(!dragCallback.isDragEnabled)

        if (editEnabled) {
            onUpAnimation(requireView().findViewById(R.id.guideline))
            requireView().findViewById<Button>(R.id.btChange).visibility = View.GONE
            requireView().findViewById<Button>(R.id.btSave).visibility = View.VISIBLE
        } else {
            onDownAnimation(requireView().findViewById(R.id.guideline))
            requireView().findViewById<Button>(R.id.btSave).visibility = View.GONE
            requireView().findViewById<Button>(R.id.btChange).visibility = View.VISIBLE
        }
        // The existing items are changed in place and set again as a new list, so the adapter
        // rebinds every row with the new edit flag.
        timersAdapter.setNewList(timersAdapter.itemList.items.map {
            it.editMode = editEnabled
            return@map it
        })
    }

    private fun onUpAnimation(guideline: Guideline) {
        // The guideline's end offset animates from 0 to the down_top_animation dimension, in
        // pixels, over 533 ms, and the overshoot briefly goes past the target.
        ValueAnimator.ofFloat(0f, resources.getDimension(R.dimen.down_top_animation)).apply {
            addUpdateListener { guideline.setGuidelineEnd((it.animatedValue as Float).toInt()) }
            interpolator = OvershootInterpolator()
            duration = 533
            start()
        }
    }

    private fun onDownAnimation(guideline: Guideline) {
        // This runs the same range in reverse and accelerates back to an offset of 0.
        ValueAnimator.ofFloat(
            resources.getDimension(R.dimen.down_top_animation),
            0f
        ).apply {
            addUpdateListener { guideline.setGuidelineEnd((it.animatedValue as Float).toInt()) }
            interpolator = AccelerateInterpolator()
            duration = 533
            start()
        }
    }

    override fun itemTouchOnMove(oldPosition: Int, newPosition: Int): Boolean {
        // Only the adapter's list is reordered here, and the view model sees the new order on Save
        // or on pause.
        DragDropUtil.onMove(timersAdapter, oldPosition, newPosition) // change position
        return false
    }

    private fun saveTimersOrder() =
        viewModel.updateTimers(timersAdapter.itemList.items.map { it.timer })

    override fun onPause() {
        super.onPause()
        // The order is only pushed while dragging is enabled, so a reorder is not lost when the
        // screen is left mid-edit.
        if (dragCallback.isDragEnabled) saveTimersOrder()
    }

    override fun onResume() {
        super.onResume()
        // Data is synced again on every resume, including after the pause-time save above.
        viewModel.syncData()
    }
}
