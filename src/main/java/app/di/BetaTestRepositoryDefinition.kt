/*
 * Builds BetaTestRepositoryImpl from the API scope, the user repository and the beta-test storage,
 * each looked up by explicit type.
 */
package app.di

import app.repository.impl.BetaTestRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.BetaTestStorage
import app.api.ApiScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class BetaTestRepositoryDefinition: Function2<Scope, ParametersHolder, BetaTestRepositoryImpl> {
    /**
     * with(p1) makes every get() resolve against the scope passed in.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): BetaTestRepositoryImpl = with(p1) { BetaTestRepositoryImpl(get<ApiScope>(), get<UserRepositoryImpl>(), get<BetaTestStorage>()) }
}
