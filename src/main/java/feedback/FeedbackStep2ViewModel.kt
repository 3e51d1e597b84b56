/*
 * Holds the second feedback step's form state together with the collaborators that the click
 * handlers reach through it. These are the analytics listener, timestamp storage, SMS sender and
 * error mapper.
 */
package feedback

import android.app.Application
import app.analytics.AnalyticsListener
import app.ui.dialogs.ErrorMessageHandler
import app.form.validation.ValidatedInput2
import app.livechat2.VerificationAttemptStorage
import app.repository.SmsSender
import app.uicore.BaseInputViewModel
import app.form.validation.FormState

class FeedbackStep2ViewModel(
    application: Application,
    inputModels: List<ValidatedInput2>,
    val isPositive: Boolean,
    val appReport: AnalyticsListener,
    val statisticStorage: VerificationAttemptStorage,
    val feedbackRepository: SmsSender,
    val errorMessageHandler: ErrorMessageHandler,
) : BaseInputViewModel<FeedbackStep2BaseState>(application) {

    /**
     * The concrete type is kept in its own field so that handlers can write sending directly,
     * while getState exposes it as the base type.
     */
    val state = FeedbackStep2ContentState(inputModels)
    override fun getState(): FeedbackStep2BaseState = state

    /**
     * The initial state is posted once, at construction.
     */
    init {
        postState()
    }
}
