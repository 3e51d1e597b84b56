/*
 * Drawer listener that stores the latest slide offset; the open and state-change callbacks are
 * final and empty, while close can be overridden.
 */
package app.uicore

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

abstract class SimpleDrawerListener : DrawerLayout.DrawerListener {

    var slideOffset: Float = 0F

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        this.slideOffset = slideOffset
    }

    final override fun onDrawerOpened(drawerView: View) {}

    override fun onDrawerClosed(drawerView: View) {}

    final override fun onDrawerStateChanged(newState: Int) {}
}
