/*
 * Stores whether a screen was shown, with a visit count, a visit reset and a StateFlow of the
 * shown state.
 */
package app.livechat2

import kotlinx.coroutines.flow.StateFlow

interface ScreenVisitStorage {
    fun setShown(isShown: Boolean)
    fun isShown(): Boolean
    fun getVisitCount(): Int
    fun resetVisits()
    fun shownFlow(): StateFlow<Boolean>
}
