/*
 * Supplies Koin with the factory functions for the two phone-confirmation view models. Step 1
 * reads no parameters and is built only from four scope lookups, while step 2 combines two
 * call-site parameters, the Android application and six scope lookups.
 */
package app.di

import confirmphone.step1.ConfirmPhoneStep1ViewModel
import app.error.ReportingErrorMapper
import app.repository.impl.ConfirmPhoneRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.ConfirmPhoneSavableStorage
import app.args.confirmphone.ConfirmPhoneStep2ViewModel
import app.impl.NavCmdPipeline
import com.welteza.app.repository.impl.IdentificationRepositoryImpl
import com.welteza.app.model.ConfirmPhoneStep2Bundle
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implements Function2 directly so the object can be passed wherever Koin expects a definition;
 * the ParametersHolder argument is never read.
 */
object ConfirmPhoneStep1ViewModelDefinition : Function2<Scope, ParametersHolder, ConfirmPhoneStep1ViewModel> {
  override operator fun invoke(`$this$viewModel`: Scope, it: ParametersHolder): ConfirmPhoneStep1ViewModel {
    val userRepository: UserRepositoryImpl = `$this$viewModel`.get(UserRepositoryImpl::class)
    val confirmPhoneRepository: ConfirmPhoneRepositoryImpl = `$this$viewModel`.get(ConfirmPhoneRepositoryImpl::class)
    val errorMapper: ReportingErrorMapper = `$this$viewModel`.get(ReportingErrorMapper::class)
    val savableStorage: ConfirmPhoneSavableStorage = `$this$viewModel`.get(ConfirmPhoneSavableStorage::class)
    // The constructor order differs from the lookup order above: the error mapper and savable
    // storage come before the confirm-phone repository.
    return ConfirmPhoneStep1ViewModel(userRepository, errorMapper, savableStorage, confirmPhoneRepository)
  }
}

/**
 * Callers must pass a List at index 0 and a ConfirmPhoneStep2Bundle at index 1, and with fewer
 * than two parameters elementAt throws. The untyped scope.get() calls take their type from the
 * matching constructor parameter.
 */
val ConfirmPhoneStep2ViewModelDefinition = { scope: Scope, parameters: ParametersHolder ->
    val screenBundle: ConfirmPhoneStep2Bundle = parameters.elementAt(1, ConfirmPhoneStep2Bundle::class)

    ConfirmPhoneStep2ViewModel(
        inputModels = parameters.elementAt(0, List::class),
        application = scope.androidApplication(),
        bundle = screenBundle,
        confirmPhoneStorage = scope.get(),
        userRepository = scope.get<UserRepositoryImpl>(),
        errorMessageHandler = scope.get(),
        confirmPhoneRepository = scope.get<ConfirmPhoneRepositoryImpl>(),
        identificationRepository = scope.get<IdentificationRepositoryImpl>(),
        navCmdPipeline = scope.get(),
    )
}
