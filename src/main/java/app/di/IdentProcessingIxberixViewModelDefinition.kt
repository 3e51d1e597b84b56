/*
 * Koin definition that resolves three view model dependencies from the scope into named
 * constructor arguments.
 */
package app.di

import app.config.SettingsStore
import ixberix.IdentProcessingIxberixViewModel
import app.repository.impl.UserRepositoryImpl
import app.livechat2.PassportIdentStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds IdentProcessingIxberixViewModel from the user repository, settings and passport
 * storage; it takes no call parameters.
 */
internal object IdentProcessingIxberixViewModelDefinition : Function2<Scope, ParametersHolder, IdentProcessingIxberixViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): IdentProcessingIxberixViewModel {
        // Only the user repository is requested by concrete class. The storage and settings getter
        // are looked up by the constructor's declared parameter types, so bindings must exist
        // under exactly those types.
        return IdentProcessingIxberixViewModel(
            userRepository = scope.get<UserRepositoryImpl>(),
            identificationStorage = scope.get(),
            remoteSettingsGetter = scope.get(),
        )
    }
}
