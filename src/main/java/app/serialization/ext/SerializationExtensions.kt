/*
 * wrapIfNotNullable returns the receiver itself when descriptor.b() is true and otherwise wraps it
 * in t0_2.
 */
package app.serialization.ext

import c20.l1_2
import c20.t0_2
import f10.d0_2
import y10.b_2

fun <T> b_2<T>.wrapIfNotNullable(): b_2<T> {
    return if (descriptor.b()) this else t0_2(this)
}

fun d0_2.initialize() {
    val unitSerializer = l1_2
}
