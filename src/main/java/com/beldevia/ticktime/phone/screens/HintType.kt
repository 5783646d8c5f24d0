/*
 * Eight tail placements for the hint bubble, edge first and corner second, persisted by ordinal.
 */
package com.beldevia.ticktime.phone.screens

enum class HintType {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT,
    LEFT_TOP,
    LEFT_BOTTOM,
    RIGHT_TOP,
    RIGHT_BOTTOM
}
