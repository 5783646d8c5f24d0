/*
 * A circular timer dial in which a full turn of the knob is one hour: 6 degrees per minute and 0.1
 * degree per second, clockwise from 12 o'clock. Crossing the top adds or removes an hour, within 0
 * to 23. The knob angle in currentRadian and the hours counter hold the time. Touch drags, setTime
 * and tick move them, formatTime turns them into strings, and setupStaticLayout builds the text
 * that onDraw centres over the rotated TimerDrawable and the BackgroundTimerDrawable. The default
 * time lives in companion fields shared by every instance; it is staged by setDefaultTime and
 * applied by applyDefaultTime or stop.
 */
package com.beldevia.ticktime.phone.util.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.util.drawable.BackgroundTimerDrawable
import com.beldevia.ticktime.phone.util.drawable.TimerDrawable

import java.util.concurrent.TimeUnit

import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

import timber.log.Timber
import androidx.core.content.res.ResourcesCompat

/**
 * The lint suppression covers onTouchEvent, which returns true for every event and never calls
 * performClick.
 */
@SuppressLint("ClickableViewAccessibility")
class TimerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Times are in milliseconds. Calls made through notifyTimeChanged always pass edit = true, and
     * oldTime is the value captured when the drag began.
     */
    interface OnTimeChangedListener {
        fun timeChanged(time: Long, oldTime: Long, edit: Boolean = false)
    }

    /**
     * Only RUNNING turns on the background gradient in onDraw and lets tick advance the dial.
     */
    enum class State {
        STOPPED,
        RUNNING,
        PAUSED
    }

    /**
     * -1 means no default time is waiting. init ends by setting it to -1, and applyDefaultTime
     * resets it to -1 after use.
     */
    private var pendingDefaultTime: Long? = null
    /**
     * Set when state comes back from a Bundle and cleared on every save, so callers can tell a
     * restored view from a fresh one.
     */
    var isRestored = false
        private set
    private var state: State = State.STOPPED
    /**
     * Distance from the centre to the knob's track, set in onMeasure.
     */
    private var radius: Float = 0f
    /**
     * Both the x and y of the middle, because onMeasure makes the view square.
     */
    private var center: Float = 0f
    /**
     * True while a drag that began on the knob is in progress. Both the public setTime and
     * notifyTimeChanged depend on it.
     */
    private var inButton = false
    private var oldTime: Long = 0L
    private var shadow: Float = 0f
    private var buttonSize: Float = 0f
    private var timerWidth: Float = 0f
    private var showMask = true
    private var showSeconds = false
    /**
     * Angle in degrees from the previous update. A jump of more than DEFAULT_DELTA against it is
     * read as crossing 12 o'clock.
     */
    private var degreesLast: Double = 0.0
    private var hours: Int = DEFAULT_HOURS
    private var minutes: Int = DEFAULT_MINUTES
    private var baseColor: Int = 0
    private var textPaint: TextPaint
    private var timeLayout: StaticLayout? = null

    private var timeListener: OnTimeChangedListener? = null

    private var defaultTime: Long = 0L
    private var textSizePaint: Float = 0f
    private var hoursString: String = ""
    private var minutesString: String = ""
    private var secondsString: String = ""
    private var hourUnit: String = ""
    private var minUnit: String = ""
    private var textSizeValue = 0f
    /**
     * Knob angle in radians, clockwise from the top, in the range 0 to 2π.
     */
    private var currentRadian = 0.0

    private val timer: TimerDrawable
    private val timerBg: BackgroundTimerDrawable

    init {
        buttonSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            40F, context.resources.displayMetrics
        )
        timerWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            24F, context.resources.displayMetrics
        )
        shadow = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            2F, context.resources.displayMetrics
        )
        textSizePaint = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            45F, context.resources.displayMetrics
        )

        textPaint = TextPaint().apply {
            isAntiAlias = true
            color = Color.WHITE
            typeface = ResourcesCompat.getFont(context, R.font.rubik_light)
        }

        timer = TimerDrawable()
        timerBg = BackgroundTimerDrawable()

        attrs?.let {
            initParams(context, it)
        }

        textPaint.textSize = textSizePaint
        textSizeValue = getFontHeight(textPaint)

        hourUnit = context.getString(R.string.format_hours)
        minUnit = context.getString(R.string.format_min)

        minutesString = if (minutes < 10) "0$minutes" else minutes.toString()
        hoursString = hours.toString()
        secondsString = "00"
        // The initial angle shows only the default minutes; the hours are carried separately in
        // hours.
        currentRadian = Math.toRadians((minutes * DEFAULT_DEGREES_IN_MINUTE).toDouble())

        background = timerBg
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        // Marks that no default time is pending, so applyDefaultTime does nothing until
        // setDefaultTime is called.
        pendingDefaultTime = -1
    }

    /**
     * Derives minutes and seconds from the angle and uses deltaTime to move hours. For example,
     * 359.9 degrees gives 359.9 % 6 ≈ 5.9, truncated to 5.89, divided by 0.1 to 58.9, rounded to
     * 59 seconds, with minutes = 59.
     */
    private fun formatTime(degrees: Double, deltaTime: Double) {
        val seconds =
            Math.rint(Math.floor((degrees % DEFAULT_DEGREES_IN_MINUTE) * 100) / 100.0 / DEFAULT_DEGREES_IN_SECOND)
                .toInt()
        minutes = (degrees / DEFAULT_DEGREES_IN_MINUTE).toInt()

        // A drop of more than 300 degrees means the knob went clockwise past the top (354 to 0,
        // delta -354), so an hour is added. A rise of more than 300 means it went back past the
        // top, so an hour is removed. The hour count stays within 0 to 23.
        if (deltaTime < -DEFAULT_DELTA && hours != 23) {
            hours += 1
        }
        if (deltaTime > DEFAULT_DELTA && hours != 0) {
            hours -= 1
        }

        // When hours are 0, the ring is drawn as a partial sweep; otherwise it is drawn full.
        showMask = hours == 0

        // A snapped angle of 360 shows the next whole hour as text only; hours itself goes up on
        // the next move that crosses the top.
        if (minutes == 60) {
            minutesString = "00"
            hoursString = "${hours + 1}"
        } else {
            // Rounding can yield 60 seconds. That carries one into the shown minutes, and sec
            // below becomes 0.
            val addition = seconds / 60
            minutesString =
                if ((minutes + addition) < 10) "0${minutes + addition}" else "${minutes + addition}"
            hoursString = "$hours"
        }

        val sec = seconds % 60
        secondsString = if (sec < 10) "0$sec" else "$sec"

        // The hours part is shown when hours are non-zero or the knob sits at 360.
        setupStaticLayout(hours != 0 || minutes == 60)
    }

    private fun getFontHeight(paint: Paint): Float {
        val bounds = Rect()
        paint.getTextBounds("0", 0, 1, bounds)
        return bounds.height().toFloat()
    }

    // Angle of the touch point around the center, snapped to whole minutes.
    private fun getRadian(x: Float, y: Float): Double {
        // dx / (up distance) gives the clockwise angle from the top. The lower half needs +π and
        // the upper-left quadrant needs +2π to land in 0 to 2π. The result is then snapped to a
        // multiple of 6 degrees, so 358 becomes 360.
        var radian = atan((x - center).toDouble() / (center - y))
        when {
            y > center -> radian += PI.toFloat()
            x < center && y < center -> radian += (PI * 2).toFloat()
        }
        val angle = Math.rint(Math.toDegrees(radian))
        val fixed = Math.rint(angle / DEFAULT_DEGREES_IN_MINUTE) * DEFAULT_DEGREES_IN_MINUTE
        return Math.toRadians(fixed)
    }

    private fun inButton(x: Float, y: Float): Boolean {
        // The knob's centre on screen: x grows with sin, and y shrinks with cos because screen y
        // points down. The touch counts as a hit when it falls within buttonSize of that point.
        val vectX = radius * sin(currentRadian)
        val vectY = radius * cos(currentRadian)

        val touchX = x - (center + vectX)
        val touchY = y - (center - vectY)

        val touchLength = touchX * touchX + touchY * touchY
        Log.d("M__TimerView", "touch = ${sqrt(touchLength)}")
        return sqrt(touchLength) < buttonSize
    }

    /**
     * Each attribute falls back to the dp or sp default set earlier in init, except the colour,
     * which falls back to 0.
     */
    private fun initParams(context: Context, attrs: AttributeSet) {
        val styles = context.obtainStyledAttributes(attrs, R.styleable.TimerView)
        try {
            buttonSize = styles.getDimension(R.styleable.TimerView_tv_button_size, buttonSize)
            textSizePaint = styles.getDimension(R.styleable.TimerView_tv_text_size, textSizePaint)
            baseColor = styles.getColor(R.styleable.TimerView_tv_color, 0)
            shadow = styles.getDimension(R.styleable.TimerView_tv_shadow, shadow)
            timerWidth = styles.getDimension(R.styleable.TimerView_tv_width, timerWidth)
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            styles.recycle()
        }
    }

    private fun notifyTimeChanged(time: Long? = null) {
        // With no argument, the listener gets the current dial time.
        timeListener?.timeChanged(time ?: getTime(), oldTime, true)
    }

    /**
     * Loads a duration into the dial. Example: 1 h 5 min 30 s gives degreesLast = 5·6 + 30·0.1 =
     * 33, and formatTime(33, 0) shows 1:05:30 without changing hours. A drag in progress is
     * cancelled.
     */
    private fun setTime(millis: Long) {
        inButton = false
        hours = TimeUnit.MILLISECONDS.toHours(millis).toInt()
        minutes = TimeUnit.MILLISECONDS.toMinutes(millis).toInt() % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        degreesLast = minutes * DEFAULT_DEGREES_IN_MINUTE + seconds * DEFAULT_DEGREES_IN_SECOND
        currentRadian = Math.toRadians(degreesLast)
        formatTime(degreesLast, 0.0)
        invalidate()
    }

    private fun setupStaticLayout(fullTime: Boolean) {
        // Even indices hold numbers and odd indices hold separators or unit labels.
        var list = if (showSeconds) {
            listOf(
                hoursString,
                ":",
                minutesString,
                ":",
                secondsString
            )
        } else {
            val mmFormatted = "${minUnit} "
            listOf(
                hoursString,
                " ${hourUnit} ",
                minutesString,
                " ${mmFormatted}"
            )
        }

        // Dropping the first two entries removes the hours and their separator.
        list = if (!fullTime) {
            list.subList(2, list.size)
        } else {
            list
        }

        val spannable = SpannableStringBuilder()
        list.forEachIndexed { index, s ->
            spannable.append(s)
            // Unit labels are drawn at 38% size. Colons in the seconds format stay at full size.
            val scale = if (index % 2 == 0 || showSeconds) 1f else 0.38f
            spannable.setSpan(
                RelativeSizeSpan(scale),
                spannable.length - s.length, spannable.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        val myTextLength = spannable.length
        // The width is measured on the unscaled plain text, which is at least as wide as the
        // scaled spans, so the layout stays on one line.
        val textWidth = textPaint.measureText(spannable.toString()).toInt()
        timeLayout = StaticLayout.Builder.obtain(
            spannable, 0, myTextLength,
            textPaint, textWidth
        )
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .build()
    }

    /**
     * Counts down one second by turning the angle back 0.1 degree. Going below 0.1 wraps to 359.9,
     * which gives a delta near +360, so formatTime removes an hour: 1:00:00 becomes 0:59:59.
     */
    private fun tick() {
        var degrees = Math.toDegrees(currentRadian)
        if (state == State.RUNNING) {
            if (degrees < DEFAULT_DEGREES_IN_SECOND) degrees = 360 - DEFAULT_DEGREES_IN_SECOND
            else degrees -= DEFAULT_DEGREES_IN_SECOND

            val delta = degrees - degreesLast
            degreesLast = degrees
            currentRadian = Math.toRadians(degreesLast)

            formatTime(Math.toDegrees(currentRadian), delta)

            invalidate()
        }
    }

    /**
     * Writes the companion defaults, which every TimerView shares, then resets this dial to the
     * new default with seconds dropped.
     */
    private fun updateDefaultTime(millis: Long) {
        DEFAULT_HOURS = TimeUnit.MILLISECONDS.toHours(millis).toInt()
        DEFAULT_MINUTES = TimeUnit.MILLISECONDS.toMinutes(millis).toInt() % 60
        hours = DEFAULT_HOURS
        minutes = DEFAULT_MINUTES
        minutesString = if (minutes < 10) "0$minutes" else "$minutes"
        hoursString = hours.toString()
        degreesLast = (minutes * DEFAULT_DEGREES_IN_MINUTE).toDouble()
        currentRadian = Math.toRadians(degreesLast)
        showMask = hours == 0
        setupStaticLayout(hours != 0)
        invalidate()
    }

    fun setOnTimeChangedListener(listener: OnTimeChangedListener?) {
        timeListener = listener
    }

    fun setupSecond(showSeconds: Boolean) {
        this.showSeconds = showSeconds
    }

    fun setDefaultTime(time: Long) {
        pendingDefaultTime = time
    }

    fun applyDefaultTime() {
        // Applies a staged default once, then clears it, so repeated calls do nothing.
        if(pendingDefaultTime != -1L) {
            pendingDefaultTime?.let {
                updateDefaultTime(it)
            }
            pendingDefaultTime = -1L
        }
    }

    fun setTime(time: Long, defTime: Long) {
        // Outside updates are ignored while the user drags the knob. A changed default is applied
        // right away, before the time is set.
        if (!inButton) {
            Timber.d("TESTING focus set time ")
            if (defaultTime != defTime) {
                updateDefaultTime(defTime)
                defaultTime = defTime
            }
            setTime(time)
        }
    }

    fun getTime(): Long {
        // Uses the same seconds formula as formatTime but takes it modulo 60, then adds the hours
        // and minutes fields.
        val seconds =
            Math.rint(Math.floor((Math.toDegrees(currentRadian) % DEFAULT_DEGREES_IN_MINUTE) * 100) / 100.0 / DEFAULT_DEGREES_IN_SECOND)
                .toInt() % 60
        return (TimeUnit.HOURS.toMillis(hours.toLong()) + TimeUnit.MINUTES.toMillis(minutes.toLong()) + TimeUnit.SECONDS.toMillis(
            seconds.toLong()
        ))
    }

    fun start() {
        state = State.RUNNING
        invalidate()
    }

    fun pause(showGradient: Boolean = false) {
        state = State.PAUSED
        timerBg.showGradient(showGradient)
        invalidate()
    }

    fun stopEdit() {
        inButton = false
    }

    fun stop() {
        // Calling stop on an already stopped dial does nothing, which also leaves any staged
        // default unapplied.
        if (state == State.STOPPED) return

        applyDefaultTime()
        state = State.STOPPED
        timerBg.showGradient(false)
        inButton = false
        hours = DEFAULT_HOURS
        minutes = DEFAULT_MINUTES
        minutesString = if (minutes < 10) "0$minutes" else "$minutes"
        hoursString = hours.toString()
        secondsString = "00"
        degreesLast = (minutes * DEFAULT_DEGREES_IN_MINUTE).toDouble()
        currentRadian = Math.toRadians(degreesLast)
        showMask = hours == 0
        setupStaticLayout(hours != 0)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The gradient is redrawn according to the state each frame, so it overrides any earlier
        // showGradient call.
        timerBg.showGradient(state == State.RUNNING)
        timerBg.draw(canvas)

        timeLayout?.let {
            canvas.apply {
                save()
                // Centres the layout on the middle using its first line's width, since the text is
                // a single line.
                translate(
                    center - it.getLineWidth(0) / 2,
                    center - it.height / 2
                )
                it.draw(this)
                restore()
            }
        }

        canvas.save()

        val angle = Math.toDegrees(currentRadian).toFloat()
        canvas.rotate(angle, center, center)
        // The canvas is rotated to the knob angle before the ring is drawn. With hours left, the
        // ring is drawn as a full 360.
        timer.setDegrees(if (!showMask) 360F else angle)
        timer.draw(canvas)

        canvas.restore()
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val viewHeight = View.MeasureSpec.getSize(heightMeasureSpec)
        val viewWidth = View.MeasureSpec.getSize(widthMeasureSpec)

        // The view is forced square at the smaller side. The knob track sits half a button inside
        // the edge, plus the shadow.
        val min = viewHeight.coerceAtMost(viewWidth)
        center = min.toFloat() / 2
        radius = (center - buttonSize / 2) + shadow

        val density = context.resources.displayMetrics.density
        timer.setup(center * 2, timerWidth, density, buttonSize, shadow)
        timerBg.setup(center * 2, timerWidth, density, buttonSize, shadow, baseColor)
        timerBg.setupGradient(radius, baseColor)
        setMeasuredDimension(min, min)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            isRestored = true
            super.onRestoreInstanceState(state.getParcelable(STATE))
            radius = state.getFloat(RADIUS)
            center = state.getFloat(CENTER)
            // The state is stored as its ordinal, so the State order must stay fixed.
            this.state = State.values()[state.getInt(TIMER_STATE)]
            showSeconds = state.getBoolean(SHOW_SECONDS)
            // Rebuilding from the saved milliseconds recomputes the angle, the strings and the
            // layout.
            setTime(state.getLong(TIME))
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        isRestored = false
        return Bundle().apply {
            putParcelable(STATE, super.onSaveInstanceState())
            putFloat(RADIUS, radius)
            putFloat(CENTER, center)
            putLong(TIME, getTime())
            putInt(TIMER_STATE, state.ordinal)
            putBoolean(SHOW_SECONDS, showSeconds)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // ANDing action with actionMasked yields the masked action, so pointer index bits are
        // ignored.
        when (event.action and event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A drag starts only when the press lands on the knob and the view is enabled; the
                // time at that moment becomes oldTime.
                if (inButton(event.x, event.y)) {
                    if (isEnabled) {
                        inButton = true
                        oldTime = getTime()
                    }
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (inButton && isEnabled) {
                    currentRadian = getRadian(event.x, event.y)

                    val degrees = Math.toDegrees(currentRadian)
                    var angle = Math.rint(degrees)
                    val delta = angle - degreesLast
                    degreesLast = angle

                    // A move that stays on the same snapped minute changes nothing.
                    if (delta == 0.0) return true

                    // At 0 hours, turning back past the top would go below zero. The dial is
                    // clamped to 1 minute instead, the drag ends, and the listener is told right
                    // away.
                    if (delta > DEFAULT_DELTA && hours == 0) {
                        angle = DEFAULT_DEGREES_IN_MINUTE.toDouble()
                        degreesLast = angle
                        currentRadian = Math.toRadians(angle)
                        inButton = false
                        notifyTimeChanged(TimeUnit.MINUTES.toMillis(1))
                    } else if (delta < -DEFAULT_DELTA && hours == 23) {
                        degreesLast = 359.0
                        currentRadian = Math.toRadians(354.0)
                        inButton = false
                        angle = 354.0
                    } else if (angle < DEFAULT_DEGREES_IN_MINUTE && hours == 0 && angle - delta <= DEFAULT_DELTA) {
                        angle = DEFAULT_DEGREES_IN_MINUTE.toDouble()
                        degreesLast = angle
                        currentRadian = Math.toRadians(angle)
                        inButton = false
                        notifyTimeChanged(TimeUnit.MINUTES.toMillis(1))
                    }

                    // In the clamped cases, delta still passes the wrap test, but the hour limits
                    // stop formatTime from changing hours.
                    formatTime(angle, delta)

                    if (angle != 360.0) {
                        invalidate()
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                // Releasing a drag reports the final time against oldTime.
                if (inButton && isEnabled) {
                    notifyTimeChanged()
                    inButton = false
                }
            }
        }

        return true
    }

    companion object {
        /**
         * These are companion fields, so every TimerView in the process reads and writes the same
         * default.
         */
        private var DEFAULT_HOURS = 0
        private var DEFAULT_MINUTES = 0
        private const val DEFAULT_DEGREES_IN_SECOND = 0.1
        private const val DEFAULT_DEGREES_IN_MINUTE = 6
        /**
         * Degrees a single move must jump to count as crossing 12 o'clock, well above any normal
         * per-event step.
         */
        private const val DEFAULT_DELTA = 300

        private const val TIME = "TIME"
        private const val CENTER = "CENTER"
        private const val RADIUS = "RADIUS"
        private const val TIMER_STATE = "TIMER_STATE"
        private const val STATE = "STATE"
        private const val SHOW_SECONDS = "SHOW_SECONDS"
    }
}
