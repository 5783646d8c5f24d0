/*
 * Runs the focus screen, which has a TimerView countdown circle, a card for the active goal timer
 * and a horizontal list of sounds played through an ExoPlayer. Clicks, user drags on the circle
 * and sound picks are forwarded to FocusViewModel. Observers of the view model's data write focus
 * state, ticks, timer data and one-off events back into the views. The player is rebuilt on each
 * onViewCreated, stopped in onPause and released in onDestroy. playSound and the focusScreenState
 * observer share selectedMusic, which decides whether a picked sound is reloaded or only
 * restarted.
 */
package com.beldevia.ticktime.phone.screens.focus

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.beldevia.datacore.extensions.throttleFirst
import com.beldevia.ticktime.data.FocusState
import com.beldevia.ticktime.data.model.FocusData
import com.beldevia.ticktime.data.model.Timer
import com.beldevia.ticktime.data.utils.getDay
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.di.scopeViewModel
import com.beldevia.ticktime.phone.model.focus.MusicData
import com.beldevia.ticktime.phone.screens.focus.adapter.ItemMusic
import com.beldevia.ticktime.phone.screens.root.RootViewModel
import com.beldevia.ticktime.phone.util.formatTime
import com.beldevia.ticktime.phone.util.getIconRes
import com.beldevia.ticktime.phone.util.millisToSeconds
import com.beldevia.ticktime.phone.util.widget.TimerView
import com.beldevia.uicore.UniversalDecorator
import com.beldevia.uicore.base.BaseFragment
import com.beldevia.uicore.itemClicksWithDetails
import kotlinx.android.synthetic.main.fragment_focus.*
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import reactivecircus.flowbinding.android.view.clicks
import java.util.Calendar

class FocusFragment : BaseFragment() {

    companion object {
        /**
         * Clip end position in milliseconds for each sound preview, so a preview stops at 6000 ms.
         */
        private const val DURATION = 6000L
    }

    private lateinit var player: SimpleExoPlayer
    /**
     * The last sound given to playSound or restored from the saved screen state; playSound
     * compares it with the new pick to avoid reloading the same media.
     */
    private var selectedMusic: MusicData? = null

    private val musicAdapter = ItemAdapter<ItemMusic>()
    private val fastAdapter = FastAdapter.with(musicAdapter)
    override val layoutRes: Int
        get() = R.layout.fragment_focus

    private val rootViewModel: RootViewModel by sharedViewModel()
    private val viewModel: FocusViewModel by scopeViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment can outlive its view, so a second onViewCreated releases the previous
        // player before replacing it; onDestroy releases only the latest one.
        if (::player.isInitialized) player.release()
        player = SimpleExoPlayer.Builder(requireContext()).build()
        initView()
        initObservers()
    }

    private fun initView() {
        settings.setOnClickListener {
            viewModel.onSettingsClicked()
        }

        val ivComment = droppedTimer
            .findViewById<ImageView>(R.id.ivComment)
        // The throttled stream is collected in the view lifecycle scope, so collection ends with
        // the view rather than the fragment.
        ivComment.clicks().throttleFirst(1000)
            .onEach { viewModel.runCommentRequest() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        emptyTimer.clicks()
            .throttleFirst(1000)
            .onEach {
                viewModel.openTimers()
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        focusCircle.setOnTimeChangedListener(
            object : TimerView.OnTimeChangedListener {
                override fun timeChanged(
                    time: Long,
                    oldTime: Long,
                    byUser: Boolean
                ) {
                    // Programmatic changes (byUser false) and no-op changes are dropped, so the
                    // view model hears only real user edits, with both the new and previous
                    // values.
                    if (byUser && oldTime != time) {
                        viewModel.onFocusTimeChanged(time, oldTime)
                    }
                }
            })

        // The circle's current time is read at click time and sent with the toggle.
        ivToggleFocus.clicks().throttleFirst(500L)
            .onEach { viewModel.onToggleFocusClicked(focusCircle.getTime()) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        ivStopFocus.setOnClickListener {
            // The circle is stopped here directly, and onFocusState stops it again once the
            // observed state becomes STOPPED.
            focusCircle.stop()
            viewModel.stopFocus()
        }

        ivReloadFocus.setOnClickListener {
            viewModel.reloadFocus()
        }

        // Tapping the progress ring on the timer card stops both the focus circle and the running
        // timer.
        droppedTimer.findViewById<CircularProgressBar>(R.id.cpbTimerProgress).setOnClickListener {
            focusCircle.stop()
            viewModel.onStopTimerClicked()
        }
        // Pushes the toolbar below the status bar by setting its top margin to the top inset; this
        // only takes effect when the toolbar has ConstraintLayout params, and the insets are
        // returned unchanged.
        view?.setOnApplyWindowInsetsListener { _, insets ->
            toolbarFocus.updateLayoutParams<ViewGroup.LayoutParams> {
                (this as? ConstraintLayout.LayoutParams)?.topMargin = insets.systemWindowInsetTop
            }
            insets
        }
        rvFocusMusic.adapter = fastAdapter
        rvFocusMusic.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.HORIZONTAL, false
        )
        rvFocusMusic.addItemDecoration(getDecorator())

        // Items are built in MUSIC_LIST order, so an adapter position equals the list index; the
        // focusScreenState observer relies on this when it selects by indexOfFirst.
        val list = MusicData.MUSIC_LIST.map { ItemMusic(it) }
        musicAdapter.set(list)
        fastAdapter.itemClicksWithDetails()
            .onEach {
                playSound(it.item.data)
                // Clearing every selection before selecting the clicked position keeps at most one
                // sound highlighted.
                fastAdapter.getSelectExtension().deselect()
                fastAdapter.getSelectExtension().select(it.position)
                // The choice is sent to the view model so it survives beyond this player.
                viewModel.updateSoundId(it.item.data)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun getDecorator(): RecyclerView.ItemDecoration =
        UniversalDecorator()
            .withOffset(15, 0, 0, 0)

    /**
     * Always stops current playback first; a null music or null content then plays nothing, but
     * selectedMusic is still overwritten.
     */
    private fun playSound(music: MusicData?) {
        if (player.isPlaying) {
            player.stop()
        }
        music?.content?.toInt()?.let {
            // Reselecting the already loaded sound only restarts it
            if (!(selectedMusic?.id == music.id && player.mediaItemCount != 0)) {
                val rawDataSource = RawResourceDataSource(requireContext())
                // The source is opened only to resolve the raw resource URI read back through
                // rawDataSource.uri, and it is closed once the MediaItem is built.
                rawDataSource.open(DataSpec(RawResourceDataSource.buildRawResourceUri(it)))
                val mediaItem =
                    MediaItem.Builder()
                        .setUri(rawDataSource.uri)
                        .setClipEndPositionMs(DURATION)
                        .build()
                rawDataSource.close()
                // Existing items are removed so the player holds only the new sound.
                player.removeMediaItems(0, player.mediaItemCount)
                player.setMediaItem(mediaItem)
            }
            player.playWhenReady = true
            // Seeking to 0 and preparing again is needed because the player may have been stopped
            // above; every pick plays from the start.
            player.seekTo(0L)
            player.prepare()
        }
        selectedMusic = music
    }

    private fun initObservers() {
        viewModel.currentFocus.observeWithView {
            onFocusState(it.focus, it.color)
        }
        viewModel.activeTimerWithGoal.observeWithView { timer ->
            if (timer != null) {
                showTimer(timer)
            } else {
                showEmpty()
            }
        }
        viewModel.timerTick.observeWithView { timer ->
            onTimerTick(timer ?: return@observeWithView)
        }
        viewModel.focusTick.observeWithView { tick ->
            focusCircle.setTime(tick.left, tick.maxValue)
        }
        viewModel.focusScreenState.observeWithView { state ->
            onNewFocusState(state)
        }
        // Only RestoreDefaultTime and ApplyTime change the view; other events are consumed and
        // ignored.
        viewModel.events.observe(viewLifecycleOwner){
            when(val event = it.content()){
                is FocusScreenEvent.RestoreDefaultTime -> {
                    focusCircle.setDefaultTime(event.time)
                    focusCircle.applyDefaultTime()
                }
                is FocusScreenEvent.ApplyTime -> {
                    focusCircle.setTime(event.duration, event.passedTime)
                }
                else -> {}
            }
        }
        viewModel.focusScreenState.observeWithView {
            // With no saved sound, id 1 is used. If nothing matches, selectedMusic becomes null
            // and indexOfFirst gives -1.
            selectedMusic = MusicData.MUSIC_LIST.find { m -> m.id == (it.sound?.id ?: 1) }
            fastAdapter.getSelectExtension()
                .select(MusicData.MUSIC_LIST.indexOfFirst{
                    it == selectedMusic
                }, false)
        }
    }

    private fun onNewFocusState(state: FocusScreenState) {
        focusCircle.setDefaultTime(time = state.defaultFocusDuration)
    }

    private fun onFocusState(data: FocusData?, color: Int?) {

        // Missing focus data is treated as STOPPED.
        val state = data?.state ?: FocusState.STOPPED
        // Paused counts as active, so stop and reload stay usable during a pause.
        val isActive = state == FocusState.RUNNING || state == FocusState.PAUSED

        focusCircle.setupSecond(isActive)
        setupView(ivStopFocus, isActive)
        setupView(ivReloadFocus, isActive)

        // The pause icon shows only while running; paused and stopped both offer play.
        val pauseIcon =
            if (state == FocusState.RUNNING) R.drawable.ic_focus_pause else R.drawable.ic_focus_play
        ivToggleFocus.setImageResource(pauseIcon)

        focusCircle.run {
            when (state) {
                FocusState.RUNNING -> start()
                FocusState.PAUSED -> pause()
                else -> stop()
            }
        }
    }

    private fun setupView(view: View, state: Boolean) {
        // Disabled controls are dimmed to half opacity.
        view.alpha = if (state) 1.0f else 0.5f
        view.isEnabled = state
    }

    private fun showEmpty() {
        emptyTimer.visibility = View.VISIBLE
        droppedTimer.visibility = View.GONE
    }

    internal fun showTimer(timer: Timer) {
        emptyTimer.visibility = View.GONE
        droppedTimer.visibility = View.VISIBLE

        droppedTimer.findViewById<ImageView>(R.id.ivTimerIcon)
            .setImageResource(timer.timer.getIconRes() ?: 0)

        // Without a last segment, start and stop both fall back to now, so seconds is about
        // timer.counter. For example, a segment from 10:00:00 to 10:01:30 with a counter of 60
        // shows 150 seconds.
        val stop: Long = timer.lastSegment?.segmentStop ?: System.currentTimeMillis()
        val start: Long = timer.lastSegment?.segmentStart ?: System.currentTimeMillis()
        val seconds = millisToSeconds(stop - start) + timer.counter
        droppedTimer.findViewById<TextView>(R.id.tvTimerTime).text = formatTime(seconds)
        droppedTimer.findViewById<TextView>(R.id.tvTimerName).text = timer.timer.name
        droppedTimer.findViewById<CircularProgressBar>(R.id.cpbTimerProgress).progress = 0F
        // The goal in seconds; goalMinuteIndex 25 gives 1500.
        val progressMax = timer.timer.goalMinuteIndex * 60F

        // With no goal, or a zero goal, the max becomes 100. onTimerTick treats 100 as a sentinel
        // and keeps the progress at 0; a real goal is a multiple of 60, so it never equals 100.
        val newProgressMax = but@ {
            if (progressMax == 0F || !timer.timer.isGoalSet) return@but 100F
            return@but progressMax
        }

        droppedTimer.findViewById<CircularProgressBar>(R.id.cpbTimerProgress).run {
            val onTimer = timer.timer.isGoalSet
            // Progress and max are both in seconds, so 750 of 1500 draws half a ring.
            progress = if (onTimer) seconds.toFloat() else 0F
            this.progressMax = newProgressMax()
        }
    }

    internal fun onTimerTick(timer: Timer) {
        val stop: Long = timer.lastSegment?.segmentStop ?: Calendar.getInstance().timeInMillis
        // Without a segment start there is nothing to count from, so the tick is skipped.
        val start: Long = timer.lastSegment?.segmentStart ?: return
        // When start and stop fall on different getDay days, counting begins at getDay().start
        // instead of the segment start.
        val divider = if (getDay(start).start == getDay(stop).start) start else getDay().start
        val seconds = millisToSeconds(stop - divider) + timer.counter
        droppedTimer.findViewById<TextView>(R.id.tvTimerTime).text = formatTime(seconds)

        val progressBar = droppedTimer.findViewById<CircularProgressBar>(R.id.cpbTimerProgress)
        val progressMax = progressBar.progressMax
        progressBar.progress = 0F
        // Max 100 marks a timer without a goal (see showTimer), so its ring stays empty.
        progressBar.progress = if (progressMax == 100f) 0F else seconds.toFloat()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player lives with the fragment rather than its view, so it is released here;
        // onViewCreated handles replacement for a new view.
        player.release()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onScreenPaused()
        if (player.isPlaying) {
            // Any preview still playing is stopped whenever the screen leaves the foreground.
            player.stop()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onScreenResumed()
        rootViewModel.syncAllData()
    }

    override fun onDestroyView() {
        // fastAdapter is a fragment field that outlives the view, so it is detached here to keep
        // the destroyed RecyclerView from staying referenced.
        rvFocusMusic.adapter = null
        super.onDestroyView()
    }
}
