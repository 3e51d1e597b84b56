/*
 * ForceUpdateToolbar for a MainFlowHost that sets the navigator's bottomAppBar to GONE on
 * construction. This is skipped when the host has no navigator.
 */
package toolbar3

import android.view.View
import android.widget.FrameLayout
import com.welteza.app.model.IxreRenBundle
import app.main2.MainFlowHost
import app.util.setVisibilityIfChanged

class NavHostToolbar(
    toolbarContainer: FrameLayout,
    ixreRenBundle: IxreRenBundle,
    activity: MainFlowHost,
) : ForceUpdateToolbar(activity.activity, toolbarContainer, ixreRenBundle) {

    init {
        activity.navigator?.let { setVisibilityIfChanged(View.GONE, it.bottomAppBar) }
    }
}
