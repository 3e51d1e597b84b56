/*
 * Toolbar for a host with a bottom app bar. From the search hooks it adjusts the bar by posting
 * runnables to it rather than changing it directly.
 */
package app.toolbar6

import android.widget.FrameLayout
import app.main2.MainFlowHost
import app.profile.header.BottomBarHideRunnable
import app.profile.header.BottomBarShowRunnable
import app.ui.toolbar.MainNavUpdater
import com.welteza.app.model.IxreRenBundle

class BottomMenuToolbar(
    toolbarContainer: FrameLayout,
    ixreRenBundle: IxreRenBundle,
    val bottomMenuActivity: MainFlowHost
) : BaseToolbar(bottomMenuActivity.activity, toolbarContainer, ixreRenBundle) {

    init {
        MainNavUpdater.updateBottomMenu(false, bottomMenuActivity, ixreRenBundle)
    }

    override fun restoreMenuState() {
        // Without a navigator there is no bar to post to, so this hook and hideMenu both return
        // without doing anything.
        val holder = bottomMenuActivity.navigator ?: return
        val menuBottomHidden = ixreRenBundle.toolbarConfig.menuBottomHidden

        val bottomMenu = holder.bottomAppBar

        // The runnable is chosen by toolbarConfig: the show runnable when menuBottomHidden is
        // true, otherwise the hide runnable.
        if (menuBottomHidden) {
            bottomMenu.post(BottomBarShowRunnable(holder))
        } else {
            bottomMenu.post(BottomBarHideRunnable(holder))
        }
    }

    override fun hideMenu() {
        val holder = bottomMenuActivity.navigator ?: return
        // Posts the same runnable that restoreMenuState posts when menuBottomHidden is true.
        holder.bottomAppBar.post(BottomBarShowRunnable(holder))
    }

}
