/*
 * Builds a VerificationRepositoryImpl from three scope dependencies, ApiScope, UserRepositoryImpl
 * and VerificationStorage, passed in that order. VerificationStorage is looked up by its own type,
 * so whatever object is registered for that type is used.
 */
package app.di

import app.api.ApiScope
import app.repository.impl.UserRepositoryImpl
import app.repository.impl.VerificationRepositoryImpl
import app.livechat2.VerificationStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object WalletRepositoryDefinition : Function2<Scope, ParametersHolder, Any?> {
    override operator fun invoke(p1: Scope, p2: ParametersHolder): VerificationRepositoryImpl {
        val apiScope = p1.get<ApiScope>(ApiScope::class, null, null)
        val userRepository = p1.get<UserRepositoryImpl>(UserRepositoryImpl::class, null, null)
        val verificationStorage = p1.get<VerificationStorage>(VerificationStorage::class, null, null)
        return VerificationRepositoryImpl(apiScope, userRepository, verificationStorage)
    }
}
