/*
 * Shares the current match, vibrates the device and hides the ordinary UI, in that order.
 */
package app.match.toolbar

import android.view.View
import app.util.AndroidUtils
import com.welteza.app.ui.matchFlow.MatchFragment
import kotlin.jvm.internal.Lambda

class MatchShareClickListener(private val fragment: MatchFragment) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        with(fragment.viewModel) {
            // shareMatch may return null. In that case no navigation command is posted, but the
            // vibration and hiding still happen.
            shareMatchDelegate.shareMatch(matchDuration)?.let(::postNavCommand)
        }

        AndroidUtils.vibrate(fragment.context, 1, 20L)

        fragment.hideOrdinarUi()
    }
}
