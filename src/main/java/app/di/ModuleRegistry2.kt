/*
 * Registers the feedback flow with Koin as a list of two modules. The first holds the three
 * feedback screen view models, each built fresh on every request; the second holds the shared
 * feedback repository.
 */
package app.di

import feedback.FeedbackStep2ViewModel
import app.feedback.FeedbackViewModel
import app.repository.impl.FeedbackRepositoryImpl
import app.ui.feedbackresult.FeedbackResultViewModel
import org.koin.core.module.plus
import org.koin.dsl.module

object ModuleRegistry2 {
internal val modules =
    module {
        factory {
            FeedbackViewModel(
                appReport = get(),
                statisticStorage = get(),
            )
        }
        // Parameter 0 is isPositive and parameter 1 is the input models, so callers must pass them
        // in that order.
        factory {
            FeedbackStep2ViewModel(
                appReport = get(),
                application = get(),
                feedbackRepository = get(),
                errorMessageHandler = get(),
                inputModels = it[1],
                isPositive = it[0],
                statisticStorage = get(),
            )
        }
        factory {
            FeedbackResultViewModel()
        }
    } +
        module {
            single {
                FeedbackRepositoryImpl(
                    apiScope = get(),
                    remoteSettingsGetter = get(),
                    userRepository = get(),
                )
            }
        }
}
