/*
 * Shows a bottom sheet where the user adds a comment and a mood to a timer segment and, for a
 * finished timer, adjusts its start and stop times. newInstance packs everything into the
 * arguments. The tag, type and segment id go to the Koin view model, and the other values feed
 * lazy fields that decide which views appear. onViewCreated builds the views, wires listeners that
 * forward user edits to the view model, and then observes its LiveData to render the segment and
 * the arrow-button states. A dismiss event from the view model marks the sheet as saved. onDismiss
 * always stops the sound and treats an unsaved FOCUS sheet separately.
 */
package com.beldevia.ticktime.phone.screens.commentmood

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.beldevia.ticktime.data.utils.getDay
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.extension.withArgs
import com.beldevia.ticktime.phone.screens.commentmood.CommentType.FOCUS
import com.beldevia.ticktime.phone.screens.commentmood.CommentType.TIMER
import com.beldevia.ticktime.phone.screens.commentmood.CommentType.TIMER_RUNNING
import com.beldevia.ticktime.phone.util.formatClock
import com.beldevia.ticktime.phone.util.formatTimeline
import com.beldevia.ticktime.phone.util.millisToSeconds
import com.beldevia.ticktime.phone.util.setFlagCapSentences
import com.beldevia.ticktime.phone.util.TimePickerDialog.TimelineTimePickerDialog
import com.beldevia.ticktime.phone.util.widget.MoodRatingBar
import com.beldevia.uicore.applyText
import kotlinx.android.synthetic.main.fragment_comment.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.Calendar
import java.util.Locale

class CommentFragment : BottomSheetDialogFragment() {

	/**
	 * Passes the tag, the CommentType decoded from its stored ordinal, and the segment id, in that
	 * order. If the type key is missing or not an Int, an IllegalArgumentException carrying the
	 * key name is thrown.
	 */
	private val viewModel by viewModel<CommentViewModel> {
		parametersOf(
			arguments?.get(EXTRA_TAG),
			CommentType.values()[arguments?.get(EXTRA_TYPE) as? Int ?: throw IllegalArgumentException(EXTRA_TYPE)],
			arguments?.get(EXTRA_SEGMENT_ID),
		)
	}

	private val timerName by lazy { arguments?.getString(TIMER_NAME) ?: "" }
	private val timerIconRes by lazy { arguments?.get(TIMER_ICON) as? Int ?: 0 }
	private val timerColor by lazy { arguments?.getInt(TIMER_COLOR) ?: 0 }
	/**
	 * Decodes the type the same way the view model parameters do. An ordinal outside
	 * CommentType.values() throws ArrayIndexOutOfBoundsException.
	 */
	private val type by lazy { CommentType.values()[arguments?.get(EXTRA_TYPE) as? Int ?: throw IllegalArgumentException(EXTRA_TYPE)] }

	/**
	 * Bundle.getBoolean returns false for an absent key, so the true default applies only when
	 * arguments itself is null.
	 */
	private val showComment by lazy { arguments?.getBoolean(ALLOW_COMMENT) ?: true }
	private val showMood by lazy { arguments?.getBoolean(ALLOW_MOOD) ?: false }
	private val showEditTime by lazy { arguments?.getBoolean(ALLOW_EDIT_TIME) ?: false }

	/**
	 * Cached from the latest observed segment and used as the starting values of the time pickers.
	 */
	private var startTime = 0L
	private var stopTime = 0L
	/**
	 * Set only by the dismiss observer, which separates a save from a swipe or back-press close in
	 * onDismiss.
	 */
	private var wasSaved = false

	/**
	 * While a finger is on the comment field, the parent is told not to intercept, so the text can
	 * scroll instead of dragging the sheet. ACTION_UP performs the click and releases the parent
	 * again. Returning false lets the EditText still handle every event.
	 */
	private val touchListener = View.OnTouchListener { v, event ->
		v.parent.requestDisallowInterceptTouchEvent(true)
		if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
			v.performClick()
			v.parent.requestDisallowInterceptTouchEvent(false)
		}
		false
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(STYLE_NORMAL, R.style.BottomSheetDialog_Transparent)
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = super.onCreateDialog(savedInstanceState)
		// Open the bottom sheet fully expanded
		(dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
		return dialog
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_comment, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initViews()
		initListeners()
		initObservers()
	}

	override fun onDismiss(dialog: DialogInterface) {
		super.onDismiss(dialog)
		viewModel.stopSound()

		// Only a FOCUS sheet closed without saving reaches this branch.
		if (!wasSaved && type == FOCUS) {
			viewModel.updateDefaultFocusSegment()
		}
	}

	private fun initViews() {
		initStringNameView()
		cardComment.visibility = if (showComment) View.VISIBLE else View.GONE
		mrbRating.visibility = if (showMood) View.VISIBLE else View.GONE

		// For FOCUS and TIMER_RUNNING a sheet with neither comment nor mood has nothing to show,
		// so it closes at once. TIMER is exempt from this check.
		if (type == FOCUS || type == CommentType.TIMER_RUNNING) {
			if (!showComment && !showMood) {
				dismiss()
			}
		}

		initTimeViews()
		// A running timer has no stop time yet, so its duration is hidden.
		groupDuration.visibility = if (type == CommentType.TIMER_RUNNING) View.GONE else View.VISIBLE

		ivStroke.setColorFilter(timerColor)
		ivIcon.setImageResource(timerIconRes)
		ivIcon.setColorFilter(timerColor)
		tvName.text = timerName
		initEditTextViews()

		// The root takes focus so that the comment field does not open the keyboard as soon as the
		// sheet appears.
		rootComment.requestFocus()
		rootComment.isFocusableInTouchMode = true
	}

	private fun initStringNameView() {
		tvTitle.setText(
			when (type) {
				TIMER -> R.string.comment_finish_timer
				TIMER_RUNNING -> R.string.comment
				FOCUS -> R.string.comment_finish_focus
			}
		)
		etEditComment.setHint(
			when (type) {
				TIMER, TIMER_RUNNING -> R.string.timer_comment
				FOCUS -> R.string.focus_timer_comment
			}
		)
	}

	private fun initTimeViews() {
		// The time editors appear only for a TIMER sheet whose arguments allow time editing.
		groupEditTime.visibility = if (type == TIMER && showEditTime) View.VISIBLE else View.GONE
		groupTime.visibility = if (type == TIMER && showEditTime) View.VISIBLE else View.GONE

		if (type == TIMER_RUNNING) {
			groupTime.visibility = View.GONE
			groupEditTime.visibility = View.GONE
		}
	}

	private fun initEditTextViews() {
		etEditComment
			.run {
				setFlagCapSentences()
				clearFocus()
				setOnTouchListener(touchListener)
			}

		btnCommentErase
			.setOnClickListener {
				etEditComment.setText("")
			}
	}

	private fun initListeners() {
		btnSave
			.setOnClickListener {
				viewModel.onSaveClick(type)
			}

		etEditComment
			.addTextChangedListener(
				onTextChanged = { text, _, _, _ ->
					btnCommentErase.isVisible = !text.isNullOrEmpty()
					viewModel.onCommentChanged(text?.trim().toString().capitalize(Locale.getDefault()))
				}
			)

		mrbRating
			.setOnChangeListener(object : MoodRatingBar.OnChangeMood {
				override fun onChangeMood(value: Int) {
					viewModel.onMoodChanged(value)
				}
			})

		// Focusing the comment field stops the sound, just as dismissing the sheet does.
		etEditComment
			.setOnFocusChangeListener { _, hasFocus ->
				if (hasFocus) {
					viewModel.stopSound()
				}
			}

		tvFirstTime
			.setOnClickListener {
				// Each picker opens at the cached time, and the flag tells the view model which
				// end of the segment changed.
				createTimePickerDialog(startTime) { time ->
					viewModel.onTimeSelected(isStartChanged = true, time)
				}
			}
		tvSecondTime
			.setOnClickListener {
				createTimePickerDialog(stopTime) { time ->
					viewModel.onTimeSelected(isStartChanged = false, time)
				}
			}

		// The step size of each arrow and its limits are decided in the view model, which reports
		// them back through startButtonEnable and stopButtonEnable.
		ibFirstTimePrev
			.setOnClickListener {
				viewModel.onStartTimeChanged(decrement = true)
			}
		ibFirstTimeNext
			.setOnClickListener {
				viewModel.onStartTimeChanged(decrement = false)
			}
		ibSecondTimePrev
			.setOnClickListener {
				viewModel.onStopTimeChanged(decrement = true)
			}
		ibSecondTimeNext
			.setOnClickListener {
				viewModel.onStopTimeChanged(decrement = false)
			}

		// Scroll to the bottom when the soft keyboard takes enough of the screen
		scroll.viewTreeObserver.addOnGlobalLayoutListener {
			// The keyboard height is the root view height minus the bottom of the visible frame.
			// For example, with a 2000 px root and a frame bottom of 1500, 500 ≥ 2000 × 0.15 =
			// 300, so the view scrolls down to keep the input visible.
			val r = Rect()
			rootComment.getWindowVisibleDisplayFrame(r)
			val screenHeight: Int = rootComment.rootView.height

			val keypadHeight = screenHeight - r.bottom

			if (keypadHeight >= (screenHeight * KEYBOARD_RATIO)) {
				scroll.fullScroll(View.FOCUS_DOWN)
			}
		}
	}

	private fun initObservers() {
		with(viewModel) {

			segment
				.observe(this@CommentFragment) { segment ->
					stopTime = segment.segmentStop ?: System.currentTimeMillis()
					startTime = segment.segmentStart
					tvFirstTime.text = formatClock(startTime)
					tvSecondTime.text = formatClock(stopTime)

					// The difference in milliseconds is converted to seconds, formatted as text,
					// and then restyled by formatTimeString.
					val diff = (stopTime - startTime).millisToSeconds().formatTimeline(requireContext())
					tvDiffTime.text = formatTimeString(diff)

					// An existing note is restored with the caret placed at its end.
					segment.note?.let {
						if (it.isNotEmpty()) {
							etEditComment.applyText(it)
							etEditComment.requestFocus()
							etEditComment.setSelection(etEditComment.length())
						}
					}
					segment.mood?.let {
						// A mood of zero or less leaves the rating bar untouched.
						if (it > 0) {
							mrbRating.value = it
						}
					}
				}

			// In each Pair, first enables the previous arrow and second the next one. A disabled
			// arrow is dimmed to an alpha of 75 out of 255.
			startButtonEnable
				.observe(this@CommentFragment) { enableButtons ->
					ibFirstTimePrev.apply {
						isEnabled = enableButtons.first
						imageAlpha = if (enableButtons.first) ALPHA else LOW_ALPHA
					}
					ibFirstTimeNext.apply {
						isEnabled = enableButtons.second
						imageAlpha = if (enableButtons.second) ALPHA else LOW_ALPHA
					}
				}

			stopButtonEnable
				.observe(this@CommentFragment) { enableButtons ->
					ibSecondTimePrev.apply {
						isEnabled = enableButtons.first
						imageAlpha = if (enableButtons.first) ALPHA else LOW_ALPHA
					}
					ibSecondTimeNext.apply {
						isEnabled = enableButtons.second
						imageAlpha = if (enableButtons.second) ALPHA else LOW_ALPHA
					}
				}

			dismiss
				.observe(this@CommentFragment) {
					// Setting this flag before dismiss() ensures onDismiss sees the sheet as
					// saved.
					wasSaved = true
					dismiss()
				}
		}
	}

	/**
	 * Splits the text on spaces, enlarges the even-index tokens 1.5 times, and wraps the odd-index
	 * ones in spaces. For example, "1 h 20 min" becomes a large "1", then " h ", a large "20",
	 * then " min ".
	 */
	private fun formatTimeString(timeString: String): Spannable {
		val list = timeString.split(" ")
		val spannableBuilder = SpannableStringBuilder()

		list.forEachIndexed { index, text ->
			val start = spannableBuilder.length
			if (index % 2 == 0) {
				spannableBuilder.append(list[index])
				spannableBuilder.setSpan(
					RelativeSizeSpan(TEXT_SIZE_SPAN),
					start,
					start + list[index].length,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
				)
			} else {
				spannableBuilder.append(" ${list[index]} ")
			}
		}
		return spannableBuilder
	}

	/**
	 * The chosen hour and minute replace those of initTime on the same calendar date, and seconds
	 * and milliseconds are zeroed. For example, 14:37:52.400 picked as 15:05 becomes 15:05:00.000
	 * on that date. The current time is passed as maxStopTime.
	 */
	private fun createTimePickerDialog(initTime: Long, action: ((Long) -> Unit)) {
		val calendar = Calendar.getInstance()
		calendar.timeInMillis = initTime
		val hourOfDay = calendar.get(Calendar.HOUR_OF_DAY)
		val minute = calendar.get(Calendar.MINUTE)

		val dialog = TimelineTimePickerDialog(
			context = requireContext(),
			themeResId = TimePickerDialog.THEME_HOLO_LIGHT,
			listener = { _, hour, pickedMinute ->
				calendar.set(Calendar.HOUR_OF_DAY, hour)
				calendar.set(Calendar.MINUTE, pickedMinute)
				calendar.set(Calendar.SECOND, 0)
				calendar.set(Calendar.MILLISECOND, 0)
				action.invoke(calendar.timeInMillis)
			},
			hourOfDay = hourOfDay,
			minute = minute,
			is24HourView = true,
			maxStopTime = System.currentTimeMillis(),
		)
		// Passes the dialog the start of the day containing initTime.
		dialog.segmentTime = getDay(initTime).start
		dialog.show()
	}

	companion object {
		private const val TIMER_NAME = "NAME"
		private const val TIMER_COLOR = "COLOR"
		private const val TIMER_ICON = "ICON"
		private const val EXTRA_TAG = "EXTRA_TAG"
		private const val EXTRA_SEGMENT_ID = "EXTRA_SEGMENT_ID"
		private const val EXTRA_TYPE = "EXTRA_TYPE"
		private const val ALLOW_COMMENT = "ALLOW_COMMENT"
		private const val ALLOW_MOOD = "ALLOW_MOOD"
		private const val ALLOW_EDIT_TIME = "ALLOW_EDIT_TIME"

		/**
		 * This is the share of the root view height that the keyboard must cover before the view
		 * auto-scrolls.
		 */
		private const val KEYBOARD_RATIO = 0.15
		private const val ALPHA = 255
		private const val LOW_ALPHA = 75
		private const val TEXT_SIZE_SPAN = 1.5f

		/**
		 * The type is stored as its ordinal, and both the view model parameters and the type field
		 * decode it by index into CommentType.values().
		 */
		fun newInstance(
			tag: String,
			name: String,
			timerColor: Int,
			timerIcon: Int,
			segmentUUID: String,
			type: CommentType,
			showComment: Boolean,
			showMood: Boolean,
			showEditTime: Boolean,
		): Fragment =
			CommentFragment().withArgs(
				TIMER_NAME to name,
				TIMER_COLOR to timerColor,
				TIMER_ICON to timerIcon,
				EXTRA_TAG to tag,
				EXTRA_SEGMENT_ID to segmentUUID,
				EXTRA_TYPE to type.ordinal,
				ALLOW_COMMENT to showComment,
				ALLOW_MOOD to showMood,
				ALLOW_EDIT_TIME to showEditTime,
			)
	}
}
