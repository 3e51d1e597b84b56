/*
 * Click handler that runs the fragment's publicOfficialDialog, passing the fragment itself to
 * execute.
 */
package app.dalridex

import android.view.View
import com.welteza.app.ui.identificationFlow.dalriDex.DalriDexIdentFragment

class NavCmdClickAction(
    private val fragment: DalriDexIdentFragment
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.publicOfficialDialog.execute(fragment)
    }
}
