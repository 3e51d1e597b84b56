/*
 * Handles a view click by running IdentNavCmd.execute with the held ConfirmPhoneSuccessFragment;
 * the clicked view itself is ignored.
 */
package app.identification3

import android.view.View
import com.welteza.app.model.navCmd.IdentNavCmd
import com.welteza.app.ui.identificationFlow.confirmPhoneSuccses.ConfirmPhoneSuccessFragment
import kotlin.jvm.internal.Lambda

class ConfirmPhoneSuccessClickHandler(
    private val fragment: ConfirmPhoneSuccessFragment
) : Lambda<Unit>(1), (View) -> Unit {

    override fun invoke(view: View) {
        IdentNavCmd.execute(fragment)
    }
}
