/*
 * Connects TimelineFragment's presenter field to Moxy. getPresenterFields returns a single
 * descriptor for a field tagged "presenter" of type TimelinePresenter. Its providePresenter
 * delegates to the fragment's own providePresenter, and bind casts the resulting presenter and
 * assigns it to target.presenter.
 */
package com.beldevia.ticktime.phone.screens.timeline.timeline_list

import com.beldevia.ticktime.phone.screens.timeline.TimelinePresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

public class `TimelineFragment$$PresentersBinder` : moxy.PresenterBinder<TimelineFragment>() {
  override fun getPresenterFields(): List<PresenterField<in TimelineFragment>> {
    val list = arrayListOf<PresenterField<in TimelineFragment>>()
    list.add(PresenterBinder())
    return list
  }

  public open inner class PresenterBinder :
      PresenterField<TimelineFragment>("presenter", null, TimelinePresenter::class.java) {
    public override fun bind(target: TimelineFragment, presenter: MvpPresenter<*>) {
      // The cast throws ClassCastException for any other presenter type.
      target.presenter = presenter as TimelinePresenter
    }

    public override fun providePresenter(target: TimelineFragment): MvpPresenter<*> {
      return target.providePresenter()
    }
  }
}
