package app.di

import app.recovery.RecoveryStep1ViewModel
import app.zaldatia.RecoveryStep2ViewModel
import app.melveBex.vm.RecoveryStep3ViewModel
import app.repository.impl.CaptchaRepositoryImpl
import app.repository.impl.RecoveryRepositoryImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.plus
import org.koin.dsl.module
import recovery.step4.RecoveryStep4ViewModel

/**
 * Repository definitions and the view models that use them, joined into one Koin module list with
 * plus.
 */
object ModuleRegistry {
internal val modules =
    module {
        // single keeps one RecoveryRepositoryImpl, shared by all four recovery steps.
        single {
            RecoveryRepositoryImpl(
                service = get(),
            )
        }
        single {
            CaptchaRepositoryImpl(
                service = get(),
            )
        }
    } +
        module {
            // Each get() resolves by the constructor parameter's type; a missing definition fails
            // only when the view model is created.
            viewModel {
                RecoveryStep1ViewModel(
                    recoveryRepository = get(),
                    analytics = get(),
                    partnersConfig = get(),
                    navigation = get(),
                )
            }
            viewModel {
                RecoveryStep2ViewModel(
                    recoveryRepository = get(),
                    navigation = get(),
                    analytics = get(),
                )
            }
            viewModel {
                RecoveryStep3ViewModel(
                    recoveryRepository = get(),
                    navigation = get(),
                    captchaRepository = get(),
                    localReport = get(),
                )
            }
            viewModel {
                RecoveryStep4ViewModel(
                    remoteConfig = get(),
                    galvenorInApp = get(),
                    recoveryRepository = get(),
                    localReport = get(),
                )
            }
        }
}
