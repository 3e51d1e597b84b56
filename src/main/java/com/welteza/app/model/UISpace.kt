/*
 * Named spacing sizes as plain enum constants, with no attached values.
 */
package com.welteza.app.model

enum class UISpace {
    NONE,
    ONE,
    TWO,
    THIN,
    SMALL,
    KSENIA_SPECIAL,
    NORMAL,
    MEDIUM,
}
