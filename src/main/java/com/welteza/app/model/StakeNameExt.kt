/*
 * Builds string views of a StakeName by stripping parts of its values, and adds getter functions
 * that expose each view to Java under explicit names.
 */
package com.welteza.app.model

import model.StakeName

/**
 * Removes every occurrence of the technical value, ignoring case, then trims: short "X home" with
 * technical "x" gives "home".
 */
val StakeName.preparation1: String
    get() = shortValue
        .replace(technicalValue, "", ignoreCase = true)
        .trim()

val StakeName.preparation2: String
    get() = value.split(" ").let {
        // Drops the first space-separated word and strips colons: "Team 1: win" becomes "1: win",
        // then "1 win".
        if (it.isNotEmpty()) {
            it.drop(1).joinToString(" ").replace(":", "", false)
        } else {
            ""
        }
    }

/**
 * Removes the bracketed total or handicap, then collapses the resulting double space: "Total (2.5)
 * over" with 2.5 gives "Total over".
 */
val StakeName.preparation3: String
    get() = value
        .replace("($totalOrHandicapValue)", "", false)
        .replace("  ", " ", false)
        .trim()

val StakeName.valueWithCategoryName: String
    get() = if (categoryName.isNotBlank()) {
        // Adds a period separator only when the category lacks one: "Football" and "Win" give
        // "Football. Win".
        if (categoryName.endsWith(".")) {
            "$categoryName $value"
        } else {
            "$categoryName. $value"
        }
    } else {
        value
    }

@JvmName("valueWithCategoryNameOf")
fun StakeName.getValueWithCategoryName(): String = valueWithCategoryName

@JvmName("preparation1Of")
fun StakeName.getPreparation1(): String = preparation1

@JvmName("preparation2Of")
fun StakeName.getPreparation2(): String = preparation2

@JvmName("preparation3Of")
fun StakeName.getPreparation3(): String = preparation3
