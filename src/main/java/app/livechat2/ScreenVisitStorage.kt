package app.livechat2

import r10.t0_2

interface ScreenVisitStorage {
    fun setShown(isShown: Boolean)
    fun isShown(): Boolean
    /**
     * Visit count has no setter here; it is only read or reset through this interface.
     */
    fun getVisitCount(): Int
    fun resetVisits()
    fun shownFlow(): t0_2<Boolean>
}
