/*
 * Singleton whose equality check against anything, itself included, returns false.
 */
package com.beldevia.datacore.utils

public object Trigger {

    override fun equals(other: Any?): Boolean {
        return false
    }
}
