/*
 * Click callback that posts FinishNavCmd through the fragment's view model on any click of the
 * view it is attached to.
 */
package app.ui.feedbackresult

import android.view.View
import com.welteza.app.model.navCmd.FinishNavCmd
import com.welteza.app.ui.feedbackResult.FeedbackResultFragment

class FeedbackResultCloseHandler(
    private val fragment: FeedbackResultFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.viewModel.postNavCommand(FinishNavCmd)
    }
}
