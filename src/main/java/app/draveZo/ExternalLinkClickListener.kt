/*
 * Opens the stored URL on each click by running an external-link navigation command against the
 * review fragment.
 */
package app.draveZo

import android.view.View
import com.welteza.app.model.navCmd.ExternalLinkNavCmd
import com.welteza.app.ui.betaTestFlow.onReview.BTOnReviewFragment

class ExternalLinkClickListener(private val url: String, private val fragment: BTOnReviewFragment) :
    (View) -> Unit {
    override fun invoke(view: View) {
        ExternalLinkNavCmd(url).execute(fragment)
    }
}
