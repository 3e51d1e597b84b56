/*
 * A click callback that ignores the clicked view and runs AuthFinishNavCmd against the fragment it
 * holds.
 */
package fentaNia

import android.view.View
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.ui.identificationFlow.fentaNia.FentaNiaFragment

class FentaNiaClickHandler(val fragment: FentaNiaFragment): ((View) -> Unit) {
    override fun invoke(view: View) {
        AuthFinishNavCmd.execute(fragment)
    }
}
