/*
 * Koin definition that returns the scope's IpInfoRepositoryImpl as a NotificationRepository. The
 * cast throws ClassCastException if that instance does not implement it.
 */
package app.di

import app.repository.NotificationRepository
import app.repository.impl.IpInfoRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object NotificationRepositoryDefinition: Function2<Scope, ParametersHolder, NotificationRepository> {
    override fun invoke(p1: Scope, p2: ParametersHolder): NotificationRepository {
        return p1.get(IpInfoRepositoryImpl::class) as NotificationRepository
    }
}
