package app.di

import app.analytics3.CompositeReport
import app.error.NetworkErrorMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.pincode2.SavePinCodeStep2ViewModel
import app.repository.impl.DeviceTokenRepositoryImpl
import app.storage.LoginStorage

object SavePinCodeStep2ViewModelDefinition : Function2<Scope, ParametersHolder, SavePinCodeStep2ViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): SavePinCodeStep2ViewModel {
        // The step-1 pin code must be the first injection parameter and a String; otherwise
        // component1 throws when the view model is requested.
        val phone = p2.component1<String>()

        return SavePinCodeStep2ViewModel(
            code = phone,
            appReport = p1.get<CompositeReport>(),
            deviceTokenRepository = p1.get(),
            errorMessageHandler = p1.get(),
            loginStorage = p1.get(),
        )
    }
}
