package app.di

import feedback.FeedbackStep2ViewModel
import app.feedback.FeedbackViewModel
import app.repository.impl.FeedbackRepositoryImpl
import app.ui.feedbackresult.FeedbackResultViewModel
import org.koin.core.module.plus
import org.koin.dsl.module

/**
 * The view models use factory, not viewModel, so every request creates a new instance.
 */
object ModuleRegistry2 {
internal val modules =
    module {
        factory {
            FeedbackViewModel(
                navCmd = get(),
                repo = get(),
                tracker2 = get(),
                navigation = get(),
            )
        }
        factory {
            FeedbackStep2ViewModel(
                navCmd = get(),
                tracker2 = get(),
                feedbackRepository = get(),
            )
        }
        factory {
            FeedbackResultViewModel(tracker2 = get())
        }
    } +
        module {
            // One FeedbackRepositoryImpl is shared by both feedback steps.
            single {
                FeedbackRepositoryImpl(
                    service = get(),
                )
            }
        }
}
