/*
 * Two builders for a FilterChip.Model from a string resource id; they differ only in the boolean
 * second argument, false or true.
 */
package com.welteza.app.uiCore.widget

import com.welteza.app.model.textWrapper.toTextWrapper

fun createFilterChip(resStringId: Int): FilterChip.Model {
    return FilterChip.Model(
        resStringId.toTextWrapper(),
        false,
        null,
        null,
    )
}

fun createCheckedFilterChip(resStringId: Int): FilterChip.Model {
    return FilterChip.Model(
        resStringId.toTextWrapper(),
        true,
        null,
        null,
    )
}
