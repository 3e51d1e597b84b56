/*
 * Click callback that ignores the clicked view and submits the fragment's view model form.
 */
package app.obrono

import android.view.View
import com.welteza.app.ui.obroNoFlow.ObroNoFragment

class SaveClickHandler(
        val fragment: ObroNoFragment,
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        fragment.viewModel.submit()
    }
}
