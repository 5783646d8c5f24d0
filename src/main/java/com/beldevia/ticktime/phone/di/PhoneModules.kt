/*
 * Collects the three phone modules into one list and appends habitModules after them.
 */
package com.beldevia.ticktime.phone.di

import com.beldevia.ticktime.habits.di.habitModules

val phoneModules = listOf(
    phoneModule,
    viewModelsModule,
    featureTogglesModule,
) + habitModules
