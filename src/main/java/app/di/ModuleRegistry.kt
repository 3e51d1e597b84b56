/*
 * Registers the password recovery flow with Koin. One module holds the recovery and captcha
 * repositories, the other holds the four step view models, and `+` joins them into the list
 * assigned to modules.
 */
package app.di

import app.recovery.RecoveryStep1ViewModel
import app.zaldatia.RecoveryStep2ViewModel
import app.melveBex.vm.RecoveryStep3ViewModel
import app.repository.impl.CaptchaRepositoryImpl
import app.repository.impl.LoginRepositoryImpl
import app.repository.impl.RecoveryRepositoryImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.plus
import org.koin.dsl.module
import recovery.step4.RecoveryStep4ViewModel

object ModuleRegistry {
internal val modules =
    module {
        // single keeps one instance per container, built on first request and shared by every step
        // view model that asks for it.
        single {
            RecoveryRepositoryImpl(
                apiScope = get(),
            )
        }
        single {
            CaptchaRepositoryImpl(
                apiScope = get(),
            )
        }
    } +
        module {
            // Steps 1 to 3 take the phone as parameter 0 and the input models as parameter 1, so
            // callers must pass parametersOf(phone, inputModels) in that order. The indexed reads
            // fail if either value is missing.
            viewModel {
                RecoveryStep1ViewModel(
                    application = get(),
                    inputModels = it[1],
                    phone = it[0],
                )
            }
            viewModel {
                RecoveryStep2ViewModel(
                    recoveryRepository = get(),
                    application = get(),
                    captchaRepository = get(),
                    errorMessageHandler = get(),
                    inputModels = it[1],
                    phone = it[0],
                )
            }
            viewModel {
                RecoveryStep3ViewModel(
                    recoveryRepository = get(),
                    application = get(),
                    errorMessageHandler = get(),
                    inputModels = it[1],
                    phone = it[0],
                )
            }
            // Step 4 takes a bundle instead of the phone at parameter 0.
            viewModel {
                RecoveryStep4ViewModel(
                    application = get(),
                    bundle = it[0],
                    recoveryRepository = get(),
                    errorMessageHandler = get(),
                    inputModels = it[1],
                    loginRepository = get<LoginRepositoryImpl>(),
                )
            }
        }
}
