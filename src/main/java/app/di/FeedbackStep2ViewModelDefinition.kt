/*
 * Builds a FeedbackStep2ViewModel in a Koin scope from two parameters and five scope values: the
 * application, analytics, the statistics storage, the feedback repository and the error mapper.
 * Parameter 0 is read through DefinitionHelper and parameter 1 straight from the holder.
 * Resolution therefore needs at least two parameters in that order.
 */
package app.di

import app.form.validation.ValidatedInput2
import app.analytics.AnalyticsListener
import app.analytics3.CompositeReport
import app.ui.dialogs.ErrorMessageHandler
import app.error.NetworkErrorMapper
import feedback.FeedbackStep2ViewModel
import app.livechat2.VerificationAttemptStorage
import app.repository.SmsSender
import app.repository.impl.FeedbackRepositoryImpl
import app.storage.StatisticStorage
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication
import kotlin.jvm.internal.Lambda

/**
 * View model definition: builds a [FeedbackStep2ViewModel] from the success flag (parameter 0)
 * and the step list (parameter 1).
 */
class FeedbackStep2ViewModelDefinition : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, parameters: Any?): Any? {
        val scope = receiver as Scope
        val params = parameters as ParametersHolder
        val isSuccessFeedback = DefinitionHelper.getParameter(scope, "\$this\$viewModel", params,
            "<name for destructuring parameter 0>", Boolean::class.javaObjectType, 0) as Boolean
        // Only the raw List class is checked at runtime. The cast to List<ValidatedInput2> below
        // is unchecked, so a list of other items fails only when its elements are used.
        val steps = params.elementAt(1, List::class) as List<*>
        return FeedbackStep2ViewModel(scope.androidApplication(), steps as List<ValidatedInput2>, isSuccessFeedback,
            scope.get(CompositeReport::class) as AnalyticsListener,
            scope.get(StatisticStorage::class) as VerificationAttemptStorage,
            scope.get(FeedbackRepositoryImpl::class) as SmsSender,
            scope.get(NetworkErrorMapper::class) as ErrorMessageHandler)
    }

    companion object {
        @JvmField
        val INSTANCE = FeedbackStep2ViewModelDefinition()
    }
}
