/*
 * Moxy view interface with no methods of its own.
 */
package com.beldevia.ticktime.phone.screens.subscription

import moxy.MvpView

interface PoliticsView : MvpView
