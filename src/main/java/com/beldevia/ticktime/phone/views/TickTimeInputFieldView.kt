/*
 * A FrameLayout that inflates an input-field layout and sets up its EditText from XML attributes:
 * hint, starting text, line count, and a text or password mode. The mode and the showPassword flag
 * together decide the EditText input type. The password button flips the flag and reapplies the
 * type while keeping the current selection. setErrorVisible shows an error by swapping the
 * container background for a stroke drawable.
 */
package com.beldevia.ticktime.phone.views

import android.content.Context
import android.content.res.ColorStateList
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.view.isVisible

import com.beldevia.ticktime.phone.R

import timber.log.Timber
import androidx.core.content.ContextCompat

class TickTimeInputFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The lookup is lazy, so the first access must come after the layout is inflated in init.
     */
    val editText: EditText by lazy {
        findViewById<AppCompatEditText>(R.id.etInput)
    }

    private var inputType: FieldInputType = FieldInputType.TEXT
    private var showPassword: Boolean = false

    init {
        // This must run before initAttributes, which reads editText and therefore needs the child
        // views to exist.
        LayoutInflater.from(context).inflate(R.layout.view_input_field, this, true)

        attrs?.let {
            initAttributes(context, it)
        }
        backgroundTintList = ColorStateList.valueOf(context.getColor(R.color.colorRedDelete))

        findViewById<AppCompatImageButton>(R.id.btPassword).setOnClickListener {
            // The icon is picked from the flag's value before it flips on the line after.
            if (showPassword) {
                findViewById<AppCompatImageButton>(R.id.btPassword).setImageResource(R.drawable.ic_hide_password)
            } else {
                findViewById<AppCompatImageButton>(R.id.btPassword).setImageResource(R.drawable.ic_no_show_password)
            }
            showPassword = !showPassword
            updateInputType()
        }
    }

    private fun initAttributes(context: Context, set: AttributeSet) {
        val typed = context.obtainStyledAttributes(set, R.styleable.TickTimeInputFieldView)
        try {
            editText.hint = typed.getString(R.styleable.TickTimeInputFieldView_fieldHint)
            editText.setText(typed.getString(R.styleable.TickTimeInputFieldView_fieldText))
            // -1 marks a missing attribute, which keeps the line count from the layout.
            val inputLines = typed.getInt(R.styleable.TickTimeInputFieldView_fieldLines, -1)
            if (inputLines != -1) {
                editText.setLines(inputLines)
            }

            val inputType = typed.getInt(R.styleable.TickTimeInputFieldView_fieldInputType, -1)
            this.inputType = parseInputType(inputType)
            updateInputType()
        } catch (ex: Exception) {
            Timber.e(ex)
        } finally {
            typed.recycle()
        }
    }

    /**
     * Unknown values, and -1 for a missing attribute, fall back to TEXT.
     */
    private fun parseInputType(inputType: Int): FieldInputType {
        return when (inputType) {
            FieldInputType.TEXT.value -> FieldInputType.TEXT
            FieldInputType.PASSWORD.value -> FieldInputType.PASSWORD
            else -> FieldInputType.TEXT
        }
    }

    private fun toEditTextType(type: FieldInputType): Int {
        return when (type) {
            FieldInputType.TEXT -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            // showPassword only has an effect in PASSWORD mode, where it picks the visible or
            // masked variation.
            FieldInputType.PASSWORD -> InputType.TYPE_CLASS_TEXT or if (showPassword) InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
    }

    private fun updateInputType() {
        // The selection is saved here and restored below so the cursor position survives the input
        // type change.
        val (start, end) = editText.selectionStart to editText.selectionEnd
        findViewById<View>(R.id.btPassword).isVisible =
            inputType == FieldInputType.PASSWORD
        editText.inputType = toEditTextType(inputType)
        editText.setSelection(start, end)
    }

    fun setErrorVisible(show: Boolean) {
        // false sets the background to null, with no drawable in its place.
        background = if (show) {
            ContextCompat.getDrawable(context, R.drawable.bg_stroke_10dp)
        } else {
            null
        }
    }

    /**
     * value holds the integer read from the fieldInputType attribute; parseInputType maps it back
     * to an entry.
     */
    enum class FieldInputType(val value: Int) {
        TEXT(1),
        PASSWORD(2)
    }

}
