package app.di

import app.ui.feedbackresult.FeedbackResultViewModel

class FeedbackResultViewModelDefinition : f10.q_2<FeedbackResultViewModel>(2), Function2<u30.a_2, r30.a_2, FeedbackResultViewModel> {

    /**
     * Both arguments are unused; each call creates a fresh FeedbackResultViewModel with no
     * dependencies.
     */
    override fun invoke(scope: u30.a_2, parametersHolder: r30.a_2): FeedbackResultViewModel {
        return FeedbackResultViewModel()
    }

    companion object {
        @JvmField
        val INSTANCE = FeedbackResultViewModelDefinition()
    }
}
