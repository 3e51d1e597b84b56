/*
 * Lists the word forms of a time unit, split by grammatical case and number.
 */
package com.welteza.app.model

enum class TimeUnitForm {
    NOMINATIVE_SINGLE,
    NOMINATIVE_PLURAL,
    NOMINATIVE_PLURAL_2,
    GENITIVE_SINGLE,
    GENITIVE_PLURAL
}
