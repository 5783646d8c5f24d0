package com.beldevia.uicore

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.Flow

/** Density-independent pixels to pixels, with the system density. */
val Int.dpToPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()

/** The getter form some callers use. */
@JvmName("dpToPxOf")
fun Int.getDpToPx(): Int = dpToPx

/** The same colour with its alpha multiplied by [factor]. */
fun Int.adjustAlpha(factor: Float): Int =
    Color.argb((Color.alpha(this) * factor).roundToInt(), Color.red(this), Color.green(this), Color.blue(this))

/** Makes the first occurrence of [word] clickable, drawn in [color]. */
fun SpannableString.addClickableSpanForWord(word: String, color: Int, underline: Boolean, onClick: () -> Unit) {
    val start = indexOf(word)
    if (start < 0) return
    setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = onClick()

        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = underline
        }
    }, start, start + word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/** Sets the text only when it differs, with the cursor at its end. */
fun EditText.applyText(value: String) {
    if (text.toString() == value) return
    setText(value)
    setSelection(value.length)
}

/** Keeps [target]'s top margin clear of the status bar, from the insets this view receives. */
fun View.applyTopInsetsWithConstraint(target: View) {
    val initialTop = (target.layoutParams as ViewGroup.MarginLayoutParams).topMargin
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        target.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = initialTop + insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
        }
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

/** The call form with the view as first argument. */
@JvmName("applyTopInsetsWithConstraintOf")
fun applyTopInsetsWithConstraint(view: View, target: View) = view.applyTopInsetsWithConstraint(target)

/** The nearest ancestor with the given id. */
fun View.getParentWithId(@IdRes id: Int): View? {
    var view = parent as? View
    while (view != null && view.id != id) view = view.parent as? View
    return view
}

fun Fragment.hideKeyboard() {
    val token = view?.windowToken ?: activity?.currentFocus?.windowToken ?: return
    (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(token, 0)
}

/** The call form with the fragment as argument. */
@JvmName("hideKeyboardOf")
fun hideKeyboard(fragment: Fragment) = fragment.hideKeyboard()

/** Sets the left compound drawable (0 removes it) and keeps the others. */
fun TextView.setDrawableLeft(@DrawableRes drawableRes: Int) {
    val drawables = compoundDrawables
    setCompoundDrawablesWithIntrinsicBounds(drawableOrNull(drawableRes), drawables[1], drawables[2], drawables[3])
}

/** Sets the right compound drawable (0 removes it) and keeps the others. */
fun TextView.setDrawableRight(@DrawableRes drawableRes: Int) {
    val drawables = compoundDrawables
    setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawableOrNull(drawableRes), drawables[3])
}

private fun TextView.drawableOrNull(@DrawableRes drawableRes: Int) =
    if (drawableRes == 0) null else ContextCompat.getDrawable(context, drawableRes)

fun TextView.setTextColorRes(@ColorRes colorRes: Int) = setTextColor(ContextCompat.getColor(context, colorRes))

/** A LiveData of the flow's values, collected in [context] while observed. */
fun <T> Flow<T>.toLiveData(context: CoroutineContext): LiveData<T> = asLiveData(context)

/** Adds the pairs to the fragment's arguments and returns the fragment itself. */
fun <T : Fragment> T.withArgs(vararg pairs: Pair<String, Any?>): T = apply {
    arguments = (arguments ?: bundleOf()).apply { putAll(bundleOf(*pairs)) }
}

fun Intent.withNewTaskFlag(): Intent = addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
