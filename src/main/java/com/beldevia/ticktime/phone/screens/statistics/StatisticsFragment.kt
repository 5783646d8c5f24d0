/*
 * Shows statistics pages in a horizontal, snapping list whose period is picked with day, week,
 * month or year tabs, and lets the user share the visible page as a PNG or a CSV file. User
 * actions go to StatisticsViewModel, and the fragment redraws from its flows. Sharing takes two
 * rounds: a click event makes the fragment read the visible page and ask the view model to write a
 * file into the cache dir, then a share event opens a chooser with a FileProvider URI for that
 * file. Hints sit in a local list consumed from the front, both by the view model's hint flow and
 * by callbacks from list items.
 */
package com.beldevia.ticktime.phone.screens.statistics

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.beldevia.datacore.extensions.throttleFirst
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.databinding.FragmentStatiscicsBinding
import com.beldevia.ticktime.phone.di.scopeViewModel
import com.beldevia.ticktime.phone.screens.root.RootViewModel
import com.beldevia.ticktime.phone.screens.statistics.adapter.ItemStatistic
import com.beldevia.ticktime.phone.screens.statistics.dto.SegmentStatisticData
import com.beldevia.ticktime.phone.util.CenterZoomLayoutManager
import com.beldevia.ticktime.phone.util.HintHelper
import com.beldevia.uicore.Event
import com.beldevia.uicore.applyTopInsetsWithConstraint
import com.beldevia.uicore.onEachEvent
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import reactivecircus.flowbinding.material.tabSelectionEvents

class StatisticsFragment : Fragment(R.layout.fragment_statiscics) {

    private val viewModel by scopeViewModel<StatisticsViewModel>()
    private val rootViewModel by sharedViewModel<RootViewModel>()
    /**
     * Holds the page items, and fastAdapter wraps it as the RecyclerView adapter, so replacing the
     * list here redraws the pages.
     */
    private val statisticAdapter = ItemAdapter<ItemStatistic>()
    private val fastAdapter = FastAdapter.with(statisticAdapter)
    private val binding by viewBinding(FragmentStatiscicsBinding::class.java, CreateMethod.BIND)
    /**
     * Index of the selected tab. The hint flow also uses it as an adapter position when looking up
     * an item holder.
     */
    private var selectedPosition = 0

    /**
     * Latest segment click. It starts as null, which the collector filters out.
     */
    private val segmentClicksFlow = MutableStateFlow<Event<String>?>(null)
    /**
     * toMutableList makes a private copy, so removing hints that were shown leaves HintHelper's
     * list untouched.
     */
    private val hints by lazy { HintHelper.statisticHints.toMutableList() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObservers()
        // This runs in the fragment's scope, not the view's. It waits HINT_DELAY (500 ms) before
        // asking the view model whether hints should start.
        lifecycleScope.launch {
            // Hint start delay
            delay(HINT_DELAY)
            viewModel.checkHints()
        }
    }

    private fun initObservers() {
        // Each emission replaces the whole item list through bindAdapter.
        viewLifecycleOwner
            .lifecycleScope
            .launch {
                viewModel
                    .adapterData
                    .collect(::bindAdapter)
            }
        // Fires once the view model has written the file. The type picks the file name that
        // shareFile resolves under the cache dir.
        viewModel
            .shareEvent
            .filterNotNull()
            .onEach { event ->
                when (event.content) {
                    ShareType.PNG -> shareFile(FILE_NAME_PNG)
                    ShareType.CSV -> shareFile(FILE_NAME_CSV)
                    else -> {}
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Fires after a share tap. The fragment gathers the page's bitmap or date and sends it
        // back to the view model to be written.
        viewModel
            .clickEvent
            .filterNotNull()
            .onEach { event ->
                when (event.content) {
                    ShareType.PNG -> onImageShareClick()
                    ShareType.CSV -> onCsvShareClick()
                    else -> {}
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel
            .showHint
            .filterNotNull()
            .onEach {
                // When exactly one hint is left, it is not shown here: the holder is told to
                // scroll to its timer and the list stays as it is. With two or more, the first is
                // shown and removed. For example, three hints give two displays here and leave
                // one.
                if (hints.isNotEmpty()) {
                    val holder = binding.rvStatistic.findViewHolderForAdapterPosition(selectedPosition) as? ItemStatistic.ViewHolder
                    if (hints.size == 1) {
                        holder?.scrollToTimer()
                    } else {
                        val hint = hints.first()
                        viewModel.showHint(
                            hint.type,
                            hint.gravity,
                            hint.x,
                            hint.y,
                            hint.titleRes,
                            hint.messageRes
                        )
                        hints.removeAt(0)
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Clicks are throttled by the same 500 ms as the hint delay before they reach the view
        // model.
        segmentClicksFlow
            .filterNotNull()
            .throttleFirst(HINT_DELAY)
            .onEachEvent { segment ->
                viewModel.onTimerClicked(segment)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun initView() = with(binding) {
        settings.setOnClickListener {
            viewModel.onSettingsClicked()
        }
        initializeAdapter()
        // Reselects the stored tab, so a recreated view shows the same period before tab events
        // are collected.
        tabLayoutStatistics.getTabAt(selectedPosition)?.select()
        tabLayoutStatistics
            .tabSelectionEvents()
            .onEach {
                selectedPosition = it.tab.position
                // Positions other than 0 to 3 request nothing.
                when (selectedPosition) {
                    TAB_DAY -> viewModel.onDayStatisticsRequested()
                    TAB_WEEK -> viewModel.onWeekStatisticsRequested()
                    TAB_MONTH -> viewModel.onMonthStatisticsRequested()
                    TAB_YEAR -> viewModel.onYearStatisticsRequested()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        view?.applyTopInsetsWithConstraint(binding.share)
        binding.share.setOnClickListener {
            viewModel.onShareClick()
        }
    }

    private fun initializeAdapter() = with(binding) {
        // reverseLayout puts adapter position 0 at the far end of the horizontal list. Each item
        // is then scaled by its distance from the centre.
        rvStatistic.layoutManager = CenterZoomLayoutManager(
            context = requireContext(),
            orientation = RecyclerView.HORIZONTAL,
            reverseLayout = true
        )
        rvStatistic.adapter = fastAdapter
        val snapHelper = GravitySnapHelper(Gravity.START, false)
        snapHelper.attachToRecyclerView(rvStatistic)
    }

    private fun bindAdapter(list: List<SegmentStatisticData>) {
        statisticAdapter.setNewList(
            list.map {
                ItemStatistic(
                    data = it,
                    showHint = ::showHint,
                    listener = { segment ->
                        segmentClicksFlow.value = Event(segment)
                    }
                )
            }
        )
    }

    private fun onImageShareClick() {
        // Reads back the layout manager set in initializeAdapter to find the first visible page.
        val linearLayoutManager = (binding.rvStatistic.layoutManager as LinearLayoutManager)
        val position = linearLayoutManager.findFirstVisibleItemPosition()

        val bitmap =
            (binding.rvStatistic.findViewHolderForAdapterPosition(position) as? ItemStatistic.ViewHolder)
                ?.bitmap
        // If that page has no bound holder or no bitmap yet, the tap does nothing.
        if (bitmap != null) {
            viewModel.onImageShareClick(
                bitmap = bitmap,
                pathname = requireContext().cacheDir,
                fileName = FILE_NAME_PNG
            )
        }
    }

    private fun onCsvShareClick() {
        val linearLayoutManager = (binding.rvStatistic.layoutManager as LinearLayoutManager)
        val position = linearLayoutManager.findFirstVisibleItemPosition()
        // This is NO_POSITION when no page is laid out, for example with an empty list, so nothing
        // is requested.
        if (position == RecyclerView.NO_POSITION) return
        // The CSV is keyed by the start timestamp of the visible page's period.
        val date = statisticAdapter.getAdapterItem(position).data.date
        viewModel.onCsvShareClick(
            date = date.startTimestamp,
            pathname = requireContext().cacheDir,
            fileName = FILE_NAME_CSV
        )
    }

    private fun shareFile(fileName: String) {
        // The file must exist at cacheDir/shared/fileName. FileProvider.getUriForFile throws if
        // that path is not covered by the provider's configured roots.
        val shareFolder = File(requireContext().cacheDir, "shared")
        val shareFile = File(shareFolder, fileName)
        val contentUri = FileProvider.getUriForFile(
            requireContext(),
            "com.beldevia.fileprovider",
            shareFile
        )

        val shareIntent = Intent(Intent.ACTION_SEND)
        // Grants the receiving app read access to the content URI only.
        shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        val resolver = requireContext().contentResolver
        shareIntent.setDataAndType(contentUri, resolver?.getType(contentUri))
        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
        requireContext().startActivity(Intent.createChooser(shareIntent, getString(R.string.statistics_share)))
    }

    /**
     * Callback given to every item. It shows the next queued hint with its y moved by the item's
     * offset, so y 100 with offset 40 is shown at 140.
     */
    private fun showHint(offsetY: Int) {
        if (hints.isNotEmpty()) {
            with(hints.first()) {
                viewModel.showHint(
                    type,
                    gravity,
                    x,
                    y + offsetY,
                    titleRes,
                    messageRes
                )
                hints.removeAt(0)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Tells the view model the screen is hidden. onResume sets it active again.
        viewModel.onViewActive(false)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onViewActive(true)
        // Data is synced on every resume, not only on first display.
        rootViewModel.syncAllData()
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so it is detached to drop its
        // link to the destroyed RecyclerView.
        binding.rvStatistic.adapter = null
        super.onDestroyView()
    }

    companion object {

        /**
         * These must match the tab order in the layout, since the tab's position is compared
         * against them.
         */
        private const val TAB_DAY = 0
        private const val TAB_WEEK = 1
        private const val TAB_MONTH = 2
        private const val TAB_YEAR = 3

        private const val HINT_DELAY = 500L

        private const val FILE_NAME_PNG = "statistic.png"
        private const val FILE_NAME_CSV = "statistic.csv"

        fun newInstance(): StatisticsFragment {
            return StatisticsFragment()
        }
    }
}
