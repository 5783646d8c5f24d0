/*
 * Helpers for views and drawers: visibility toggles, a click shorthand, and a drawer lock that
 * allows swiping only to close an open drawer.
 */
package com.beldevia.ticktime.phone.extension

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

fun View.gone() {
    // Only a VISIBLE view is hidden, so an INVISIBLE view stays INVISIBLE.
    if (visibility == View.VISIBLE) {
        visibility = View.GONE
    }
}

fun View.show() {
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
}

// Blocks opening the drawer by swipe; while it is open it stays unlocked so it can be swiped closed.
fun DrawerLayout.slideBlock() {
    setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    // Each call adds one more listener, so calling this twice registers the lock switching twice.
    addDrawerListener(object : DrawerLayout.DrawerListener {
        override fun onDrawerStateChanged(newState: Int) {
        }

        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        }

        override fun onDrawerClosed(drawerView: View) {
            setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }

        override fun onDrawerOpened(drawerView: View) {
            setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        }
    })
}

/**
 * The lambda ignores the clicked view, and setting it replaces any earlier click listener.
 */
fun View.onClick(function: () -> Unit) = setOnClickListener { function() }
