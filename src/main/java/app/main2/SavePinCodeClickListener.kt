/*
 * On click, opens the first step of saving a pin code and then dismisses the popup; navigation
 * always runs before the dismiss.
 */
package app.main2

import android.view.View
import androidx.viewbinding.ViewBinding
import com.welteza.app.model.navCmd.SavePinCodeStep1NavCmd
import app.popup.AnchoredPopup
import com.welteza.app.ui.mainFlow.MainActivity

class SavePinCodeClickListener(
    private val activity: MainActivity<*>,
    private val onDone: AnchoredPopup
) : (View) -> Unit {

    override fun invoke(p1: View) {
        SavePinCodeStep1NavCmd().execute(activity)
        onDone.dismiss()
    }

}
