/*
 * Lists a fixed palette in which each entry carries a main color resource plus stroke and fill
 * alpha variants. The companion looks entries up by ordinal or by resolved color value. It
 * resolves each colorId through context.getCompatColor and compares the result with the given int.
 * The lookups walk every entry without stopping, so if two entries resolve to the same value, the
 * later one wins. A miss returns a default rather than null, except in getRareColor.
 */
package com.beldevia.ticktime.phone.util

import android.content.Context

import com.beldevia.ticktime.phone.R

enum class Colors(val colorId: Int, val alphaStroke: Int, val alphaColor: Int) {
    ROSE(R.color.ic_rose, R.color.alpha_stroke_rose, R.color.alpha_color_rose),
    ORANGE_1(R.color.ic_orange_1, R.color.alpha_stroke_orange_1, R.color.alpha_color_orange_1),
    ORANGE_2(R.color.ic_orange_2, R.color.alpha_stroke_orange_2, R.color.alpha_color_orange_2),
    YELLOW_1(R.color.ic_yellow_1, R.color.alpha_stroke_yellow_1, R.color.alpha_color_yellow_1),
    LIGHT_GREEN_2(
            R.color.ic_light_green_2,
            R.color.alpha_stroke_light_green_2,
            R.color.alpha_color_light_green_2
    ),
    GREEN(R.color.ic_green, R.color.alpha_stroke_green, R.color.alpha_color_green),
    GREEN_2(R.color.ic_green_2, R.color.alpha_stroke_green_2, R.color.alpha_color_green_2),
    BLUE(R.color.ic_blue, R.color.alpha_stroke_blue, R.color.alpha_color_blue),
    BLUE_3(R.color.ic_deep_blue, R.color.alpha_stroke_deep_blue, R.color.alpha_color_deep_blue),
    VIOLET(R.color.ic_violet, R.color.alpha_stroke_violet, R.color.alpha_color_violet),
    LIGHT_VIOLET_3(
            R.color.ic_light_violet_3,
            R.color.alpha_stroke_light_violet_3,
            R.color.alpha_color_light_violet_3
    ),
    LIGHT_VIOLET_4(
            R.color.ic_light_violet_4,
            R.color.alpha_stroke_light_violet_4,
            R.color.alpha_color_light_violet_4
    ),
    LIGHT_VIOLET_5(
            R.color.ic_light_violet_5,
            R.color.alpha_stroke_light_violet_5,
            R.color.alpha_color_light_violet_5
    ),
    BLUE_1(R.color.ic_blue_1, R.color.alpha_stroke_blue_1, R.color.alpha_color_blue_1),
    BLUE_2(R.color.ic_blue_2, R.color.alpha_stroke_blue_2, R.color.alpha_color_blue_2),
    BLACK(R.color.ic_black, R.color.alpha_stroke_black, R.color.alpha_color_black),
    RED(R.color.ic_red, R.color.alpha_stroke_red, R.color.alpha_color_red),
    GREEN_1(R.color.ic_green_1, R.color.alpha_stroke_green_1, R.color.alpha_color_green_1);

    companion object {
        /**
         * Returns the colorId of the entry at that ordinal, or 0 when the ordinal is outside the
         * palette.
         */
        fun idByOrdinal(ordinalValue: Int): Int {
            var id = 0
            values().forEach { if (it.ordinal == ordinalValue) id = it.colorId }
            return id
        }

        /**
         * A value that matches no entry also gives 0, which is ROSE's ordinal, so callers cannot
         * tell a miss from ROSE.
         */
        fun ordinalByValue(color: Int, context: Context): Int {
            var ordinal = 0
            values().forEach {
                if (context.getCompatColor(it.colorId) == color) ordinal = it.ordinal
            }
            return ordinal
        }

        /**
         * Returns the resolved stroke and fill variants of the matching entry, or (0, 0) when
         * nothing matches.
         */
        fun alphaValues(color: Int, context: Context): Pair<Int, Int> {
            var pair = Pair(0, 0)
            values().forEach {
                if (context.getCompatColor(it.colorId) == color) {
                    pair = Pair(context.getCompatColor(it.alphaStroke), context.getCompatColor(it.alphaColor))
                }
            }
            return pair
        }

        /**
         * Returns the enum constant's name, or an empty string when no entry matches.
         */
        fun nameByValue(color: Int, context: Context): String {
            var name = ""
            values().forEach {
                if (context.getCompatColor(it.colorId) == color) {
                    name = it.name
                }
            }
            return name
        }

        // Picks the color that has been used the fewest times.
        fun getRareColor(usedColors: List<Int>, context: Context): Colors? {
            // Every palette entry starts at count 0 under its resolved color. Adding mapUsedColors
            // replaces those zeros with real counts and appends any used color outside the
            // palette.
            val mapAllColors = Colors.values().associateBy({ context.getCompatColor(it.colorId) }, { 0 })
            val mapUsedColors = usedColors.groupBy { it }.mapValues { it.value.size }

            // Keys are already unique, so each group holds one count, and the stable sort keeps
            // enum order among ties. Example: ROSE, ROSE, ORANGE_1 give ROSE 2, ORANGE_1 1 and 0
            // for the rest, so ORANGE_2's color comes first.
            val totalMap = (mapAllColors + mapUsedColors)
                    .entries
                    .groupBy({ it.key }) { it.value }
                    .toList().sortedBy { it.second.first() }.toMap()

            // An empty list yields ROSE. Null comes back only when some color outside the palette
            // has a lower count than every palette entry.
            Colors.values().forEach {
                if (context.getCompatColor(it.colorId) == totalMap.keys.first()) return it
            }
            return null
        }
    }
}
