/*
 * A Koin definition for EmailChangeViewModel. Its second argument comes from the caller's
 * ParametersHolder, and the rest are looked up in the scope by concrete type and then cast to the
 * interfaces the constructor takes.
 */
package app.di

import app.analytics.AnalyticsListener
import app.analytics3.CompositeReport
import app.emailchange.EmailChangeViewModel
import app.error.NetworkErrorMapper
import app.repository.DeviceRepository
import app.repository.UserInfoLoader
import app.repository.UserRepository2
import app.repository.impl.CheckEmailRepositoryImpl
import app.repository.impl.EmailRepository as EmailRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import org.koin.android.ext.koin.androidApplication
import app.ui.dialogs.ErrorMessageHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ViewModelDefinition : (Scope, ParametersHolder) -> EmailChangeViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): EmailChangeViewModel {
        return EmailChangeViewModel(
            scope.androidApplication(),
            params.component1(),
            scope.get<UserRepositoryImpl>() as UserRepository2,
            scope.get<CompositeReport>() as AnalyticsListener,
            scope.get<NetworkErrorMapper>() as ErrorMessageHandler,
            scope.get<CheckEmailRepositoryImpl>() as UserInfoLoader,
            scope.get<EmailRepositoryImpl>() as DeviceRepository
        )
    }
}
