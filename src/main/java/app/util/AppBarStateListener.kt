/*
 * Maps each AppBarLayout offset change to an AppBarState and hands it to the callback.
 */
package app.util

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class AppBarStateListener(private val listener: (AppBarState) -> Unit) :
    AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(layout: AppBarLayout, verticalOffset: Int) {
        listener.invoke(
            when (abs(verticalOffset)) {
                0 -> AppBarState.EXPANDED
                layout.totalScrollRange -> AppBarState.COLLAPSED
                else -> AppBarState.INTERMEDIATE
            }
        )
    }
}
