/*
 * Enumerates seventeen icon choices as plain constants, with no attached data or behavior.
 */
package com.beldevia.ticktime.data.entity

enum class Icons {
    WORK,
    CAR,
    BOOK,
    SOFA,
    JOYSTICK,
    EAT,
    SLEEP,
    SPORT,
    SHOP,
    CHAT,
    TRASH,
    CLEAN,
    DOG,
    DUMBBELL,
    INTERNET,
    READ,
    TV
}
