/*
 * Does the same forwarding as ContinueAction but takes a View so it can act as a click listener.
 * The clicked view is ignored.
 */
package app.recovery

import android.view.View
import com.welteza.app.ui.dordaVel.RecoveryStep1Fragment
import kotlin.jvm.internal.Lambda

internal class ContinueClickListener(
    private val fragment: RecoveryStep1Fragment
) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) =
        with(fragment) {
            viewModel.onContinueClick()
        }
}
