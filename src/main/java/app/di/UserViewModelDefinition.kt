package app.di

import app.repository.UserRepository2
import app.repository.impl.UserRepositoryImpl
import session.UserSessionViewModel

object UserViewModelDefinition : Function2<u30.a_2, r30.a_2, UserSessionViewModel> {
    override fun invoke(scope: u30.a_2, params: r30.a_2): UserSessionViewModel {
        // Requested as UserRepositoryImpl but typed as the UserRepository interface, so the view
        // model sees only the interface.
        val userRepository: UserRepository2 = scope.b(null, UserRepositoryImpl::class, null)

        return UserSessionViewModel(userRepository)
    }
}
