/*
 * A no-argument function object that runs the recovery fragment's view-model onContinueClick.
 */
package app.recovery

import com.welteza.app.ui.dordaVel.RecoveryStep1Fragment
import kotlin.jvm.internal.Lambda

internal class ContinueAction(
    private val fragment: RecoveryStep1Fragment
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() =
        with(fragment) {
            viewModel.onContinueClick()
        }
}
