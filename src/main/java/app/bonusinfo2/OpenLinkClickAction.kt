/*
 * Click handler that opens the URL given at construction using the fragment's current context; the
 * clicked view is ignored.
 */
package app.bonusinfo2

import android.view.View
import app.util.AndroidUtils
import com.welteza.app.ui.bonusInfoFlow.BonusInfoFragment

class OpenLinkClickAction(
    private val fragment: BonusInfoFragment,
    private val url: String
) : (View) -> Unit {

    override fun invoke(p: View) {
        AndroidUtils.openLink(fragment.context, url)
    }
}
