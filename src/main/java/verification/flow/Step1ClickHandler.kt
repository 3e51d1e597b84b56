/*
 * A click listener that, on any click, tells the problems screen's view model to go on to
 * verification step 1.
 */
package verification.flow

import android.view.View
import com.welteza.app.ui.verificationFlow.problems.VerificationProblemsFragment

class Step1ClickHandler(
    private val fragment: VerificationProblemsFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.viewModel.wannaStep1()
    }
}
