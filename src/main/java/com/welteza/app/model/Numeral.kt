/*
 * Three number forms: single and two plural variants.
 */
package com.welteza.app.model

enum class Numeral {
    SINGLE, PLURAL, PLURAL_2
}
