/*
 * Click handler that runs the choose-identification navigation command on the given fragment.
 */
package melravex

import android.view.View
import com.welteza.app.model.navCmd.ChooseIdentNavCmd
import com.welteza.app.ui.identificationFlow.melraVex.MelraVexFragment

class ChooseIdentClickHandler(private val fragment: MelraVexFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        ChooseIdentNavCmd.execute(fragment)
    }
}
