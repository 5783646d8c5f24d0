package com.beldevia.ticktime.phone.screens

import androidx.fragment.app.DialogFragment
import com.beldevia.ticktime.phone.R

/**
 * Progress shown while a request runs; callers dismiss it by its class's simple name.
 */
class ProgressDialogFragment : DialogFragment(R.layout.dialog_progress)
