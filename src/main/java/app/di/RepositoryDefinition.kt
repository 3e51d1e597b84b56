/*
 * A Koin definition that wraps the scope's SportsIdsSortingStorage, cast to IntListStorage, in a
 * new SportsIdsSortingRepositoryImpl. The cast throws ClassCastException if that instance is not
 * an IntListStorage.
 */
package app.di

import app.livechat2.IntListStorage
import app.repository.impl.SportsIdsSortingRepositoryImpl
import app.storage.SportsIdsSortingStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RepositoryDefinition : (Scope, ParametersHolder) -> SportsIdsSortingRepositoryImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): SportsIdsSortingRepositoryImpl {
        return SportsIdsSortingRepositoryImpl(
            scope.get<SportsIdsSortingStorage>() as IntListStorage
        )
    }
}
