/*
 * Shows a dialog that invites the user to sign in, offering a later button and an authorization
 * button. Button clicks go to AuthDialogViewModel, which navigates or only marks the dialog for
 * dismissal through its dismiss flow. The fragment collects that flow for as long as its view
 * exists and closes itself when the flow holds true. The side-menu flag passed to newInstance is
 * kept in the arguments and handed to the view model when the positive button is pressed.
 */
package com.beldevia.ticktime.phone.screens.auth_banner

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.databinding.FragmentDialogBinding
import com.beldevia.ticktime.phone.extension.onClick
import com.beldevia.ticktime.phone.extension.withArgs
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class AuthDialogFragment : DialogFragment() {

    companion object {
        private const val IS_SIDE_MENU = "IS_SIDE_MENU"

        /**
         * The flag is stored under IS_SIDE_MENU and read back in the positive button's click
         * handler.
         */
        fun newInstance(isSideMenu: Boolean): Fragment {
            return AuthDialogFragment().withArgs(IS_SIDE_MENU to isSideMenu)
        }
    }

    /**
     * BIND attaches the binding to the view already inflated in onCreateView, so that method must
     * inflate fragment_dialog and the binding can be used only once the view exists.
     */
    private val viewBinding: FragmentDialogBinding by viewBinding(
        FragmentDialogBinding::class.java,
        CreateMethod.BIND
    )

    private val viewModel: AuthDialogViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog framework adds the view to its own window.
        return inflater.inflate(R.layout.fragment_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObservers()
    }

    /**
     * The dialog window exists only after the dialog is created, so sizing happens here; the
     * window spans the full width, and its transparent background lets the layout's own background
     * show.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
    }

    private fun initObservers() {
        // The flow starts as false, so nothing happens until the view model sets true; collecting
        // in the view lifecycle scope stops when the view is destroyed.
        viewModel.dismiss.onEach { shouldDismiss ->
                if (shouldDismiss) {
                    dismiss()
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

    }

    private fun initViews() {
        with(viewBinding) {
            tvLabel.text = resources.getString(R.string.auth_banner_title)
            tvSubLabel.text = resources.getString(R.string.auth_banner_sub_title)
            negativeBtn.text = resources.getString(R.string.auth_banner_btn_later)
            positiveBtn.text = resources.getString(R.string.authorization)
            negativeBtn.onClick {
                viewModel.cancelAuthDialog()
            }
            positiveBtn.onClick {
                // When the fragment has no arguments, the click does nothing and the dialog stays
                // open.
                arguments?.let {
                    viewModel.runAuthScreen(it.getBoolean(IS_SIDE_MENU))
                }
            }
        }
    }
}
