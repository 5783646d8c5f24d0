/*
 * Holds one mutable integer count, starting at zero, read and replaced through its getter and
 * setter.
 */
package com.beldevia.ticktime.phone.util

class ActivitiesCounter{

    private var activitiesCount = 0

    fun setActivitiesCount(number: Int) {
        activitiesCount = number
    }

    fun getActivitiesCount(): Int = activitiesCount

}
