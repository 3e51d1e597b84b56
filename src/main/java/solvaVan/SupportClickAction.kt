/*
 * A click handler that, on any view click, runs the support navigation command from the given
 * fragment.
 */
package solvaVan

import android.view.View
import com.welteza.app.model.navCmd.SupportNavCmd
import com.welteza.app.ui.solvaVanFlow.SolvaVanFragment

class SupportClickAction(private val fragment: SolvaVanFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        SupportNavCmd().execute(fragment)
    }
}
