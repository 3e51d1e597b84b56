/*
 * Koin definition that returns the scope's RemoteConfigRepositoryImpl as a RemoteConfigRepository.
 * The cast throws ClassCastException if that instance does not implement it.
 */
package app.di

import app.repository.RemoteConfigRepository
import app.repository.impl.RemoteConfigRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object RemoteConfigRepositoryDefinition: Function2<Scope, ParametersHolder, RemoteConfigRepository> {
    override fun invoke(p1: Scope, p2: ParametersHolder): RemoteConfigRepository {
        return p1.get(RemoteConfigRepositoryImpl::class) as RemoteConfigRepository
    }
}
