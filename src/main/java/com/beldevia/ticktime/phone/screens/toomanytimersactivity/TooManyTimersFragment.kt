/*
 * Shows a fragment whose toolbar navigation button sends the host activity back, with the group
 * icon and no title.
 */
package com.beldevia.ticktime.phone.screens.toomanytimersactivity

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.beldevia.ticktime.phone.R
import com.beldevia.uicore.base.BaseFragment

class TooManyTimersFragment : BaseFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back handling goes to the host activity, so this button closes the screen the same
        // way the system back button does.
        this.view!!.findViewById<Toolbar>(R.id.toolbarTooMany).setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        this.view!!.findViewById<Toolbar>(R.id.toolbarTooMany).setNavigationIcon(R.drawable.ic_group)
        this.view!!.findViewById<Toolbar>(R.id.toolbarTooMany).title = ""
    }

    override val layoutRes: Int = R.layout.activity_too_many_timers

    companion object {
        fun newInstance(): TooManyTimersFragment = TooManyTimersFragment()
    }
}
