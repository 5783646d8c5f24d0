/*
 * Gives Moxy a fresh TimelineView$$State each time the timeline presenter asks for a view state.
 */
package com.beldevia.ticktime.phone.screens.timeline

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TimelinePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `TimelineView$$State`()
    }
}
