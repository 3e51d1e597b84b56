/*
 * Koin definition that builds a UserSessionViewModel around the user repository taken from the
 * scope; params are ignored.
 */
package app.di

import app.repository.UserRepository2
import app.repository.impl.UserRepositoryImpl
import session.UserSessionViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object UserViewModelDefinition : Function2<Scope, ParametersHolder, UserSessionViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): UserSessionViewModel {
        // Resolved by the concrete UserRepositoryImpl class, so the scope must register that
        // class, then passed on typed as UserRepository2.
        val userRepository: UserRepository2 = scope.get(UserRepositoryImpl::class)

        return UserSessionViewModel(userRepository)
    }
}
