/*
 * Turns FastAdapter click and selection callbacks into cold flows. Collecting a flow installs a
 * listener or event hook that forwards each event with trySend, and awaitClose removes it when
 * collection stops. The last three flows all assign the adapter's single onClickListener, so a
 * newer collector replaces an older one, and either one's close clears it.
 */
package com.beldevia.uicore

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.isActive
import com.mikepenz.fastadapter.GenericItem
import kotlinx.coroutines.flow.callbackFlow
import com.mikepenz.fastadapter.select.getSelectExtension
import com.mikepenz.fastadapter.ISelectionListener
import kotlinx.coroutines.channels.awaitClose
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.FastAdapter

fun <T : GenericItem> FastAdapter<T>.clickHooks(
    binder: (RecyclerView.ViewHolder) -> List<View>,
) = callbackFlow<FastAdapterClickData<T>> {
    val hook = object : ClickEventHook<T>() {
        override fun onClick(v: View, i: Int, fastAdapter: FastAdapter<T>, item: T) {
            this@callbackFlow.trySend(FastAdapterClickData(v, item, i))
        }

        // Each view that binder returns for a holder gets this hook, so onClick reports which of
        // those views was tapped.
        override fun onBindMany(viewHolder: RecyclerView.ViewHolder) = binder(viewHolder)
    }
    addEventHook(hook)

    awaitClose {
        // Removing the hook on close stops clicks from reaching a closed channel.
        eventHooks.remove(hook)
    }
}

fun <T : GenericItem> FastAdapter<T>.itemClicks() = callbackFlow<T> {
    // Returning true consumes the click.
    onClickListener = { _, _, item, _ ->
        if (isActive) {
            trySend(item)
        }
        true
    }
    awaitClose {
        onClickListener = null
    }
}

fun <T : GenericItem> FastAdapter<T>.itemClicksWithDetails() = callbackFlow<FastAdapterClickData<T>> {
    onClickListener = { view, _, item, i ->
        if (isActive) {
            trySend(FastAdapterClickData(view, item, i))
        }
        true
    }
    awaitClose {
        onClickListener = null
    }
}

fun <T : GenericItem> FastAdapter<T>.singleSelections(
    filter: (T) -> Boolean = { true },
) = callbackFlow<T> {
    // Only selections are emitted; deselections are ignored.
    getSelectExtension().selectionListener = object : ISelectionListener<T> {
        override fun onSelectionChanged(item: T, selected: Boolean) {
            if (selected) trySend(item)
        }
    }

    val selection = getSelectExtension()
    // Clearing before selecting keeps at most one item selected; clicks on items the filter
    // rejects are consumed but change nothing.
    onClickListener = { _, _, item, i ->
        if (filter(item)) {
            selection.deselect()
            selection.select(i)
        }
        true
    }

    awaitClose {
        onClickListener = null
        selection.selectionListener = null
    }
}
