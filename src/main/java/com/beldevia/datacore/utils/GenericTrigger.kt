/*
 * Wraps a value in an object that equals nothing, not even itself.
 */
package com.beldevia.datacore.utils

public class GenericTrigger<T>(public val value: T) {

    override fun equals(other: Any?): Boolean {
        return false
    }
}
