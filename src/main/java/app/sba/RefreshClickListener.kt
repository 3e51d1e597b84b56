/*
 * A click listener that asks the Sba fragment's view model to reload. The clicked view itself is
 * not used.
 */
package app.sba

import android.view.View
import kotlin.jvm.internal.Lambda

internal class RefreshClickListener(
    private val fragment: SbaFragment
) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        with(fragment) {
            viewModel.reload()
        }
    }
}
