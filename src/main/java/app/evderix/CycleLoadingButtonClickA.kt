/*
 * Click handler that steps the view model to the next loading button style and publishes it.
 */
package app.evderix

import android.view.View
import com.welteza.app.ui.branoRelFlow.BranoRelFragment

class CycleLoadingButtonClickA(
    private val fragment: BranoRelFragment
) : (View) -> Unit {

    override fun invoke(v: View) {
        fragment.viewModel.cycleLoadingButton()
    }
}
