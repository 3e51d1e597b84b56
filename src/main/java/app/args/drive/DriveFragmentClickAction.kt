/*
 * Click handler that ignores the clicked view and calls openRules on the fragment's view model.
 */
package app.args.drive

import android.view.View
import com.welteza.app.ui.welnoVan.DriveFragment

class DriveFragmentClickAction(
    private val fragment: DriveFragment
) : Function1<View, Unit> {

    override fun invoke(p1: View) {
        fragment.viewModel.openRules()
    }
}
