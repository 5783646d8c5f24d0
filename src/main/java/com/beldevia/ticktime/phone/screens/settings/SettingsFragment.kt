/*
 * Builds the settings screen as one RecyclerView list: an optional rate card, the filtered
 * AppSettings entries and a trailing sync or exit row. Clicks on rows go to SettingsViewModel,
 * while the rate card's own buttons are caught by an event hook that sends the rating or closes
 * the card. Observers react to review events and to sync-state changes, and the sync observer
 * edits the list built earlier. onViewCreated therefore fills the list first, then wires clicks,
 * then starts observers.
 */
package com.beldevia.ticktime.phone.screens.settings

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.beldevia.datacore.extensions.throttleFirst
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.screens.settings.adapter.ItemAppSettings
import com.beldevia.ticktime.phone.screens.settings.adapter.ItemExit
import com.beldevia.ticktime.phone.screens.settings.adapter.ItemRate
import com.beldevia.ticktime.phone.screens.settings.adapter.ItemSync
import com.beldevia.ticktime.phone.util.AppRateUtil
import com.beldevia.uicore.base.BaseFragment
import com.beldevia.uicore.itemClicks
import com.willy.ratingbar.BaseRatingBar
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsFragment : BaseFragment() {
    companion object {
        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }
    }

    override val layoutRes: Int = R.layout.fragment_settings

    private val viewModel by viewModel<SettingsViewModel>()
    private val appRateUtil by inject<AppRateUtil>()

    /**
     * Stays null until the review request completes successfully; showReviewDialog does nothing
     * while it is null.
     */
    private var reviewInfo: ReviewInfo? = null
    /**
     * Assigned only in initReviewInfo, which runs only when the rate card is shown; it is read
     * only once reviewInfo is non-null, which happens after that assignment.
     */
    private lateinit var manager: ReviewManager

    /**
     * Holds the mixed item types; fastAdapter wraps it for the RecyclerView and outlives each view
     * because both are fragment fields.
     */
    private val settingsAdapter = ItemAdapter<AbstractItem<*>>()
    private val fastAdapter = FastAdapter.with(settingsAdapter)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycler()
        initClickListeners()
        initObservers()
    }

    private fun initRecycler() {
        requireView().findViewById<RecyclerView>(R.id.rvSettings).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = fastAdapter
        }
        // With doNotShowFlag false the list starts as [ItemRate, settings…, ItemSync]; with it
        // true the rate card is left out and no review request is made.
        val items = mutableListOf<AbstractItem<*>>().apply {
            if (!appRateUtil.doNotShowFlag) {
                initReviewInfo()
                add(ItemRate())
            }
            addAll(AppSettings.values()
                        .filter { !it.debugOnly && !it.isAuthOnly }
                        .map { ItemAppSettings(it) }
            )
            add(ItemSync())
        }
        settingsAdapter.set(items)
    }

    private fun initClickListeners() {
        // Taps are throttled with a 300 ms window, and collection is tied to the view lifecycle so
        // it ends with the view; ItemRate rows have no branch here because their buttons are
        // handled by the hook below.
        fastAdapter.itemClicks().throttleFirst(300L)
            .onEach { item ->
                when (item) {
                    is ItemAppSettings -> {
                        viewModel.onSettingsItemClicked(item.settings)
                    }
                    is ItemSync -> onSyncClick()

                    is ItemExit -> {
                        viewModel.onExitClick()
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        fastAdapter.addEventHook(object : ClickEventHook<AbstractItem<*>>() {
            // Only the rate card's send and close buttons are returned, so onClick below fires
            // just for them; other holders yield an empty list.
            override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
                //TODO maybe find another way of doing it
                return mutableListOf<View>().apply {
                    if (viewHolder is ItemRate.ViewHolder) {
                        add(viewHolder.containerView.findViewById<MaterialButton>(R.id.btnRateSend))
                        add(viewHolder.containerView.findViewById<ImageButton>(R.id.ibRateClose))
                    }
                }
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AbstractItem<*>>,
                item: AbstractItem<*>
            ) {
                when (v.id) {
                    R.id.btnRateSend -> {
                        // The rating bar and comment field are found through the button's parent,
                        // so the layout must keep them as siblings of the send button.
                        viewModel.checkRating(
                            (v.parent as ViewGroup).findViewById<BaseRatingBar>(R.id.rbRate).rating,
                            (v.parent as ViewGroup).findViewById<EditText>(R.id.etRateComment)
                                .text.toString()
                        )
                        // Both branches set the flag so the rate card is not added the next time
                        // initRecycler builds the list.
                        appRateUtil.doNotShowFlag = true
                    }
                    R.id.ibRateClose -> {
                        (item.getViewHolder(v) as ItemRate.ViewHolder).closeCard()
                        appRateUtil.doNotShowFlag = true
                    }
                }
            }
        })
    }

    private fun initObservers() {
        viewModel.reviewEvent.observe(viewLifecycleOwner, Observer {
            // A null content() is skipped; true starts the review flow, false only replays the
            // card animation.
            it.content()?.let { showDialog ->
                if (showDialog) {
                    showReviewDialog()
                } else {
                    showAnimation()
                }
            }
        })
        // Rebuilds the list ends on every sync-state change: the trailing ItemSync or ItemExit is
        // dropped and a PROFILE entry right after the optional rate card is removed, then the matching
        // tail and, when synced, the PROFILE entry are added back.
        viewModel.isSynchronized.observeWithView { isSync ->
            val size = settingsAdapter.adapterItemCount
            val lastItem = if (size != 0) settingsAdapter.getAdapterItem(size - 1) else null
            if (lastItem is ItemSync || lastItem is ItemExit) {
                settingsAdapter.remove(size - 1)
            }
            // Example: [ItemRate, A, B, ItemSync] with isSync true drops ItemSync, uses position
            // 1, appends ItemExit and inserts PROFILE at 1, giving [ItemRate, PROFILE, A, B,
            // ItemExit]; a later false removes ItemExit and PROFILE and appends ItemSync.
            val startedPosition = if (size == 0 || settingsAdapter.getAdapterItem(0) !is ItemRate) {
                0
            } else {
                1
            }
            if ((settingsAdapter.getAdapterItem(startedPosition) as? ItemAppSettings)?.settings == AppSettings.PROFILE) settingsAdapter.remove(startedPosition)
            if (isSync) {
                settingsAdapter.add(ItemExit())
                settingsAdapter.add(
                    startedPosition,
                    ItemAppSettings(AppSettings.PROFILE)
                )
            } else {
                settingsAdapter.add(ItemSync())
            }
        }
    }

    private fun initReviewInfo() {
        // No store on this host: the review library's own stand-in answers (ReviewManagerFactory would bind to the store).
        manager = FakeReviewManager(requireContext())
        val request = manager.requestReviewFlow()
        // The result arrives asynchronously, so reviewInfo may still be null if the review event
        // comes first.
        request.addOnCompleteListener {
            reviewInfo = if (request.isSuccessful) {
                request.result
            } else {
                null
            }
        }
    }

    private fun showAnimation() {
        // Notifying position 0 with a payload lets the rate card rebind for its animation; nothing
        // happens once the card is gone.
        if (fastAdapter.getItem(0) is ItemRate) {
            fastAdapter.notifyAdapterItemChanged(0, true)
        }
    }

    private fun showReviewDialog() {
        reviewInfo?.let {
            // The animation runs when the review flow completes, whatever its outcome.
            manager.launchReviewFlow(requireActivity(), it)
                .addOnCompleteListener {
                    showAnimation()
                }
        }
    }

    private fun onSyncClick() {
        viewModel.onSyncClick()
    }

    override fun onDestroyView() {
        // The adapter is detached before the view is destroyed so the RecyclerView drops its link
        // to fastAdapter, which lives on in the fragment.
        requireView().findViewById<RecyclerView>(R.id.rvSettings).adapter = null
        super.onDestroyView()
    }
}
