/*
 * Click listener that ignores its view and calls the view model's wannaNext.
 */
package app.melveBex.vm

import android.view.View
import com.welteza.app.ui.melveBex.RecoveryStep3Fragment

class NextClickLambda(private val fragment: RecoveryStep3Fragment) : (View) -> Unit {
    override fun invoke(p1: View) = fragment.viewModel.wannaNext()
}
