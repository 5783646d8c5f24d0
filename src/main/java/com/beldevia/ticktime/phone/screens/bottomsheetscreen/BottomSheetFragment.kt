/*
 * Shows the settings screen inside a bottom-sheet dialog that opens fully expanded. The dialog's
 * own back handler first asks this fragment's onBackPressed, which forwards the press to the child
 * fragment in the container. It only dismisses the sheet when that child does not consume the
 * press, so a child screen can step back inside the sheet.
 */
package com.beldevia.ticktime.phone.screens.bottomsheetscreen

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.beldevia.navigation.BackButtonListener
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.screens.settings.SettingsFragment

class BottomSheetFragment : BottomSheetDialogFragment(), BackButtonListener {

    companion object {
        fun newInstance() = BottomSheetFragment()
    }

    override fun onBackPressed(): Boolean {
        val fragment = childFragmentManager.findFragmentById(R.id.bottomSheetContainer)
        // Returns false when the container is empty or holds a fragment that is not a
        // BackButtonListener, and the dialog then falls through to its default dismissal.
        return (fragment as? BackButtonListener)?.onBackPressed() ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.BottomSheetDialog_TransparentNoResize
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : BottomSheetDialog(requireContext(), theme) {
            override fun onBackPressed() {
                if (!this@BottomSheetFragment.onBackPressed()) super.onBackPressed()
            }
        }.apply {
            // Starts fully expanded rather than at the collapsed peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On recreation the child manager has already restored its fragments from saved state, so
        // this check keeps a second settings fragment from being stacked on top.
        if (childFragmentManager.fragments.isEmpty()) {
            childFragmentManager
                .beginTransaction()
                .add(
                    R.id.bottomSheetContainer,
                    SettingsFragment.newInstance(),
                    SettingsFragment::class.java.simpleName,
                )
                .commit()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_bottom_container, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
