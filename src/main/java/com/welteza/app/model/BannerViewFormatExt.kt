package com.welteza.app.model

import app.model2.BannerFormat

import kotlin.NoWhenBranchMatchedException

// Sizes are chosen by the format's position in its enum declaration
val BannerFormat.defaultHeight: Int
    get() = when (ordinal) {
        0 -> 150
        1 -> 150
        2 -> 90
        else -> throw NoWhenBranchMatchedException()
    }

/**
 * Reordering BannerFormat constants swaps these sizes, and a fourth constant throws here.
 */
val BannerFormat.defaultWidth: Int
    get() = when (ordinal) {
        0 -> 150
        1 -> 420
        2 -> 90
        else -> throw NoWhenBranchMatchedException()
    }
