/*
 * Stages of loading the next page of a paged list.
 */
package com.beldevia.datacore.coroutines

enum class NextPageLoadingState {
    IDLE,
    PROGRESS,
    ERROR,
    END_OF_LIST
}
