/*
 * Each opening mode fixes two flags, and no mode sets both forceOther and fromBackStack.
 */
package com.welteza.app.model

@Suppress("ClassName")
enum class OpeningFormat(val forceOther: Boolean, val fromBackStack: Boolean) {

    TRY_FROM_BACK_STACK(false, true),
    ADD_TO_CURRENT_STACK(false, false),
    FORCE_OTHER(true, false)
}
