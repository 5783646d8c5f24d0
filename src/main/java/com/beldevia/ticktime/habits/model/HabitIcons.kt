/*
 * Holds a fixed catalogue of habit icons, each with a drawable resource and an id, grouped into
 * titled categories, plus a separate four-icon short list. Lookups by id go through a map that is
 * built lazily from the categories alone, so an id can be resolved only if some category lists it.
 * getIconsWithIcon starts from the short list and adds one chosen icon to it. Nothing here changes
 * after it is built, so every caller sees the same lists.
 */
package com.beldevia.ticktime.habits.model

import com.beldevia.ticktime.habits.R

/**
 * As a Kotlin object, its lists are built once, on first access to any member, and are shared by
 * all callers.
 */
object HabitIcons {
    /**
     * Base list for getIconsWithIcon. Every entry here is also listed in a category (roller,
     * running and skates under sport, walking under road), so getIconById can resolve each of
     * them.
     */
    val iconsShortList = listOf(
        HabitIcon(R.drawable.roller_50, "roller"),
        HabitIcon(R.drawable.running_50, "running"),
        HabitIcon(R.drawable.walking_50, "walking"),
        HabitIcon(R.drawable.skates_50, "skates")
    )

    /**
     * Ten categories, each with a string resource title and its own icon list, kept in the order
     * written here. Ids are not unique across the catalogue: pc is listed under both productivity
     * and rest, with the same drawable both times. An icon must be added here for its id to
     * resolve, because iconsMap reads only these lists.
     */
    val categories = listOf(
        HabitIconCategory(
            title = R.string.habit_icon_category_productivity,
            icons = listOf(
                HabitIcon(R.drawable.work, "work"),
                HabitIcon(R.drawable.office_50, "office"),
                HabitIcon(R.drawable.phone_tube_50, "phone"),
                HabitIcon(R.drawable.message_50, "message"),
                HabitIcon(R.drawable.conversation_50, "conversation"),
                HabitIcon(R.drawable.planner_50, "planner"),
                HabitIcon(R.drawable.report_50, "report"),
                HabitIcon(R.drawable.stamp_50, "stamp"),
                HabitIcon(R.drawable.dialog_50, "dialog"),
                HabitIcon(R.drawable.two_man_50, "two_man"),
                HabitIcon(R.drawable.chart_50, "chart"),
                HabitIcon(R.drawable.printer_50, "printer"),
                HabitIcon(R.drawable.purse_50, "purse"),
                HabitIcon(R.drawable.calculator_50, "calculator"),
                HabitIcon(R.drawable.calendar_50, "calendar"),
                HabitIcon(R.drawable.keyboard_50, "keyboard"),
                HabitIcon(R.drawable.pc_50, "pc"),
                HabitIcon(R.drawable.tie_50, "tie"),
                HabitIcon(R.drawable.headphones_50, "headphones"),
                HabitIcon(R.drawable.doctor_50, "doctor"),
                HabitIcon(R.drawable.builder_50, "builder"),
                HabitIcon(R.drawable.shovel_50, "shovel"),
                HabitIcon(R.drawable.hummer_50, "hummer"),
                HabitIcon(R.drawable.drill_50, "drill"),
                HabitIcon(R.drawable.tools_50, "tools"),
                HabitIcon(R.drawable.rubble_50, "rubble"),
                HabitIcon(R.drawable.dollar_50, "dollar"),
                HabitIcon(R.drawable.euro_50, "euro"),
            )
        ),
        HabitIconCategory(
            title = R.string.habit_icon_category_education,
            icons = listOf(
                HabitIcon(R.drawable.eeducation_online_50, "educaiton"),
                HabitIcon(R.drawable.globus_50, "globus"),
                HabitIcon(R.drawable.microscop_50, "microscop"),
                HabitIcon(R.drawable.achivment_50, "achivment"),
                HabitIcon(R.drawable.darts_50, "darts"),
                HabitIcon(R.drawable.buice_50, "buice"),
                HabitIcon(R.drawable.book_50, "book"),
                HabitIcon(R.drawable.book_closed_50, "book_closed"),
                HabitIcon(R.drawable.translater_50, "translater"),
            )
        ),
        HabitIconCategory(
            title = R.string.habit_icon_category_sport,
            icons = listOf(
                HabitIcon(R.drawable.running_50, "running"),
                HabitIcon(R.drawable.roller_50, "roller"),
                HabitIcon(R.drawable.skates_50, "skates"),
                HabitIcon(R.drawable.snowboard_50, "snowboard"),
                HabitIcon(R.drawable.skiing_50, "skiing"),
                HabitIcon(R.drawable.bike_50, "bike"),
                HabitIcon(R.drawable.volleyballl_50, "volleyball"),
                HabitIcon(R.drawable.basketball_50, "basketball"),
                HabitIcon(R.drawable.football_50, "football"),
                HabitIcon(R.drawable.tennis_50, "tennis"),
                HabitIcon(R.drawable.table_tennis_50, "table_tennis"),
                HabitIcon(R.drawable.box_50, "box"),
                HabitIcon(R.drawable.weight_50, "weight"),
                HabitIcon(R.drawable.dumbbells_50, "dumbbells"),
                HabitIcon(R.drawable.weight_loss_50, "weight_loss"),
                HabitIcon(R.drawable.run_50, "run"),
                HabitIcon(R.drawable.warm_up_50, "warm_up"),
                HabitIcon(R.drawable.dance_50, "dance"),
                HabitIcon(R.drawable.meditation_50, "meditation"),
                HabitIcon(R.drawable.swimming_50, "swimming"),
                HabitIcon(R.drawable.expedition_50, "expedition"),
            )
        ),
        HabitIconCategory(
            title = R.string.habit_icon_category_home,
            icons = listOf(
                HabitIcon(R.drawable.home_50, "home"),
                HabitIcon(R.drawable.shop_50, "shop"),
                HabitIcon(R.drawable.list_50, "list"),
                HabitIcon(R.drawable.watering_can_50, "watering_can"),
                HabitIcon(R.drawable.stove_50, "stove"),
                HabitIcon(R.drawable.wash_50, "wash"),
                HabitIcon(R.drawable.pan_50, "pan"),
                HabitIcon(R.drawable.skillet_50, "skillet"),
                HabitIcon(R.drawable.knife_50, "knife"),
                HabitIcon(R.drawable.vacuum_50, "vacuum"),
                HabitIcon(R.drawable.broom_50, "broom"),
                HabitIcon(R.drawable.bin_50, "bin"),
                HabitIcon(R.drawable.hanger_50, "hanger"),
                HabitIcon(R.drawable.bathroom_50, "bathroom"),
                HabitIcon(R.drawable.brush_50, "brush"),
            )
        ),
        HabitIconCategory(
            title = R.string.habit_icon_category_family,
            icons = listOf(
                HabitIcon(R.drawable.family_50, "family"),
                HabitIcon(R.drawable.cuddle_50, "cuddle"),
                HabitIcon(R.drawable.prayer_50, "prayer"),
                HabitIcon(R.drawable.boy_50, "bay"),
                HabitIcon(R.drawable.girl_50, "girl"),
                HabitIcon(R.drawable.todler_50, "todler"),
                HabitIcon(R.drawable.cat_50, "cat"),
                HabitIcon(R.drawable.dog_50, "dog"),
                HabitIcon(R.drawable.toy_50, "toy"),
                HabitIcon(R.drawable.lego_50, "lego"),
            )
        ),
        HabitIconCategory(
            title = R.string.habit_icon_category_beauty,
            icons = listOf(
                HabitIcon(R.drawable.make_up_50, "make_up"),
                HabitIcon(R.drawable.hair_style_50, "hair_style"),
                HabitIcon(R.drawable.nail_file_50, "nail_file"),
                HabitIcon(R.drawable.scissors_50, "scissors"),
                HabitIcon(R.drawable.comb_50, "comb"),
                HabitIcon(R.drawable.pharmacy_50, "pharmacy"),
                HabitIcon(R.drawable.thermometer_50, "thermometer"),
                HabitIcon(R.drawable.med_50, "med"),
                HabitIcon(R.drawable.shopping_50, "shopping"),
                HabitIcon(R.drawable.massage_50, "massage"),
            )
        ),
        HabitIconCategory(
            title = R.string.habit_icon_category_food,
            icons = listOf(
                HabitIcon(R.drawable.plate_50, "plate"),
                HabitIcon(R.drawable.water_50, "water"),
                HabitIcon(R.drawable.coffee_50, "coffee"),
                HabitIcon(R.drawable.juice_50, "juice"),
                HabitIcon(R.drawable.wineglass_50, "wineglass"),
                HabitIcon(R.drawable.bear_50, "bear"),
                HabitIcon(R.drawable.fast_50, "fast"),
                HabitIcon(R.drawable.pizza_50, "pizza"),
                HabitIcon(R.drawable.salad_50, "salad"),
                HabitIcon(R.drawable.carrot_50, "carrot"),
                HabitIcon(R.drawable.fruit_50, "fruit"),
                HabitIcon(R.drawable.cake_50, "cake"),
                HabitIcon(R.drawable.donut_50, "donut"),
                HabitIcon(R.drawable.shaker_50, "shaker"),
                HabitIcon(R.drawable.bottle_50, "bottle"),
            )
        ),
        HabitIconCategory(
            title = R.string.habit_icon_category_rest,
            icons = listOf(
                HabitIcon(R.drawable.armchair_50, "armchair"),
                HabitIcon(R.drawable.sleep_50, "sleep"),
                HabitIcon(R.drawable.tv_50, "tv"),
                HabitIcon(R.drawable.gamepad_50, "gamepad"),
                HabitIcon(R.drawable.pc_50, "pc"),
                HabitIcon(R.drawable.wifi_50, "wifi"),
                HabitIcon(R.drawable.umbrella_50, "umbrella"),
                HabitIcon(R.drawable.party_50, "party"),
                HabitIcon(R.drawable.gift_50, "gift"),
                HabitIcon(R.drawable.guitar_50, "guitar"),
                HabitIcon(R.drawable.music_50, "music"),
                HabitIcon(R.drawable.podcast_50, "podcast"),
                HabitIcon(R.drawable.palette_50, "palette"),
                HabitIcon(R.drawable.fishing_50, "fishing"),
                HabitIcon(R.drawable.mask_50, "mask"),
                HabitIcon(R.drawable.tent_50, "tent"),
                HabitIcon(R.drawable.gun_50, "gun"),
                HabitIcon(R.drawable.bench_50, "bench"),
                HabitIcon(R.drawable.picnic_50, "picnic"),
                HabitIcon(R.drawable.tictok_50, "tictok"),
                HabitIcon(R.drawable.vk_50, "vk"),
                HabitIcon(R.drawable.instagram_50, "instagram"),
                HabitIcon(R.drawable.youtube_50, "youtube"),
                HabitIcon(R.drawable.facebook_50, "facebook"),
            )
        ),
        HabitIconCategory(
            title = R.string.habit_icon_category_road,
            icons = listOf(
                HabitIcon(R.drawable.walking_50, "walking"),
                HabitIcon(R.drawable.kick_scooter_50, "kick_scooter"),
                HabitIcon(R.drawable.motorsycle_50, "motorsycle"),
                HabitIcon(R.drawable.wheel_50, "wheel"),
                HabitIcon(R.drawable.car_50, "car"),
                HabitIcon(R.drawable.taxi_50, "taxi"),
                HabitIcon(R.drawable.bus_50, "bus"),
                HabitIcon(R.drawable.plane_50, "plane"),
                HabitIcon(R.drawable.metro_50, "metro"),
                HabitIcon(R.drawable.ship_50, "ship"),
            )
        ),
        HabitIconCategory(
            title = R.string.habit_icon_category_different,
            icons = listOf(
                HabitIcon(R.drawable.heart_50, "heart"),
                HabitIcon(R.drawable.star_50, "star"),
                HabitIcon(R.drawable.light_50, "light"),
                HabitIcon(R.drawable.hourglass_50, "hourglass"),
                HabitIcon(R.drawable.lock_50, "lock"),
                HabitIcon(R.drawable.sun_50, "sun"),
                HabitIcon(R.drawable.moon_50, "moon"),
                HabitIcon(R.drawable.thunder_50, "thunder"),
                HabitIcon(R.drawable.tree_50, "tree"),
                HabitIcon(R.drawable.compass_50, "compass"),
                HabitIcon(R.drawable.award_50, "award"),
                HabitIcon(R.drawable.cross_50, "cross"),
                HabitIcon(R.drawable.watch_50, "watch"),
                HabitIcon(R.drawable.important_50, "important"),
                HabitIcon(R.drawable.close_50, "close"),
                HabitIcon(R.drawable.happy_50, "happy"),
                HabitIcon(R.drawable.sad_50, "sad"),
            )
        ),
    )

    /**
     * Built on the first call to getIconById or getIconRes and then reused. With no mode argument,
     * by lazy synchronizes that first build across threads.
     */
    private val iconsMap by lazy {
        // flatMap turns each category's icons into id-to-icon pairs in category order. toMap keeps
        // the last pair for a repeated key, so for pc the entry from the rest category is the one
        // stored.
        categories.flatMap { category ->
            category.icons.map { icon -> icon.id to icon }
        }.toMap()
    }

    /**
     * Returns null when no category lists the id. Matching is exact, so case and spelling must
     * equal the catalogue string.
     */
    fun getIconById(id: String): HabitIcon? {
        return iconsMap[id]
    }

    /**
     * Gives the drawable resource for an id, or null when the id is unknown, so callers must
     * handle the null case.
     */
    fun getIconRes(id: String): Int? {
        return iconsMap[id]?.res
    }

    /**
     * Returns the four short-list icons followed by the given one. toMutableSet copies them into
     * an insertion-ordered set, so the order is kept and an icon equal to an existing entry is not
     * added twice. For example, passing the pc icon yields five entries ending in pc, while
     * passing iconsShortList[1] yields just the same four.
     */
    fun getIconsWithIcon(icon: HabitIcon) = iconsShortList.toMutableSet().run {
        // For an equal icon, add leaves the set unchanged and returns false. That result is
        // discarded, since run returns its last expression.
        add(icon)
        // The set is a fresh copy, so iconsShortList itself is never changed. toList hands back
        // the entries in the set's insertion order.
        toList()
    }
}
