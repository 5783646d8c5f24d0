/*
 * Provides a FastAdapter row for editing one timeline segment: its start and stop times through
 * arrow buttons or a time picker, its timer through an embedded dropdown list, and its mood and
 * comment. The ViewHolder writes every change straight into the TimelineEditItem it was bound to.
 * After each time change it calls checkNeighborSegments so the owning list can react. The owner
 * can then rebind with a payload to flag a missing timer, close the dropdown or ask for
 * confirmation, and declining that confirmation rolls back the last edited time using isFirstValue
 * and lastValue. A full bind with no payload must run bind before setupSpinner, because
 * setupSpinner reads the item and timers that bind stores.
 */
package com.beldevia.ticktime.phone.screens.timeline.timeline_list.adapter

import android.app.AlertDialog
import android.app.TimePickerDialog
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog as AppCompatAlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beldevia.ticktime.data.model.TimerData
import com.beldevia.ticktime.data.model.TimerParentType
import com.beldevia.ticktime.data.utils.getDay
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.model.timeline.TimelineEditItem
import com.beldevia.ticktime.phone.util.formatClock
import com.beldevia.ticktime.phone.util.formatTimeline
import com.beldevia.ticktime.phone.util.getTimeWithoutSecond
import com.beldevia.ticktime.phone.util.getTimelineAltStopTime
import com.beldevia.ticktime.phone.util.millisToSeconds
import com.beldevia.ticktime.phone.util.setFiveMinutes
import com.beldevia.ticktime.phone.util.TimePickerDialog.TimelineTimePickerDialog
import com.beldevia.ticktime.phone.util.widget.MoodRatingBar
import com.beldevia.uicore.applyText
import com.beldevia.uicore.setDrawableLeft

import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

import com.mikepenz.fastadapter.items.AbstractItem
import timber.log.Timber
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.FastAdapter
import androidx.core.content.ContextCompat

/**
 * Carries the segment under edit plus the row's context: whether it is a new segment, the
 * selectable timers, the upper limit for the stop time and the callback fired after time edits.
 * bindView copies these into the ViewHolder's own fields on a full bind.
 */
class ItemTimeLineEditing(
    var item: TimelineEditItem,
    val isAdd: Boolean,
    val timers: List<TimerData>,
    val maxStopTime: Long?,
    val checkNeighborSegments: (TimelineEditItem) -> Unit
) : AbstractItem<ItemTimeLineEditing.ViewHolder>() {

    override val layoutRes: Int
        get() = R.layout.item_edit_timeline
    /**
     * The type id keeps FastAdapter from recycling this row's holder for rows of another layout.
     */
    override val type: Int
        get() = R.id.fastadapter_timeline_edit

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    /**
     * Built once per recycled view; the listeners registered in init read item, timers and
     * maxStopTime only when they fire, so they always act on whatever was bound most recently.
     */
    inner class ViewHolder(
        val containerView: View
    ) : FastAdapter.ViewHolder<ItemTimeLineEditing>(containerView) {
        /**
         * Background of the frame view, cast so its stroke can be recoloured with the selected
         * timer's icon colour (5 px wide) or white when the item has no colour.
         */
        private val timelineFrame: GradientDrawable
        lateinit var item: TimelineEditItem
        /**
         * Records which side changed last (true for start, false for stop), so setPrevValues knows
         * which field to restore.
         */
        private var isFirstValue = true
        lateinit var timers: List<TimerData>
        var maxStopTime: Long? = null
        /**
         * Tracks whether the timer dropdown is expanded; setupSpinner resets it to false and the
         * item and header clicks toggle it.
         */
        var isOpen = false
        var isAdd = false
        /**
         * Holds the value the last edited field had before the change, so a declined confirmation
         * can write it back.
         */
        private var lastValue = 0L
        /**
         * Set once the user confirms the change dialog; while true, further confirmation payloads
         * show no dialog. It is reset only by a full bind.
         */
        private var hasAgreement = false

        // Keeps the parent list from intercepting drags inside the timer dropdown
        private val touchListener = object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {

                when (e.action) {
                    // Only ACTION_MOVE asks the list's parent to stop intercepting, so taps still
                    // pass through. Returning false leaves the event to the dropdown RecyclerView
                    // itself.
                    MotionEvent.ACTION_MOVE -> rv.parent.requestDisallowInterceptTouchEvent(true)
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }
        }

        // Lets the comment field scroll on its own until the finger is lifted
        private val scrollListener = View.OnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            // Masking with ACTION_MASK drops the pointer index bits, so an UP is still recognised
            // as UP in multi-touch event codes.
            when (event.action and MotionEvent.ACTION_MASK) {
                (MotionEvent.ACTION_UP) -> {
                    v.performClick()
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }

            // Returning false lets the EditText still handle the touch for cursor placement and
            // scrolling.
            return@OnTouchListener false
        }

        init {
            // The cast needs the frame's background to be a shape drawable; any other drawable
            // type throws a ClassCastException here.
            timelineFrame = itemView.findViewById<View>(R.id.frame).background as GradientDrawable
            setupListeners()
        }

        /**
         * Shows the chosen timer in the header: a small circle tinted with the timer's icon
         * colour, its name in black, and both time labels turned black to mark them as editable.
         */
        fun setupSelectedItem(data: TimerData) {
            with(containerView.findViewById<TextView>(R.id.tvTimers)) {
                setDrawableLeft(R.drawable.bg_circle_10)
                // SRC_IN keeps the circle's shape but replaces its colour, so one drawable serves
                // every timer colour.
                compoundDrawables[0]?.colorFilter =
                    PorterDuffColorFilter(data.iconColor, PorterDuff.Mode.SRC_IN)
                text = data.name
                setTextColor(Color.BLACK)
            }
            containerView.findViewById<TextView>(R.id.tvFirstTime).setTextColor(Color.BLACK)
            containerView.findViewById<TextView>(R.id.tvSecondTime).setTextColor(Color.BLACK)

        }

        /**
         * Runs once from init. Mood and comment changes go straight into item and trigger no
         * neighbour check or redraw.
         */
        private fun setupListeners() {
            containerView.findViewById<MoodRatingBar>(R.id.mrbEditRating)
                .setOnChangeListener(object : MoodRatingBar.OnChangeMood {
                    override fun onChangeMood(newMood: Int) {
                        item.mood = newMood
                    }
                })
            containerView.findViewById<EditText>(R.id.etEditComment)
                .addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun afterTextChanged(text: Editable?) {
                        // Every keystroke stores a trimmed copy with the first letter capitalised
                        // in the default locale, while the field keeps showing the untrimmed text.
                        item.comment = text?.trim().toString().capitalize(Locale.getDefault())
                    }
                })

            // Each of the six time controls first checks for a timer. With none selected it only
            // swaps the header to the bg_spinner_frame background as a prompt, and the time stays
            // unchanged until a timer is chosen.
            itemView.findViewById<ImageButton>(R.id.ibFirstTimePrev).setOnClickListener {
                if (item.timerUUID == null) {
                    val spinnerBackground = ContextCompat.getDrawable(itemView.context, R.drawable.bg_spinner_frame)
                    containerView.findViewById<TextView>(R.id.tvTimers)
                        .background = spinnerBackground
                } else {
                    // The start moves back one setFiveMinutes step only while the result stays at
                    // or after the start of the segment's day. lastValue is saved only when the
                    // move actually happens.
                    setFirstTime {
                        val segmentStart = item.segmentStart.setFiveMinutes(-1)
                        val startDay = item.segmentStart.getDay().start

                        if (segmentStart >= startDay) {
                            lastValue = item.segmentStart
                            item.segmentStart = segmentStart
                        }
                    }
                }
            }
            itemView.findViewById<ImageButton>(R.id.ibFirstTimeNext).setOnClickListener {
                if (item.timerUUID == null) {
                    val spinnerBackground = ContextCompat.getDrawable(itemView.context, R.drawable.bg_spinner_frame)
                    containerView.findViewById<TextView>(R.id.tvTimers)
                        .background = spinnerBackground
                } else {
                    setFirstTime {
                        val tempTime = item.segmentStart.setFiveMinutes(1)

                        // An open segment (null stop) is bounded by the current time, so the start
                        // cannot move past now.
                        val stopTime = item.segmentStop ?: System.currentTimeMillis()

                        if (tempTime <= stopTime) {
                            lastValue = item.segmentStart
                            item.segmentStart = tempTime
                        }
                    }
                }
            }

            itemView.findViewById<ImageButton>(R.id.ibSecondTimePrev).setOnClickListener {
                if (item.timerUUID == null) {
                    val spinnerBackground = ContextCompat.getDrawable(itemView.context, R.drawable.bg_spinner_frame)
                    containerView.findViewById<TextView>(R.id.tvTimers)
                        .background = spinnerBackground
                } else {
                    // The lambda gets the current stop, or now for an open segment, and returns
                    // the new stop. Returning the unchanged value cancels the step, and the stop
                    // never drops below the start.
                    setSecondTime {
                        val tempTime = it.setFiveMinutes(-1)

                        if (tempTime >= item.segmentStart) tempTime else it
                    }
                }
            }
            itemView.findViewById<ImageButton>(R.id.ibSecondTimeNext).setOnClickListener {
                if (item.timerUUID == null) {
                    val spinnerBackground = ContextCompat.getDrawable(itemView.context, R.drawable.bg_spinner_frame)
                    containerView.findViewById<TextView>(R.id.tvTimers)
                        .background = spinnerBackground
                } else {
                    setSecondTime {
                        val tempTime = it.setFiveMinutes(1)
                        // If getDay() gives the same day start as the segment's day, the cap is
                        // maxStopTime, or now when that is null. Otherwise the cap is the end of
                        // the segment's day.
                        val neighborTime = maxStopTime ?: System.currentTimeMillis()
                        val endDayTempTime = item.segmentStart.getDay().end

                        if (getDay().start == item.segmentStart.getDay().start) {
                            if (tempTime <= neighborTime) tempTime else it
                        } else {
                            if (tempTime <= endDayTempTime) tempTime else it
                        }
                    }
                }
            }

            itemView.findViewById<TextView>(R.id.tvFirstTime).setOnClickListener {
                if (item.timerUUID == null) {
                    val spinnerBackground = ContextCompat.getDrawable(itemView.context, R.drawable.bg_spinner_frame)
                    containerView.findViewById<TextView>(R.id.tvTimers)
                        .background = spinnerBackground
                } else {
                    // The picked time is clamped to the stop (or now) and has its seconds dropped.
                    // For example, with the stop at 10:00, a pick of 10:30 becomes 10:00.
                    createTimePickerDialog(item.segmentStart) {
                        val stopTime = item.segmentStop ?: System.currentTimeMillis()

                        isFirstValue = true
                        lastValue = item.segmentStart
                        // Assigning before setValues matters, because setValues hands the updated
                        // item to checkNeighborSegments first.
                        item.segmentStart = if (stopTime <= it) stopTime.getTimeWithoutSecond() else it.getTimeWithoutSecond()

                        setValues()
                    }
                }
            }

            itemView.findViewById<TextView>(R.id.tvSecondTime).setOnClickListener {
                if (item.timerUUID == null) {
                    val spinnerBackground = ContextCompat.getDrawable(itemView.context, R.drawable.bg_spinner_frame)
                    containerView.findViewById<TextView>(R.id.tvTimers)
                        .background = spinnerBackground
                } else {
                    // An open segment opens the picker at the current time. Confirming always
                    // writes a concrete stop value, so the segment is no longer open after this.
                    createTimePickerDialog(item.segmentStop ?: System.currentTimeMillis()) {
                        isFirstValue = false
                        lastValue = item.segmentStop ?: System.currentTimeMillis()
                        // A pick at or before the start pins the stop to the start with seconds
                        // dropped, giving a zero-length segment rather than a negative one.
                        item.segmentStop =
                            if (it <= item.segmentStart) item.segmentStart.getTimeWithoutSecond() else it.getTimeWithoutSecond()

                        if ((item.segmentStop ?: System.currentTimeMillis()) < item.segmentStart) {
                            item.segmentStart = item.segmentStart.getTimeWithoutSecond()
                        }

                        setValues()
                    }
                }
            }
        }


        /**
         * Used after a picker change: it notifies the owner, rewrites both clock labels and then
         * re-evaluates the arrow buttons and the duration text.
         */
        fun setValues() {
            checkNeighborSegments.invoke(this.item)
            itemView.findViewById<TextView>(R.id.tvFirstTime).text =
                item.segmentStart.formatClock()
            itemView.findViewById<TextView>(R.id.tvSecondTime).text =
                (item.segmentStop ?: System.currentTimeMillis()).formatClock()

            checkFirstTime()
            checkSecondTime()
            setTimeDiff()
        }


        /**
         * The change lambda is responsible for updating lastValue and segmentStart. This wrapper
         * only marks the start as last edited, redraws the start label and duration, and then
         * notifies the owner.
         */
        private fun setFirstTime(change: () -> Unit) {
            isFirstValue = true
            change.invoke()
            itemView.findViewById<TextView>(R.id.tvFirstTime).text =
                item.segmentStart.formatClock()

            setTimeDiff()
            checkNeighborSegments.invoke(this.item)
        }

        private fun setSecondTime(adjust: (Long) -> Long) {
            isFirstValue = false
            // lastValue is captured before adjust runs, so it holds the pre-change stop (or now)
            // for a later rollback.
            lastValue = item.segmentStop ?: System.currentTimeMillis()

            // Whatever adjust returns becomes the stop, so even a cancelled step on an open
            // segment turns it into a fixed stop at the captured time.
            item.segmentStop = adjust.invoke(lastValue)

            itemView.findViewById<TextView>(R.id.tvSecondTime).text = item.segmentStop?.formatClock()

            setTimeDiff()
            checkNeighborSegments.invoke(this.item)
        }

        private fun createTimePickerDialog(
            time: Long,
            action: (Long) -> Unit
        ) {
            // Keeps the date of time and uses only its hour and minute as the picker's initial
            // values. For example, 14:37:22 opens at 14:37, and picking 09:05 produces
            // 09:05:00.000 on the same date.
            val pickerStart = Calendar.getInstance()
                .apply { timeInMillis = time }
                .let {
                    val h = it.get(Calendar.HOUR_OF_DAY)
                    val m = it.get(Calendar.MINUTE)
                    Triple(it, h, m)
                }
            val mTimePicker = TimelineTimePickerDialog(
                itemView.context,
                AlertDialog.THEME_HOLO_LIGHT,
                TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
                    pickerStart.first.set(Calendar.HOUR_OF_DAY, hourOfDay)
                    pickerStart.first.set(Calendar.MINUTE, minute)
                    // Seconds and milliseconds are zeroed so picked times land on whole minutes,
                    // like the values produced by getTimeWithoutSecond.
                    pickerStart.first.set(Calendar.SECOND, 0)
                    pickerStart.first.set(Calendar.MILLISECOND, 0)

                    action.invoke(pickerStart.first.timeInMillis)
                },
                pickerStart.second,
                pickerStart.third,
                true,
                maxStopTime
            )

            // The picker receives the start of the segment's day along with maxStopTime through
            // its constructor.
            mTimePicker.segmentTime = time.getDay().start
            mTimePicker.show()
        }

        /**
         * Called on every full bind after bind. It closes the list, shows the current timer or a
         * grey placeholder, and installs a fresh adapter and click handlers for the dropdown.
         */
        private fun setupSpinner() {
            isOpen = false

            with(containerView.findViewById<RecyclerView>(R.id.rvTimers)) {
                visibility = View.GONE
            }
            with(containerView.findViewById<ImageView>(R.id.ivDropDownArrow)) {
                rotation = 0f
            }

            if (item.timerUUID != null) {
                // Looks up the item's timer by uuid in the full timers list, including deleted and
                // habit timers that the dropdown hides.
                val data = timers[timers.indexOfFirst { it.uuid == item.timerUUID }]

                item.timerUUID = data.uuid
                setupSelectedItem(data)
            } else {
                with(containerView.findViewById<TextView>(R.id.tvTimers)) {
                    text = itemView.context.getString(R.string.timeline_select_timer)
                    setTextColor(Color.GRAY)
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
                containerView.findViewById<TextView>(R.id.tvFirstTime).setTextColor(Color.GRAY)
                containerView.findViewById<TextView>(R.id.tvSecondTime).setTextColor(Color.GRAY)
            }

            val itemAdapter = ItemAdapter<ItemDropdownOption>()
            val fastAdapter = FastAdapter.with(itemAdapter)
            // A selection only sets isChangedTimer when the uuid really differs. It recolours the
            // frame and re-enables the arrows through the checks. Because the list was open when
            // it was clicked, toggling isOpen collapses it.
            fastAdapter.onClickListener = P@{ _, _, item, _ ->
                val data = item.data

                if (this.item.timerUUID != data.uuid) {
                    this.item.isChangedTimer = true
                }

                this.item.timerUUID = data.uuid

                timelineFrame.setStroke(5, data.iconColor)
                setupSelectedItem(data)
                isOpen = !isOpen
                checkFirstTime()
                checkSecondTime()
                animateExpand(isOpen)
                return@P true
            }
            with(itemView.findViewById<RecyclerView>(R.id.rvTimers)) {
                layoutManager = LinearLayoutManager(itemView.context)
                adapter = fastAdapter
                // Each full bind calls setupSpinner again, which adds touchListener to this
                // RecyclerView once more.
                addOnItemTouchListener(touchListener)
            }

            val items = mutableListOf<ItemDropdownOption>()

            // Only timers that are not deleted and not parented by a habit can be chosen.
            timers.filter { !it.isDeleted && it.parentType != TimerParentType.HABIT }.forEach {
                items.add(ItemDropdownOption(it))
            }
            itemAdapter.set(items)
            itemView.findViewById<TextView>(R.id.tvTimers).setOnClickListener {
                isOpen = !isOpen
                animateExpand(isOpen)
            }
        }


        /**
         * Enables the start arrows under the same bounds as their click handlers: back within the
         * segment's day and forward up to the stop or now, each only when a timer is set. Disabled
         * arrows are dimmed to alpha 75 of 255.
         */
        fun checkFirstTime() {
            val stopTime = item.segmentStop ?: System.currentTimeMillis()
            with(containerView.findViewById<ImageButton>(R.id.ibFirstTimePrev)) {
                val segmentStart = item.segmentStart.setFiveMinutes(-1)
                val startDay = item.segmentStart.getDay().start
                isEnabled = segmentStart >= startDay && item.timerUUID != null
                imageAlpha = if (isEnabled) 0xFF else 75
            }

            with(containerView.findViewById<ImageButton>(R.id.ibFirstTimeNext)) {
                val tempTime = item.segmentStart.setFiveMinutes(1)
                isEnabled = tempTime <= stopTime && item.timerUUID != null
                imageAlpha = if (isEnabled) 0xFF else 75
            }
        }

        fun checkSecondTime() {
            // For an open segment, the stop used for the arrows is maxStopTime or now. The forward
            // arrow must stay within that base and within the end of the segment's day.
            val baseTime = maxStopTime ?: System.currentTimeMillis()
            val stopTime = item.segmentStop ?: baseTime

            with(containerView.findViewById<ImageButton>(R.id.ibSecondTimeNext)) {
                val tempTime = stopTime.setFiveMinutes(1)

                isEnabled =
                    tempTime <= baseTime && item.timerUUID != null && tempTime <= item.segmentStart.getDay().end
                imageAlpha = if (isEnabled) 0xFF else 75
            }

            with(containerView.findViewById<ImageButton>(R.id.ibSecondTimePrev)) {
                val tempTime = stopTime.setFiveMinutes(-1)
                isEnabled = tempTime >= item.segmentStart && item.timerUUID != null
                imageAlpha = if (isEnabled) 0xFF else 75
            }
        }

        /**
         * Turns the duration into seconds and formatted text, then re-runs both arrow checks, so
         * every caller also gets the button states refreshed.
         */
        private fun setTimeDiff() {
            val stopTime = item.segmentStop ?: System.currentTimeMillis()

            val diff = (stopTime - item.segmentStart).millisToSeconds()

            itemView.findViewById<TextView>(R.id.tvDiffTime).text = formatTimeString(diff.formatTimeline(itemView.context))
            checkFirstTime()
            checkSecondTime()
        }

        // Enlarges every other word (the numbers) of the duration text
        private fun formatTimeString(time: String): Spannable {
            // For an input like "1 h 20 min", the parts are 1, h, 20, min. Even indexes 1 and 20
            // are enlarged 1.5 times, and odd ones are wrapped in spaces, giving "1 h 20 min "
            // with a trailing space.
            val times = time.split(" ")
            val wordtoSpan = SpannableStringBuilder()
            times.forEachIndexed { i, _ ->
                val length = wordtoSpan.length
                if (i % 2 == 0) {
                    wordtoSpan.append(times[i])
                    wordtoSpan.setSpan(
                        RelativeSizeSpan(1.5f),
                        length,
                        length + times[i].length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    wordtoSpan.append(" " + times[i] + " ")
                }
            }

            return wordtoSpan
        }

        /**
         * Shows or hides the dropdown list, spins the arrow to 180 or 0 degrees over 225 ms, and
         * switches the header between its expanded style (51 dp high, 6 dp bottom padding) and its
         * closed style (45 dp, no bottom padding).
         */
        fun animateExpand(expand: Boolean) {

            itemView.findViewById<RecyclerView>(R.id.rvTimers).visibility =
                if (expand) View.VISIBLE else View.GONE

            if (expand) {
                // Moving focus to the list takes focus away from the comment field while choosing
                // a timer.
                containerView.findViewById<RecyclerView>(R.id.rvTimers).requestFocus()
            }

            itemView.findViewById<ImageView>(R.id.ivDropDownArrow).animate()
                .rotation(if (expand) 180f else 0f)
                .setDuration(225)
                .start()


            if (expand) {
                val paddingTop = 
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        6f,
                        itemView.context.resources.displayMetrics
                    ).toInt()

                with(containerView.findViewById<TextView>(R.id.tvTimers)) {

                    // The existing layout params are changed and assigned back, because assigning
                    // them triggers the relayout that a height change alone would not.
                    val paramsWithCircle = layoutParams
                    paramsWithCircle.height = 
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            51f,
                            itemView.context.resources.displayMetrics
                        ).toInt()
                    layoutParams = paramsWithCircle

                    setBackgroundResource(R.drawable.bg_spinner_expand)

                    setPadding(this.paddingLeft, 0, this.paddingRight, paddingTop)

                }
            } else {

                with(containerView.findViewById<TextView>(R.id.tvTimers)) {
                    val paramsWithCircle = layoutParams
                    paramsWithCircle.height = 
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            45f,
                            itemView.context.resources.displayMetrics
                        ).toInt()
                    layoutParams = paramsWithCircle

                    background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_spinner)

                    setPadding(this.paddingLeft, 0, this.paddingRight, 0)
                }
            }
        }


        /**
         * Collapses the dropdown when the owner sends the false payload, for example when another
         * row is being edited.
         */
        private fun hideTimerList() {
            isOpen = false

            animateExpand(isOpen)
        }

        private fun setWarningTimer() {
            val spinnerBackground = ContextCompat.getDrawable(itemView.context, R.drawable.bg_spinner_frame)
            containerView.findViewById<TextView>(R.id.tvTimers)
                .background = spinnerBackground
        }


        // Payload true marks a missing timer, false closes the timer list,
        // any other payload asks the user to confirm the change once
        override fun bindView(
            item: ItemTimeLineEditing,
            payloads: List<Any>
        ) {
            // Payloads arrive only on partial rebinds, so the next branches run without bind and
            // reuse the state stored by the last full bind.
            Timber.d("TEST =* $payloads $hasAgreement")
            when {
                payloads.isEmpty() -> {
                    // A full bind clears hasAgreement, so the confirmation can appear once more
                    // for the newly bound segment.
                    hasAgreement = false
                    bind(item.item, item.isAdd, item.timers, item.maxStopTime)
                    setupSpinner()
                }
                payloads[0] is Boolean && payloads[0] == true -> setWarningTimer()
                payloads[0] is Boolean && payloads[0] == false -> hideTimerList()
                else -> {
                    if (!hasAgreement) showAlertDialog()
                }
            }
        }

        /**
         * Declining the dialog rolls back the last time edit. Cancel is disabled, so one of the
         * two buttons must be pressed.
         */
        private fun showAlertDialog() {
            AppCompatAlertDialog.Builder(itemView.context)
                .setTitle(R.string.titleAttention)
                .setMessage(R.string.timeline_save_attention)
                .setCancelable(false)
                .setPositiveButton(R.string.yes) { _, _ ->
                    hasAgreement = true
                }
                .setNegativeButton(R.string.no) { dialog, which ->
                    setPrevValues()
                    dialog.cancel()
                }
                .show()
        }

        /**
         * Restores only the side recorded by isFirstValue. A stop that was open before the edit
         * comes back as the time captured then, not as null.
         */
        private fun setPrevValues() {
            if (isFirstValue) {
                item.segmentStart = lastValue
                itemView.findViewById<TextView>(R.id.tvFirstTime).text =
                    item.segmentStart.formatClock()
            } else {
                item.segmentStop = lastValue
                itemView.findViewById<TextView>(
                    R.id.tvSecondTime
                ).text =
                    (item.segmentStop
                        ?: System.currentTimeMillis()).formatClock()
            }

            checkFirstTime()
            checkSecondTime()
            setTimeDiff()
        }

        override fun unbindView(item: ItemTimeLineEditing) {
        }

        /**
         * Stores the bound data and draws the whole row: title, delete button, frame colour, gap
         * markers and connecting lines, times, comment, mood, arrow states and duration.
         */
        fun bind(
            item: TimelineEditItem,
            isAdd: Boolean,
            timers: List<TimerData>,
            maxStopTime: Long?
        ) {
            this.item = item
            this.isAdd = isAdd
            this.timers = timers
            this.maxStopTime = maxStopTime

            // isStart is true when no later segment follows; isMiddle compares only the adapter
            // position with 1.
            val isStart = item.nextSegmentStart == null
            val isMiddle = adapterPosition == 1

            val altTime = item.segmentStart.getTimelineAltStopTime()
            // An open segment uses the alternative stop here, so its nextDiff is 0 and the
            // add-after marker stays hidden.
            val stopTime = item.segmentStop ?: altTime
            itemView.findViewById<TextView>(R.id.tvEditTitle).text =
                if (isAdd) itemView.context.getString(R.string.timeline_add_segment) else itemView.context.getString(R.string.timeline_edit_segment)

            val historyStopTime = item.segmentStop ?: System.currentTimeMillis()

            val spinnerBackground = ContextCompat.getDrawable(itemView.context, R.drawable.bg_spinner)
            containerView.findViewById<TextView>(R.id.tvTimers).background = spinnerBackground

            item.color?.let { timelineFrame.setStroke(5, it) } ?: timelineFrame.setStroke(
                5,
                android.graphics.Color.WHITE
            )
            // Only existing segments can be deleted; a segment being added shows no delete button.
            containerView.findViewById<ImageButton>(R.id.ivDelete).visibility =
                if (!isAdd) View.VISIBLE else View.GONE

            val segmentDayStart = item.segmentStart.getDay().start
            // The gap before this segment is measured from the previous segment's stop, or from
            // the start of the day when there is none. For example, a start of 10:00 with a
            // previous stop of 09:59:30 gives 30 000 ms, which is under the 60 000 ms minute, so
            // ivAddFirst is hidden.
            val startDay = item.prevSegmentStop ?: segmentDayStart
            val prevDiff = item.segmentStart - startDay
            val nextDiff = altTime - stopTime
            val oneMin = TimeUnit.MINUTES.toMillis(1)
            containerView.findViewById<ImageView>(R.id.ivAddFirst).visibility =
                if (prevDiff >= oneMin) View.VISIBLE else View.GONE
            containerView.findViewById<View>(R.id.viewLineTop).visibility =
                if (containerView.findViewById<ImageView>(R.id.ivAddFirst).visibility == View.VISIBLE || !isMiddle) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }

            containerView.findViewById<ImageView>(R.id.ivAdd).visibility =
                if (isStart && nextDiff >= oneMin) View.VISIBLE else View.GONE
            // The bottom line shows when the add-after marker does or when a later segment exists.
            containerView.findViewById<View>(R.id.viewLine).visibility =
                if (containerView.findViewById<ImageView>(R.id.ivAdd).visibility == View.VISIBLE || !isStart) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }

            containerView.findViewById<TextView>(R.id.tvFirstTime).text =
                item.segmentStart.formatClock()
            containerView.findViewById<TextView>(R.id.tvSecondTime).text =
                historyStopTime.formatClock()

            with(containerView.findViewById<EditText>(R.id.etEditComment)) {
                // applyText receives an empty string for a null comment, and the watcher then
                // stores the trimmed text back into item.comment.
                applyText(item.comment ?: "")
                setOnTouchListener(scrollListener)
            }

            containerView.findViewById<MoodRatingBar>(R.id.mrbEditRating)
                .value = item.mood ?: 0
            checkFirstTime()
            checkSecondTime()
            setTimeDiff()
        }
    }
}
