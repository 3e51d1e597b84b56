/*
 * Each time the app bar offset changes, writes to the shared boolean holder whether the bar is
 * anywhere but fully expanded.
 */
package app.menu.flow

import com.google.android.material.appbar.AppBarLayout
import com.welteza.app.ui.menuFlow.MenuFragment
import kotlin.jvm.internal.Ref

class AppBarCanScrollUpListener(
    private val appBarCanScrollUp: Ref.BooleanRef
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBar: AppBarLayout?, verticalOffset: Int) {
        val menuScreen = MenuFragment.menuScreen
        // Any nonzero offset, such as -40 after a partial collapse, sets true. Only 0 sets false.
        appBarCanScrollUp.element = verticalOffset != 0
    }
}
