/*
 * Gives any object a debug string made of its class name and hashCode, and a KoinScope for its
 * class.
 */
package koin

import koin.ext.getFullName

fun <T : Any> T.toDebugString(): String =
    this::class.getFullName() + "@" + hashCode()

fun <T : Any> T.scopeFor(): KoinScope = KoinScope(this::class)
