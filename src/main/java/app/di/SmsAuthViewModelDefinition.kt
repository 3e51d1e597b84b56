package app.di

import app.smsauth.SmsAuthViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SmsAuthViewModelDefinition : Function2<Scope, ParametersHolder, SmsAuthViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): SmsAuthViewModel {
        return SmsAuthViewModel(scope.androidApplication(), scope.get(), scope.get(), scope.get<app.repository.impl.AuthRepositoryImpl>(), scope.get(), scope.get<app.error.NetworkErrorMapper>(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
    }
}
