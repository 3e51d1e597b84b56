/*
 * Koin definition that returns a new FeedbackResultViewModel with no constructor arguments,
 * ignoring both the scope and any caller parameters; INSTANCE holds one shared definition object.
 */
package app.di

import app.ui.feedbackresult.FeedbackResultViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

class FeedbackResultViewModelDefinition : Lambda<FeedbackResultViewModel>(2), Function2<Scope, ParametersHolder, FeedbackResultViewModel> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FeedbackResultViewModel {
        return FeedbackResultViewModel()
    }

    companion object {
        @JvmField
        val INSTANCE = FeedbackResultViewModelDefinition()
    }
}
