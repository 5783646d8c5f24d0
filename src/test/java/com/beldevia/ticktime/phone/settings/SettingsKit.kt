package com.beldevia.ticktime.phone.settings

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.idle
import com.beldevia.ticktime.phone.screens.root.RootActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The screen on top of the activity's container. */
val RootActivity.current: Fragment? get() = supportFragmentManager.findFragmentById(R.id.fragmentContainer)

/** Opens the drawer from the main screen's menu button and taps the item titled [title]. */
fun RootActivity.openDrawerItem(title: String) {
    findViewById<View>(R.id.settings).performClick()
    idle()
    val menu = findViewById<RecyclerView>(R.id.navBtnRecycler)
    (0 until menu.childCount).map { menu.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.navMenuItemTitle).text == title }
        .performClick()
    idle()
}

/** The activity the app asked Android to start last, unwrapped from a chooser. */
fun RootActivity.startedIntent(): Intent {
    val intent = generateSequence { shadowOf(this).nextStartedActivity }.last { it.action != PackageManager.ACTION_REQUEST_PERMISSIONS }
    return if (intent.action == Intent.ACTION_CHOOSER) intent.getParcelableExtra(Intent.EXTRA_INTENT)!! else intent
}

val latestDialog: Dialog get() = ShadowDialog.getLatestDialog()
