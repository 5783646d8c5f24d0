/*
 * Builds the same seven focus sounds as MusicData.MUSIC_LIST and exposes one instance of them as
 * the top-level musicList.
 */
package com.beldevia.ticktime.phone.model.focus

import com.beldevia.ticktime.phone.R

/**
 * Each call creates a new list with new MusicData objects, so callers can change it without
 * touching musicList; data class equality still treats its entries as equal to those in
 * MUSIC_LIST.
 */
fun getMusicList() = arrayListOf(
    MusicData(
        1,
        R.drawable.ic_no_sound_28,
        R.drawable.ic_no_sound_50,
        null,
        false
    ),
    MusicData(
        2,
        R.drawable.ic_rain_28,
        R.drawable.ic_rain_50,
        R.raw.rain,
        false
    ),
    MusicData(
        3,
        R.drawable.ic_lightning_28,
        R.drawable.ic_lightning_50,
        R.raw.thunderstorm,
        false
    ),
    MusicData(
        4,
        R.drawable.ic_fire_28,
        R.drawable.ic_fire_50,
        R.raw.fire,
        false
    ),
    MusicData(
        5,
        R.drawable.ic_tree_28,
        R.drawable.ic_tree_50,
        R.raw.nature,
        false
    ),
    MusicData(
        6,
        R.drawable.ic_waves2_28,
        R.drawable.ic_waves_50,
        R.raw.sea,
        false
    ),
    MusicData(
        7,
        R.drawable.ic_leaves_28,
        R.drawable.ic_leaves_50,
        R.raw.vilage,
        false
    ),
)

/**
 * The sounds the focus push service picks from by id.
 */
val musicList: List<MusicData> = getMusicList()
