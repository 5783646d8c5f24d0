package com.beldevia.ticktime.phone.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The scope name a ScopedNavigator puts into the arguments of the fragments it creates, looked up
 * on this fragment first and then on its parents.
 */
fun Fragment.findNearestScopeName(): String? =
    generateSequence(this) { it.parentFragment }
        .firstNotNullOfOrNull { it.arguments?.getString("ScopedNavigator:scope_name") }

/**
 * Koin view model whose definition takes the nearest scope name as its parameter.
 */
inline fun <reified VM : ViewModel> Fragment.scopeViewModel(): Lazy<VM> =
    viewModel { parametersOf(findNearestScopeName()) }
