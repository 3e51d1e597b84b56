package app.di

import androidx.activity.b_2
import app.repository.RemoteConfigRepository
import app.repository.impl.RemoteConfigRepositoryImpl

object RemoteConfigRepositoryDefinition: Function2<u30.a_2, r30.a_2, RemoteConfigRepository> {
    override fun invoke(p1: u30.a_2, p2: r30.a_2): RemoteConfigRepository {
        // Callers of RemoteConfigRepository receive RemoteConfigRepositoryImpl; the cast throws
        // ClassCastException if that class drops the interface.
        return b_2.a(p1, "\$this\$single", p2, "it", RemoteConfigRepositoryImpl::class.java, null, null) as RemoteConfigRepository
    }
}
