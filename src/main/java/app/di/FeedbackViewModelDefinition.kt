/*
 * Builds FeedbackViewModel from the report and statistics storage, resolved by their declared
 * constructor types.
 */
package app.di

import app.analytics3.CompositeReport
import app.feedback.FeedbackViewModel
import org.koin.core.definition.Definition

val FeedbackViewModelDefinition: Definition<FeedbackViewModel> = {
    FeedbackViewModel(
        appReport = get(),
        statisticStorage = get()
    )
}
