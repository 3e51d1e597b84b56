/*
 * Builds SetEmailViewModel from a caller-supplied list plus the application, email repository,
 * network error mapper and email check repository, all resolved from the scope.
 */
package app.di

import app.email.set.SetEmailViewModel
import app.ui.dialogs.ErrorMessageHandler
import app.error.NetworkErrorMapper
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.BonusRepository
import app.repository.UserInfoLoader
import app.repository.impl.CheckEmailRepositoryImpl
import app.repository.impl.EmailRepository as EmailRepositoryImpl

object SetEmailViewModelFactory: Function2<Scope, ParametersHolder, SetEmailViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): SetEmailViewModel {
        // The list is taken from parameter position 0 and cast to List<Nothing> without checking
        // its elements.
        val mutableList = DefinitionHelper.getParameter(scope, "\$this\$viewModel", params, "<name for destructuring parameter 0>", List::class.java, 0) as List<Nothing>
        // EmailRepositoryImpl here is EmailRepository under an import alias and is passed as a
        // BonusRepository. CheckEmailRepositoryImpl is passed as a UserInfoLoader.
        return SetEmailViewModel(scope.androidApplication(), mutableList, scope.get(EmailRepositoryImpl::class) as BonusRepository, scope.get(NetworkErrorMapper::class) as ErrorMessageHandler, scope.get(CheckEmailRepositoryImpl::class) as UserInfoLoader)
    }
}
