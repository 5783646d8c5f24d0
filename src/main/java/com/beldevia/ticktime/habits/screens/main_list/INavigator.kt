/*
 * Contract for opening the subscription screen.
 */
package com.beldevia.ticktime.habits.screens.main_list

interface INavigator {
    fun navigateToSubscription()
}
