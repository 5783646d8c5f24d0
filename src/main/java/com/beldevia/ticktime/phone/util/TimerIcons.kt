/*
 * Holds the app's fixed catalogue of timer icons and answers lookups against it. The icons are
 * grouped into ten TimerIconCategory lists in categories. A separate flat list of seventeen icons
 * holds entries that also appear in those categories. getIconById and getIconRes both read
 * iconsMap, which is built lazily from categories on first use, so the flat icons list plays no
 * part in lookups. getCategories hands out the grouped lists as they are, and getIconsWithIcon
 * extends the flat list with one given icon when that icon is not already there.
 */
package com.beldevia.ticktime.phone.util

import com.beldevia.ticktime.habits.R

/**
 * As a Kotlin object, its properties are created once, in declaration order, the first time any
 * member is touched; iconsMap is the exception and waits for its first read.
 */
object TimerIcons {

    /**
     * This must stay lazy because categories is declared further down, so it is still null while
     * the object's initializers run in order, and a map built eagerly here would fail with a
     * NullPointerException. Deferring the build to the first getIconById or getIconRes call means
     * categories is already filled by then. The map is built once and reused, and the default lazy
     * mode synchronizes that first build across threads.
     */
    private val iconsMap by lazy {
        // Flattens all categories into one list and keys each icon by its id. associateBy keeps
        // the last icon it sees for a repeated id, so "pc", listed under both the productivity and
        // rest categories, resolves to the rest entry. Both entries carry the same drawable, so
        // the result is the same either way. Giving two entries the same id with different
        // drawables would make the earlier one unreachable by id.
        categories.map { it.icons }.flatten().associateBy { it.id }
    }

    /**
     * Flat, ordered list of seventeen icons used by getIconsWithIcon. Each entry also appears in
     * categories with the same drawable and id, so getIconById finds all of them and the data
     * class copies compare equal. An icon added only here, and not to a category, would be left
     * out of iconsMap, and getIconById would return null for its id.
     */
    val icons: List<TimerIcon> =
        listOf(
            // common habit
            TimerIcon(R.drawable.work, "work"),
            TimerIcon(R.drawable.car_50, "car"),
            TimerIcon(R.drawable.book_50, "book"),
            TimerIcon(R.drawable.armchair_50, "sofa"),
            TimerIcon(R.drawable.gamepad_50, "gamepad"),
            TimerIcon(R.drawable.plate_50, "eat"),
            TimerIcon(R.drawable.moon_50, "moon"),
            TimerIcon(R.drawable.basketball_50, "sport"),
            TimerIcon(R.drawable.hanger_50, "hanger"),
            TimerIcon(R.drawable.conversation_50, "chat"),
            TimerIcon(R.drawable.bin_50, "trash"),
            TimerIcon(R.drawable.broom_50, "cleaning"),
            TimerIcon(R.drawable.dog_50, "dog"),
            TimerIcon(R.drawable.weight_50, "dumbell"),
            TimerIcon(R.drawable.wifi_50, "internet"),
            TimerIcon(R.drawable.message_50, "read"),
            TimerIcon(R.drawable.tv_50, "tv"),
        )


    /**
     * Returns the flat icons list with the given icon appended at the end, unless an equal icon is
     * already in it. Equality is the data class one, comparing both res and id, so an icon with a
     * known id but a different drawable is still added as an extra entry.
     */
    fun getIconsWithIcon(icon: TimerIcon): List<TimerIcon> {
        // toMutableSet gives an insertion-ordered LinkedHashSet, so the original order survives
        // and add either appends or does nothing. For example, passing the "work" icon returns the
        // same seventeen icons, while passing the "sleep" icon from the rest category returns
        // eighteen icons with "sleep" last. The result is a new list, so callers cannot change
        // icons through it.
        return icons.toMutableSet().apply { add(icon) }.toList()
    }

    /**
     * Returns the private categories list itself, typed as a read-only List, with all ten
     * categories in declaration order.
     */
    fun getCategories() = categories

    /**
     * Looks the id up in iconsMap by exact, case-sensitive string match and returns null when no
     * category contains it. The first call to this method or to getIconRes builds the map.
     */
    fun getIconById(id: String): TimerIcon? {
        return iconsMap[id]
    }

    /**
     * Does the same lookup as getIconById but returns only the drawable resource ID, or null for
     * an unknown id, so callers have to handle the null case themselves.
     */
    fun getIconRes(id: String): Int? {
        return iconsMap[id]?.res
    }

    /**
     * Every icon reachable by id comes from one of these ten categories, and each category pairs a
     * string resource label with its icons. The ids are the keys of iconsMap and are matched
     * exactly as written, so renaming one here makes getIconById return null for the old string.
     * Because this list is declared after iconsMap, that map has to be lazy.
     */
    private val categories = listOf(
        TimerIconCategory(
            R.string.habit_icon_category_productivity,
            listOf(
                TimerIcon(R.drawable.work, "work"),
                TimerIcon(R.drawable.office_50, "office"),
                TimerIcon(R.drawable.phone_tube_50, "phone"),
                TimerIcon(R.drawable.message_50, "read"),
                TimerIcon(R.drawable.conversation_50, "chat"),
                TimerIcon(R.drawable.planner_50, "planner"),
                TimerIcon(R.drawable.report_50, "report"),
                TimerIcon(R.drawable.stamp_50, "stamp"),
                TimerIcon(R.drawable.dialog_50, "dialog"),
                TimerIcon(R.drawable.two_man_50, "two_man"),
                TimerIcon(R.drawable.chart_50, "chart"),
                TimerIcon(R.drawable.printer_50, "printer"),
                TimerIcon(R.drawable.purse_50, "purse"),
                TimerIcon(R.drawable.calculator_50, "calculator"),
                TimerIcon(R.drawable.calendar_50, "calendar"),
                TimerIcon(R.drawable.keyboard_50, "keyboard"),
                TimerIcon(R.drawable.pc_50, "pc"),
                TimerIcon(R.drawable.tie_50, "tie"),
                TimerIcon(R.drawable.headphones_50, "headphones"),
                TimerIcon(R.drawable.doctor_50, "doctor"),
                TimerIcon(R.drawable.builder_50, "builder"),
                TimerIcon(R.drawable.shovel_50, "shovel"),
                TimerIcon(R.drawable.hummer_50, "hummer"),
                TimerIcon(R.drawable.drill_50, "drill"),
                TimerIcon(R.drawable.tools_50, "tools"),
                TimerIcon(R.drawable.rubble_50, "rubble"),
                TimerIcon(R.drawable.dollar_50, "dollar"),
                TimerIcon(R.drawable.euro_50, "euro"),
            )
        ),
        TimerIconCategory(
            R.string.habit_icon_category_education,
            listOf(
                TimerIcon(R.drawable.eeducation_online_50, "educaiton"),
                TimerIcon(R.drawable.globus_50, "globus"),
                TimerIcon(R.drawable.microscop_50, "microscop"),
                TimerIcon(R.drawable.achivment_50, "achivment"),
                TimerIcon(R.drawable.darts_50, "darts"),
                TimerIcon(R.drawable.buice_50, "buice"),
                TimerIcon(R.drawable.book_50, "book"),
                TimerIcon(R.drawable.book_closed_50, "book_closed"),
                TimerIcon(R.drawable.translater_50, "translater"),
            )
        ),
        TimerIconCategory(
            R.string.habit_icon_category_sport,
            listOf(
                TimerIcon(R.drawable.running_50, "running"),
                TimerIcon(R.drawable.roller_50, "roller"),
                TimerIcon(R.drawable.skates_50, "skates"),
                TimerIcon(R.drawable.snowboard_50, "snowboard"),
                TimerIcon(R.drawable.skiing_50, "skiing"),
                TimerIcon(R.drawable.bike_50, "bike"),
                TimerIcon(R.drawable.volleyballl_50, "volleyball"),
                TimerIcon(R.drawable.basketball_50, "sport"),
                TimerIcon(R.drawable.football_50, "football"),
                TimerIcon(R.drawable.tennis_50, "tennis"),
                TimerIcon(R.drawable.table_tennis_50, "table_tennis"),
                TimerIcon(R.drawable.box_50, "box"),
                TimerIcon(R.drawable.weight_50, "dumbell"),
                TimerIcon(R.drawable.dumbbells_50, "dumbbells"),
                TimerIcon(R.drawable.weight_loss_50, "weight_loss"),
                TimerIcon(R.drawable.run_50, "run"),
                TimerIcon(R.drawable.warm_up_50, "warm_up"),
                TimerIcon(R.drawable.dance_50, "dance"),
                TimerIcon(R.drawable.meditation_50, "meditation"),
                TimerIcon(R.drawable.swimming_50, "swimming"),
                TimerIcon(R.drawable.expedition_50, "expedition"),
            )
        ),
        TimerIconCategory(
            R.string.habit_icon_category_home,
            listOf(
                TimerIcon(R.drawable.home_50, "home"),
                TimerIcon(R.drawable.shop_50, "shop"),
                TimerIcon(R.drawable.list_50, "list"),
                TimerIcon(R.drawable.watering_can_50, "watering_can"),
                TimerIcon(R.drawable.stove_50, "stove"),
                TimerIcon(R.drawable.wash_50, "wash"),
                TimerIcon(R.drawable.pan_50, "pan"),
                TimerIcon(R.drawable.skillet_50, "skillet"),
                TimerIcon(R.drawable.knife_50, "knife"),
                TimerIcon(R.drawable.vacuum_50, "vacuum"),
                TimerIcon(R.drawable.broom_50, "cleaning"),
                TimerIcon(R.drawable.bin_50, "trash"),
                TimerIcon(R.drawable.hanger_50, "hanger"),
                TimerIcon(R.drawable.bathroom_50, "bathroom"),
                TimerIcon(R.drawable.brush_50, "brush"),
            )
        ),
        TimerIconCategory(
            R.string.habit_icon_category_family,
            listOf(
                TimerIcon(R.drawable.family_50, "family"),
                TimerIcon(R.drawable.cuddle_50, "cuddle"),
                TimerIcon(R.drawable.prayer_50, "prayer"),
                TimerIcon(R.drawable.boy_50, "bay"),
                TimerIcon(R.drawable.girl_50, "girl"),
                TimerIcon(R.drawable.todler_50, "todler"),
                TimerIcon(R.drawable.cat_50, "cat"),
                TimerIcon(R.drawable.dog_50, "dog"),
                TimerIcon(R.drawable.toy_50, "toy"),
                TimerIcon(R.drawable.lego_50, "lego"),
            )
        ),
        TimerIconCategory(
            R.string.habit_icon_category_beauty,
            listOf(
                TimerIcon(R.drawable.make_up_50, "make_up"),
                TimerIcon(R.drawable.hair_style_50, "hair_style"),
                TimerIcon(R.drawable.nail_file_50, "nail_file"),
                TimerIcon(R.drawable.scissors_50, "scissors"),
                TimerIcon(R.drawable.comb_50, "comb"),
                TimerIcon(R.drawable.pharmacy_50, "pharmacy"),
                TimerIcon(R.drawable.thermometer_50, "thermometer"),
                TimerIcon(R.drawable.med_50, "med"),
                TimerIcon(R.drawable.shopping_50, "shopping"),
                TimerIcon(R.drawable.massage_50, "massage"),
            )
        ),
        TimerIconCategory(
            R.string.habit_icon_category_food,
            listOf(
                TimerIcon(R.drawable.plate_50, "eat"),
                TimerIcon(R.drawable.water_50, "water"),
                TimerIcon(R.drawable.coffee_50, "coffee"),
                TimerIcon(R.drawable.juice_50, "juice"),
                TimerIcon(R.drawable.wineglass_50, "wineglass"),
                TimerIcon(R.drawable.bear_50, "bear"),
                TimerIcon(R.drawable.fast_50, "fast"),
                TimerIcon(R.drawable.pizza_50, "pizza"),
                TimerIcon(R.drawable.salad_50, "salad"),
                TimerIcon(R.drawable.carrot_50, "carrot"),
                TimerIcon(R.drawable.fruit_50, "fruit"),
                TimerIcon(R.drawable.cake_50, "cake"),
                TimerIcon(R.drawable.donut_50, "donut"),
                TimerIcon(R.drawable.shaker_50, "shaker"),
                TimerIcon(R.drawable.bottle_50, "bottle"),
            )
        ),
        TimerIconCategory(
            R.string.habit_icon_category_rest,
            listOf(
                TimerIcon(R.drawable.armchair_50, "sofa"),
                TimerIcon(R.drawable.sleep_50, "sleep"),
                TimerIcon(R.drawable.tv_50, "tv"),
                TimerIcon(R.drawable.gamepad_50, "gamepad"),
                TimerIcon(R.drawable.pc_50, "pc"),
                TimerIcon(R.drawable.wifi_50, "internet"),
                TimerIcon(R.drawable.umbrella_50, "umbrella"),
                TimerIcon(R.drawable.party_50, "party"),
                TimerIcon(R.drawable.gift_50, "gift"),
                TimerIcon(R.drawable.guitar_50, "guitar"),
                TimerIcon(R.drawable.music_50, "music"),
                TimerIcon(R.drawable.podcast_50, "podcast"),
                TimerIcon(R.drawable.palette_50, "palette"),
                TimerIcon(R.drawable.fishing_50, "fishing"),
                TimerIcon(R.drawable.mask_50, "mask"),
                TimerIcon(R.drawable.tent_50, "tent"),
                TimerIcon(R.drawable.gun_50, "gun"),
                TimerIcon(R.drawable.bench_50, "bench"),
                TimerIcon(R.drawable.picnic_50, "picnic"),
                TimerIcon(R.drawable.tictok_50, "tictok"),
                TimerIcon(R.drawable.vk_50, "vk"),
                TimerIcon(R.drawable.instagram_50, "instagram"),
                TimerIcon(R.drawable.youtube_50, "youtube"),
                TimerIcon(R.drawable.facebook_50, "facebook"),
            )
        ),
        TimerIconCategory(
            R.string.habit_icon_category_road,
            listOf(
                TimerIcon(R.drawable.walking_50, "walking"),
                TimerIcon(R.drawable.kick_scooter_50, "kick_scooter"),
                TimerIcon(R.drawable.motorsycle_50, "motorsycle"),
                TimerIcon(R.drawable.wheel_50, "wheel"),
                TimerIcon(R.drawable.car_50, "car"),
                TimerIcon(R.drawable.taxi_50, "taxi"),
                TimerIcon(R.drawable.bus_50, "bus"),
                TimerIcon(R.drawable.plane_50, "plane"),
                TimerIcon(R.drawable.metro_50, "metro"),
                TimerIcon(R.drawable.ship_50, "ship"),
            )
        ),
        TimerIconCategory(
            R.string.habit_icon_category_different,
            listOf(
                TimerIcon(R.drawable.heart_50, "heart"),
                TimerIcon(R.drawable.star_50, "star"),
                TimerIcon(R.drawable.light_50, "light"),
                TimerIcon(R.drawable.hourglass_50, "hourglass"),
                TimerIcon(R.drawable.lock_50, "lock"),
                TimerIcon(R.drawable.sun_50, "sun"),
                TimerIcon(R.drawable.moon_50, "moon"),
                TimerIcon(R.drawable.thunder_50, "thunder"),
                TimerIcon(R.drawable.tree_50, "tree"),
                TimerIcon(R.drawable.compass_50, "compass"),
                TimerIcon(R.drawable.award_50, "award"),
                TimerIcon(R.drawable.cross_50, "cross"),
                TimerIcon(R.drawable.watch_50, "watch"),
                TimerIcon(R.drawable.important_50, "important"),
                TimerIcon(R.drawable.close_50, "close"),
                TimerIcon(R.drawable.happy_50, "happy"),
                TimerIcon(R.drawable.sad_50, "sad"),
            )
        )


    )

}
