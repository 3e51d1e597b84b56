/*
 * Koin definition that assembles CheckNewUserRepositoryImpl when invoked; params is never read.
 */
package app.di

import app.repository.impl.CheckNewUserRepositoryImpl
import app.repository.impl.TransactionsRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.HasDepositStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * CheckNewUserRepositoryImpl combines the user, deposit-flag and transactions sources, all taken
 * from the scope.
 */
internal object CheckNewUserRepositoryDefinition : Function2<Scope, ParametersHolder, CheckNewUserRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): CheckNewUserRepositoryImpl {
        // The user and transactions repositories are looked up under their concrete Impl classes,
        // while checkNewUserStorage resolves from its declared constructor type, so retyping that
        // parameter changes the binding used.
        return CheckNewUserRepositoryImpl(
            userRepository = scope.get<UserRepositoryImpl>(),
            checkNewUserStorage = scope.get(),
            transactionsRepository = scope.get<TransactionsRepositoryImpl>(),
        )
    }
}
