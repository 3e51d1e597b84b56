/*
 * Names the nominative and genitive cases used for wording time units.
 */
package com.welteza.app.model

enum class TimeUnitCase {
    NOMINATIVE,
    GENITIVE
}
