/*
 * Click handler bound to one identification method, which runs that method's navigation command on
 * the fragment when clicked.
 */
package melravex

import android.view.View
import app.verification3.IdentMethod
import com.welteza.app.model.navCmd.IdentMethodNavCmd
import com.welteza.app.ui.identificationFlow.melraVex.MelraVexFragment

class IdentMethodClickHandler(
    private val identMethod: IdentMethod,
    private val fragment: MelraVexFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        IdentMethodNavCmd(identMethod).execute(fragment)
    }
}
