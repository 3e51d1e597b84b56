/*
 * Three levels of hiding: nothing, only the UI, or both the UI and the data.
 */
package com.welteza.app.model

enum class HideOrdinarResult {
    NOTHING,
    UI_HIDDEN,
    UI_AND_DATA_HIDDEN
}
