/*
 * Holds a nullable JsonMapSource selection that can be set and read.
 */
package app.livechat2

import app.config.JsonMapSource

interface SelectionStorage {
    fun getSelection(): JsonMapSource?
    fun setSelection(selection: JsonMapSource)
}
