/*
 * Moxy view contract implemented by TermsFragment; it adds no methods.
 */
package com.beldevia.ticktime.phone.screens.subscription

import moxy.MvpView

interface TermsView : MvpView
