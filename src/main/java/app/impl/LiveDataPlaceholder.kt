/*
 * Holds one private SingleLiveEvent of Any and exposes nothing.
 */
package app.impl

import app.uicore.SingleLiveEvent

class LiveDataPlaceholder {

    private val singleLiveEvent = SingleLiveEvent<Any>()
}
