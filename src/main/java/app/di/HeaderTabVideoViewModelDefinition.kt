/*
 * Koin definition that builds HeaderTabVideoViewModel from two call parameters and five scope
 * dependencies. Each get names a concrete class and returns it as the generic type, for example
 * NetworkErrorMapper as ErrorMessageHandler.
 */
package app.di

import app.config.ApiSettings
import app.config.SettingsStore
import app.error.NetworkErrorMapper
import app.repository.impl.IdsRepositoryImpl
import app.repository.impl.MatchTypeRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.ui.dialogs.ErrorMessageHandler
import com.welteza.app.model.MatchVideoIdCheck
import headertab.HeaderTabVideoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HeaderTabVideoViewModelDefinition : Function2<Scope, ParametersHolder, HeaderTabVideoViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): HeaderTabVideoViewModel {
        // Expects the match's video check, then its name, as HeaderTabVideoFragment passes them.
        val (check: MatchVideoIdCheck, matchName: String) = params

        // Arguments are positional. The check and name come first, then the ids repository, user
        // repository, error handler, settings and match-type repository. Swapping two of them
        // breaks the constructor match.
        return HeaderTabVideoViewModel(
            check,
            matchName,
            scope.get<IdsRepositoryImpl>(IdsRepositoryImpl::class),
            scope.get<UserRepositoryImpl>(UserRepositoryImpl::class),
            scope.get<ErrorMessageHandler>(NetworkErrorMapper::class),
            scope.get<ApiSettings>(SettingsStore::class),
            scope.get<MatchTypeRepositoryImpl>(MatchTypeRepositoryImpl::class),
        )
    }
}
