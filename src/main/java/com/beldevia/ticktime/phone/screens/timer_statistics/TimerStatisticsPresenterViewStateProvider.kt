/*
 * Supplies the presenter's view state by creating a new TimerStatisticsView$$State instance each
 * time one is requested.
 */
package com.beldevia.ticktime.phone.screens.timer_statistics

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TimerStatisticsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `TimerStatisticsView$$State`()
    }
}
