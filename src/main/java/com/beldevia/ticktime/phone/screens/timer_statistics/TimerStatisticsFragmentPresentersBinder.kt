/*
 * Lets Moxy fill the fragment's presenter field: providePresenter builds the presenter from the
 * fragment, and bind casts it and stores it in the lateinit field.
 */
package com.beldevia.ticktime.phone.screens.timer_statistics

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `TimerStatisticsFragment$$PresentersBinder` : moxy.PresenterBinder<TimerStatisticsFragment>() {
    override fun getPresenterFields() = listOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<TimerStatisticsFragment>("presenter", null, TimerStatisticsPresenter::class.java) {
        override fun bind(target: TimerStatisticsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as TimerStatisticsPresenter
        }

        override fun providePresenter(target: TimerStatisticsFragment) = target.providePresenter()
    }
}
