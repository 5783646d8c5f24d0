package com.beldevia.ticktime.phone.util

import android.app.Activity
import timber.log.Timber

/**
 * Receives the result of the in-app update flow that RootActivity forwards (request code 1991).
 * No store is reachable here, so nothing starts that flow; a result that is not OK is only logged.
 */
class InAppUpdateHelper(private val activity: Activity) {

    fun onActivityResult(resultCode: Int) {
        if (resultCode != Activity.RESULT_OK) {
            Timber.d("In-app update in ${activity.localClassName} ended with result $resultCode")
        }
    }
}
