/*
 * Handles the "ask later" button on the second feedback step. It reports an ASK_LATER analytics
 * event, stores a timestamp ten days ahead, then posts a finish navigation command.
 */
package feedback

import android.view.View
import app.analytics2.FeedbackEvent
import com.welteza.app.model.navCmd.FinishNavCmd
import com.welteza.app.ui.feedbackStep2.FeedbackStep2Fragment
import java.util.Date

class AskLaterClickHandler(private val fragment: FeedbackStep2Fragment) : (View) -> Unit {

    override fun invoke(view: View) {
        with(fragment.viewModel.value) {
            appReport.onReportReady(FeedbackEvent(FeedbackEvent.Type.ASK_LATER, isPositive))
            val waitTimeInSec = 10 * 24 * 60 * 60
            // Date().time / 1000 gives epoch seconds, and 10*24*60*60 adds 864000 seconds, so the
            // stored value is now plus ten days, in seconds.
            val nextVerificationTimeMillis = Date().time / 1000L + waitTimeInSec
            statisticStorage.setTimestamp(nextVerificationTimeMillis)
            postNavCommand(FinishNavCmd)
        }
    }
}
