/*
 * Maps each BonusKind to an input type: REGISTRATION gets SIMPLE, IN_FIRST_12_HOURS gets SPECIAL.
 */
@file:JvmName("CheckCodeBundleKt")

package com.welteza.app.model

import app.settings.BonusKind

fun BonusKind.toCodeInputType(): CodeInputType {
    return when (this) {
        BonusKind.REGISTRATION -> CodeInputType.SIMPLE
        BonusKind.IN_FIRST_12_HOURS -> CodeInputType.SPECIAL
    }
}
