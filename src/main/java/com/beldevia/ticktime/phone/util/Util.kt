/*
 * Shared constants and small helpers: a generic value animation, a running-service check, EditText
 * text handling, a Long sum and millisecond-to-second conversion. Each helper stands alone and
 * keeps no state between calls.
 */
package com.beldevia.ticktime.phone.util

import android.animation.TimeInterpolator
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.text.InputType
import android.view.animation.AccelerateInterpolator
import android.widget.EditText
import androidx.core.content.ContextCompat
import java.util.Locale
import java.util.concurrent.TimeUnit

/*
 * General
 * */
const val DAY = 86400000
const val MODE = 0
const val IDENTIFIER_NUMBER = 31
const val HUNDRED_PROGRESS_FLOAT = 100f
const val ZERO_PROGRESS_FLOAT = 0f
const val PIE_CHART_OFFSET = 18f
const val SIXTY_PROGRESS_FLOAT = 60f
const val THOUSAND_LONG = 1000L
const val ANIMATION_DURATION = 800L
val VIBRATE_PATTERN = longArrayOf(1000, 100, 1000)

const val COMPANY_SITE = "http://company.example"


/*
* Names
* */
const val APP_SETTINGS_NAME = "app_settings"
const val DEBUG_PREFERENCES_NAME = "debug_preferences"
const val RATE_SETTINGS_NAME = "apprate"
const val VERSION_CODE_NAME = "version_code"


const val WEEK_NOTIFICATION = 2


/*
* Mail context
* */
const val FEEDBACK_ADDRESS = "mailto:feedback@company.example"
const val MAIL_SUBJECT = "TickTime feedback"
const val MAIL_CHOOSER_TITLE = "Send e-mail"


/*
* Design
* */
const val OFFSET_4 = 4
const val OFFSET_30 = 30
const val OFFSET_10 = 10

const val REVIEW_COLUMN = "review"
const val RATING_COLUMN = "rating"
const val REVIEW_COLLECTION = "reviews"

const val API_KEY = "YOUR_API_KEY"

/**
 * Builds a ValueAnimator over the evaluator and passes each frame's value, cast unchecked to T, to
 * action; defaults are 800 ms with an accelerating curve. ValueAnimator needs a thread with a
 * Looper.
 */
fun <T> animate(
    startValue: T,
    endValue: T,
    action: (T) -> Unit,
    duration: Long = ANIMATION_DURATION,
    interpolator: TimeInterpolator = AccelerateInterpolator(),
    evaluator: TypeEvaluator<in T>
) {
    val animator = ValueAnimator.ofObject(evaluator, startValue, endValue)
    animator.addUpdateListener {
        action(it.animatedValue as T)
    }
    animator.interpolator = interpolator
    animator.duration = duration
    animator.start()
}

/**
 * False when the ActivityManager is unavailable or no listed service has exactly this class name;
 * on Android 8.0 and later the platform lists only the caller's own services.
 */
fun Context.isServiceRunning(serviceClassName: String): Boolean {
    val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    val services = activityManager?.getRunningServices(Integer.MAX_VALUE)
    return services?.any { it.service.className == serviceClassName } == true
}

/**
 * On one manufacturer only, the whole inputType is replaced by the sentence-capitalisation flag;
 * elsewhere it is left unchanged.
 */
fun EditText.setFlagCapSentences() {
    if (Build.MANUFACTURER.toLowerCase(Locale.getDefault()) == "meizu") {
        inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
    }
}

fun <T> Iterable<T>.sumByLong(selector: (T) -> Long): Long {
    var sum = 0L
    forEach {
        sum += selector(it)
    }
    return sum
}

fun EditText.capitalizedText(): String = text
    .trim()
    .toString()
    .capitalize(Locale.getDefault())

fun Context.getCompatColor(colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/**
 * Truncates toward zero: 1999 ms gives 1.
 */
fun Long.millisToSeconds(): Long = TimeUnit.MILLISECONDS.toSeconds(this)

/**
 * The JVM name keeps this from clashing with the extension above, which compiles to the same
 * static signature.
 */
@JvmName("millisToSecondsOf")
fun millisToSeconds(millis: Long): Long = millis.millisToSeconds()
