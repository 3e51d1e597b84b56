/*
 * On click, runs ConfigureSportsNavCmd with the fragment's activity, then dismisses the fragment,
 * allowing state loss.
 */
package app.elteRel

import android.view.View
import com.welteza.app.model.navCmd.ConfigureSportsNavCmd

class ConfigureSportsClickListener(private val fragment: ElteRelFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        ConfigureSportsNavCmd().execute(fragment.activity)

        fragment.dismissAllowingStateLoss()
    }
}
