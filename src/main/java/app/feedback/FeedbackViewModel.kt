/*
 * Exposes an analytics listener and, once per instance at construction, sets the verification
 * storage timestamp to Long.MAX_VALUE.
 */
package app.feedback

import app.analytics.AnalyticsListener
import app.livechat2.VerificationAttemptStorage
import app.uicore.BaseViewModel

class FeedbackViewModel(
    val appReport: AnalyticsListener,
    statisticStorage: VerificationAttemptStorage
) : BaseViewModel() {

    init {
        statisticStorage.setTimestamp(Long.MAX_VALUE)
    }
}
