package com.beldevia.uicore

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import unnamed.c40
import unnamed.g0
import unnamed.h31
import unnamed.ll3
import unnamed.mj1
import unnamed.rr
import unnamed.vx2
import unnamed.wt
import unnamed.ww0

fun <T : g0<*>> ww0<T>.clickHooks(
    binder: (RecyclerView.f0) -> List<View>,
) = h31.f<FastAdapterClickData<T>> {
    e(object : wt<T>() {
        override fun onClick(v: View, i: Int, fastAdapter: ww0<T>, item: T) {
            this@f.t(FastAdapterClickData(v, item, i))
        }

        // The binder decides which views of each view holder get the click hooks.
        override fun onBindMany(viewHolder: RecyclerView.f0) = binder(viewHolder)
    })

    vx2.a(this) {}
}

fun <T : g0<*>> ww0<T>.itemClicks() = h31.f<T> {
    P { _, _, item, _ ->
        if (c40.g(this)) {
            t(item)
        }
        true
    }
    vx2.a(this) {
        P(null)
    }
}

fun <T : g0<*>> ww0<T>.itemClicksWithDetails() = h31.f<FastAdapterClickData<T>> {
    P { view, _, item, i ->
        if (c40.g(this)) {
            t(FastAdapterClickData(view, item, i))
        }
        true
    }
    vx2.a(this) {
        P(null)
    }
}

fun <T : g0<*>> ww0<T>.singleSelections(
    filter: (T) -> Boolean = { true },
) = h31.f<T> {
    ll3.a(this@singleSelections).v(object : mj1<T> {
        override fun onSelectionChanged(item: T, selected: Boolean) {
            // Only selections are emitted. Callbacks with selected false are ignored.
            if (selected) rr.j(t(item))
        }
    })

    val selection = ll3.a(this@singleSelections)
    P { _, _, item, i ->
        if (filter(item)) {
            selection.k()
            selection.u(i)
        }
        true
    }

    vx2.a(this) {
        // The click handler and the selection listener set above are both reset to null here.
        P(null)
        selection.v(null)
    }
}
