package app.di

import androidx.activity.b_2
import app.repository.RemoteConfigRepository
import app.repository.impl.RemoteConfigRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object RemoteConfigRepositoryDefinition: Function2<Scope, ParametersHolder, RemoteConfigRepository> {
    override fun invoke(p1: Scope, p2: ParametersHolder): RemoteConfigRepository {
        // Callers of RemoteConfigRepository receive RemoteConfigRepositoryImpl; the cast throws
        // ClassCastException if that class drops the interface.
        return b_2.a(p1, "\$this\$single", p2, "it", RemoteConfigRepositoryImpl::class.java, null, null) as RemoteConfigRepository
    }
}
