/*
 * A toolbar for the bottom-menu flow that, when constructed, asks MainNavUpdater to refresh the
 * host's bottom menu with false and the same bundle.
 */
package ui.toolbar

import android.widget.FrameLayout
import app.main2.MainFlowHost
import app.ui.toolbar.MainNavUpdater
import com.welteza.app.model.IxreRenBundle

internal class BottomMenuToolbar(
    toolbarContainer: FrameLayout,
    ixreRenBundle: IxreRenBundle,
    bottomMenuActivity: MainFlowHost,
) : BaseToolbar(bottomMenuActivity.activity, toolbarContainer, ixreRenBundle) {
    /**
     * Runs after BaseToolbar's properties are set, since superclass initialization finishes first.
     */
    init {
        MainNavUpdater.updateBottomMenu(
            false,
            bottomMenuActivity,
            ixreRenBundle
        )
    }
}
