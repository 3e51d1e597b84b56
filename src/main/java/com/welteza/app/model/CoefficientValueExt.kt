/*
 * Turns a Coefficient into display text, choosing its fractional or decimal string from the global
 * setting or from an explicit flag.
 */
package com.welteza.app.model

import model.Coefficient

val Coefficient.uiValue: String
    get() = uiValue(
        isFractionalCoefficients = Global.isFractionalCoefficients()
    )

fun Coefficient.uiValue(isFractionalCoefficients: Boolean): String {
    return if (isFractionalCoefficients) {
        this.valueFractionalString
    } else {
        this.valueDecimalString
    }
}

/**
 * JvmName avoids a JVM clash, because the uiValue property's getter already compiles to
 * getUiValue.
 */
@JvmName("uiValueOf")
fun Coefficient.getUiValue(): String = uiValue
