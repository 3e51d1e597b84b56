package app.di

import app.args.confirmphone.ConfirmPhoneStep2ViewModel
import app.error.ReportingErrorMapper
import app.impl.NavCmdPipeline
import app.repository.impl.ConfirmPhoneRepositoryImpl
import com.welteza.app.repository.impl.IdentificationRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.ConfirmPhoneSavableStorage
import com.welteza.app.model.ConfirmPhoneStep2Bundle
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Parameter order is fixed: screen result list at index 0, step 2 bundle at index 1.
 */
val ConfirmPhoneViewModelDefinition = { scope: Scope, parameters: ParametersHolder ->
    val screenBundle: ConfirmPhoneStep2Bundle = parameters.elementAt(1, ConfirmPhoneStep2Bundle::class)

    ConfirmPhoneStep2ViewModel(
        screenResultRequests = parameters.elementAt(0, List::class),
        application = scope.androidApplication(),
        screenBundle = screenBundle,
        parentNavCmdSink = scope.get<NavCmdPipeline>(),
        userRepository = scope.get<UserRepositoryImpl>(),
        appErrorHandler = scope.get<ReportingErrorMapper>(),
        savable = scope.get<ConfirmPhoneSavableStorage>(),
        confirmPhoneRepository = scope.get<ConfirmPhoneRepositoryImpl>(),
        identificationRepository = scope.get<IdentificationRepositoryImpl>()
    )
}
