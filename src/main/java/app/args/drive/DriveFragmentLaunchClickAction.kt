/*
 * Click handler that launches a coroutine through the fragment's view model and invokes a
 * WannaActivateJob built for that view model in it.
 */
package app.args.drive

import android.view.View
import com.welteza.app.ui.welnoVan.DriveFragment
import kotlinx.coroutines.launch

class DriveFragmentLaunchClickAction(
    private val fragment: DriveFragment
) : Function1<View, Unit> {

    override fun invoke(p1: View) {
        val viewModel = fragment.viewModel
        viewModel.launch { WannaActivateJob(viewModel).invoke() }
    }
}
