/*
 * Builds a map of extra user parameters that holds only bonus_level.
 */
@file:JvmName("BKUserExtKt")

package com.welteza.app.model

import java.io.Serializable

fun User?.getSpecialParameters(): Map<String, Serializable?> {
    // A null user gives an empty map.
    val user = this ?: return mapOf()
    val levelNumber = user.additionalInfo.sbaInfo?.levelNumber

    // The value is null when sbaInfo or its levelNumber is missing.
    return mapOf(
        "bonus_level" to levelNumber,
    )
}
