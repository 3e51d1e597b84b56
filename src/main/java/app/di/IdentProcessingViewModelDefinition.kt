/*
 * Creates an `IdentProcessingViewModel` for Koin by combining the ident method supplied by the
 * caller with the user repository and passport ident storage resolved from the scope.
 */
package app.di

import identification.processing.IdentProcessingViewModel
import app.repository.impl.UserRepositoryImpl
import app.livechat2.PassportIdentStorage
import app.verification3.IdentMethod
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * View model definition for [IdentProcessingViewModel]; the ident method is read from the first
 * definition parameter before the other dependencies are resolved.
 */
object IdentProcessingViewModelDefinition : Function2<Scope, ParametersHolder, IdentProcessingViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): IdentProcessingViewModel {
        // The cast requires the first parameter to be an `IdentMethod`; anything else throws here,
        // before any other lookup happens.
        val identMethod = DefinitionHelper.getParameter(scope, "\$this\$viewModel", parameters, "<name for destructuring parameter 0>", IdentMethod::class.java, 0) as IdentMethod
        // Unlike the other definitions, the repository is kept as the concrete
        // `UserRepositoryImpl` rather than narrowed to an interface.
        val userRepository = scope.get(UserRepositoryImpl::class) as UserRepositoryImpl
        val passportIdentStorage = scope.get(PassportIdentStorage::class) as PassportIdentStorage
        // The ident method is the middle argument, between the repository and the storage.
        return IdentProcessingViewModel(
            userRepository,
            identMethod,
            passportIdentStorage,
        )
    }
}
