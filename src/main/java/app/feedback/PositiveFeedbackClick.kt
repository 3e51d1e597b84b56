/*
 * Click handler for the like button. It tints that button green, then posts the step-two
 * navigation command with true and reports the same true choice as a step-one click event.
 */
package app.feedback

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.FeedbackStep2NavCmd
import com.welteza.app.ui.feedbackStep1.FeedbackStep1Fragment
import app.ui.binding.IconTextPairBinding2
import app.analytics2.FeedbackClickStep1Event

class PositiveFeedbackClick(
    val binding: IconTextPairBinding2,
    val fragment: FeedbackStep1Fragment,
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        with(binding) {
            likeButton.apply {
                backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.baseGreen))
            }
        }
        with(fragment) {
            // The true flag marks the positive branch. NegativeFeedbackClick passes false to the
            // same command and event.
            viewModel.postNavCommand(FeedbackStep2NavCmd(true))
            viewModel.appReport.onReportReady(FeedbackClickStep1Event(true))
        }
    }
}
