/*
 * Decides when to ask the user to rate the app and runs the rating dialogs. rateAppIfRequired
 * stores the time of its first call in private preferences and, once three days have passed and
 * the user has not opted out, shows a dialog with a rating bar. A rating above 3 opens the store
 * page and 3 or below opens an email draft for feedback. "Later" restarts the three-day wait,
 * while rating or choosing "never" stops further prompts.
 */
package com.beldevia.ticktime.phone.util

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.view.LayoutInflater
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import com.beldevia.ticktime.phone.R
import java.util.concurrent.TimeUnit

class AppRateUtil(context: Context) {

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    /**
     * Uses the same opt-out key that the prompt's buttons set, so callers can read or reset it
     * directly.
     */
    var doNotShowFlag: Boolean
        get() = prefs.getBoolean(KEY_DO_NOT_SHOW_AGAIN, false)
        set(value) {
            prefs.edit()
                    .putBoolean(KEY_DO_NOT_SHOW_AGAIN, value)
                    .apply()
        }

    /**
     * Opens the store listing by sending an ACTION_VIEW intent for the market URI.
     */
    private fun highRating(context: Context) {
        AlertDialog.Builder(context)
                .setMessage(context.getString(R.string.rater_aboveAverageText))
                .setPositiveButton(context.getText(R.string.rater_buttonRateText)) { _, _ ->
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(MARKET_URL)
                    context.startActivity(intent)
                }
                .show()
    }

    /**
     * Opens an email composer through ACTION_SENDTO with a mailto URI and a preset subject;
     * REORDER_TO_FRONT brings an existing instance of the target activity forward.
     */
    private fun lowRating(context: Context) {
        AlertDialog.Builder(context)
                .setMessage(context.getString(R.string.rater_belowAverageText))
                .setPositiveButton(context.getString(R.string.rater_buttonRateText)) { _, _ ->
                    val intent = Intent(Intent.ACTION_SENDTO)
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    intent.data = Uri.parse("mailto:feedback@app.example")
                    intent.putExtra(Intent.EXTRA_SUBJECT, "TickTime feedback")
                    context.startActivity(intent)
                }
                .show()
    }

    private fun showPrompt(editor: SharedPreferences.Editor, context: Context) {
        val layout = LayoutInflater.from(context).inflate(R.layout.rating_bar, null)
        // Starts at 5 to match the bar's initial rating, so pressing rate without touching the bar
        // takes the high-rating path.
        var selectedRating = 5f
        with(layout.findViewById<RatingBar>(R.id.ratingBar)) {
            this.rating = 5f
            onRatingBarChangeListener =
                    RatingBar.OnRatingBarChangeListener { _, ratingValue, _ ->
                        selectedRating = ratingValue
                    }
        }
        AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.rater_title))
                .setMessage(context.getString(R.string.rater_aboveAverageText))
                .setPositiveButton(context.getText(R.string.rater_buttonRateText)) { _, _ ->
                    editor.putBoolean(KEY_DO_NOT_SHOW_AGAIN, true)
                    editor.apply()
                    // A rating of 3 or less counts as low, so 3.0 leads to the feedback mail while
                    // 3.5 leads to the store.
                    if (selectedRating <= 3f) lowRating(context) else highRating(context)
                }
                .setView(layout)
                .setNegativeButton(context.getText(R.string.rater_buttonLaterText)) { dialog, _ ->
                    editor.putLong(KEY_FIRST_LAUNCH, 0)
                    editor.apply()
                    dialog.dismiss()
                }
                .setNeutralButton(context.getText(R.string.rater_buttonNeverText)) { _, _ ->
                    editor.putBoolean(KEY_DO_NOT_SHOW_AGAIN, true)
                    editor.apply()
                }
                .show()
    }

    fun rateAppIfRequired(context: Context) {
        var firstLaunch = prefs.getLong(KEY_FIRST_LAUNCH, 0)
        if (!prefs.getBoolean(KEY_DO_NOT_SHOW_AGAIN, false)) {
            with(prefs.edit()) {
                // Zero means no time is stored yet; the first call stores the current time, so
                // with DAYS_UNTIL_PROMPT above 0 the prompt cannot show on that call.
                if (firstLaunch == 0L) {
                    firstLaunch = System.currentTimeMillis()
                    putLong(KEY_FIRST_LAUNCH, firstLaunch)
                            .apply()
                }
                // With a first launch at T ms, the prompt shows on any call at or after T +
                // 259,200,000 ms, and again on each later call until a button sets the opt-out or
                // resets the time.
                if (System.currentTimeMillis() >= firstLaunch + TimeUnit.DAYS.toMillis(DAYS_UNTIL_PROMPT.toLong())) {
                    showPrompt(this, context)
                }
            }
        }
    }

    companion object {

        private const val PREFS_NAME = "rate_preferences"
        private const val KEY_FIRST_LAUNCH = "FIRST_LAUNCH"
        private const val KEY_DO_NOT_SHOW_AGAIN = "DON'T_SHOW_AGAIN"
        /**
         * Days to wait after the stored first launch before prompting.
         */
        private const val DAYS_UNTIL_PROMPT = 3

        private const val MARKET_URL = "market://details?id=com.beldevia.ticktime"
    }

}
