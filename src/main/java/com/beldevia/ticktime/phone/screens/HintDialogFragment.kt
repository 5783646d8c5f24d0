/*
 * Shows a small frameless hint bubble with a pointer tail at a caller-chosen window position, and
 * reports through a shared results buffer when the bubble closes. The companion factory packs the
 * tag, tail type, gravity, offsets and string resources into arguments, and lazy properties read
 * them back on first use. onStart makes the window transparent and undimmed. onViewCreated
 * positions the window, fills in the texts and then lays out the bubble and its tail from the
 * type. Every dismissal, including a tap anywhere on the root, posts true to the result channel
 * registered under the caller's tag.
 */
package com.beldevia.ticktime.phone.screens

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.StringRes
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.beldevia.navigation.ScreenResultsBuffer
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.extension.withArgs
import com.beldevia.uicore.dpToPx
import com.beldevia.uicore.setEvent

import kotlinx.android.synthetic.main.dialog_hint.*

import org.koin.android.ext.android.get

class HintDialogFragment : DialogFragment() {

    companion object {
        private const val TAG = "tag"
        private const val TYPE = "type"
        private const val POSITION_X = "position_X"
        private const val POSITION_Y = "position_Y"
        private const val TITLE = "title"
        private const val MESSAGE = "message"
        private const val GRAVITY = "gravity"

        fun newInstance(
                tag: String,
                type: HintType,
                gravity: Int,
                positionX: Int,
                positionY: Int,
                @StringRes title: Int,
                @StringRes message: Int
        ): Fragment {
            return HintDialogFragment().withArgs(
                    TAG to tag,
                    TYPE to type.ordinal,
                    POSITION_X to positionX,
                    POSITION_Y to positionY,
                    TITLE to title,
                    MESSAGE to message,
                    GRAVITY to gravity
            )
        }
    }

    // Result channel keyed by the caller's tag; notified when the hint is dismissed
    private val resultLd by lazy {
        val buffer = get<ScreenResultsBuffer>()
        // A missing tag throws IllegalArgumentException whose message is the key name, so a hint
        // can't be shown without a result channel.
        val tag = requireNotNull(arguments?.get(TAG) as? String) { TAG }
        buffer.getResultLD<Boolean>(Boolean::class.java.name, tag)
    }

    private val type: HintType by lazy {
        // With no arguments the index falls back to 0, which gives TOP_LEFT.
        val index = arguments?.getInt(TYPE) ?: 0
        HintType.values()[index]
    }

    private val positionX by lazy { arguments?.getInt(POSITION_X) ?: 0 }
    private val positionY by lazy { arguments?.getInt(POSITION_Y) ?: 0 }
    private val dialogGravity by lazy { arguments?.getInt(GRAVITY) ?: Gravity.NO_GRAVITY }
    private val title by lazy { arguments?.getInt(TITLE)?.let { getString(it) }.orEmpty() }
    private val message by lazy { arguments?.getInt(MESSAGE)?.let { getString(it) }.orEmpty() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No frame, so only the inflated bubble layout is drawn.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs for any dismissal path, so the caller learns about back presses as well as
        // taps.
        resultLd.setEvent(true)
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.run {
                // The transparent background and the cleared dim flag leave only the bubble
                // visible over the screen beneath.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.let { window ->
            window.attributes.gravity = dialogGravity

            window.attributes.x = positionX
            window.attributes.y = positionY
        }

        // dismissAllowingStateLoss avoids an exception if the tap arrives after the host has saved
        // its state.
        rootHint.setOnClickListener { dismissAllowingStateLoss() }
        tvHintTitle.text = title
        tvHintMessage.text = message

        // Both setup calls need the inflated view, because they use requireView.
        setupHint()
        setupHintTail()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_hint, container)
    }

    /**
     * The first word of the type names the bubble edge that holds the tail, and the second names
     * the end of that edge; for example, LEFT_TOP puts the tail at TOP|START.
     */
    private fun setupGravity(type: HintType) = when (type) {
        HintType.TOP_LEFT, HintType.LEFT_TOP -> Gravity.TOP or Gravity.START
        HintType.TOP_RIGHT, HintType.RIGHT_TOP -> Gravity.TOP or Gravity.END
        HintType.BOTTOM_LEFT, HintType.LEFT_BOTTOM -> Gravity.BOTTOM or Gravity.START
        HintType.BOTTOM_RIGHT, HintType.RIGHT_BOTTOM -> Gravity.BOTTOM or Gravity.END
    }

    /**
     * Angles are clockwise from the tail's orientation on the bottom edge: 180 for top, 90 for
     * left and 270 for right.
     */
    private fun setupRotation(type: HintType) = when (type) {
        HintType.TOP_LEFT, HintType.TOP_RIGHT -> 180f
        HintType.LEFT_TOP, HintType.LEFT_BOTTOM -> 90f
        HintType.RIGHT_TOP, HintType.RIGHT_BOTTOM -> 270f
        HintType.BOTTOM_LEFT, HintType.BOTTOM_RIGHT -> 0f
    }

    private fun setupHint() {
        val distance = 8.dpToPx
        // The bubble is pushed 8 dp away from the edge that holds the tail, leaving room for it;
        // for example, RIGHT_BOTTOM gives a right margin of 8 dp and zero on every other side.
        val top = if (type == HintType.TOP_LEFT || type == HintType.TOP_RIGHT) distance else 0
        val right = if (type == HintType.RIGHT_TOP || type == HintType.RIGHT_BOTTOM) distance else 0
        val bottom =
            if (type == HintType.BOTTOM_RIGHT || type == HintType.BOTTOM_LEFT) distance else 0
        val left = if (type == HintType.LEFT_BOTTOM || type == HintType.LEFT_TOP) distance else 0

        requireView().findViewById<LinearLayout>(R.id.llHint).apply {
            updateLayoutParams<FrameLayout.LayoutParams> {
                setMargins(left, top, right, bottom)
            }
        }
    }

    private fun setupHintTail() {
        val distance = 14.dpToPx
        // The tail is inset 14 dp from the chosen corner along its edge; for example, BOTTOM_RIGHT
        // gives a right margin of 14 dp, gravity BOTTOM|END and rotation 0.
        val top = if (type == HintType.LEFT_TOP || type == HintType.RIGHT_TOP) distance else 0
        val right = if (type == HintType.BOTTOM_RIGHT || type == HintType.TOP_RIGHT) distance else 0
        val bottom =
            if (type == HintType.LEFT_BOTTOM || type == HintType.RIGHT_BOTTOM) distance else 0
        val left = if (type == HintType.TOP_LEFT || type == HintType.BOTTOM_LEFT) distance else 0

        requireView().findViewById<ImageView>(R.id.ivHintTail).apply {
            updateLayoutParams<FrameLayout.LayoutParams> {
                setMargins(left, top, right, bottom)
                gravity = setupGravity(type)
            }
            rotation = setupRotation(type)
        }
    }
}
