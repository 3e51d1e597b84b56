/*
 * A click listener that opens the rules page in a web view. It posts a WebViewNavCmd carrying the
 * view model's sbaUrl, with the rules string as the title.
 */
package app.sba

import android.view.View
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.WebViewNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import kotlin.jvm.internal.Lambda

internal class RulesClickListener(
    private val fragment: SbaFragment
) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        with(fragment) {
            // When sbaUrl is null, the click does nothing.
            viewModel.let { viewModel ->
                viewModel.sbaUrl?.let { url ->
                    viewModel.postNavCommand(
                        WebViewNavCmd(url, title = R.string.rules.toTextWrapper())
                    )
                }
            }
        }
    }
}
