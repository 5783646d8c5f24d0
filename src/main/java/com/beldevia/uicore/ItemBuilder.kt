package com.beldevia.uicore

import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Turns a screen state into the list of FastAdapter items shown for it.
 */
abstract class ItemBuilder<T> {

    abstract fun createItems(data: T): List<GenericItem>

    /**
     * Replaces the adapter's items with those built for [data], in [scope] (so nothing is set
     * once the view's scope is gone). The adapter may hold any item type the builder creates.
     */
    fun <I : GenericItem> buildItems(scope: CoroutineScope, data: T, adapter: ItemAdapter<I>) {
        scope.launch {
            @Suppress("UNCHECKED_CAST")
            adapter.setNewList(createItems(data) as List<I>)
        }
    }
}
